/*
 * Shows the logged-in user's QR card. onCreate loads the saved login info, fills a QrCodeInfo with
 * the user id and app id, turns it into JSON with Gson and encodes that JSON as a 400-pixel QR
 * bitmap. It then puts the bitmap, the avatar, the nickname and the hometown name into the
 * layout's views. When no login info is saved, the QR code encodes a QrCodeInfo with no user
 * fields set, the nickname and address views are given null, and the default head is shown.
 */
package com.evberio.worker.worker.qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.baseactivity.TrackActivity;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.RoundImageView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.entity.net.QrCodeInfo;
import com.zxing.qrcode.QrCodeEncoder;

public class QRCodeActivity extends TrackActivity implements View.OnClickListener {
	
	private ActionbarView actionbar;
	
	private String title;
	
	private String address;
	
	private String nickname;
	
	private QrCodeInfo qrCodeInfo;
	
	private LoginInfo loginInfo;
	
	private Bitmap qrBitmap;
	
	private RoundImageView avatarView;
	
	private TextView nicknameView;
	
	private TextView addressView;
	
	private ImageView qrImageView; 
	
	private ImageQuery imageLoader = new ImageQuery(this);
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qrcode_activity);
		
		loginInfo = LoginSession.loadInfo(this);
		qrCodeInfo = new QrCodeInfo();
		title = "二维码";
		if (loginInfo != null) {
			qrCodeInfo.setUserId(loginInfo.getUserId());
			// APP_ID is held as a string, so Integer.parseInt throws NumberFormatException if it
			// is not a decimal integer, and onCreate stops at this point.
			qrCodeInfo.setAppId(Integer.parseInt(AppConfig.APP_ID));
			address = loginInfo.getHometownName();
			nickname = loginInfo.getNickname();
		}
		
		//生成二维码bitmap
		Gson gson = new Gson();
		String content = gson.toJson(qrCodeInfo);
		// Reset before encoding, so a WriterException leaves the field null. The image view is
		// then given null and shows no QR picture; the activity does not crash.
		qrBitmap = null;
		try {
			qrBitmap = QrCodeEncoder.createQrBitmap(content, 400);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		
		avatarView = (RoundImageView) findViewById(R.id.iv_qr_avatar);
		nicknameView = (TextView) findViewById(R.id.tv_qr_nickname);
		addressView = (TextView) findViewById(R.id.tv_qr_address);
		qrImageView = (ImageView) findViewById(R.id.iv_qr_code);
		
		actionbar = (ActionbarView) findViewById(R.id.qrcode_actionbar);
		actionbar.setTitle(title);
		
		qrImageView.setBackgroundDrawable(null);
		qrImageView.setImageBitmap(qrBitmap);
		// The avatar is loaded from the head thumb URL only when login info exists and the URL is
		// non-empty; otherwise the bundled default head is used.
		if (loginInfo != null && !StringUtils2.isEmpty(loginInfo.getHeadThumbUrl())) {
			imageLoader.id(avatarView).image(loginInfo.getHeadThumbUrl(), 0, 0, FileTypes.FILE_TYPES[0]);
		} else {
			avatarView.setImageResource(R.drawable.commu_default_head);
		}
		nicknameView.setText(nickname);
		addressView.setText(address);
		
	}

	@Override
	public void onClick(View v) {
		finish();
	}

}
