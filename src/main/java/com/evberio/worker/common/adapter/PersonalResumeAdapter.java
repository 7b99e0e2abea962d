/*
 * Shows a list of BaseData entries, one row each, writing only each entry's name into the row's
 * text view.
 */
package com.evberio.worker.common.adapter;

import android.content.Context;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.commonzp.entity.BaseData;
import com.evberio.worker.R;

import java.util.List;

/**
 * @info 个人简历主页面--adapter
 * 
 */
public final class PersonalResumeAdapter extends BaseAdapter2 {

	public PersonalResumeAdapter(Context context, List<BaseData> mlist) {
		super(context, mlist, R.layout.zp_personl_resume_item);
	}

	@Override
	public void convert(ViewHolder holder, Object item) {
		// Items must be BaseData, and any other type fails this cast.
		BaseData mItem = (BaseData) item;
		holder.setText(R.id.personal_resume_item_text, mItem.getName());
	}

}
