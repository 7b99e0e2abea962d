/*
 * Lets the user write a question in a category, with an optional single image and company, then
 * post it. onCreate reads the category from the intent, seeds location and city from stored
 * preferences, and starts a location request whose result in onLocationResult replaces and stores
 * them again. Sending goes through submitAsk: without an image the text is saved directly,
 * otherwise the image is uploaded first and its callback carries the text on to doPostQuestion.
 * When the save succeeds, onPostSuccess broadcasts the post, builds an AskInfo from the form and
 * login session, opens the detail screen and closes this one.
 */
package com.evberio.worker.worker.ask.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.baseactivity.TrackFragmentActivity;
import com.evberio.common.map.callback.LocationCallback;
import com.evberio.common.map.location.LocationHelper;
import com.evberio.common.utils.DebugLog;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.utils.ViewUtils;
import com.evberio.common.utils.PreferenceUtils2;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.KeyboardLayout;
import com.evberio.commonzp.data.BaseDataUtils;
import com.evberio.commonzp.entity.BaseData;
import com.evberio.picture.imageloager.GalleryActivity;
import com.evberio.worker.R;
import com.evberio.worker.biz.remote.DiscussionApi;
import com.evberio.worker.biz.remote.DiscussionApiImpl;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.AskImgInfo;
import com.evberio.worker.entity.net.AskInfo;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.ask.view.KeyEmotionView;
import com.evberio.worker.worker.my.activity.ImageViewDeleteActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AskPostActivity  extends TrackFragmentActivity implements View.OnClickListener,LocationCallback{	
	
	private ActionbarView actionbar;
	private KeyboardLayout keyboardLayout;
	private ImageView imageView;
	EditText contentEdit;
	TextView tipsView;
	private LinearLayout companyLayout;
	private TextView companyView;
	KeyEmotionView emotionView;
	
	private ImageQuery imageLoader;
	
	DiscussionApi postService;
	
	/**
	 * Local path of the chosen image; empty or null means no image, and it selects between picking
	 * and viewing in onClick.
	 */
	String imagePath;
	/**
	 * Read in onPostSuccess; an image entry is added to the new AskInfo only when this is
	 * non-empty.
	 */
	String thumbUrl;
	String imageUrl;
	
	int categoryId;
	/**
	 * Length limit shown in the tips text; the same value is formatted into the tips string in
	 * onCreate.
	 */
	int maxLength = 250;
	String cityName;
	private String cityCode;
	/**
	 * Passed to saveAsk as the image reference.
	 */
	String imageId;
	String companyName;
	
	private double longitude;
	private double latitude;
	private LinearLayout categoryLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ask_post_activity);
		
		actionbar = (ActionbarView) findViewById(R.id.ask_post_actionbar);
		imageView = (ImageView) findViewById(R.id.ask_post_img);
		contentEdit = (EditText) findViewById(R.id.ask_post_edit);
		tipsView = (TextView) findViewById(R.id.ask_post_tips);
		categoryLayout = (LinearLayout) findViewById(R.id.linearlayout);
		companyLayout = (LinearLayout) findViewById(R.id.ask_post_company_layout);
		companyView = (TextView) findViewById(R.id.ask_post_company);
		emotionView = (KeyEmotionView) findViewById(R.id.ask_post_emotion);
		keyboardLayout = (KeyboardLayout) findViewById(R.id.keyboard_layout);
		keyboardLayout.setOnKeyboardListener(keyboardListener);
		
		imageView.setOnClickListener(this);
		companyLayout.setOnClickListener(this);
		emotionView.setEditText(contentEdit);
		
		imageLoader = new ImageQuery(AskPostActivity.this);
		postService = new DiscussionApiImpl(AskPostActivity.this);
		
		actionbar.setTitle(R.string.ask_post_str);
		actionbar.setTitleColor(getResources().getColor(R.color.ask_choose_city_title));
		actionbar.setRightText(R.string.ask_post_send_str);
		// The tips string is a format pattern that receives maxLength, 250.
		tipsView.setText(String.format(getString(R.string.ask_post_tips_str), maxLength));
		
		LocationHelper locationHelper = new LocationHelper(AskPostActivity.this);
		locationHelper.setListener(AskPostActivity.this);
		// Location runs in the background; the stored values read below are used until
		// onLocationResult replaces them.
		locationHelper.startLocation();
		// Falls back to 500.0 for longitude and latitude when nothing has been stored yet.
		longitude = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(AskPostActivity.this, "lon", 500.0F);
		latitude = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getFloat(AskPostActivity.this, "lat", 500.0F);		
		cityCode = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getString(AskPostActivity.this, "curr_citycode");
		cityName = PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").getString(AskPostActivity.this, "curr_cityname");
		
		Intent intent = getIntent();
		if(intent.hasExtra("category_name")){
			// The extra named category_name holds an int category id, -1 when it cannot be read.
			categoryId = intent.getIntExtra("category_name", -1);
			List<BaseData> categoryList = BaseDataUtils.getCategoryList(this);
			
			// the company row is shown only for the first three categories
			for(int i = 0; i < 3; i++){
				BaseData data = categoryList.get(i);
				if(data.getDataId() == categoryId){
					categoryLayout.setVisibility(View.VISIBLE);
					 break;
				}
			}
		}
		
		
		contentEdit.addTextChangedListener(new AskPostTextWatcher(this));
		
		actionbar.setOnRightClick(new AskPostSubmitClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ask_post_img:
			// With no image yet, opens the gallery for one picture (request 1000); with an image,
			// opens a viewer that can delete it (request 1002).
			if(TextUtils.isEmpty(imagePath)){
				try {
					Intent intent = new Intent();
					intent.setClass(this, GalleryActivity.class);
					intent.putExtra("type", 2);
					intent.putExtra("size", 1);
					intent.putExtra("path", AQueryFactory.getInstance(this).getCachePath(FileTypes.FILE_TYPES[0]));
					startActivityForResult(intent, 1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				String path = imagePath;
				if(!TextUtils.isEmpty(path)){
					try {
						String cacheFile = AQueryFactory.getInstance(this).getCachePath(FileTypes.FILE_TYPES[0]);
						Intent intent = new Intent(AskPostActivity.this, ImageViewDeleteActivity.class);
						intent.putExtra("image_urls", path);
						intent.putExtra("cache_file_path", cacheFile);
						intent.putExtra("current_page", 0);
						intent.putExtra("delete", true);
						startActivityForResult(intent, 1002);
					} catch (Exception e) {
						AskPostActivity.class.getSimpleName();
						(new String[1])[0] = e.getMessage();
						DebugLog.e();
					}
				}
			}
			break;
			
		case R.id.ask_post_company_layout:
			Intent i = new Intent(AskPostActivity.this, AskChooseCompanyActivity.class);
			i.putExtra("latitude", latitude);
			i.putExtra("longitude", longitude);
			startActivityForResult(i, 1001);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode , int resultCode , Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Gallery (1000) and company (1001) results are handled whenever data is present, whatever
		// the result code; otherwise result code 3000 clears the image.
		if(requestCode == 1000 && data != null){
			List<String> path = new ArrayList<String>();
			path = data.getStringArrayListExtra("path");
			if(path != null && path.size() > 0){
				// Only the first returned path is kept, and it is shown scaled to the image view's
				// width.
				imagePath = path.get(0);
				((ImageQuery) imageLoader.id(imageView)).image(new File(imagePath), false, ViewUtils.getViewWidth(imageView), null);
			}
		}else if(requestCode == 1001 && data != null){
			// A returned intent without company_name sets companyName to null, which then goes to
			// saveAsk.
			companyName = data.getStringExtra("company_name");
			companyView.setText(companyName);
		}
		else if(resultCode == 3000){
			// Resetting to empty makes the next image tap open the gallery again instead of the
			// viewer.
			imagePath = "";
			((ImageQuery) imageLoader.id(imageView)).clear();
			((ImageQuery) imageLoader.id(imageView)).image(R.drawable.ask_add_img);
		}
	}
	
	static void submitAsk(AskPostActivity activity) {
		// Text is trimmed first, so input made only of spaces counts as empty and is not sent.
		String content = activity.contentEdit.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			ToastUtils.showToast(activity, "请输入你的问题");
		} else {
			// The loading dialog cannot be dismissed by touching outside it while the request
			// runs.
			DialogUtils.showLoading(activity);
			DialogUtils.getLoadingDialog().setCanceledOnTouchOutside(false);
			// without an image the question is posted directly, otherwise the image is uploaded first
			if (TextUtils.isEmpty(activity.imagePath)) {
				activity.postQuestion(content);
			} else {
				try {
					// The upload callback is given the content so it can post the text once the
					// upload has finished.
					activity.postService.uploadImage(activity.imagePath, new AskPostImageCallback(activity, activity, content));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Static entry point that lets callback objects reach the private postQuestion.
	 */
	static void doPostQuestion(AskPostActivity activity, String content) {
		activity.postQuestion(content);
	}
	
	private void postQuestion(String desc) {
		// Sends the current category, image reference, company, coordinates and city code; the
		// send callback keeps desc for onPostSuccess.
		postService.saveAsk(categoryId, imageId, desc, companyName, longitude, latitude, cityCode, new AskPostSendCallback(this, this, desc));
	}
	
	/**
	 * Called with the new discussionId after a save; the broadcast is sent first, then the detail
	 * screen is opened with a locally built AskInfo.
	 */
	static void onPostSuccess(AskPostActivity activity, String content, long discussionId) {
		Intent broadcast = new Intent();
		// Announces the new post with the action "com.evberio.worker.action.post" before leaving this
		// screen.
		broadcast.setAction("com.evberio.worker.action.post");
		activity.sendBroadcast(broadcast);
		
		// Linear search for the name of categoryId; categoryName stays null when no entry matches.
		Iterator<BaseData> iterator = BaseDataUtils.getCategoryList(activity).iterator();
		String categoryName;
		while (true) {
			if (!iterator.hasNext()) {
				categoryName = null;
				break;
			}
			BaseData data = iterator.next();
			if (data.getDataId() == activity.categoryId) {
				categoryName = data.getName();
				break;
			}
		}
		
		AskInfo info = new AskInfo();
		LoginInfo loginInfo = LoginSession.loadInfo(activity);
		info.setAge(loginInfo.getAge());
		info.setCategoryName(categoryName);
		info.setCityName(activity.cityName);
		info.setContent(content);
		// Creation time is the device clock at success time.
		info.setCreateTime(System.currentTimeMillis());
		info.setDiscussionId(discussionId);
		info.setGender(loginInfo.getGender());
		info.setHeadThumbUrl(loginInfo.getHeadThumbUrl());
		if (!TextUtils.isEmpty(activity.thumbUrl)) {
			AskImgInfo imgInfo = new AskImgInfo();
			imgInfo.setImgThumbUrl(activity.thumbUrl);
			imgInfo.setImgUrl(activity.imageUrl);
			List<AskImgInfo> imageList = new ArrayList<AskImgInfo>();
			imageList.add(imgInfo);
			info.setImageList(imageList);
		}
		info.setNickname(loginInfo.getNickname());
		info.setUserId(loginInfo.getUserId());
		info.setCompanyName(activity.companyName);
		
		Intent detailIntent = new Intent(activity, AskDetailActivity.class);
		detailIntent.putExtra("ask_info", info);
		detailIntent.putExtra("isFromPost", true);
		// isFromPost is set to true so the detail screen can tell it was opened right after
		// posting.
		activity.startActivity(detailIntent);
		// Finishing means Back from the detail screen does not return to the filled-in form.
		activity.finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(emotionView != null){
			// The view is set to null after release so this block runs only once.
			emotionView.releaseInputMethodManager();
			emotionView = null;
		}
		imageLoader.clear();
		imageLoader = null;
	}
	
	@Override
	protected void onPause() {
		// Hides the keyboard before the screen loses focus.
		if (emotionView != null)
			emotionView.hideKeyboard();
		super.onPause();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Back first closes an open face panel and consumes the key; only when nothing was
			// closed does normal Back handling run.
			if (emotionView.closeFacePanel())
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public final void onLocationResult(int returnCode,String province,String city,String address,double lat,double lng) {
		// Only returnCode 1 updates the fields; any other code keeps the values read from
		// preferences.
		if(returnCode == 1){
			latitude = lat;
			longitude = lng;
			// The value passed as province becomes cityCode, both in this field and under
			// curr_citycode.
			cityCode = province;
			cityName = city;
			
			// Stored as float, so about seven significant digits survive; 116.397128 reads back
			// near 116.39713.
			PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putFloat(AskPostActivity.this, "lon", (float)longitude);
			PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putFloat(AskPostActivity.this, "lat", (float)latitude);
			PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putString(AskPostActivity.this, "curr_cityname", city);
			PreferenceUtils2.PreferenceStore.open("SHARE_TEMP_INFOS").putString(AskPostActivity.this, "curr_citycode", province);
		}
	}
	
	/**
	 * Instance field initializers run during construction, so this listener already exists when
	 * onCreate registers it.
	 */
	private KeyboardLayout.KeyboardListener keyboardListener = new AskPostKeyboardListener(AskPostActivity.this);
}
