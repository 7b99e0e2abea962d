/*
 * Shows one question's detail in an AskDetailfragment and forwards a picked picture to that
 * fragment as a comment. On a fresh start the fragment is built from the ask_info, ask_position
 * and isFromPost extras; after recreation the existing fragment is looked up instead. onStop
 * resets the shared AppPicTask.PIC_NUM counter.
 */
package com.evberio.worker.worker.ask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.evberio.communication.common.marketapplition.AppPicTask;
import com.evberio.communication.communication.activity.AppTaskFragmentActivity;
import com.evberio.worker.R;
import com.evberio.worker.entity.net.AskInfo;
import com.evberio.worker.worker.ask.fragment.AskDetailfragment;

import java.util.List;

public class AskDetailActivity  extends AppTaskFragmentActivity{
	
	private AskDetailfragment detailFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_detail_activity);
		if (savedInstanceState != null) {
			// Recovers the restored fragment so onActivityResult can still reach it after
			// recreation.
			detailFragment = (AskDetailfragment) getSupportFragmentManager().findFragmentById(R.id.ask_detail_content);
			return;
		}
		Intent intent = getIntent();
		// Missing extras fall back to a null info, position -1 and isFromPost false.
		AskInfo info = intent.hasExtra("ask_info") ? (AskInfo)intent.getSerializableExtra("ask_info") : null;
		int pos = intent.hasExtra("ask_position") ? intent.getIntExtra("ask_position", -1) : -1;
		boolean isFromPost = intent.hasExtra("isFromPost") ? intent.getBooleanExtra("isFromPost", false) : false;
		detailFragment = AskDetailfragment.newInstance(info, pos, isFromPost);
		
		FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.ask_detail_content, detailFragment);
        ft.commit();
	}
	
	@Override
	protected void onActivityResult(int requestCode , int resultCode , Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked: any RESULT_OK result carrying a non-empty path list sends
		// its first path as a comment.
		if(resultCode == RESULT_OK){
			List<String> path = data.getStringArrayListExtra("path");
			if(path != null && path.size() != 0){
				try {
					// Failures while sending are printed and otherwise ignored.
					detailFragment.sendComment(path.get(0));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	protected void onStop() {
		// Set to 9 before super.onStop() each time this screen stops.
		AppPicTask.PIC_NUM = 9;
		super.onStop();
	}
	
}
