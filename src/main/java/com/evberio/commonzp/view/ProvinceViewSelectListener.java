/*
 * Reports a pick to the callback along with the view's values: index 0 reports null in place of a
 * province, and index n reports provinces.get(n - 1). Nothing happens when no callback is set.
 */
package com.evberio.commonzp.view;

import com.evberio.commonzp.adapter.ItemSelectCallback;

final class ProvinceViewSelectListener implements ItemSelectCallback {
    final ProvinceView provinceView;

    ProvinceViewSelectListener(ProvinceView view) {
        this.provinceView = view;
    }

    @Override
    public final void onItemSelected(int index) {
        if (provinceView.callback != null) {
            ProvinceView.ProvinceCallback provinceCallback = provinceView.callback;
            provinceCallback.onProvinceSelected(
                    index > 0 ? provinceView.provinces.get(index - 1) : null, provinceView.values);
        }
    }
}
