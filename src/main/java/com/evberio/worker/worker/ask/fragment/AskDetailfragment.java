/*
 * Shows one discussion question with its asker in a list header, the paged responses below it, and
 * a send box for text or image replies. newInstance packs the arguments, onCreateView inflates the
 * root and header views once and reuses them, and onViewCreated reads the arguments, fills the
 * header, wires the action bar, send view and listeners, then requests the first page. Paging is
 * driven by lastRespondId: header refresh resets it to 0, and footer refresh takes the respondId
 * of the last loaded response. Results arrive in callback objects built with this fragment, and
 * the static helpers give those objects and the listener classes access to dialogs, the header and
 * the image browser.
 */
package com.evberio.worker.worker.ask.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.onon.view.pullrefresh.PullToRefreshView;
import com.evberio.common.activity.ImageBrowseActivity;
import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.AQueryFactory;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.DialogUtils;
import com.evberio.common.utils.SpannableUtils;
import com.evberio.common.utils.StringUtils2;
import com.evberio.common.utils.TimeUtils;
import com.evberio.common.utils.ViewUtils;
import com.evberio.common.view.ActionbarView;
import com.evberio.common.view.ConfirmDialog;
import com.evberio.common.view.KeyboardLayout;
import com.evberio.common.view.LeftImgText;
import com.evberio.commonzp.data.ReportReasonProvider;
import com.evberio.commonzp.entity.BaseData;
import com.evberio.communication.communication.emoji.EmojiParser;
import com.evberio.communication.common.marketapplition.AppPicTask;
import com.evberio.communication.communication.view.SendMessageView;
import com.evberio.view.pulltorefresh.PullToRefreshListView;
import com.evberio.worker.R;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.biz.remote.DiscussionApi;
import com.evberio.worker.biz.remote.DiscussionApiImpl;
import com.evberio.worker.entity.net.AskDetailInfo;
import com.evberio.worker.entity.net.AskImgInfo;
import com.evberio.worker.entity.net.AskInfo;
import com.evberio.worker.entity.net.LoginInfo;
import com.evberio.worker.worker.ask.view.ResumeListDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fragment that handles the praise click, both pull-refresh directions and the send box's events
 * itself.
 */
public class AskDetailfragment extends Fragment
		implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,SendMessageView.OnSendMessageListener
{
	ListView listView;
	DiscussionApi askBiz;
	PullToRefreshListView pullListView;
	AskDetailAdapter adapter;
	LoginInfo loginInfo;
	private View headerView;
	private View rootView;
	private Bitmap defaultHeadBitmap;
	
	private KeyboardLayout keyboardLayout;
	private ImageQuery imageQuery;
	private TextView timeText;
	
	AskInfo askInfo;
	private int iconSize;
	private int paddingSmall;
	private int marginSmall;
	private int marginLarge;
	
	/**
	 * Paging cursor passed to loadAskDetails; 0 asks for the list from the start.
	 */
	long lastRespondId = 0;
	private int pageSize = 20;
	/**
	 * The adapter is built over this same list instance in onViewCreated, so the rows and
	 * collectImageUrls both read it.
	 */
	List<AskDetailInfo> detailList = new ArrayList<AskDetailInfo>();
	// 加载更多
	boolean isLoadingMore = false;
	/**
	 * Index read from the "ask_position" argument, or -1 when it is absent.
	 */
	int position;
	int loadCount;
	// 判断是否是发帖进来的
	boolean isFromPost;
	/**
	 * Created during field initialisation, so it is bound to the looper of the thread that
	 * constructs the fragment.
	 */
	Handler handler=new Handler();
	SendMessageView sendMessageView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// When the fragment's view is recreated, the cached rootView may still sit in its old
		// parent; it is detached because a view can have only one parent and re-adding it would
		// throw.
		if (rootView != null)
		{
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
			{
				parent.removeView(rootView);
			}
		}
		else
		{
			// Inflated with a null root so the view can be returned and re-attached later; header
			// and root are created together and reused together.
			rootView = inflater.inflate(R.layout.ask_detail, null);
			// The header is kept together with rootView, and fillHeader works on it.
			headerView= inflater.inflate(R.layout.ask_detail_header, null);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		AppPicTask.PIC_NUM = 1;
		// 40dp
		iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				40, getResources().getDisplayMetrics());
		// 5dp
		paddingSmall = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
						.getDisplayMetrics());
		// 5dp
		marginSmall = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
						.getDisplayMetrics());
		// 20dp
		marginLarge = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 20, getResources()
						.getDisplayMetrics());

		imageQuery = new ImageQuery(getActivity());
		this.loginInfo = LoginSession.loadInfo(getActivity());
		defaultHeadBitmap = BitmapFactory.decodeResource(getActivity()
				.getResources(), R.drawable.zp_default_company);
		askBiz = new DiscussionApiImpl(getActivity());
		// Requires the fragment to be created through newInstance: getArguments must be non-null
		// and askInfo must be set, because fillHeader and the user-id check dereference it.
		askInfo = (AskInfo) getArguments().getSerializable("ask_info");
		position = getArguments().getInt("ask_position", -1);
		isFromPost = getArguments().getBoolean("isFromPost", false);
		fillHeader(askInfo);
		ActionbarView actionBar = (ActionbarView) view.findViewById(R.id.ask_detail_actionbar);
		actionBar.setTitle("问题详情");
		actionBar.setTitleColor(getResources().getColor(R.color.ask_choose_city_title));
		long userId = loginInfo.getUserId();
		// The owner of the question gets a delete action; anyone else gets a report action.
		if (askInfo.getUserId() == userId) {
			actionBar.setRightText("删除");
			actionBar.setOnRightClick(new AskDetailDeleteListener(this));
		}else {
			actionBar.setRightText("投诉");
			actionBar.setOnRightClick(new AskReportClickListener(this));
		}
		
		pullListView = (PullToRefreshListView) view
				.findViewById(R.id.ask_detail_listview);
		
		sendMessageView = (SendMessageView) view.findViewById(R.id.ask_send_msg);
		sendMessageView.setOnSendMessageListener(this);
		String []appIds={"0001"};
		sendMessageView.setAppIds(appIds);
		// The app ids are set on the send view before initApps is called.
		sendMessageView.initApps();
		sendMessageView.setHintText(getString(R.string.ask_hint));
		listView = pullListView.getRefreshableView();
		// On a reused rootView the list already has its adapter, so this check keeps the header
		// from being added twice; the header is added before setAdapter.
		if (listView.getAdapter() == null)
		{
			listView.addHeaderView(headerView);
			adapter = new AskDetailAdapter(getActivity(), detailList);
			listView.setAdapter(adapter);
		}
		keyboardLayout = (KeyboardLayout) view.findViewById(R.id.ask_keylayout);
        KeyboardStateListener keyListener = new KeyboardStateListener(this);
        keyboardLayout.setOnKeyboardListener(keyListener);
		// Loads with the current lastRespondId, which is 0 on first creation.
		loadDetails();
		pullListView.setOnRefreshListener(new AskPullRefreshListener(this));
		pullListView.setOnLastItemVisibleListener(new AskLoadMoreListener(this));
		listView.setOnTouchListener(new AskTouchListener(this));
	}

	/**
	 * Static helper so listener classes holding the fragment can open the report-reason list; the
	 * chosen reason goes to AskReportReasonSelectListener.
	 */
	static void showReportDialog(AskDetailfragment fragment) {
		List<BaseData> reasons = ReportReasonProvider.getReasons(fragment.getActivity());
		new ResumeListDialog(fragment.getActivity(),
				"请选择投诉原因", reasons, new AskReportReasonSelectListener(fragment)).show();
	}

	/**
	 * Asks for confirmation; the actual delete is left to AskDeleteDialogListener.
	 */
	static void showDeleteDialog(AskDetailfragment fragment) {
		ConfirmDialog dialog = DialogUtils.createMessageDialog(fragment.getActivity());
		dialog.setMessage("确定要删除吗？");
		dialog.setOnConfirmListener(new AskDeleteDialogListener(fragment));
		dialog.show();
	}

	/**
	 * Exposes the private fillHeader to classes that receive the fragment, so they can redraw the
	 * header from a changed AskInfo.
	 */
	static void updateHeader(AskDetailfragment fragment, AskInfo ask) {
		fragment.fillHeader(ask);
	}

	/**
	 * Rebinds every header view from ask and reassigns timeText, which showTimeAndReplies writes
	 * to, so fillHeader must run once before showTimeAndReplies is used.
	 */
	private void fillHeader(AskInfo ask) {
		ImageView humanImg = (ImageView) headerView.findViewById(R.id.ask_head_headimg);
		imageQuery
		.id(humanImg)
		.image(ask.getHeadThumbUrl(),
				false
				, ViewUtils.getViewWidth(humanImg),
				R.drawable.zp_default_company, defaultHeadBitmap, FileTypes.FILE_TYPES[0]);
		TextView tvRecomm = (TextView) headerView.findViewById(R.id.ask_head_recomm);
		LeftImgText tvAge = (LeftImgText) headerView.findViewById(R.id.ask_head_age);
		TextView tvLocation = (TextView) headerView.findViewById(R.id.ask_head_location);
		TextView tvType = (TextView) headerView.findViewById(R.id.ask_head_type);
		TextView tvContent = (TextView) headerView.findViewById(R.id.ask_head_content);
		TextView hanName = (TextView) headerView.findViewById(R.id.ask_head_name_txt);
		timeText = (TextView) headerView.findViewById(R.id.ask_head_time);
		TextView tvZanNum = (TextView) headerView.findViewById(R.id.ask_head_num);
		TextView tvCompanyNames = (TextView) headerView.findViewById(R.id.ask_head_company_name);
		LinearLayout companyLayout=(LinearLayout) headerView.findViewById(R.id.ask_company_layout);
		ImageView imgShow = (ImageView) headerView.findViewById(R.id.ask_head_content_img);
		
		tvZanNum.setText(ask.getLikeNum()+"");
		hanName.setText(ask.getNickname());
		hanName.setVisibility(View.VISIBLE);
		// Only a recommendStatus of 1 shows the recommend badge; any other value hides it.
		if (ask.getRecommendStatus() == 1) {
			tvRecomm.setVisibility(View.VISIBLE);
		}else {
			tvRecomm.setVisibility(View.GONE);
		}
		if (!StringUtils2.isEmpty(ask.getCompanyName())) {
			companyLayout.setVisibility(View.VISIBLE);
			tvCompanyNames.setText(ask.getCompanyName());
		}else {
			companyLayout.setVisibility(View.GONE);
		}
		ImageView imgZan = (ImageView) headerView.findViewById(R.id.ask_head_zanimg);
		if (ask.isLike()) {
			imgZan.setImageResource(R.drawable.ask_like_icon_liked);
		}else {
			imgZan.setImageResource(R.drawable.ask_like_icon_unlike);
		}
		// The reply count comes from ask, but the time shown is taken from the askInfo field, not
		// from ask.
		showTimeAndReplies(ask.getReplyNo());
		if (!TextUtils.isEmpty(ask.getContent())) {
			tvContent.setMovementMethod(LinkMovementMethod.getInstance());
			tvContent.setVisibility(View.VISIBLE);
			tvContent.setText(formatContent(ask.getContent()));
		}else {
			tvContent.setVisibility(View.GONE);
		}
		
		
		tvLocation.setText(ask.getCityName());
		tvType.setText(ask.getCategoryName());
		tvAge.setText(String.valueOf(ask.getAge()));
		// Gender 2 gets the female style; every other value gets the male style.
		if (2 == ask.getGender()) {
			tvAge.setBackgroundResource(R.drawable.zp_female_bg);
			tvAge.setImageResource(R.drawable.zp_female_icon);
		}else {
			tvAge.setBackgroundResource(R.drawable.zp_male_bg);
			tvAge.setImageResource(R.drawable.zp_male_icon);
		}
		// Only the first image's thumbnail is loaded; with no images the image view is left as it
		// was.
		if (ask.getImageList()==null||ask.getImageList().size()==0) {
		}else {
			imageQuery
			.id(imgShow)
			.image(((AskImgInfo) ask.getImageList().get(0)).getImgThumbUrl(),
					false
					, ViewUtils.getViewWidth(imgShow),
					R.drawable.zp_default_company, defaultHeadBitmap, FileTypes.FILE_TYPES[0]);
		}
		
		// Praise clicks go to onClick; image and avatar clicks get new listeners bound to this ask
		// on every fill.
		headerView.findViewById(R.id.ask_praise).setOnClickListener(this);
		imgShow.setOnClickListener(new AskImageClickListener(this, ask));
		humanImg.setOnClickListener(new AskUserDetailClickListener(this, ask));
	}
	
	/**
	 * Requests up to pageSize (20) responses after lastRespondId; AskDetailListLoadCallback
	 * receives the result.
	 */
	final void loadDetails()
	{
		askBiz.loadAskDetails(pageSize, askInfo.getDiscussionId(),
				lastRespondId, new AskDetailListLoadCallback(this,getActivity()));
	}
	
	/**
	 * Null input gives an empty span; otherwise emoji spans are built first, then phone, URL and
	 * email links are added, and if a linker throws the text is returned with the links added so
	 * far.
	 */
	private SpannableString formatContent(CharSequence source) {
        if (source == null) {
            return new SpannableString("");
        } else {
            SpannableString spanText = EmojiParser.getInstance().parse(getActivity(), source.toString());
            try {
            	SpannableUtils.addPhoneLinks(spanText, getActivity());
            	SpannableUtils.addUrlLinks(spanText, getActivity());
            	SpannableUtils.addEmailLinks(spanText, getActivity());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return spanText;
        }
    }
	/**
	 * 显示时间和答案
	 */
	public final void showTimeAndReplies(int replies)
	{
		// Zero replies shows the time alone; for example 3 replies gives the formatted time
		// followed by " | 3个回复".
		if (replies != 0)
		{
			timeText.setText(TimeUtils.formatTime(askInfo.getCreateTime() + "")
					+new StringBuilder(" | ").append(replies).append("个回复")
							.toString());
		}
		else
		{
			timeText.setText(TimeUtils.formatTime(askInfo.getCreateTime() + ""));
		}
	}
	
	/**
	 * The argument keys here must match those read in onViewCreated.
	 */
	public static AskDetailfragment newInstance(AskInfo info, int position,
			boolean isFromPost)
	{
		AskDetailfragment detailFragment = new AskDetailfragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("ask_info", info);
		bundle.putInt("ask_position", position);
		bundle.putBoolean("isFromPost", isFromPost);
		detailFragment.setArguments(bundle);
		return detailFragment;
	}

	/**
	 * 发送图片评论
	 */
	public final void sendComment(String imgID) throws Exception
	{
		// Clears the send box before the upload starts; AskDetailMapCallback receives the upload
		// result.
		sendMessageView.reset();
		askBiz.uploadImage(imgID, new AskDetailMapCallback(this, getActivity()));
	}

	@Override
	public final void onSendClick(String content) {
		// Emptiness is checked on the trimmed text, while the original content string is what gets
		// sent, with type 0.
		String text = content.trim();
		sendMessageView.reset();
		if(!StringUtils2.isEmpty(text)){
			askBiz.saveRespond(askInfo.getDiscussionId(), content,0,new AskTextRespondCallback(this,getActivity(),content));
		}
	}
	
	public final void sendImage(Map<String, Object> imgId) {
		// Posts an image response (type 1) whose content is the map's "imageId" value turned into
		// a string; a missing key gives the text "null".
		askBiz.saveRespond(askInfo.getDiscussionId(), imgId.get("imageId")+"",1, new AskImageRespondCallback(this,getActivity(),imgId));
	}

	@Override
	public final void onPanelAction(String action, int code) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ask_praise:
			// Sends type 2 when the question is already liked and type 1 otherwise;
			// AskLikeResultCallback is given the same type.
			int type = 1;
			if (askInfo.isLike()) {
				type = 2;
			}else {
				type = 1;
			}
			askBiz.setPraise(askInfo.getDiscussionId(), 1, type, new AskLikeResultCallback(this,getActivity(),type));
			break;
		default:
			break;
		}
	}

	@Override
	public final void onFooterRefresh() {
		// The cursor becomes the last loaded respondId, e.g. the 20th row's id after a first page,
		// so the next request continues from there; with an empty list it falls back to 0, the
		// same as a header refresh.
		if (detailList != null) {
			int size = detailList.size();
			if (size <= 0) {
				lastRespondId = 0;
			}else {
				lastRespondId = detailList.get(size-1).getRespondId();
			}
			isLoadingMore = true;
			loadDetails();
		}
	}

	@Override
	public final void onHeaderRefresh() {
		// Restarts paging from the beginning.
		lastRespondId = 0;
		loadDetails();
	}

	/**
	 * Opens the browser on the full image list, positioned on the tapped url; index is -1 if the
	 * url is not in the list, and any exception is printed with no activity started.
	 */
	static void openImageBrowser(AskDetailfragment fragment, String url) {
		Intent intent = new Intent(fragment.getActivity(), ImageBrowseActivity.class);
		try {
			List<String> imgUrls = fragment.collectImageUrls();
			int index = findImageIndex(url, imgUrls);
			intent.putExtra("cache_file_path",
					AQueryFactory.getInstance(fragment.getActivity()).getCachePath(FileTypes.FILE_TYPES[0]));
			intent.putExtra("current_page", index);
			// The cast holds because collectImageUrls builds an ArrayList.
			intent.putStringArrayListExtra("image_urls", (ArrayList<String>) imgUrls);
			fragment.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 收集圖片的路徑.
	 */
	final List<String> collectImageUrls()
	{
		List<String> imgUrls = new ArrayList<String>();
		if (askInfo.getImageList() != null
				&& askInfo.getImageList().size() > 0)
		{
			imgUrls.add(((AskImgInfo) askInfo.getImageList().get(0)).getImgUrl());
		}
		if (detailList != null)
		{
			for (int i = 0; i < detailList.size(); i++)
			{
				List<AskImgInfo> imgList = detailList.get(i).getImageList();
				if(imgList != null && imgList.size() > 0){
					imgUrls.add(imgList.get(0).getImgUrl());
				}
			}
		}
		return imgUrls;
	}
	
	/**
	 * 根据一个href，找到它对应的index
	 */
	private static int findImageIndex(String base, List<String> hrefs)
	{
		int index = -1;
		for (int i = 0; i < hrefs.size(); i++)
		{
			if (base.equals(hrefs.get(i)))
			{
				index = i;
				break;
			}
		}
		return index;
	}
	
	/**
	 * Binds each AskDetailInfo to an ask_item row, using the fragment's imageQuery, pixel sizes
	 * and loginInfo; own responses are laid out on the right and others on the left.
	 */
	public final class AskDetailAdapter extends BaseAdapter2
	{
		final AskDetailfragment fragment = AskDetailfragment.this;

		public AskDetailAdapter( Context context,List<?> list)
		{
			super(context, list, R.layout.ask_item);
		}
		@SuppressWarnings("deprecation")
		@Override
		public final void convert(ViewHolder holder, Object item) {
			final AskDetailInfo detailInfo = (AskDetailInfo) item;
			holder.getView(R.id.ask_line).setVisibility(View.GONE);
			LinearLayout itmLayout = (LinearLayout) holder.getView(R.id.ask_item_layout);
			final ImageView imgZan = (ImageView) holder.getView(R.id.ask_img);
			final TextView nickName = (TextView) holder.getView(R.id.ask_name_txt);
			nickName.setText(detailInfo.getNickname());
			nickName.setVisibility(View.VISIBLE);
			// Set on every bind because a recycled row may still carry the right-side background
			// from an own response.
			itmLayout.setBackgroundResource(R.drawable.ask_question_left_view_bg);
			LeftImgText tvAge = (LeftImgText) holder.getView(R.id.ask_age);
			ImageView img = (ImageView) holder.getView(R.id.ask_headimg);
			imageQuery
			.id(img)
			.image(detailInfo.getHeadThumbUrl(),
					false
					, ViewUtils.getViewWidth(img),
					R.drawable.zp_default_company, defaultHeadBitmap, FileTypes.FILE_TYPES[0]);
			tvAge.setText(String.valueOf(detailInfo.getAge()));
			if (2 == detailInfo.getGender()) {
				tvAge.setBackgroundResource(R.drawable.zp_female_bg);
				tvAge.setImageResource(R.drawable.zp_female_icon);
			}else {
				tvAge.setBackgroundResource(R.drawable.zp_male_bg);
				tvAge.setImageResource(R.drawable.zp_male_icon);
			}
			
			holder.setText(R.id.ask_time,TimeUtils.formatTime(detailInfo.getRespondTime() + ""));
			
			TextView tvContent = (TextView) holder.getView(R.id.ask_content);
			tvContent.setMaxLines(100);
			if (!TextUtils.isEmpty(detailInfo.getContent())) {
				tvContent.setMovementMethod(LinkMovementMethod.getInstance());
				tvContent.setVisibility(View.VISIBLE);
				tvContent.setText(formatContent(detailInfo.getContent()));
			}else {
				tvContent.setVisibility(View.GONE);
			}
			
			holder.getView(R.id.ask_type).setVisibility(View.GONE);
			holder.setText(R.id.ask_num,detailInfo.getLikeNum()+"");
			final ImageView imgShow = (ImageView) holder.getView(R.id.ask_content_img);
			// Unlike the header, a row with no image hides the image view so a recycled row shows
			// no stale picture.
			if (detailInfo.getImageList()==null||detailInfo.getImageList().size()==0) {
				imgShow.setVisibility(View.GONE);
			}else {
				imgShow.setVisibility(View.VISIBLE);
				imageQuery
				.id(imgShow)
				.image(((AskImgInfo) detailInfo.getImageList().get(0)).getImgThumbUrl(),
						false
						, ViewUtils.getViewWidth(imgShow),
						R.drawable.zp_default_company, defaultHeadBitmap, FileTypes.FILE_TYPES[0]);
			}
			
			imgShow.setOnClickListener(new AskDetailImageClickListener(this,detailInfo));
			img.setOnClickListener(new AskDetailAvatarClickListener(this,detailInfo));
			
			// Ids 1 and 2 are assigned so the RIGHT_OF, LEFT_OF and BELOW rules below can refer to
			// the avatar and nickname as siblings.
			img.setId(1);
			RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams1.setMargins(marginLarge, 0, 0, 0);
			layoutParams1.addRule(RelativeLayout.RIGHT_OF, 1);
			nickName.setLayoutParams(layoutParams1);
			nickName.setId(2);
			// New LayoutParams are built in both branches, so rules left over from the other case
			// on a recycled row are replaced.
			if (detailInfo.getUserId() == loginInfo.getUserId()) {
				holder.getView(R.id.ask_up_layout).setVisibility(View.GONE);
				nickName.setVisibility(View.GONE);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
				params.setMargins(0, marginSmall, marginSmall, 0);
				// -1 is the value RelativeLayout uses for a true verb rule, pinning the avatar to
				// the right edge.
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			    img.setLayoutParams(params);
				RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				itemParams.setMargins(paddingSmall, paddingSmall, paddingSmall, paddingSmall);
				itemParams.addRule(RelativeLayout.LEFT_OF, 1);
				itmLayout.setLayoutParams(itemParams);
				itmLayout.setBackgroundResource(R.drawable.ask_question_left_view_bg_right);
			}else {
				holder.getView(R.id.ask_up_layout).setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
				params.setMargins(marginSmall, marginLarge, 0, 0);
				img.setLayoutParams(params);
				RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Rows from other users place the bubble below the nickname and to the right of
				// the avatar.
				itemParams.addRule(RelativeLayout.BELOW, 2);
				itemParams.setMargins(paddingSmall, 0, paddingSmall, paddingSmall);
				itemParams.addRule(RelativeLayout.RIGHT_OF, 1);
				itmLayout.setLayoutParams(itemParams);
			}
			
			if (detailInfo.isLike()) {
				imgZan.setImageResource(R.drawable.ask_like_icon_liked);
			}else {
				imgZan.setImageResource(R.drawable.ask_like_icon_unlike);
			}
			// The listener gets the holder and like icon so it can update this row.
			holder.getView(R.id.ask_praise).setOnClickListener(new AskLikeClickListener(this,detailInfo,holder,imgZan));
			
		}
	}
}
