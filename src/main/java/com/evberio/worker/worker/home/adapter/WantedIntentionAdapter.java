/*
 * Shows a worker's job intentions in rows of the job_wanted_item layout. The list and layout go to
 * BaseAdapter2, which calls convert to bind each row. convert colours seven label and value views
 * by the entry's enabled flag, then fills the place, type, salary and validity texts.
 */
package com.evberio.worker.worker.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.worker.R;
import com.evberio.worker.entity.net.JobWantedInfo;

import java.util.List;

/**
 * 求职意向adapter
 */
public final class WantedIntentionAdapter extends BaseAdapter2 {

	/**
	 * The same list given to the base adapter, kept here so getItem can index it directly.
	 */
	private List<JobWantedInfo> jobs;

	private Context context;

	/**
	 * 依据数据源和上下文创建适配器
	 * 
	 * @param context
	 * @param list
	 */
	public WantedIntentionAdapter(final Context context, final List<JobWantedInfo> list) {
		super(context, list, R.layout.job_wanted_item);
		this.jobs = list;
		this.context = context;
	}

	@Override
	public final Object getItem(final int i) {
		// The index must lie within the list's bounds, or List.get throws.
		return jobs.get(i);
	}

	@Override
	public final void convert(final ViewHolder holder, final Object o) {

		// The base adapter hands over the row item as Object, so it is cast back here; an item of
		// any other type throws ClassCastException.
		final JobWantedInfo jobWanted = (JobWantedInfo) o;
		// 字体颜色
		TextView txtPlaceTxtView = (TextView) holder.getView(R.id.place_txt);
		TextView txtJobTypeTxtView = (TextView) holder.getView(R.id.job_type_txt);
		TextView txtSalaryTxtView = (TextView) holder.getView(R.id.salary_txt);
		TextView txtTimeTxtView = (TextView) holder.getView(R.id.time_txt);

		final TextView placeLableTxtView = (TextView) holder.getView(R.id.place);
		final TextView typeLableTxtView = (TextView) holder.getView(R.id.type);
		final TextView salaryLableTxtView = (TextView) holder.getView(R.id.salary);

		// Flag 1 gives all seven views zp_unlogin, and any other value gives them zp_text_gray.
		// Each branch sets every view, so no row keeps a colour from an earlier binding.
		if (jobWanted.getIntentionIsEnable() == 1) {

			txtPlaceTxtView.setTextColor(context.getResources().getColor(
					R.color.zp_unlogin));
			txtJobTypeTxtView.setTextColor(context.getResources().getColor(
					R.color.zp_unlogin));
			txtSalaryTxtView.setTextColor(context.getResources().getColor(R.color.zp_unlogin));
			txtTimeTxtView.setTextColor(context.getResources().getColor(R.color.zp_unlogin));

			placeLableTxtView.setTextColor(context.getResources().getColor(R.color.zp_unlogin));
			typeLableTxtView.setTextColor(context.getResources().getColor(R.color.zp_unlogin));
			salaryLableTxtView.setTextColor(context.getResources().getColor(R.color.zp_unlogin));
		} else {
			txtPlaceTxtView.setTextColor(context.getResources().getColor(
					R.color.zp_text_gray));
			txtJobTypeTxtView.setTextColor(context.getResources().getColor(
					R.color.zp_text_gray));
			txtSalaryTxtView.setTextColor(context.getResources().getColor(
					R.color.zp_text_gray));
			txtTimeTxtView.setTextColor(context.getResources().getColor(
					R.color.zp_text_gray));

			placeLableTxtView.setTextColor(context.getResources().getColor(
					R.color.zp_text_gray));
			typeLableTxtView.setTextColor(context.getResources().getColor(
					R.color.zp_text_gray));
			salaryLableTxtView.setTextColor(context.getResources().getColor(
					R.color.zp_text_gray));
		}
		// Values are set through the holder by view id, while the three label views only get their
		// colour above.
		holder.setText(R.id.place_txt, jobWanted.getIntentionAddress());
		holder.setText(R.id.job_type_txt, jobWanted.getIntentionType());
		holder.setText(R.id.salary_txt, jobWanted.getIntentionSalary());
		// An enabled intention (1) shows its expiry date, any other one "已过期".
		if (jobWanted.getIntentionIsEnable() == 1)
			holder.setText(R.id.time_txt, "有效期至" + jobWanted.getIntentionExpireTime());
		else
			holder.setText(R.id.time_txt, "已过期");
	}
}
