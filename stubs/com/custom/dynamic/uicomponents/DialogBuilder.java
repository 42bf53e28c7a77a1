// Stand-in for the dialog SDK: builds a DynamicDialogFragment.
package com.custom.dynamic.uicomponents;

import androidx.fragment.app.DialogFragment;

import com.custom.dynamic.uicomponents.option.ButtonOption;
import com.custom.dynamic.uicomponents.option.DismissOption;
import com.custom.dynamic.uicomponents.option.PositiveButtonStyleOption;
import com.custom.dynamic.uicomponents.utils.action.Action1;

public class DialogBuilder {

    private final DynamicDialogFragment fragment = new DynamicDialogFragment();

    public static DialogBuilder create(String title) {
        DialogBuilder builder = new DialogBuilder();
        builder.fragment.title = title;
        return builder;
    }

    public DialogBuilder message(DialogMessageBuilder message) {
        fragment.messages = message.messages;
        return this;
    }

    public DialogBuilder buttonOption(ButtonOption option) {
        return this;
    }

    public DialogBuilder positiveButtonStyleOption(PositiveButtonStyleOption option) {
        fragment.positiveButtonStyleOption = option;
        return this;
    }

    public DialogBuilder positiveButtonText(String text) {
        fragment.positiveButtonText = text;
        return this;
    }

    public DialogBuilder negativeButtonText(String text) {
        fragment.negativeButtonText = text;
        return this;
    }

    public DialogBuilder showCloseImage(boolean show) {
        fragment.showCloseImage = show;
        return this;
    }

    public DialogBuilder outSideCancel(boolean cancel) {
        fragment.outSideCancel = cancel;
        return this;
    }

    public DialogBuilder dismissAction(Action1<DismissOption> action) {
        fragment.dismissAction = action;
        return this;
    }

    public DialogFragment build() {
        return fragment;
    }
}
