/*
 * Compound layout that pairs an emoji pager with the soft keyboard so that only one covers the
 * input at a time. The face button toggles between them. The host reports keyboard changes through
 * onKeyboardShown and onKeyboardHidden, which update keyboardVisible and, once the face button has
 * been clicked, set the pager to the opposite state. setEditText supplies the field that the
 * keyboard and pager act on, so it must run before either is used. hideKeyboard and closeFacePanel
 * let the host dismiss the panels.
 */
package com.evberio.worker.worker.ask.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evberio.communication.communication.view.FacePagerView;
import com.evberio.worker.R;

public class KeyEmotionView extends LinearLayout implements View.OnClickListener {

	private Button faceButton;
	private EditText editText;
	private Context context;

	/**
	 * Id of the last clicked view; it stays 0 until onClick runs, and the keyboard callbacks treat
	 * 0 as not yet clicked.
	 */
	private int clickedId;
	private boolean keyboardVisible = false;
	FacePagerView facePager;
	InputMethodManager inputMethodManager;

	public KeyEmotionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	public KeyEmotionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public KeyEmotionView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		LayoutInflater.from(context).inflate(R.layout.key_emotion_view, this);
		inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		faceButton = (Button) findViewById(R.id.commu_btn_face);
		facePager = (FacePagerView) findViewById(R.id.commu_chat_face_choose);
		faceButton.setOnClickListener(this);
	}

	public final void hideKeyboard() {
		// Any failure in this block, e.g. having no focused view to take a window token from, is
		// caught and printed rather than thrown.
		try {
			if ((facePager != null) && (facePager.getVisibility() == VISIBLE)) {
				facePager.setVisibility(GONE);
			}
			if (inputMethodManager != null) {
				inputMethodManager.hideSoftInputFromWindow(((Activity) getContext()).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void releaseInputMethodManager() {
		// After this call, hideKeyboard only hides the pager.
		inputMethodManager = null;
	}

	@Override
	public void onClick(View v) {
		clickedId = v.getId();
		if (clickedId == R.id.commu_btn_face) {
			
			// With the keyboard down, the button toggles the pager, and closing the pager brings
			// the keyboard up in its place.
			if (!keyboardVisible) {
				if (facePager.getVisibility() == View.VISIBLE) {
					facePager.setVisibility(View.GONE);
					inputMethodManager.showSoftInput(editText, 0);
				} else {
					facePager.setVisibility(View.VISIBLE);
				}
				
			} else {
				facePager.setVisibility(View.GONE);
				//Action to dismiss keyboard
				inputMethodManager.hideSoftInputFromWindow(((Activity) getContext()).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}		
		}
	}
	
	public final void onKeyboardShown() {
		keyboardVisible = true;
		if(clickedId > 0) {
			updateFaceButton();
		}
	}
	
	public final void onKeyboardHidden() {
		keyboardVisible = false;
		if (clickedId > 0) {
			updateFaceButton();
		}
	}

	private void updateFaceButton() {
		if (clickedId == R.id.commu_btn_face) {
			// Keyboard up means the pager is hidden and keyboard down means it is shown, so the
			// two stay mutually exclusive.
			facePager.setVisibility((keyboardVisible)? GONE : VISIBLE);
		}
	}

	public void setEditText(EditText editText) {
		this.editText = editText;
		facePager.setEditText(editText);
		this.editText.setOnClickListener(new EmotionEditTextClickListener(this, editText));
	}

	/**
	 * 关闭当前表情视图
	 */
	public final boolean closeFacePanel() {
		// Returns true only when a visible pager was closed, so the caller can tell whether
		// anything was dismissed.
		if(facePager.getVisibility() == VISIBLE) {
			facePager.setVisibility(GONE);
			return true;
		}
		return false;
	}
}
