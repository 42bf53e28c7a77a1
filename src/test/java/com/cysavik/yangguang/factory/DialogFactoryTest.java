package com.cysavik.yangguang.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.custom.dynamic.uicomponents.option.DismissOption;
import com.cysavik.yangguang.R;
import com.cysavik.yangguang.utils.bus.EventBusMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogFactoryTest {
    private final List<Integer> posted = new ArrayList<>();

    @Subscribe
    public void onMessage(EventBusMessage<?, ?> message) {
        posted.add(message.getType());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static DynamicDialogFragment show(AppCompatActivity activity, DynamicDialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), "persuade");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void persuadeDialogLeavingFinishesTheScreenWithoutAnAction() {
        EventBus.getDefault().register(this);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DynamicDialogFragment dialog = show(activity, DialogFactory.createPersuadeDialog(activity, R.string.persuade_dialog_title,
                R.string.persuade_dialog_text, R.string.persuade_dialog_positive, R.string.persuade_dialog_negative, null));

        findText(dialog.getDialog().getWindow().getDecorView(), activity.getString(R.string.persuade_dialog_negative)).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(List.of(1051), posted);
    }

    @Test
    public void persuadeDialogHandsTheChoiceToItsAction() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<DismissOption> chosen = new ArrayList<>();
        DynamicDialogFragment dialog = show(activity, DialogFactory.createPersuadeDialog(activity, R.string.persuade_dialog_title,
                R.string.persuade_dialog_text, R.string.persuade_dialog_positive, R.string.persuade_dialog_negative, chosen::add));

        findText(dialog.getDialog().getWindow().getDecorView(), activity.getString(R.string.persuade_dialog_positive)).performClick();

        assertEquals(List.of(DismissOption.POSITIVE), chosen);
        assertFalse(activity.isFinishing());
    }
}
