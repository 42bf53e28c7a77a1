package com.cysavik.yangguang.ui.activity.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.EditText;

import com.cysavik.yangguang.R;
import com.cysavik.yangguang.ui.activity.FeedbackActivity;
import com.cysavik.yangguang.ui.activity.SettingActivity;
import com.cysavik.yangguang.ui.activity.WebViewActivity;
import com.cysavik.yangguang.utils.PolicyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionPagesTest {

    @Test
    public void overlayStartAsksOnlyWithoutTheGrantAndReportsTheSettingsAnswer() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(OverlayActivity.start(caller));
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(3002, asked.requestCode);

        ActivityController<OverlayActivity> c = Robolectric.buildActivity(OverlayActivity.class, asked.intent).setup();
        ShadowActivity.IntentForResult settings = shadowOf(c.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        // the user comes back without granting
        shadowOf(c.get()).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(c.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c.get()).getResultCode());

        ActivityController<OverlayActivity> c2 = Robolectric.buildActivity(OverlayActivity.class, asked.intent).setup();
        settings = shadowOf(c2.get()).getNextStartedActivityForResult();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(c2.get()).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_OK, shadowOf(c2.get()).getResultCode());

        assertTrue(OverlayActivity.start(caller));
        assertEquals(null, shadowOf(caller).getNextStartedActivityForResult());
    }

    @Test
    public void settingsPolicyOpensTheWebPage() {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.policy).performClick();
        Intent web = shadowOf(s).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        WebView view = w.findViewById(R.id.web_view);
        assertEquals(PolicyUtil.getPrivacy(s), shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void feedbackNeedsTextThenThanksAndCloses() {
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        f.findViewById(R.id.feedback_submit).performClick();
        assertEquals(f.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        ((EditText) f.findViewById(R.id.feedback_text)).setText("  slow scan  ");
        f.findViewById(R.id.feedback_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(f.getString(R.string.feedback_thanks), ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
    }
}
