/*
 * Shows a job seeker's resume and lets the user edit it: basic fields, a list of job experiences,
 * and a photo grid. loadUserInfo fills the screen first from cached preferences, the login session
 * and the local DAO, then asks the server through ApiService. Each edit opens another activity
 * with startActivityForResult or a ListPickerDialog. onActivityResult or onPicked then updates the
 * matching TextView and sends the value through saveResumeField or saveField. Photo uploads run on
 * a background HandlerThread; uploadPaths and uploadIndex are the state that initRunnable and the
 * static uploadNextImage share with the activity.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.common.activity.DatePickerActivity;
import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.utils.DebugLog;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.PreferenceUtils;
import com.evberio.common.utils.ToastUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.commonzp.util.EducationListHelper;
import com.evberio.commonzp.util.JobTypeHelper;
import com.evberio.commonzp.data.RegionLoader;
import com.evberio.commonzp.util.SalaryListHelper;
import com.evberio.commonzp.activity.CurrenPositonActivity;
import com.evberio.commonzp.entity.Province;
import com.evberio.commonzp.view.MyGridView;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiService;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.app.ZpApplication;
import com.evberio.worker.common.ui.ListPickerDialog;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.JobApplyDaoImpl;
import com.evberio.worker.entity.net.ImageInfo;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.entity.net.PersonResumeInfo;
import com.evberio.worker.worker.my.adapter.JobExperienceAdapter;
import com.evberio.worker.worker.my.adapter.PhotoWallAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyResumeActivity extends SessionActivity implements View.OnClickListener, ListPickerDialog.PickListener {
	private ActionbarView actionBar;
	private RelativeLayout realNameLayout,phoneLayout,currentJobLayout,hometownLayout,birthdayLayout,expectSalaryLayout,educationLayout;
	private TextView realNameTxt,phoneTxt,currentJobTxt,birthdayTxt,hometownTxt,expectSalaryTxt,educationTxt,addExperienceTxt;
	private View headView,footView;
	private ListPickerDialog pickerHelper,hometownPicker;
	/**
	 * One Intent is reused by the real-name, phone and add-experience cases, so extras set by one
	 * launch stay on it for later launches unless overwritten.
	 */
	private Intent intent = new Intent();
	/**
	 * pickMonth holds a zero-based month before the date picker opens and a one-based month after
	 * its result is read.
	 */
	private int workType, pickYear, pickMonth, pickDay;
	private PersonResumeInfo.jobExperience currentExperience;
	
	private ListView listView;
	ApiService resumeBiz;
	PersonResumeInfo personResumeInfo = new PersonResumeInfo();
	List<PersonResumeInfo.jobExperience> experienceList = new ArrayList<PersonResumeInfo.jobExperience>();
	JobExperienceAdapter experienceAdapter;
	/**
	 * Cached display values, each defaulting to an empty string; hometownName and birthdayText
	 * come from the login session instead.
	 */
	String realName="",phone="",job="",expectJob="",expectSalary="",education="",hometownName,birthdayText;
	private String userId;
	/**
	 * Builds the hometown label across picker levels; each picked name is appended with a trailing
	 * space.
	 */
	private StringBuilder hometownBuilder = new StringBuilder();
	
	private List<Province> regionList;
	LoginInfo loginInfo;
	Calendar calendar;
	/**
	 * Preference file name built from the user id, e.g. user "42" gives "42_personresume_info".
	 */
	private String cachePrefix;
	
	private JobTypeHelper jobTypeHelper;
	private JobApplyDaoImpl resumeRequest;
	
	/**
	 * canAddImage is false once 50 or more images are cached, which hides the add slot in the
	 * grid.
	 */
	boolean canAddImage=true;
	int imageCount;
	private PhotoWallAdapter photoWallAdapter;
	private MyGridView albumGrid;
	private HandlerThread workThread;
	Handler workHandler;
	/**
	 * Index into uploadPaths of the photo that uploadNextImage sends next.
	 */
	int uploadIndex;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumeBiz = new ApiServiceImpl(this);
		setContentView(R.layout.my_resume_activity);
		// The thread must be started before getLooper, which returns null for a thread that has
		// not started.
		workThread = new HandlerThread("download");
		workThread.start();
		workHandler = new Handler(workThread.getLooper());
		// Provinces loaded here feed the hometown picker, and onPicked indexes them by the picked
		// position.
		regionList = RegionLoader.loadProvinces(this, R.raw.region);
		hometownPicker = new ListPickerDialog();
		calendar = Calendar.getInstance();
		jobTypeHelper = new JobTypeHelper(this);
		pickerHelper = new ListPickerDialog();
		headView = getLayoutInflater().inflate(R.layout.my_resume_head_view, null);
		footView = getLayoutInflater().inflate(R.layout.my_resume_foot_view, null);
		realNameLayout = (RelativeLayout) headView.findViewById(R.id.realname_layout);
		actionBar = (ActionbarView)findViewById(R.id.myresume_actionbar);
		realNameTxt = (TextView) headView.findViewById(R.id.realname_txt);
		phoneLayout = (RelativeLayout) headView.findViewById(R.id.phone_layout);
		phoneTxt = (TextView) headView.findViewById(R.id.telephone_txt);
		currentJobTxt = (TextView) headView.findViewById(R.id.currenjob_txt);
		birthdayTxt = (TextView) headView.findViewById(R.id.resumebirthday_txt);
		hometownTxt = (TextView) headView.findViewById(R.id.hometown_txt);
		hometownLayout = (RelativeLayout) headView.findViewById(R.id.resume_hometown_layout);
		expectSalaryTxt = (TextView) headView.findViewById(R.id.expectsalary_txt);
		educationTxt = (TextView) headView.findViewById(R.id.the_education_txt);
		addExperienceTxt = (TextView) footView.findViewById(R.id.add_experience_txt);
		currentJobLayout = (RelativeLayout) headView.findViewById(R.id.current_job_layout);
		birthdayLayout = (RelativeLayout) headView.findViewById(R.id.resume_birthday_layout);
		expectSalaryLayout = (RelativeLayout) headView.findViewById(R.id.expect_salary_layout);
		educationLayout = (RelativeLayout) headView.findViewById(R.id.education_layout);
		listView = (ListView) findViewById(R.id.experience_list);
		// Header and footer are attached before loadUserInfo sets the adapter.
		listView.addFooterView(footView);
		listView.addHeaderView(headView);
		actionBar.setTitle(R.string.my_resume);
		albumGrid = (MyGridView) findViewById(R.id.resume_album_gridview);
		// Called after every view is looked up, because it writes to those views and sets the list
		// adapter.
		loadUserInfo();
		realNameLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		currentJobLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		hometownLayout.setOnClickListener(this);
		expectSalaryLayout.setOnClickListener(this);
		educationLayout.setOnClickListener(this);
		addExperienceTxt.setOnClickListener(this);
		albumGrid.setOnItemClickListener(new ResumePhotoItemClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.realname_layout://真实姓名
			intent.setClass(MyResumeActivity.this,ModifyActivity.class);
			intent.putExtra("title", "真实姓名");
			// Asks for a name between 2 and 10 characters; the result returns with request code 1.
			intent.putExtra("textMin", 2);
			intent.putExtra("textMax", 10);
			intent.putExtra("type", "realName");
			intent.putExtra("content", realName);				
			startActivityForResult(intent, 1);
			break;
			
	   case R.id.phone_layout://电话联系
			intent.setClass(MyResumeActivity.this,ModifyActivity.class);
			intent.putExtra("title", "电话");
			intent.putExtra("textMin", 0);
			intent.putExtra("textMax", 0);
			intent.putExtra("type", "phone");
			intent.putExtra("content", phone);				
			startActivityForResult(intent, 3);
			break;
			
	   case R.id.current_job_layout: {//当前职务
			// A local Intent shadows the shared field, so no extras left from other cases reach
			// this screen.
			Intent intent = new Intent(this, CurrenPositonActivity.class);
			intent.putExtra("title", getString(R.string.curren_job));
			startActivityForResult(intent, 4);
			break;
	   }
			
	   case R.id.resume_birthday_layout://出生年月
			Intent i = new Intent();
			// Seeds the picker from calendar, which loadUserInfo set to the stored birthday or an
			// earlier pick moved.
			pickYear = calendar.get(Calendar.YEAR);
			pickMonth = calendar.get(Calendar.MONTH);            
			pickDay = calendar.get(Calendar.DAY_OF_MONTH);
			i.setClass(this, DatePickerActivity.class);
			i.putExtra("year", pickYear);
			i.putExtra("month", pickMonth);
			i.putExtra("day", pickDay);
			startActivityForResult(i, 7);
			break;
			
		case R.id.resume_hometown_layout://家乡
			// Cleared so a new hometown pick does not append to the names from the previous one.
			hometownBuilder.delete(0, hometownBuilder.length());
			hometownPicker.show(this, regionList, this, "hometown", false, true, 1);
			break;
			
		case R.id.education_layout://教育经历
			// Education and salary share pickerHelper and come back through onPicked under their
			// own alias.
			pickerHelper.show(this, EducationListHelper.getEducationList(this), this,"education", true, false, 0);
			break;
			
	   case R.id.expect_salary_layout://期望薪资
			pickerHelper.show(this, SalaryListHelper.getSalaryList(this), this, "expectSalary", true, false, 0);		
			break;
			
	   case R.id.add_experience_txt://添加经历
			// No "position" extra is sent, and onActivityResult treats a result without one as a
			// new experience.
			workType = 0;
			intent.setClass(this, AddExperienceActivity.class);
			intent.putExtra("workId", 0);
			intent.putExtra("year", 0);
			intent.putExtra("companyName", ""); 
			intent.putExtra("title", "添加工作经历");
			intent.putExtra("currentWork", 0);
			intent.putExtra("workType", workType);
			startActivityForResult(intent, 5);
			break;

		default:
			break;
		}
		
	}
	 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only RESULT_OK results reach these cases; the birthday and photo checks below run
		// separately.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case 1://真实姓名
				realName = intent.getStringExtra("message");
				realNameTxt.setText(realName);
				// For text fields the same string is both the stored value and the displayed
				// value.
				saveResumeField("realName", realName, realName);
				break;	
				
			case 3://电话
				phone = intent.getStringExtra("message");
				phoneTxt.setText(phone);
				saveResumeField("mobile", phone, phone);
				break;
				
			case 4://当前职务
				currentJobTxt.setText(intent.getStringExtra("value"));
				// Sends the numeric job id (0 if absent) as the value and its label for display.
				saveResumeField("job", intent.getIntExtra("id",0), intent.getStringExtra("value"));
				break;
				
			case 5:
				if(intent.getStringExtra("position")!=null){
					// The returned position must be a valid index into experienceList, or get
					// throws.
					int position = Integer.parseInt(intent.getStringExtra("position"));
					if(experienceList.get(position)!=null){
						experienceList.get(position).companyName = intent.getStringExtra("companyName");
						experienceList.get(position).workId = intent.getLongExtra("workId", 0);
						experienceList.get(position).workType = intent.getIntExtra("workType", workType);
						experienceList.get(position).workTime = intent.getIntExtra("workTime", 0);
					}
				}else{
					// Builds a new entry from the returned extras; workType falls back to the last
					// value set, which is 0 after the add button.
					currentExperience = (personResumeInfo != null ? personResumeInfo : new PersonResumeInfo()).getJobExperience();
					currentExperience.workId = intent.getLongExtra("workId", 0);
					currentExperience.workType = intent.getIntExtra("workType", workType);
					currentExperience.companyName = intent.getStringExtra("companyName");
					currentExperience.workTime = intent.getIntExtra("workTime", 0);
					experienceList.add(currentExperience);					
				}
				// experienceAdapter is the one loadUserInfo created over experienceList, so edits
				// and appends show at once.
				experienceAdapter.notifyDataSetChanged();
				break;
		
			default:
				break;
			}
				
		}
		if(requestCode == 7 && resultCode == RESULT_OK && intent != null){//修改出生年月
				pickYear = intent.getIntExtra("year", 0);
				// Converts the picker's zero-based month to one-based, e.g. month 2 becomes 3,
				// giving "1990-03-05" after zero-padding.
				pickMonth = intent.getIntExtra("month", 0) + 1;
				pickDay = intent.getIntExtra("day", 0);			
				if(pickYear != 0 && pickMonth != 0 && pickDay != 0){
					birthdayTxt.setText(new StringBuilder().append(pickYear).append("-")
							.append((String.valueOf(pickMonth).length() > 1) ? pickMonth : "0" + pickMonth)
							.append("-").append((String.valueOf(pickDay).length() > 1) ? pickDay : "0" + pickDay));							
					// Back to a zero-based month; set keeps the calendar's existing time-of-day
					// fields.
					calendar.set(pickYear, pickMonth-1, pickDay);
					long times = calendar.getTimeInMillis()+1 ;
					saveField("birthday", times);
				}else{
					ToastUtils.showToast(this, "获取年龄失败");
				}
			
		}
		// Checks only the request code and non-null data, not the result code.
		if (requestCode == 1000 && intent != null) {//选择了照片返回该事件
			uploadPaths = new ArrayList<String>();
			uploadPaths = intent.getStringArrayListExtra("path");
			if (uploadPaths != null && uploadPaths.size() > 0) {
				// Restarting at index 0 uploads the selection from its first path.
				uploadIndex = 0;
				DialogUtils.showLoading(MyResumeActivity.this, R.string.save);
				// The loading dialog cannot be dismissed by an outside touch while uploads run.
				DialogUtils.getLoadingDialog().setCanceledOnTouchOutside(false);				
				workHandler.post(initRunnable);
			}
		} else if (resultCode == 3000) {
			loadUserInfo();
		}
	}
	/**
	 * Kept as one instance so onDestroy can remove it from workHandler if it is still queued.
	 */
	Runnable initRunnable = new ResumeReloadTask(this);
	List<String> uploadPaths;
	/**
	 * 加载缓存数据并获取服务器数据
	 */
	public final void loadUserInfo(){
		// Dismisses any loading dialog still showing, e.g. on a reload after result code 3000,
		// before showing a new one.
		DialogUtils.dismissLoading();
		userId = ZpApplication.getInstance().getCurrentUser();
		cachePrefix = userId + "_personresume_info";
		DialogUtils.showLoading(this, R.string.loading);
		resumeRequest = new JobApplyDaoImpl();
		realName = (String) PreferenceUtils.getValue(this, cachePrefix,"realName", "");
		expectJob = (String) PreferenceUtils.getValue(this, cachePrefix,"expectJob", "");
		expectSalary = (String) PreferenceUtils.getValue(this, cachePrefix, "expectSalary", "");
		job = (String) PreferenceUtils.getValue(this, cachePrefix, "job","");
		education = (String) PreferenceUtils.getValue(this, cachePrefix,"education", "");
		// The phone number is cached under the key "mobile", the same key used when saving it.
		phone = (String) PreferenceUtils.getValue(this, cachePrefix, "mobile", "");
		
		loginInfo = LoginSession.loadInfo(this);
		hometownName = loginInfo.getHometownName();
		birthdayText = toDateParts(loginInfo.getBirthday());
		
		// Splits "yyyy-MM-dd" into year, month and day; "1990-03-05" sets calendar to 1990, month
		// 2, day 5.
		String[] args = birthdayText.split("-");
		if (args.length > 0) {
			// Calendar months are zero-based
			calendar.set(Integer.parseInt(args[0]), Integer.parseInt(args[1]) - 1, Integer.parseInt(args[2]));
		}
		
		// The list is replaced only when the local resume has experiences, so an empty result
		// keeps current entries.
		personResumeInfo = resumeRequest.getPersonResume();
		if (personResumeInfo != null && personResumeInfo.jobExperience.size() > 0) {
			experienceList.clear();
			experienceList.addAll(personResumeInfo.jobExperience);
		}
		showUserInfo();
		// A new adapter is built on every load, wrapping the same experienceList.
		experienceAdapter = new JobExperienceAdapter(MyResumeActivity.this, experienceList);
		listView.setAdapter(experienceAdapter);
		// The server request runs after the cached data is shown; its callback holds the activity.
		resumeBiz.getPersonResume(new ResumeInfoCallback(this, this));
	}
	
	/**
	 * 展示个人基本信息
	 */
	public final void showUserInfo() {
		realNameTxt.setText(realName);
		phoneTxt.setText(phone);
		currentJobTxt.setText(job);
		birthdayTxt.setText(birthdayText);
		hometownTxt.setText(hometownName);
		expectSalaryTxt.setText(expectSalary);
		educationTxt.setText(education);		
		String images = (String) PreferenceUtils.getValue(this, cachePrefix, "imageUrl", "");
		// The cached image JSON is parsed with Gson; an empty string parses to null, which leads
		// to the add-only grid.
		List<ImageInfo> imageInfos = (List<ImageInfo>) new com.google.gson.Gson().fromJson(images, new ImageInfoListTypeToken(this).getType());
		if (imageInfos != null && imageInfos.size() > 0) {
			showImages(imageInfos);
		} else {
			showImages(null);
		}
	}
	
	/**
	 * 展示图片
	 * 
	 * @param images
	 *            图片列表
	 */
	private void showImages(List<ImageInfo> images) {
		// The grid list always starts with a placeholder add slot unless at least 50 images exist.
		List<ImageInfo> temp = new ArrayList<ImageInfo>();
		temp.clear();
		if (images != null && images.size() >= 0) {
			temp.addAll(images);
			imageCount = temp.size();
			if (imageCount >= 50) {
				canAddImage = false;
			} else {
				temp.add(0, new ImageInfo());
				canAddImage = true;
			}
		} else {
			imageCount = 0;
			temp.add(new ImageInfo());
			canAddImage = true;
		}
		// Only the first 8 items are shown; with 10 images that is the placeholder plus 7 images.
		List<ImageInfo> listImages = temp.size() > 8 ? temp.subList(0, 8) : temp;
		photoWallAdapter = new PhotoWallAdapter(this, listImages, canAddImage);
		albumGrid.setAdapter(photoWallAdapter);
	}

	/**
	 * 保存简历字段
	 */
	private void saveResumeField(String key, Object value, String resumeValue){
		// Forwards the display string before the raw value, the reverse of this method's own
		// argument order.
		resumeBiz.updateResume(key,resumeValue, value, new MyResumeSaveCallback(this, this));
	}

	@Override
	public final void onPicked(String alias, String value, boolean backZero,int position, int deepth) {
		if (alias.equals("expectJob")) {
			if (backZero) {
				birthdayTxt.setText(value);
			} else {
				if (position == 0) {
					saveResumeField(alias,getString(R.string.pugong_id),getString(R.string.pugong));
					birthdayTxt.setText(value);
				} else {
					pickerHelper.show(this, JobTypeHelper.getJobCategory(position).getJobtype(),this,"expectJob",true, false, 0);
				}
			}
		} else if (alias.equals("job")) {
			// backZero means the picker returned a final value, so only the label changes here.
			if (backZero) {
				currentJobTxt.setText(value);
			} else {
				// Position 0 saves the fixed id and name from resources; any other position opens
				// that category's job types under the same alias.
				if (position == 0) {
					saveResumeField(alias,getString(R.string.pugong_id),getString(R.string.pugong));
					currentJobTxt.setText(value);
				} else {
					pickerHelper.show(this, JobTypeHelper.getJobCategory(position).getJobtype(),this,"job",true, false, 0);
				}
			}	
		} else if (alias.equals("expectSalary")) {
			expectSalaryTxt.setText(value);
		} else if (alias.equals("education")) {
			educationTxt.setText(value);
		} else if (alias.equals("hometown")) {
			// Every level appends "name ", so picking "A" then "B" builds "A B ".
			hometownBuilder.append(new StringBuilder().append(value).append(" ").toString());
			if (backZero) {
				// Drops the trailing space, turning "A B " into "A B".
				hometownTxt.setText(hometownBuilder.toString().substring(0,hometownBuilder.toString().length() - 1));
			} else {
				if (deepth == 1) {
					// A province with no cities is saved at once by its data id; otherwise its
					// cities open at depth 2.
					if (regionList.get(position).cities == null || regionList.get(position).cities.size() == 0) {
						saveField("hometown", regionList.get(position).getDataId());
						hometownTxt.setText(hometownBuilder.toString().substring(0,hometownBuilder.toString().length() - 1));
					} else {
						hometownPicker.show(this, regionList.get(position).cities,this, alias, false, false, 2);
					}
				}
			}
		}		
	}
	
	/**
	 * Formats epoch milliseconds as yyyy-MM-dd in the default time zone; a null argument throws
	 * when unboxed.
	 */
	public static String toDateParts(Long timeInMillis) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(timeInMillis);
        return sdf.format(date);
    }

	/**
	 * 保存个人信息
	 */
	private void saveField(String field, Object value) {
		// Goes to the user-info endpoint rather than the resume endpoint used by saveResumeField.
		resumeBiz.updateUserInfo(field, value,new MyResumeInfoCallback(this, this));
	}
	
	public final void previewImage(int position) {
		String images = (String) PreferenceUtils.getValue(this, cachePrefix, "imageUrl", "");
		// Reads the same cached image JSON as showUserInfo, so the preview matches what the grid
		// was built from.
		List<ImageInfo> models = (List<ImageInfo>) new com.google.gson.Gson().fromJson(images, new MyResumeImageListType(this).getType());
		if(models!=null&&models.size()>0){
			try {
				String cachePath = AQueryFactory.getInstance(this).getCachePath(FileTypes.FILE_TYPES[0]);
				List<String> imageUrls = new ArrayList();
				for(ImageInfo imageInfo:models){
					imageUrls.add(imageInfo.getHeadUrl());
				}
				Intent intent = new Intent(MyResumeActivity.this, ImageViewDeleteActivity.class);
				intent.putStringArrayListExtra("image_urls", (ArrayList<String>) imageUrls);
				intent.putExtra("cache_file_path", cachePath);
				// The viewer opens at the tapped position with deletion enabled for the current
				// user.
				intent.putExtra("current_page", position);
				intent.putExtra("delete", true);
				intent.putExtra("targetId", loginInfo.getUserId());
				startActivityForResult(intent, 1);				
			} catch (Exception e) {
				// Any failure here, including the cache path lookup, is only logged.
				DebugLog.e(PersonalInfoActivity.class.getSimpleName(), e.getMessage());
			}
		}
	}

	/**
	 * 上传当前序号的照片
	 */
	static void uploadNextImage(MyResumeActivity activity) {
		try {
			// Uploads the path at uploadIndex as type 4; an index past the end throws and is only
			// printed.
			activity.resumeBiz.uploadPersonPhoto(activity.loginInfo.getUserId(), activity.uploadPaths.get(activity.uploadIndex), 4, new MyResumeUploadCallback(activity, activity));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		if(experienceAdapter != null){
			// Lets the adapter drop its reference to this activity.
			experienceAdapter.releaseActivity();
		}
		// Removes a queued initRunnable and then stops the worker thread's looper.
		workHandler.removeCallbacks(initRunnable);
		workThread.quit();
		super.onDestroy();
	}

	
}
