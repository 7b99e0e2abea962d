package com.evberio.commonzp.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageButton;

/**
 * Shows or hides the text of a password field; the eye button's selected state follows it.
 */
public final class PasswordToggle {

	private PasswordToggle() {
	}

	/**
	 * @param visible whether the password is shown now (before this tap); the call flips it
	 */
	public static void toggle(boolean visible, EditText editText, ImageButton eyeButton) {
		if (visible) {
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		} else {
			editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}
		eyeButton.setSelected(!visible);
		// Keeps the cursor at the end after the transformation resets it.
		editText.setSelection(editText.getText().length());
	}
}
