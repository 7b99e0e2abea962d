/*
 * Checks that the QR screen of a logged-in account shows that account's nickname and an image
 * drawn as a bitmap.
 */
package com.evberio.worker.worker.qrcode;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.worker.R;
import com.evberio.worker.biz.BackendTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My QR code (Q1): the logged-in user's name and a generated QR picture.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    @Test
    public void showsTheUsersQrCodeAndName() throws Exception {
        // The screen is asserted on right after setup, with no wait, so the name and QR image must
        // already be in place when creation ends.
        BackendTestSupport.login("13900000001", "123456");
        QRCodeActivity a = Robolectric.buildActivity(QRCodeActivity.class).setup().get();

        assertEquals("张建国", ((TextView) a.findViewById(R.id.tv_qr_nickname)).getText().toString());
        ImageView qr = (ImageView) a.findViewById(R.id.iv_qr_code);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        // The generated bitmap must be exactly 400 pixels wide.
        assertEquals(400, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
    }
}
