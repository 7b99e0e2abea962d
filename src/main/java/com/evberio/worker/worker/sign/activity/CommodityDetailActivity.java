/*
 * Shows one commodity's detail and drives its exchange flow. onCreate binds the views and, given a
 * commodity_id extra, requests the detail with DetailLoadCallback; showCommodityDetail fills the
 * views and stores convertType and convertMsg. handleConvert uses convertType to pick a message
 * dialog, a numeric input dialog or a toast, and confirming a message dialog lands in onClick,
 * which opens MissionActivity or sends an exchange request. The activity registers with
 * DialogBackRegistry in onCreate and unregisters in onDestroy, and each back event routed to it
 * reloads the detail.
 */
package com.evberio.worker.worker.sign.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.ConfirmDialog;
import com.evberio.common.view.ConfirmDialog2;
import com.evberio.worker.R;
import com.evberio.worker.biz.center.CenterApiImpl;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.ui.DialogBackRegistry;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.CommodityDetailInfo;

/**
 * 商品详情
 */

public class CommodityDetailActivity extends TrackFragmentActivity implements
		ConfirmDialog.ConfirmDialogListener, DialogBackRegistry.BackPressable {

	ImageView bannerImage;
	TextView pointsText, numberText, convertButton, nameText, validText,
			descText, rulesText;
	LinearLayout layout;
	/**
	 * Stays -1 until a detail is shown; handleConvert and onClick both branch on it, and -1
	 * matches no case in handleConvert.
	 */
	int convertType = -1;

	boolean convertable = true;
	String convertMsg;
	private long commodityId;
	private CenterApiImpl commodityApi;

	@Override
	protected void onCreate(Bundle inState) {
		super.onCreate(inState);

		setContentView(R.layout.commodity_detail_activity);
		ActionbarView actionbar = (ActionbarView) findViewById(R.id.commodity_detail_actionbar);
		actionbar.setTitle(R.string.commodity_detail_str);

		layout = (LinearLayout) findViewById(R.id.commodity_detail_layout);
		bannerImage = (ImageView) findViewById(R.id.commodity_detail_img);
		pointsText = (TextView) findViewById(R.id.commodity_detail_totalPoints);
		numberText = (TextView) findViewById(R.id.commodity_detail_number);
		convertButton = (TextView) findViewById(R.id.commodity_detail_convert);

		nameText = (TextView) findViewById(R.id.commodity_detail_name);
		validText = (TextView) findViewById(R.id.commodity_detail_time);
		descText = (TextView) findViewById(R.id.commodity_detail_decs);
		rulesText = (TextView) findViewById(R.id.commodity_detail_rules);

		Intent intent = getIntent();
		// Without the extra no API object is created and no request is sent, so the views keep
		// their layout defaults.
		if (intent.hasExtra("commodity_id")) {
			commodityId = intent.getLongExtra("commodity_id", 0);
			commodityApi = new CenterApiImpl(this);
			loadCommodityDetail();
		}
		// Registers for back handling. onDestroy unregisters it again.
		DialogBackRegistry.register(this);
	}

	private void loadCommodityDetail() {
		// The account is sent only when auto-login is on; otherwise null goes to the detail
		// request.
		String account = LoginSession.isAutoLogin(this) ? LoginSession
				.loadInfo(this).getAccount() : null;
		DialogUtils.showLoading(this);
		commodityApi.getCommodityDetail(account, commodityId,
				new DetailLoadCallback(this, this));
	}

	final void showCommodityDetail(CommodityDetailInfo info) {
		// Banner 高度按 750:300 随屏幕宽度缩放
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Height keeps a 750:300 ratio to screen width: a 1080-pixel screen gives 1080 / 750 * 300
		// = 432 pixels.
		params.height = (int) (screenWidth / 750.0 * 300.0);
		params.width = screenWidth;
		bannerImage.setLayoutParams(params);
		new ImageQuery(this).id(bannerImage).image(info.getBanner(),
				480, 0, FileTypes.FILE_TYPES[0]);
		pointsText.setText(String.format(
				getString(R.string.commodity_detail_totalPoints_str),
				Integer.valueOf(info.getCommPoint())));
		numberText.setText(String.format(
				getString(R.string.commodity_detail_number_str),
				Integer.valueOf(info.getConvertedNum())));
		nameText.setText("商品名称：" + info.getCommName());
		validText.setText("兑换有效期：" + info.getCommValid());
		descText.setText(info.getIntroduce());
		rulesText.setText(info.getRules());
		convertType = info.getConvertType();
		convertMsg = info.getConvertMsg();
		// Status 0 styles the button as active and attaches the exchange listener; status 1 shows
		// a disabled background with no listener; other values leave the button as laid out.
		switch (info.getConvertStatus()) {
		case 0:
			convertButton.setBackgroundResource(R.drawable.circle_convert_selector_text);
			convertButton.setText("兑换");
			convertButton.setOnClickListener(new ExchangeClickListener(this));
			break;
		case 1:
			convertButton.setBackgroundResource(R.drawable.circle_convert_disabled_bg);
			convertButton.setText("已结束");
			break;
		default:
			break;
		}
	}

	final void handleConvert() {
		// Types 1, 3 and 4 show the same convert/cancel dialog; type 0 uses other labels and
		// onClick sends it to MissionActivity; types 5 and 6 only toast; other values do nothing.
		switch (convertType) {
		case 0:
			showConvertDialog(convertMsg,
					getString(R.string.commodity_dialog_point),
					getString(R.string.commodity_dialog_know));
			break;
		case 1:
			showConvertDialog(convertMsg,
					getString(R.string.commodity_dialog_convert),
					getString(R.string.commodity_dialog_cancel));
			break;
		case 2: {
			// This dialog confirms through QqInputConfirmListener, not through this activity's
			// onClick, so type 2 never reaches exchangeIntegral from here.
			ConfirmDialog2 inputDialog = new ConfirmDialog2(this);
			inputDialog.setMessage(convertMsg);
			inputDialog.setCancelable(true);
			inputDialog.setCanceledOnTouchOutside(false);
			inputDialog.setCancelText(getString(R.string.commodity_dialog_cancel));
			inputDialog.setConfirmText(getString(R.string.commodity_dialog_bing));
			View view = View.inflate(this, R.layout.dialog_edittext_view, null);
			EditText editText = (EditText) view.findViewById(R.id.dialog_edittext);
			// Accepts numeric input only, capped at 32 characters by the length filter.
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(32) });
			inputDialog.setCustomView(view);
			inputDialog.setOnConfirmListener(new QqInputConfirmListener(this, editText));
			inputDialog.setNegativeListener(new DismissDialogListener(this));
			inputDialog.show();
			break;
		}
		case 3:
			showConvertDialog(convertMsg,
					getString(R.string.commodity_dialog_convert),
					getString(R.string.commodity_dialog_cancel));
			break;
		case 4:
			showConvertDialog(convertMsg,
					getString(R.string.commodity_dialog_convert),
					getString(R.string.commodity_dialog_cancel));
			break;
		case 5:
			ToastUtils.showToast(this, convertMsg);
			break;
		case 6:
			ToastUtils.showToast(this, convertMsg);
			break;
		default:
			break;
		}
	}

	@Override
	public final boolean handleBack() {
		loadCommodityDetail();
		return false;
	}

	/**
	 * Sends the entered user name through bindQq under a loading dialog; ConvertCallback handles
	 * the reply.
	 */
	protected final void requestByAccount(String userName) {
		DialogUtils.showLoading(this);
		commodityApi.bindQq(userName, new ConvertCallback(this,
				this));
	}

	/**
	 * The activity itself is the confirm listener, so confirming goes to onClick; no cancel
	 * listener is set here.
	 */
	final void showConvertDialog(String hints, String confirmLabel,
								 String cancelLabel) {
		ConfirmDialog dialog = DialogUtils.createMessageDialog(this);
		dialog.setMessage(hints);
		dialog.setConfirmText(confirmLabel);
		dialog.setCancelText(cancelLabel);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnConfirmListener(this);
		dialog.show();
	}

	@Override
	public final void onClick(ConfirmDialog dialog) {
		if (0 == convertType) {
			startActivity(new Intent(this, MissionActivity.class));
			finish();
		} else {
			DialogUtils.showLoading(this);
			convertButton.setClickable(false);
			commodityApi.exchangeIntegral(commodityId, convertType,
					new ConvertStatusCallback(this, this));
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters before the superclass teardown, balancing the registration done in onCreate.
		DialogBackRegistry.unregister(this);
		super.onDestroy();
	}
}
