/*
 * Compound view that inflates the sign_view layout into itself and exposes setters for its image
 * and its title and detail texts. initViews runs in both constructors because every setter
 * dereferences the child views it looks up.
 */
package com.evberio.worker.worker.sign.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.worker.R;

public class SignView extends FrameLayout {

	private ImageView image;
	private TextView titleTxt;
	private TextView detailTxt;
	
	
	public SignView(Context context) {
		super(context);
		initViews();
	}
	
	public SignView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	private void initViews() {
		Context context = getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with this as the root attaches the children to this FrameLayout, so lookups on
		// either this or rootView find them.
		View rootView = inflater.inflate(R.layout.sign_view, this);
		image = (ImageView) rootView.findViewById(R.id.sign_task);
		titleTxt = (TextView) findViewById(R.id.task_title);
		detailTxt = (TextView) findViewById(R.id.task_detail);
	}
	
	public void setImage(int resId) {
		image.setImageResource(resId);
	}
	
	public void setFirstTxt(CharSequence str) {
		titleTxt.setText(str);
	}
	
	public void setSecTxt(CharSequence str) {
		detailTxt.setText(str);
	}
}
