package com.evberio.commonzp.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Shows one fragment of a list and hides the others. The list is read on every switch, so it may
 * be filled after construction.
 */
public class FragmentSwitcher {
	private final List<Fragment> fragments;
	private final FragmentManager manager;

	public FragmentSwitcher(List<Fragment> fragments, FragmentManager manager) {
		this.fragments = fragments;
		this.manager = manager;
	}

	public void showFragment(int index) {
		FragmentTransaction transaction = manager.beginTransaction();
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			if (i == index) {
				transaction.show(fragment);
			} else {
				transaction.hide(fragment);
			}
		}
		transaction.commitAllowingStateLoss();
	}
}
