/*
 * Activity that prints the absolute path of the app's private files directory to standard output,
 * then opens a preference store at /hehe.xml through PreferenceUtils2.
 */
package com.evberio.worker.test;

import android.app.Activity;
import android.os.Bundle;

import com.evberio.common.utils.PreferenceUtils2;

public class ShareTest extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println(getFilesDir().getAbsolutePath());
        PreferenceUtils2.PreferenceStore mPreferenceStore = null;
        PreferenceUtils2 mPre2=mPreferenceStore.open("/hehe.xml");
    }
}
