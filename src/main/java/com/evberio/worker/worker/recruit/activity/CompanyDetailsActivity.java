/*
 * Shows one company's profile: name, full name, scale, phone, signature, address, head image and
 * welfare tags. onCreate binds the views and, only when the intent has a "companyId" extra,
 * requests the company info with a CompanyDetailsCallback. The static showCompanyInfo takes the
 * activity and the received info. It overwrites only the fields that are non-empty, so empty
 * values leave the layout's text in place. It turns the comma-separated welfare string into tag
 * views inside a FlowLayout built in code.
 */
package com.evberio.worker.worker.recruit.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.RoundImageView;
import com.evberio.commonzp.view.FlowLayout;
import com.evberio.worker.R;
import com.evberio.worker.biz.api.ZhaopinApi;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.entity.net.CompanyIndexInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompanyDetailsActivity extends SessionActivity {
	private ActionbarView actionbar;
	RoundImageView headIcon;
	ImageQuery aQuery;
	TextView nicknameText;
	TextView realNameText;
	TextView scaleText;
	TextView phoneText;
	TextView signatureText;
	TextView addressText;
	FlowLayout welfareFlowLayout;
	LinearLayout welfareLayout;
	/**
	 * Replaced on each showCompanyInfo with the fixed-size list from Arrays.asList, so it must not
	 * be added to or removed from.
	 */
	List<String> welfareList;
	private ZhaopinApi presenter;
	private Long companyId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.zp_company_infomation_view);
		// Built in code rather than in the layout, and attached to welfareLayout only when
		// welfares are present.
		welfareFlowLayout = new FlowLayout(this);
		aQuery = new ImageQuery(this);
		presenter = new ZhaopinApiImpl(this);

		headIcon = (RoundImageView) findViewById(R.id.zp_head_icon);
		actionbar = (ActionbarView) findViewById(R.id.company_info_actionbar);
		nicknameText = (TextView) findViewById(R.id.zp_company_name);
		realNameText = (TextView) findViewById(R.id.zp_company_fullname_txt);
		scaleText = (TextView) findViewById(R.id.zp_scal_txt);
		phoneText = (TextView) findViewById(R.id.zp_mobile_txt);
		signatureText = (TextView) findViewById(R.id.zp_signature_txt);
		addressText = (TextView) findViewById(R.id.zp_address_txt);
		welfareLayout = (LinearLayout) findViewById(R.id.zp_company_info_welfarelayout);
		welfareList = new ArrayList<String>();
		actionbar.setTitle(R.string.company_info);
		
		// With no extra, no request is sent and the screen keeps its layout defaults.
		if (getIntent().hasExtra("companyId")) {
			companyId = getIntent().getLongExtra("companyId", 0);
			presenter.getCompanyInfo(companyId, new CompanyDetailsCallback(this, this));
		}
	}

	/**
	 * 将公司信息填充到界面，福利按逗号拆分成标签
	 */
	static void showCompanyInfo(CompanyDetailsActivity activity, CompanyIndexInfo.Values.CompanyInfo info) {
		// Each field is written only when its value is non-empty, so a missing value never blanks
		// existing text.
		if (!StringUtils2.isEmpty(info.getPhone())) {
			activity.phoneText.setText(info.getPhone());
		}
		if (!StringUtils2.isEmpty(info.getRealName())) {
			activity.realNameText.setText(info.getRealName());
		}
		if (!StringUtils2.isEmpty(info.getNickname())) {
			activity.nicknameText.setText(info.getNickname());
		}
		if (!StringUtils2.isEmpty(info.getAddress())) {
			activity.addressText.setText(info.getAddress());
		}
		if (!StringUtils2.isEmpty(info.getSignature())) {
			activity.signatureText.setText(info.getSignature());
		}
		if (!StringUtils2.isEmpty(info.getScale())) {
			activity.scaleText.setText(info.getScale());
		}
		if (!StringUtils2.isEmpty(info.getHeadThumbUrl())) {
			// Loads the thumbnail into headIcon with the zp_company drawable as the fallback
			// image.
			activity.aQuery.id(activity.headIcon)
					.image(info.getHeadThumbUrl(), 0, R.drawable.zp_company, FileTypes.FILE_TYPES[0]);
		}
		if (!StringUtils2.isEmpty(info.getWelfares())) {
			// split drops trailing empty pieces but keeps inner ones, e.g. "Meals,,Housing" gives
			// three entries; the empty one is skipped at 302.
			activity.welfareList = Arrays.asList(info.getWelfares().split(","));
			activity.welfareLayout.removeAllViewsInLayout();
			activity.welfareFlowLayout.removeAllViewsInLayout();
			for (int i = 0; i < activity.welfareList.size(); i++) {
				if (!StringUtils2.isEmpty(activity.welfareList.get(i))) {
					TextView view = new TextView(activity);
					view.setText(activity.welfareList.get(i));
					view.setGravity(Gravity.CENTER);
					// setTextSize with one argument uses sp, while setPadding below uses raw
					// pixels.
					view.setTextSize(12.0F);
					view.setPadding(10, 5, 10, 5);
					view.setTextColor(activity.getResources().getColor(R.color.zp_text_gray));
					view.setBackgroundResource(R.drawable.zp_welfare_corner_bg_text);
					activity.welfareFlowLayout.addView(view);
				}
			}
			activity.welfareLayout.addView(activity.welfareFlowLayout);
		}
	}
}
