package com.evberio.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a data list and one row layout: subclasses fill a row in convert.
 */
public abstract class BaseAdapter2 extends BaseAdapter {
	public Context context;
	protected List data;
	protected final int layoutId;

	public BaseAdapter2(Context context, List data, int layoutId) {
		this.context = context;
		this.data = data != null ? data : new ArrayList();
		this.layoutId = layoutId;
	}

	public BaseAdapter2(Context context, int layoutId) {
		this(context, null, layoutId);
	}

	/** Fills the row of holder with item. */
	public abstract void convert(ViewHolder holder, Object item);

	/** Replaces the data and redraws the list. */
	public void setData(List data) {
		this.data = data != null ? data : new ArrayList();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
		convert(holder, getItem(position));
		return holder.getConvertView();
	}
}
