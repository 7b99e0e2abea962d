/*
 * Shows another user's profile and lets the signed-in user message them, send a friend request,
 * edit a remark, or use the delete and pull-black actions. onCreate binds the views and reads the
 * passed PersonDetailsInfo and distance text from the Intent. It then requests full details, and
 * PersonDetailsCallback fills the views and photo wall from the reply. The handler classes in this
 * package receive this activity and read and write its package-private fields directly, so those
 * fields are state shared between the activity and its callbacks. The right action-bar control is
 * either a single pull-black action for non-friends or a more menu for friends, which showMoreMenu
 * sets up.
 */
package com.evberio.worker.worker.friend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evberio.common.activity.ImageBrowseActivity;
import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.LeftImgText;
import com.evberio.commonzp.entity.PopupItemInfo;
import com.evberio.commonzp.view.FlowLayout;
import com.evberio.commonzp.view.MyGridView;
import com.evberio.commonzp.view.PopupMenu;
import com.evberio.communication.entity.table.ChatUserBean;
import com.evberio.worker.R;
import com.evberio.worker.biz.api2.ApiService;
import com.evberio.worker.biz.api2.ApiServiceImpl;
import com.evberio.worker.biz.contact.FriendApi;
import com.evberio.worker.biz.contact.FriendApiClient;
import com.evberio.worker.common.activity.SessionActivity;
import com.evberio.worker.common.adapter.PhotoWallAdapter;
import com.evberio.worker.common.app.AppConfig;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.callback.ResponseHandler;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.dao.WorkerUserDao;
import com.evberio.worker.dao.WorkerUserDaoImpl;
import com.evberio.worker.entity.net.ImageInfo;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.entity.net.PersonDetailsInfo;
import com.evberio.worker.entity.table.WorkerUserBean;
import com.evberio.worker.worker.chat.activity.ChatActivity;
import com.evberio.worker.worker.my.activity.AddExperienceActivity;
import com.evberio.worker.worker.my.activity.ModifyActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private views and fields are reached by AddFriendCallback, PersonDetailsCallback and the
 * other handlers built here. Making them private or renaming them breaks those classes.
 */
public class PeopleDetailsActivity extends SessionActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.people_details_activity);
        remarkText = (TextView) findViewById(R.id.people_second_name_txt);
        nameText = (TextView) findViewById(R.id.people_name_txt);
        signText = (TextView) findViewById(R.id.people_sign_txt);
        beforeTimeText = (TextView) findViewById(R.id.people_detail_beforeTime_tv);
        workStatusText = (TextView) findViewById(R.id.people_workstatus_txt);
        workCityText = (TextView) findViewById(R.id.people_workcity_txt);
        hometownText = (TextView) findViewById(R.id.people_hometown_txt);
        registerDateText = (TextView) findViewById(R.id.people_registerdate_txt);
        sendMsgButton = (Button) findViewById(R.id.sendmsg_btn);
        addFriendButton = (Button) findViewById(R.id.add_friend_btn);
        ageText = (LeftImgText) findViewById(R.id.people_age_img_txt);
        photoWallGrid = (MyGridView) findViewById(R.id.photo_wall_gridview);
        emotionText = (TextView) findViewById(R.id.emotion_txt);
        interestContainer = (LinearLayout) findViewById(R.id.detail_xingqu_layout);
        emotionLayout = (RelativeLayout) findViewById(R.id.people_detail_emotion_layout);
        hobbyLayout = (RelativeLayout) findViewById(R.id.people_detail_hobby_layout);
        contentLayout = (LinearLayout) findViewById(R.id.linearlayout);
        buttonLayout = (LinearLayout) findViewById(R.id.button_linearlayout);
        remarkLayout = (RelativeLayout) findViewById(R.id.remark_relativeLayout);
        scrollView = (ScrollView) findViewById(R.id.personal_info_slv);
        remarkLine = findViewById(R.id.remark_line_view);
        straightLine = findViewById(R.id.people_straight_line);
        actionbar = (ActionbarView) findViewById(R.id.personal_info_actionbar);
        actionbar.setTitle(R.string.person_detail);
        sendMsgButton.setOnClickListener(this);
        addFriendButton.setOnClickListener(this);
        remarkLayout.setOnClickListener(this);
        photoWallGrid.setOnItemClickListener(new PeoplePhotoClickListener(this));
        // The lists start empty so that PersonDetailsCallback can clear and fill them whenever the
        // reply arrives.
        interests = new ArrayList<String>();
        flowLayout = new FlowLayout(this);
        photoList = new ArrayList<ImageInfo>();
        imageList = new ArrayList<ImageInfo>();
        loginInfo = LoginSession.loadInfo(PeopleDetailsActivity.this);
        workerUserDao = new WorkerUserDaoImpl();
        // detailsInfo is the profile passed by the caller. Its userId drives the details request,
        // the friend lookup and every later action.
        personInfo = (PersonDetailsInfo) getIntent().getSerializableExtra("detailsInfo");
        beforeTime = getIntent().getStringExtra("beforetime_distance");
        if (personDetailsService == null) {
            personDetailsService = new ApiServiceImpl(this);
        }
        if (friendRequestService == null) {
            friendRequestService = new FriendApiClient(this);
        }
        if (personInfo != null) {
            String text = getString(R.string.prove_company_loading);
            // The loading dialog opened here is dismissed in PersonDetailsCallback for every
            // result code.
            DialogUtils.showLoading(this);
            personDetailsService.getPersonDetails(personInfo.getUserId(), new PersonDetailsCallback(this, this));
        }
        // Reads personInfo outside the null check above, so callers must pass detailsInfo. The
        // friend and pull-black controls are set up only for someone other than the signed-in
        // user, and only when auto login is on; on one's own profile the action bar's right side
        // stays as the layout set it.
        if (personInfo.getUserId() != loginInfo.getUserId() && LoginSession.isAutoLogin(this)) {
            WorkerUserBean workerUserBean = null;
            if (LoginSession.isAutoLogin(this)) {
                workerUserBean = workerUserDao.findById(personInfo.getUserId());
            }
            // A local record whose type equals the friend value marks a friend: its remark is
            // kept, and the remark row and the more menu are shown. With no record, or any other
            // type, the right text becomes the pull-black action.
            if (workerUserBean != null && ChatUserBean.UserType.friend.getValue() == workerUserBean.type && personInfo.getUserId() != loginInfo.getUserId()) {
                friendRemark = workerUserBean.remark;
                remarkLayout.setVisibility(View.VISIBLE);
                remarkLine.setVisibility(View.VISIBLE);
                showMoreMenu();
            } else {
                actionbar.setRightText(R.string.pull_black);
                actionbar.setOnRightClick(new PullBlackClickListener(PeopleDetailsActivity.this));
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Opens ModifyActivity with request code 1, textMin 2, textMax 6 and the current
            // remarkContent. remarkContent is still null unless the details reply carried a
            // remark. The edited text returns through onActivityResult.
            case R.id.remark_relativeLayout:
                intent = new Intent(this, ModifyActivity.class);
                intent.putExtra("title", "添加备注");
                intent.putExtra("textMin", 2);
                intent.putExtra("textMax", 6);
                intent.putExtra("type", "remark");
                intent.putExtra("content", remarkContent);
                startActivityForResult(intent, 1);
                break;
            case R.id.sendmsg_btn:
                // The analytics event is logged before the login check, so taps by signed-out
                // users are counted too.
                MobclickAgent.onEvent(this, "个人详情页消息按钮");
                if (!LoginSession.isAutoLogin(this)) {
                    // 跳转登录页面
                    LoginSession.goToLogin(PeopleDetailsActivity.this);
                } else {
                    // isInsert is true when a local record already exists. Both branches call
                    // save, so the record is always written with the latest profile
                    // fields, keyed by userId.
                    boolean isInsert = true;
                    if (personInfo != null) {
                        WorkerUserBean workerUserBean = workerUserDao.findById(personInfo.getUserId());
                        if (workerUserBean == null) {
                            workerUserBean = new WorkerUserBean();
                            isInsert = false;
                        }
                        // Copies the profile fields onto the bean so that the local record matches
                        // the profile shown before the chat opens.
                        workerUserBean.age = personInfo.getAge();
                        workerUserBean.appId = AppConfig.APP_ID;
                        workerUserBean.gender = personInfo.getGender();
                        workerUserBean.nickName = personInfo.getNickname();
                        workerUserBean.thumbHeadUrl = personInfo.getHeadThumbUrl();
                        workerUserBean.hometownName = personInfo.getHometownName();
                        workerUserBean.signature = personInfo.getSignature();
                        workerUserBean.workCityName = personInfo.getWorkCityName();
                        workerUserBean.userId = personInfo.getUserId();
                        workerUserBean.company = personInfo.getCompany();
                        workerUserBean.spellName = personInfo.getSpellName();
                        workerUserBean.workStatusName = personInfo.getWorkStatusName();
                        if (isInsert) {
                            workerUserDao.save(workerUserBean);
                        } else {
                            workerUserDao.save(workerUserBean);
                        }
                        // Opens ChatActivity with chat type 0 and the userId as a string, then
                        // finishes, so Back from the chat does not return to this profile.
                        intent = new Intent(PeopleDetailsActivity.this, ChatActivity.class);
                        intent.putExtra("EXTRA_APPID", AppConfig.APP_ID);
                        intent.putExtra("EXTRA_CHATTYPE", 0);
                        intent.putExtra("EXTRA_CHATOBJID", String.valueOf(workerUserBean.userId));
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case R.id.add_friend_btn:
                if (LoginSession.isAutoLogin(this)) {
                    DialogUtils.showLoading(this);
                    // Sends the request with the fixed arguments 1 and a fixed note.
                    // AddFriendCallback closes the loading dialog and swaps the buttons on
                    // success.
                    friendRequestService.addFriend(personInfo.getUserId(), 1, "自己修改信息", new AddFriendCallback(this, this));
                } else {
                    LoginSession.goToLogin(PeopleDetailsActivity.this);
                }
                break;
            case R.id.personalinfo_headimg:
                if (!TextUtils.isEmpty(personInfo.getHeadUrl())) {
                    try {
                        // Passes the cache path for the first entry of FileTypes.FILE_TYPES to the
                        // image browser. Any exception while building or starting the intent is
                        // printed, and the tap does nothing.
                        String _cachePath = AQueryFactory.getInstance(this).getCachePath(FileTypes.FILE_TYPES[0]);
                        intent = new Intent(this, ImageBrowseActivity.class);
                        intent.putExtra("image_urls", personInfo.getHeadUrl());
                        intent.putExtra("cache_file_path", _cachePath);
                        intent.putExtra("delete", false);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled edit sends nothing. Only request code 1 is launched from this activity, so
        // any OK result is treated as a new remark for the person shown.
        if (resultCode == RESULT_OK) {
            // The new remark arrives under "message". It is sent for the person shown.
            String content = data.getStringExtra("message");
            personDetailsService.updateRemarkName(personInfo.getUserId(), content, new PeopleRemarkCallback(this, this, content));
        }
    }

    // 关于成员变量的声明

    ActionbarView actionbar;
    /**
     * Dismissed in onDestroy when set, so an open menu does not outlive the activity.
     */
    PopupMenu popupWindow;
    MyGridView photoWallGrid;
    TextView remarkText;
    TextView nameText;
    TextView signText;
    TextView workStatusText;
    TextView workCityText;
    TextView hometownText;
    TextView registerDateText;
    TextView beforeTimeText;
    TextView emotionText;
    private Button sendMsgButton;
    Button addFriendButton;
    LeftImgText ageText;

    LinearLayout buttonLayout;
    LinearLayout contentLayout;
    ScrollView scrollView;
    /**
     * The full image list from the reply. photoList holds the head image first and then at most
     * seven of these images for the grid.
     */
    List<ImageInfo> imageList;
    List<ImageInfo> photoList;
    RelativeLayout remarkLayout;
    RelativeLayout emotionLayout;
    RelativeLayout hobbyLayout;
    View remarkLine;
    View straightLine;

    /**
     * Starts as the Intent copy and is replaced by the server reply in PersonDetailsCallback.
     */
    PersonDetailsInfo personInfo;
    long userId;
    PhotoWallAdapter photoWallAdapter;
    private LoginInfo loginInfo;
    String beforeTime;
    FriendApi friendRequestService;
    WorkerUserDao workerUserDao;
    /**
     * The remark read from the local friend record in onCreate.
     */
    String friendRemark;
    /**
     * The remark from the server reply, used to prefill the editor. It stays null when the reply
     * has no remark.
     */
    String remarkContent;
    private ApiService personDetailsService;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Replaces the right action-bar control with an icon that opens a two-item menu, delete first
     * and pull-black second, handled by OptionsClickListener. It is called from onCreate for
     * friends and from AddFriendCallback after a request succeeds.
     */
    void showMoreMenu() {
        actionbar.setRightImageResouce(R.drawable.zp_more_point);
        List<PopupItemInfo> items = new ArrayList<PopupItemInfo>();
        PopupItemInfo r1 = new PopupItemInfo();
        r1.setImageRes(R.drawable.zp_delete);
        r1.setTxtRes(R.string.zp_delete);

        PopupItemInfo r2 = new PopupItemInfo();
        r2.setImageRes(R.drawable.ico_pull_black);
        r2.setTxtRes(R.string.pull_black);
        items.add(r1);
        items.add(r2);
        actionbar.setOnRightClick(new OptionsClickListener(PeopleDetailsActivity.this, items));
        actionbar.showRightImage();
    }

    /**
     * These field initializers run when the activity object is constructed, before onCreate binds
     * any view, so at that point the handlers hold only the activity reference.
     */
    PopupMenu.OnItemClickListener popupItemListener = new PeopleActionListener(PeopleDetailsActivity.this);

    ResponseHandler<Void> requestCallback = new PullBlackCallback(PeopleDetailsActivity.this, PeopleDetailsActivity.this);

    ResponseHandler<Void> fallbackCallback = new FriendDeleteCallback(PeopleDetailsActivity.this, PeopleDetailsActivity.this);

    private LinearLayout interestContainer;

    private FlowLayout flowLayout;

    List<String> interests;

    /**
     * Rebuilds the interest area from interests. Each non-empty entry becomes one gray rounded tag
     * in the single reused flowLayout; for example, [a, "", b] gives two tags. Both containers are
     * emptied first, so a repeated call does not double the tags. Emptying also detaches
     * flowLayout before it is added again, which Android would otherwise reject because the view
     * still has a parent.
     */
    void showInterestTags() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.RIGHT;
        interestContainer.removeAllViewsInLayout();
        flowLayout.removeAllViewsInLayout();
        for (int i = 0; i < interests.size(); i++) {
            if (!StringUtils2.isEmpty(interests.get(i))) {
                TextView textView = new TextView(this);
                textView.setText(interests.get(i));
                textView.setTextSize(12);
                // The text size of 12 is in sp, since no unit is given, while the padding values
                // are raw pixels.
                textView.setPadding(10, 5, 10, 5);
                textView.setTextColor(getResources().getColor(R.color.zp_text_gray));
                textView.setBackgroundResource(R.drawable.zp_welfare_corner_bg_text);
                flowLayout.addView(textView, params);
            }
        }
        interestContainer.addView(flowLayout, params);
    }
}
