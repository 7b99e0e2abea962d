package com.evberio.commonzp.adapter;

import android.content.Context;

import com.evberio.commonzp.R;
import com.evberio.commonzp.entity.Province;

import java.util.List;

/**
 * City list of the city filter screen (despite its name, a list adapter): letter header over the
 * first city of each letter (row layout with zp_province_filter2_item_spell and
 * zp_province_filter2_item_name). A tap on a city reports its list position.
 */
public class ItemClickListener extends CityListAdapter {
	private com.evberio.commonzp.adapter.grid.ItemClickListener listener;

	public ItemClickListener(Context context, List<Province.City> cities, int layoutId) {
		super(context, cities, layoutId, R.id.zp_province_filter2_item_spell,
				R.id.zp_province_filter2_item_name);
	}

	public void setOnItemClickListener(com.evberio.commonzp.adapter.grid.ItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCityClick(int position) {
		if (listener != null) {
			listener.onItemClick(position);
		}
	}
}
