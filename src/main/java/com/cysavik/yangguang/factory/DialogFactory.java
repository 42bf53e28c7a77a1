package com.cysavik.yangguang.factory;

import android.app.Activity;

import androidx.annotation.StringRes;
import androidx.core.util.Pair;

import com.custom.dynamic.uicomponents.DialogBuilder;
import com.custom.dynamic.uicomponents.DialogMessageBuilder;
import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.custom.dynamic.uicomponents.option.DismissOption;
import com.custom.dynamic.uicomponents.option.PositiveButtonStyleOption;
import com.custom.dynamic.uicomponents.utils.action.Action1;
import com.cysavik.yangguang.StringFog;
import com.cysavik.yangguang.utils.bus.EventBusMessage;
import com.cysavik.yangguang.utils.bus.EventType;

import org.greenrobot.eventbus.EventBus;

public class DialogFactory {

    private DialogFactory() {
        throw new IllegalStateException(StringFog.decrypt("") + DialogFactory.class.getName());
    }

    public static DynamicDialogFragment createPersuadeDialog(Activity activity, @StringRes int title, @StringRes int content, @StringRes int okText, @StringRes int cancelText, Action1<DismissOption> dismissAction) {

        return (DynamicDialogFragment) DialogBuilder.create(activity.getString(title)).message(DialogMessageBuilder.create().addMessage(activity.getString(content))).positiveButtonStyleOption(PositiveButtonStyleOption.FRAMEWORK_DIALOG_POSITIVE_RED).positiveButtonText(activity.getString(okText)).negativeButtonText(activity.getString(cancelText)).showCloseImage(false).dismissAction(dismissOption -> {
            if (dismissAction != null) {
                dismissAction.invoke(dismissOption);
            } else {
                switch (dismissOption) {
                    case NEGATIVE:
                        EventBus.getDefault().post(new EventBusMessage<>(EventType.FIRST_GUIDE, new Pair<>(1, 1)));
                        activity.finish();
                        break;
                    default:
                        break;
                }
            }
        }).build();
    }

    public static DynamicDialogFragment createAppInfoDialog(Activity activity, String title, DialogMessageBuilder msg, Action1<DismissOption> dismissAction) {
        return (DynamicDialogFragment) DialogBuilder.create(title).message(msg).positiveButtonStyleOption(PositiveButtonStyleOption.FRAMEWORK_DIALOG_POSITIVE_RED).positiveButtonText(StringFog.decrypt("")).negativeButtonText(StringFog.decrypt("")).showCloseImage(false).dismissAction(dismissOption -> {
            if (dismissAction != null) {
                dismissAction.invoke(dismissOption);
            } else {
                switch (dismissOption) {
                    case POSITIVE:
                        break;
                    case NEGATIVE:
                        activity.finish();
                        break;
                    default:
                        break;
                }
            }
        }).build();
    }
}
