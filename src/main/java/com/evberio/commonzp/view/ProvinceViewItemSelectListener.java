/*
 * Treats position 0 as the entry that opens the province list and any other position as picking
 * provinces.get(position - 1). Picking a province hides the list container and reports the
 * province with the view's values to the callback.
 */
package com.evberio.commonzp.view;

import android.view.View;

import com.evberio.commonzp.adapter.ItemSelectCallback;
import com.evberio.commonzp.entity.Province;

final class ProvinceViewItemSelectListener implements ItemSelectCallback {
    final ProvinceView provinceView;

    ProvinceViewItemSelectListener(ProvinceView view) {
        this.provinceView = view;
    }

    @Override
    public final void onItemSelected(int position) {
        // Position 0 only makes the container visible and reports nothing.
        if (position == 0) {
            if (provinceView.listContainer.getVisibility() == View.GONE) {
                provinceView.listContainer.setVisibility(View.VISIBLE);
            }
        } else if (provinceView.callback != null) {
            provinceView.listContainer.setVisibility(View.GONE);
            // Position 1 maps to provinces index 0 because position 0 is taken by the opening
            // entry.
            Province province = (Province) provinceView.provinces.get(position - 1);
            provinceView.callback.onProvinceSelected(province, provinceView.values);
        }
    }
}
