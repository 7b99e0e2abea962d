package com.evberio.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of BaseAdapter2: inflates the row once, keeps itself as the row's tag and caches the
 * row's child views by id.
 */
public class ViewHolder {
	private final SparseArray<View> views = new SparseArray<View>();
	/** Views kept with the row by setView (e.g. a badge made for one of its children). */
	private final SparseArray<View> keptViews = new SparseArray<View>();
	private final View convertView;
	private ViewGroup parent;
	private int position;

	private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		this.convertView.setTag(this);
		this.parent = parent;
		this.position = position;
	}

	/**
	 * Holder of convertView when it was made by this class, else a holder of a newly inflated row.
	 */
	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		if (convertView != null && convertView.getTag() instanceof ViewHolder) {
			ViewHolder holder = (ViewHolder) convertView.getTag();
			holder.parent = parent;
			holder.position = position;
			return holder;
		}
		return new ViewHolder(context, parent, layoutId, position);
	}

	/** Child view of the row with this id (null when the row has none). */
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			if (view != null) {
				views.put(viewId, view);
			}
		}
		return (T) view;
	}

	/** Keeps a view made for this row (e.g. a badge) under an id, for getCachedView. */
	public void setView(int viewId, View view) {
		keptViews.put(viewId, view);
	}

	/** The view kept by setView under this id, or null; the row itself is not searched. */
	public View getCachedView(int viewId) {
		return keptViews.get(viewId);
	}

	public void setText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
	}

	public void setImageResource(int viewId, int resId) {
		ImageView view = getView(viewId);
		view.setImageResource(resId);
	}

	public View getConvertView() {
		return convertView;
	}

	/** The list the row is shown in. */
	public ViewGroup getParentView() {
		return parent;
	}

	public int getPosition() {
		return position;
	}
}
