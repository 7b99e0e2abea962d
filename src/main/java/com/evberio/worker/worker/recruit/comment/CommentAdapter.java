/*
 * Binds rating comments (RatingFromUserInfo) into list rows. For each row, convert fills the
 * nickname, the gender icon or official badge, the formatted time, the emoji-and-link text, the
 * avatar, the score, the like count and the like icon. A row is clickable only when an
 * ActionListener has been set, and its clicks then go through ReplyClickListener.
 * PraiseClickListener and its callback use this adapter's package-visible context, imageLoader and
 * likeService to send like requests and update the row, so these are shared by every row.
 */
package com.evberio.worker.worker.recruit.comment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberio.common.adapter.BaseAdapter2;
import com.evberio.common.adapter.ViewHolder;
import com.evberio.common.aquery.ImageQuery;
import com.evberio.common.utils.SpannableUtils;
import com.evberio.common.utils.TimeUtils;
import com.evberio.common.utils.ViewUtils;
import com.evberio.commonzp.view.RatingView;
import com.evberio.communication.communication.emoji.EmojiParser;
import com.evberio.worker.R;
import com.evberio.worker.biz.api.ZhaopinApiImpl;
import com.evberio.worker.common.app.FileTypes;
import com.evberio.worker.common.ui.LoginSession;
import com.evberio.worker.entity.net.RatingFromUserInfo;

import java.util.List;

/**
 * @func 评论处理适配器
 */
public final class CommentAdapter extends BaseAdapter2 {

	/**
	 * Called by ReplyClickListener when a logged-in user taps a row; it is given no row data.
	 */
	public interface ActionListener {
		void onAction();
	}
	
	Context context;
	
	/**
	 * 图片处理器
	 */
	ImageQuery imageLoader;
	/**
	 * 默认头像处理
	 */
	private Bitmap defaultHead;
	/**
	 * 条目点击监听
	 */
	ActionListener listener;
	
	ZhaopinApiImpl likeService;
	
	public CommentAdapter(Context context, List<RatingFromUserInfo> list) {
		super(context, list, R.layout.company_dianpin_item);
		this.context = context;
		imageLoader = new ImageQuery(context);
		// Decoded once and reused by every row as the avatar placeholder and fallback.
		defaultHead =  BitmapFactory.decodeResource(context.getResources(),  R.drawable.commu_default_head);
		likeService = new ZhaopinApiImpl(context);
	}

	@Override
	public final void convert(ViewHolder holder, final Object object) {
		
		final RatingFromUserInfo entity = (RatingFromUserInfo) object;
		
		ImageView imageViewHead = (ImageView) holder.getView(R.id.comment_head_img);
		TextView textViewNickName = (TextView) holder.getView(R.id.comment_nickname_text);
		ImageView imageViewGender = (ImageView) holder.getView(R.id.comment_gender_img);
		RatingView ratingBar = (RatingView) holder.getView(R.id.comment_ratingbar);
		TextView textViewContent = (TextView) holder.getView(R.id.comment_content_text);
		RelativeLayout layoutPraise = (RelativeLayout) holder.getView(R.id.comment_praise_layout);
		TextView textViewPraise = (TextView) holder.getView(R.id.comment_praise_text);
		final ImageView imageViewPraise = (ImageView) holder.getView(R.id.comment_praise_img);

		// A value of 1 marks an official comment: red nickname, badge shown, gender icon hidden.
		// Both branches set both views, so the result never depends on what the row showed before.
		if(entity.getOfficial() == 1){
			textViewNickName.setTextColor(context.getResources().getColor(R.color.red));
			
			holder.getView(R.id.comment_official).setVisibility(View.VISIBLE);
			imageViewGender.setVisibility(View.GONE);
			
		}else{
			textViewNickName.setTextColor(context.getResources().getColor(R.color.comment_text_black));
			
			holder.getView(R.id.comment_official).setVisibility(View.GONE);
			imageViewGender.setVisibility(View.VISIBLE);
		}
		
		// Any gender value other than 1 gets the female icon, including unset values.
		if(entity.getGender() == 1){
			imageLoader.id(imageViewGender).image(R.drawable.comment_male_ico);
		}else{
			imageLoader.id(imageViewGender).image(R.drawable.comment_female_ico);
		}
		
		textViewNickName.setText(entity.getNickname());
		
		holder.setText(R.id.comment_publish_time_text, TimeUtils.formatTime(entity.getCommentTime() + ""));
		
		if(!TextUtils.isEmpty(entity.getCommentContent())){
			textViewContent.setText(formatContent(entity.getCommentContent()));
			// Tapping links in the text is enabled only when no row listener is set.
			if(listener == null){
				textViewContent.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}else{
			// Null or empty content clears the text view so that no earlier text stays visible.
			textViewContent.setText("");
		}
		
		if (TextUtils.isEmpty(entity.getUserThumbUrl())) {
			imageLoader.id(imageViewHead).image(defaultHead);
		}else{
			imageLoader.id(imageViewHead).image(entity.getUserThumbUrl(), true, ViewUtils.getViewWidth(imageViewHead), R.drawable.commu_default_head, defaultHead, FileTypes.FILE_TYPES[0]);
		}

		ratingBar.setRating(entity.getCommentScore());
		
		textViewPraise.setText(entity.getCommentLikeNum()+ "");
		
		if(entity.getIsLike() == 1){
			imageLoader.id(imageViewPraise).image(R.drawable.comment_praised_ico);
		}else{
			imageLoader.id(imageViewPraise).image(R.drawable.comment_unpraised_ico);
		}
		
		// A new ReplyClickListener is attached on each bind, so it always holds this row's holder.
		if(listener != null){
			holder.getConvertView().setClickable(true);
			holder.getConvertView().setOnClickListener(new ReplyClickListener(this, holder));
		}else{
			holder.getConvertView().setClickable(false);
		}
		
		// The like area gets a click handler only when LoginSession reports auto-login; otherwise
		// it is made unclickable.
		if (LoginSession.isAutoLogin(context)) {
			layoutPraise.setOnClickListener(new PraiseClickListener(this, entity, imageViewPraise, textViewPraise));
		} else {
			layoutPraise.setClickable(false);
		}
		
	}
	
	/**
	 * 
	 * @func 格式化所有字符
	 */
	private SpannableString formatContent(CharSequence text) {
		// Null text gives an empty SpannableString. Otherwise the emoji spans are parsed first,
		// and then URL, phone and email links are added in that order. An exception while adding
		// links is printed, and the emoji-parsed text is still returned.
		CharSequence content = "";
		
		if(text == null){
			content = new SpannableString("");
		}else{
			SpannableString spannableString = EmojiParser.getInstance().parse(context, text.toString());
			try {
				SpannableUtils.addUrlLinks(spannableString, context);
				SpannableUtils.addPhoneLinks(spannableString, context);
				SpannableUtils.addEmailLinks(spannableString, context);
			} catch (Exception e) {
				e.printStackTrace();
			}
			content = spannableString;
		}
		return (SpannableString) content;
	}
	
	/**
	 * convert reads the listener at bind time, so rows bound before this call keep their old click
	 * setup until they are bound again.
	 */
	public final void setListener(ActionListener listener) {
		this.listener = listener;
	}
	
}
