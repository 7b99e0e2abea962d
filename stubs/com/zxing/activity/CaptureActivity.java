/*
 * Stand-in for the QR scanner screen com.zxing.activity.CaptureActivity (the app's copy of the
 * ZXing capture activity, not in the tree and served by no registry). A camera stand-in: it
 * returns at once. The scanned text comes from the Java system property "capture.result" and is
 * returned with RESULT_OK in the extra "result", which the caller reads; with no property set the
 * scan counts as cancelled.
 */
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String code = System.getProperty("capture.result");
		if (code != null) {
			Intent data = new Intent();
			data.putExtra("result", code);
			setResult(RESULT_OK, data);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
