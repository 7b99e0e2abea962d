/*
 * Shows and edits the signed-in worker's profile: avatar, nickname, signature, gender, work city,
 * hometown, work and affection status, interest tags, and a photo album cut to eight grid cells.
 * The cached LoginSession copy is drawn first, and then a server fetch through ApiService reloads
 * it. Edits come back in two ways: child activities return them through onActivityResult, and the
 * shared ListPickerDialog returns them through onPicked; some of them are sent with saveField. For
 * uploads, a result handler stores the chosen paths in pathList, currentPath and albumIndex, then
 * posts a Runnable to workHandler on a private HandlerThread; static helpers take the activity as
 * a parameter to start the upload calls. onDestroy removes pending runnables and quits that
 * thread.
 */
package com.evberio.worker.worker.my.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.aquery.CacheType;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.DebugLog;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.RoundImageView;
import com.evberio.commonzp.data.AffectionLoader;
import com.evberio.commonzp.data.GongZhongLoader;
import com.evberio.commonzp.data.RegionLoader;
import com.evberio.commonzp.data.WorkStatusLoader;
import com.evberio.commonzp.entity.GongZhong;
import com.evberio.commonzp.entity.Province;
import com.evberio.commonzp.view.FlowLayout;
import com.evberio.commonzp.view.MyGridView;
import com.evberio.picture.imageloager.GalleryActivity;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiService;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.ui.ListPickerDialog;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.ImageInfo;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.my.adapter.PhotoWallAdapter;
import com.evberio.worker.worker.qrcode.QRCodeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends SessionActivity  implements View.OnClickListener ,ListPickerDialog.PickListener{

    /**
     * Number of real album images from the last showImages call, not counting the upload
     * placeholder cell.
     */
    int imageCount;

    RoundImageView headImg;

    /**
     * Position in pathList of the album photo that uploadAlbumImage sends; set back to 0 before
     * each new batch is posted.
     */
    int albumIndex;

    private RelativeLayout headImgLayout, nicknameLayout, signatureLayout,
            workCityLayout, qrCodeLayout, genderLayout, workStatusLayout; // 头像布局，昵称布局，个性签名布局,二维码布局,性别布局,在职状态布局

    // 工作城市第一次选项数组
    private String[] provinceNames;

    /**
     * Display labels for gender codes: index 0 for code 1 and index 1 for code 2. Filled in
     * onCreate before showUserInfo reads them.
     */
    private String[] genderNames;

    /**
     * Decoded default avatar, given to the image loader as the fallback bitmap for the head
     * thumbnail.
     */
    Bitmap defaultHead;

    /**
     * Background looper named "download"; its Handler runs the head and album upload tasks off the
     * UI thread until onDestroy quits it.
     */
    private HandlerThread workThread;

    private LinearLayout  interestLayout,personLayout;

    private TextView nicknameTxt, signatureTxt, genderTxt,
            workCityTxt, workStatusTxt,hometownTxt; // 昵称，个性签名，性别，工作城市文本,在职状态

    private List<Province> provinces; // 省市县集合

    private List<GongZhong> gongZhongs; //工种集合

    private List<String> interestItems; // 兴趣集合

    /**
     * One picker instance serves every choice list; the type string passed to show comes back in
     * onPicked to tell which field was picked.
     */
    private ListPickerDialog optionPicker;

    ImageQuery imageLoader = new ImageQuery(this);

    private RelativeLayout hometownLayout;

    private ImageView genderImg; // 性别头像

    private RelativeLayout affectionLayout; // 情感状态

    private TextView affectionTxt; // 情感状态文本

    /**
     * Names of the first three entries of gongZhongs, filled by buildGongZhongNames.
     */
    private String[] gongZhongNames;

    private FlowLayout interestFlow;

    /**
     * Shared by the nickname, signature and QR code clicks. Only the target class is replaced each
     * time, so extras put by an earlier click stay on it.
     */
    private Intent intent = new Intent();
    private ActionbarView actionBar;
    /**
     * Receives the birthday as year, zero-based month and day in showUserInfo; stays at the
     * current time when no birthday is stored.
     */
    private Calendar calendar;

    /**
     * 家乡 市x县联动地址
     */
    private StringBuilder hometownBuilder = new StringBuilder();

    /**
     * 工作城市 市x县联动地址
     */
    private StringBuilder workCityBuilder = new StringBuilder();

    /**
     * Interest and extra interest joined with a comma; showUserInfo splits it into tags.
     */
    private String interestStr;

    ApiService userService;

    /**
     * Paths returned by the gallery. The head upload uses only the first one, and album uploads
     * walk it by albumIndex.
     */
    List<String> pathList;

    private MyGridView albumGrid;

    private PhotoWallAdapter albumAdapter;

    /**
     * False once the album holds 50 or more images, in which case showImages adds no upload cell;
     * passed on to PhotoWallAdapter.
     */
    boolean hasMoreImages = true;

    /**
     * First path picked for the avatar, stored before headUploadTask is posted to the worker
     * thread.
     */
    String currentPath;

    /**
     * Session profile loaded by showUserInfo and read later by previewImage and uploadAlbumImage,
     * so those need showUserInfo to have run first.
     */
    LoginInfo loginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_info_activity);
        // The worker thread and its handler are created before anything can post to workHandler.
        workThread = new HandlerThread("download");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
        interestFlow = new FlowLayout(this);
        optionPicker = new ListPickerDialog();
        calendar = Calendar.getInstance();
        userService = new ApiServiceImpl(this);
        headImgLayout = (RelativeLayout) this.findViewById(R.id.personalinfo_headimg_layout);
        nicknameLayout = (RelativeLayout) this.findViewById(R.id.nickname_layout);
        signatureLayout = (RelativeLayout) this.findViewById(R.id.signature_layout);
        workCityLayout = (RelativeLayout) this.findViewById(R.id.workcity_layout);
        qrCodeLayout = (RelativeLayout) this.findViewById(R.id.qrcode_layout);
        genderLayout = (RelativeLayout) this.findViewById(R.id.gender_layout);
        workStatusTxt = (TextView) this.findViewById(R.id.workstatus_txt);
        workStatusLayout = (RelativeLayout) this.findViewById(R.id.workstatus_layout);
        nicknameTxt = (TextView) this.findViewById(R.id.nickname_txt);
        signatureTxt = (TextView) this.findViewById(R.id.signature_txt);
        genderTxt = (TextView) this.findViewById(R.id.gender_txt);
        workCityTxt = (TextView) this.findViewById(R.id.workcity_txt);
        hometownTxt = (TextView) this.findViewById(R.id.hometown_txt);
        hometownLayout = (RelativeLayout) this.findViewById(R.id.hometown_layout);
        actionBar = (ActionbarView) this.findViewById(R.id.personal_info_actionbar);
        headImg = (RoundImageView) this.findViewById(R.id.personalinfo_headimg);
        interestLayout = (LinearLayout) this.findViewById(R.id.person_xingqu_layout);
        personLayout = (LinearLayout) this.findViewById(R.id.person_layout);
        genderImg = (ImageView) findViewById(R.id.info_gender_img);
        affectionLayout = (RelativeLayout) this.findViewById(R.id.affection_layout);
        affectionTxt = (TextView) this.findViewById(R.id.affection_txt);
        actionBar.setTitle(R.string.personal_msg);
        // Built before showUserInfo, which indexes this array by gender code.
        genderNames = new String[]{getString(R.string.man), getString(R.string.woman)};
        albumGrid = (MyGridView)this.findViewById(R.id.personal_album_gridview);
        affectionLayout.setOnClickListener(this);
        personLayout.setOnClickListener(this);
        headImgLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        signatureLayout.setOnClickListener(this);
        qrCodeLayout.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        workCityLayout.setOnClickListener(this);
        workStatusLayout.setOnClickListener(this);
        hometownLayout.setOnClickListener(this);
        albumGrid.setOnItemClickListener(new PersonalInfoItemClickListener(this));
        // Cached session values are drawn first so the screen fills at once; loadUserInfo then
        // asks the server for fresh data.
        showUserInfo();
        loadUserInfo();
        // Regions and trades load after the first draw. The province list must exist before
        // buildProvinceNames runs and before a work city or hometown click opens the picker.
        provinces = RegionLoader.loadProvinces(this, R.raw.region);
        gongZhongs = GongZhongLoader.load(this);
        buildProvinceNames();
        buildGongZhongNames();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personalinfo_headimg_layout:
                try {
                    Intent intent = new Intent();
                    intent.setClass(this, GalleryActivity.class);
                    // Type 1 and the head cache directory go to the gallery as extras; the chosen
                    // paths come back under request code 5.
                    intent.putExtra("type", 1);
                    String headPath = AQueryFactory.getInstance(getApplicationContext()).getCachePath(CacheType.Cache.heads, null);
                    intent.putExtra("path", headPath);
                    startActivityForResult(intent, 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.nickname_layout:
                intent.setClass(this, ModifyActivity.class);
                intent.putExtra("title", "昵称");
                // ModifyActivity gets the allowed length range, 2 to 6 characters here and 2 to 14
                // for the signature. It returns the edited text as the "message" extra under
                // request codes 1 and 2.
                intent.putExtra("textMin", 2);
                intent.putExtra("textMax", 6);
                intent.putExtra("type", "nickname"); // 服务端修改字段分类
                intent.putExtra("content", nicknameTxt.getText());
                startActivityForResult(intent, 1);
                break;
            case R.id.signature_layout:
                intent.setClass(this, ModifyActivity.class);
                intent.putExtra("textMin", 2);
                intent.putExtra("textMax", 14);
                intent.putExtra("title", "个性签名");
                intent.putExtra("type", "signature");
                intent.putExtra("content", signatureTxt.getText());
                startActivityForResult(intent, 2);
                break;
            case R.id.workstatus_layout:
                // Both status pickers start at level 0 with lists from their loaders; in onPicked
                // the chosen label only updates the text view.
                optionPicker.show(this, WorkStatusLoader.load(this), this, "workStatus", false, false, 0);
                break;
            case R.id.affection_layout:
                optionPicker.show(this, AffectionLoader.load(this), this, "affection", false, false, 0);
                break;
            case R.id.qrcode_layout:
                intent.setClass(this, QRCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.person_layout:
                // Interest edits come back as request code 8, where the tags are rebuilt from the
                // session.
                startActivityForResult(new Intent(this, XingQuActivity.class),8);
                break;
            case R.id.gender_layout:
                List<Object> list = new ArrayList<Object>();
                list.add(new PersonalInfoDataOne(this, "男"));
                list.add(new PersonalInfoDataTwo(this, "女"));
                // The two wrapper objects supply the labels; onPicked compares the picked value
                // with "男" to choose the icon.
                optionPicker.show(this, list, this, "gender", false, false, 0);
                break;
            case R.id.workcity_layout:
                // Clearing the builder first makes each new pick start an empty address. onPicked
                // then appends one name per level, starting from the province list at level 1.
                workCityBuilder.delete(0, workCityBuilder.length());
                optionPicker.show(this, provinces, this, "workCity", false, true, 1);
                break;
            case R.id.hometown_layout:
                hometownBuilder.delete(0, hometownBuilder.length());
                optionPicker.show(this, provinces, this, "hometown", false, true, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is needed for edits, avatar and interests. Album results and the 3000 reload
        // are checked after this block whatever the result code is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    signatureTxt.setText(data.getStringExtra("message"));
                    // The text view shows the new value at once, and saveField sends it under the
                    // same key that was passed to ModifyActivity.
                    saveField("signature",data.getStringExtra("message"));
                    break;
                case 1:
                    nicknameTxt.setText(data.getStringExtra("message"));
                    saveField("nickname",data.getStringExtra("message"));
                    break;
                case 5:


                        pathList = new ArrayList<String>();
                        pathList = data.getStringArrayListExtra("path");
                        if (pathList != null && pathList.size() > 0) {
                            try {
                                DialogUtils.showLoading(PersonalInfoActivity.this, R.string.save);
                                // Touching outside the loading dialog does not close it while the
                                // avatar upload runs on workHandler.
                                DialogUtils.getLoadingDialog().setCanceledOnTouchOutside(false);
                                // Only the first returned path is used for the avatar.
                                currentPath = pathList.get(0);
                                workHandler.post(headUploadTask);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    break;
                case 8:
                    LoginInfo loginInfo = LoginSession.loadInfo(this);
                    // Both interest fields are joined with a comma: for interest "a,b" and extra
                    // "c" the string is "a,b,c", giving three tags.
                    String interests = loginInfo.getInterest()+","+loginInfo.getInterestExt();
                    if (!StringUtils2.isEmpty(interests)) {
                        // Arrays.asList gives a fixed-size list backed by the split array; the
                        // field is replaced on each refresh, never changed in place.
                        interestItems = Arrays.asList(interests.split(","));
                        showInterestTags();
                    }
                    break;
            }

        }

        // Album picks return under request 1000 and are handled whenever data is present, whatever
        // the resultCode. albumIndex restarts at 0 so uploads begin with the first path.
        if(requestCode == 1000 && data != null){
            pathList = new ArrayList<String>();
            pathList = data.getStringArrayListExtra("path");
            if (pathList != null && pathList.size() > 0) {
                albumIndex = 0;
                DialogUtils.showLoading(PersonalInfoActivity.this,R.string.save);
                DialogUtils.getLoadingDialog().setCanceledOnTouchOutside(false);
                workHandler.post(initRunnable);
            }
        }else if(resultCode == 3000){
            loadUserInfo();
        }

    }

    // 上传头像
    static void uploadHeadImage(PersonalInfoActivity activity, String path) {
        // Static, so it is called with an explicit activity. PersonalHeadCallback receives the
        // activity in both constructor arguments. An exception thrown while starting the upload is
        // printed and swallowed.
        try {
            activity.userService.uploadHeadPhoto(path, new PersonalHeadCallback(activity, activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one profile field and its new value to the server; PersonalInfoSaveCallback handles
     * the reply. Callers update the visible text themselves.
     */
    private void saveField(String key, Object value){
        userService.updateUserInfo(key, value, new PersonalInfoSaveCallback( this,this));
    }

    /**
     * Bound to workThread's looper in onCreate; null until then.
     */
    Handler workHandler;

    // 执行上传相册的任务
    Runnable initRunnable = new PersonalInfoRefreshRunnable(this);

    // 头像路径
    Runnable headUploadTask = new PersonalInfoPostRunnable(this);

    /**
     * Requests the profile from the server, with PersonalInfoReloadCallback handling the reply.
     * Runs on create and again for a 3000 result.
     */
    public final void loadUserInfo(){
        userService.getUserInfo(new PersonalInfoReloadCallback(this,this));
    }

    /**
     * Fills every view from the LoginSession copy of the profile, with no network call except the
     * avatar image load.
     */
    public final void showUserInfo(){
        defaultHead= BitmapFactory.decodeResource(getResources(), R.drawable.commu_default_head);
        loginInfo = LoginSession.loadInfo(this);
        interestStr = (loginInfo.getInterest()+","+loginInfo.getInterestExt());
        // With no thumbnail URL, the default head resource is set directly. Otherwise the loader
        // fetches the URL, with the default resource and bitmap as fallbacks and the first entry
        // of FileTypes.FILE_TYPES.
        if (TextUtils.isEmpty(loginInfo.getHeadThumbUrl())) {
            headImg.setImageResource(R.drawable.commu_default_head);
        } else {
            imageLoader.id(headImg).image(loginInfo.getHeadThumbUrl(), true, 0, R.drawable.commu_default_head, defaultHead, FileTypes.FILE_TYPES[0]);
        }
        nicknameTxt.setText(loginInfo.getNickname());
        signatureTxt.setText(loginInfo.getSignature());
        workCityTxt.setText(loginInfo.getWorkCityName());
        // Code 1 maps to genderNames[0] and code 2 to genderNames[1]; any other value leaves the
        // gender text and icon as laid out.
        if(loginInfo.getGender() == 1){ // 男
            genderTxt.setText(genderNames[0]);
            genderImg.setImageResource(R.drawable.zp_man_icon);
        }else if(loginInfo.getGender() == 2){ // 女
            genderTxt.setText(genderNames[1]);
            genderImg.setImageResource(R.drawable.zp_woman_icon);
        }
        workCityTxt.setText(loginInfo.getWorkCityName());
        workStatusTxt.setText(loginInfo.getWorkStatusName());
        hometownTxt.setText(loginInfo.getHometownName());
        // Zero means no birthday. toDateParts returns a zero-based month, which is what
        // Calendar.MONTH expects; it is called once per field.
        if(loginInfo.getBirthday() != 0){
            calendar.set(Calendar.YEAR, toDateParts(loginInfo.getBirthday())[0]);
            calendar.set(Calendar.MONTH, toDateParts(loginInfo.getBirthday())[1]);
            calendar.set(Calendar.DATE, toDateParts(loginInfo.getBirthday())[2]);
        }
        // Empty pieces from the split are skipped when tags are drawn, so an empty interest before
        // ",c" adds no blank tag.
        if (!StringUtils2.isEmpty(interestStr)){
            interestItems = Arrays.asList(interestStr.split(","));
            showInterestTags();
        }
        String imageJson = loginInfo.getImageUrl();
        Gson gson = new Gson();
        // The album is stored as a JSON array of ImageInfo. A null string gives a null list, which
        // takes the same path as an empty one.
        List<ImageInfo> list = gson.fromJson(imageJson,
                new PersonalInfoImageListType(this).getType());
        if(list != null && list.size()>0){
            showImages(list);
        }else{
            showImages((List<ImageInfo>)null);
        }
        affectionTxt.setText(loginInfo.getAffection()); // 情感状态
    }

    /**
     * 显示或添加个人相册
     */
    private void showImages(List<ImageInfo> images){
        List<ImageInfo> data = new ArrayList<ImageInfo>();
        data.clear();
        // Worked cases: 3 images give [upload cell, 3 images], which is 4 cells. 10 images give 11
        // cells, cut to the upload cell and the first 7 images. 50 or more give no upload cell and
        // only the first 8 images.
        if(images != null && images.size()>0){
            data.addAll(images);
            imageCount = data.size();
            if(imageCount>= 50){
                hasMoreImages = false;
            }else{
                ImageInfo uploadImg = new ImageInfo();
                // The upload cell is an empty ImageInfo at index 0, so it is the first grid cell
                // whenever more images are allowed.
                data.add(0, uploadImg);
                hasMoreImages = true;
            }
        }else{
            imageCount = 0;
            ImageInfo uploadImg = new ImageInfo();
            data.add(uploadImg);
            hasMoreImages = true;
        }
        List<ImageInfo> corpData;
        if(data.size()>8){
            // subList is a view over data, which is local and not changed after this point.
            corpData = data.subList(0, 8);
        }else{
            corpData  = data;
        }
        albumAdapter = new PhotoWallAdapter(this, corpData,hasMoreImages);
        albumGrid.setAdapter(albumAdapter);
    }

    /**
     * Copies province names in list order, so index i of provinceNames matches provinces.get(i).
     */
    private void buildProvinceNames() {
        provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames[i] = provinces.get(i).getName();
        }
    }

    private void buildGongZhongNames(){
        // Takes only the first three trades, so gongZhongs needs at least three entries.
        gongZhongNames = new String[3];
        for (int i=0;i<3;i++){
            gongZhongNames[i] = gongZhongs.get(i).getName();
        }
    }

    /**
     * 根据毫秒时间戳获取年月日（注意：月为真实月减一）
     *
     * @param time 时间戳
     * @return 年月日整型数组
     */
    private static int[] toDateParts(Long time) {
        // Uses a local Calendar in the default time zone; the returned month runs 0 to 11.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return new int[]{
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
        };
    }

    @Override
    public final void onPicked(String type, String value, boolean ended, int tag, int level) {
        // type is the string passed to optionPicker.show. For region picks, tag indexes the chosen
        // province and level is the picker depth: 1 for provinces and 2 for cities.
        if(type.equals("gender")){
            genderTxt.setText(value);
            if(value.equals("男")){
                genderImg.setImageResource(R.drawable.zp_man_icon);
            }else{
                genderImg.setImageResource(R.drawable.zp_woman_icon);
            }

        }else if(type.equals("workStatus")){
            workStatusTxt.setText(value);
        }
        else if(type.equals("hometown")){ // 家乡
            // Each level appends its name and a space, and the display drops the final space, so
            // picking A and then B shows "A B".
            hometownBuilder.append(value+" ");
            // When the picker reports the end, only the text is updated here.
            if (ended) {
                hometownTxt.setText(hometownBuilder.toString().substring(0, hometownBuilder.toString().length() - 1));
                return;
            }
            if (level == 1) {
                // A province with no cities ends at level 1: its data id is saved, the name goes
                // to LoginSession and the text is updated. Otherwise the city list opens at level
                // 2 with the same type, so the next pick comes back here.
                if (provinces.get(tag).cities == null || provinces.get(tag).cities.size() == 0) {
                    saveField("hometown",provinces.get(tag).getDataId());
                    LoginSession.saveValue(this,"hometownName",hometownBuilder.toString().substring(0, hometownBuilder.toString().length() - 1));
                    hometownTxt.setText(hometownBuilder.toString().substring(0, hometownBuilder.toString().length() - 1));
                    return;
                }
                optionPicker.show(this, provinces.get(tag).cities, this, type, false, false, 2);
            }
        } else if (type.equals("workCity")) { // 工作城市
            workCityBuilder.append(value+" ");
            if (ended) {
                workCityTxt.setText(workCityBuilder.toString().substring(0, workCityBuilder.toString().length() - 1));
                return;
            }
            if (level == 1) {
                if (provinces.get(tag).cities == null || provinces.get(tag).cities.size() == 0) {
                    // Same flow as the hometown, except the work city name is not written to
                    // LoginSession here.
                    saveField("workCity",provinces.get(tag).getDataId());
                    workCityTxt.setText(workCityBuilder.toString().substring(0, workCityBuilder.toString().length() - 1));
                    return;
                }
                optionPicker.show(this, provinces.get(tag).cities, this, type, false, false, 2);
            }
        }else if(type.equals("affection")){
            // The affection label is only shown here.
            affectionTxt.setText(value);
        }
    }

    /**
     * 打开图片预览
     */
    public final void previewImage(int currentPage){
        // 相册数据
        String imageJson = loginInfo.getImageUrl();
        // The album JSON is parsed again from loginInfo, so the preview lists what the session
        // copy held.
        Gson gson = new Gson();
        List<ImageInfo> list = gson.fromJson(imageJson,
                new PersonalImageListType(this).getType());
        if(list != null && list.size()>0){
            try {
                // Image URLs go to the viewer in album order, and currentPage is passed through
                // unchanged as the starting index.
                String path = AQueryFactory.getInstance(this).getCachePath(FileTypes.FILE_TYPES[0]);
                ArrayList<String> album = new ArrayList<String>();
                for(ImageInfo image:list){
                    album.add(image.getHeadUrl());
                }
                Intent galleryIntent = new Intent(this, ImageViewDeleteActivity.class);
                galleryIntent.putStringArrayListExtra("image_urls", album);
                galleryIntent.putExtra("cache_file_path", path);
                galleryIntent.putExtra("current_page", currentPage);
                galleryIntent.putExtra("delete", true);
                galleryIntent.putExtra("targetId", loginInfo.getUserId());
                // Preview results come back under request code 1.
                startActivityForResult(galleryIntent, 1);
            } catch (Exception e) {
                // A failure is logged under the class name, and no preview opens.
                DebugLog.e(PersonalInfoActivity.class.getSimpleName(),e.getMessage());
            }
        }
    }

    // 上传当前序号的相册图片
    static void uploadAlbumImage(PersonalInfoActivity activity) {
        try {
            // Sends pathList[albumIndex] for the logged-in user with the fixed argument 3, and
            // PersonalInfoUploadCallback gets the reply. Needs loginInfo to be set and albumIndex
            // to be within pathList.
            activity.userService.uploadPersonPhoto(activity.loginInfo.getUserId(), activity.pathList.get(activity.albumIndex), 3,
                    new PersonalInfoUploadCallback(activity, activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showInterestTags() {
        // One MATCH_PARENT params object is shared by every tag and by the flow container.
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = 0x5;
        // Both containers are emptied first, so repeated calls replace the tags instead of adding
        // duplicates.
        interestLayout.removeAllViewsInLayout();
        interestFlow.removeAllViewsInLayout();
        for (int i = 0; i < interestItems.size(); i++) {
            if (!StringUtils2.isEmpty(interestItems.get(i))) {
                TextView tips = new TextView(this);
                tips.setText(interestItems.get(i));
                tips.setTextSize(12F);
                tips.setPadding(10, 5, 10, 5);
                tips.setTextColor(getResources().getColor(R.color.zp_text_gray));
                tips.setBackgroundResource(R.drawable.zp_welfare_corner_bg_text);
                interestFlow.addView(tips, params);
            }
        }

        // The reused FlowLayout goes back into interestLayout after it has been filled.
        interestLayout.addView(interestFlow, params);
    }

    @Override
    protected void onDestroy() {
        // The loader is released and nulled, then pending upload runnables are dropped before the
        // looper quits, so no queued task starts after destruction.
        imageLoader.release();
        imageLoader = null;
        workHandler.removeCallbacks(initRunnable);
        workHandler.removeCallbacks(headUploadTask);
        workThread.quit();
        super.onDestroy();
    }
}
