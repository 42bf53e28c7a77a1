// Stand-in for the dialog SDK's dialog: title, messages, negative and positive buttons, an optional
// close image; each tap dismisses it and hands its DismissOption to the dismiss action.
package com.custom.dynamic.uicomponents;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.custom.dynamic.uicomponents.option.DismissOption;
import com.custom.dynamic.uicomponents.option.PositiveButtonStyleOption;
import com.custom.dynamic.uicomponents.utils.action.Action1;

import java.util.ArrayList;
import java.util.List;

public class DynamicDialogFragment extends DialogFragment {

    private static final int RED = 0xFFD32F2F;

    String title;
    List<String> messages = new ArrayList<>();
    PositiveButtonStyleOption positiveButtonStyleOption;
    String positiveButtonText;
    String negativeButtonText;
    boolean showCloseImage;
    boolean outSideCancel;
    Action1<DismissOption> dismissAction;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(outSideCancel);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        int padding = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setMinimumWidth(dp(280));

        if (showCloseImage) {
            ImageView close = new ImageView(context);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setContentDescription("Close");
            close.setOnClickListener(v -> choose(DismissOption.CLOSE));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(32), dp(32));
            params.gravity = Gravity.END;
            root.addView(close, params);
        }

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(titleView);

        for (String message : messages) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setPadding(0, dp(12), 0, 0);
            root.addView(messageView);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, dp(16), 0, 0);

        Button negative = new Button(context);
        negative.setText(negativeButtonText);
        negative.setOnClickListener(v -> choose(DismissOption.NEGATIVE));
        buttons.addView(negative);

        Button positive = new Button(context);
        positive.setText(positiveButtonText);
        if (positiveButtonStyleOption == PositiveButtonStyleOption.FRAMEWORK_DIALOG_POSITIVE_RED) {
            positive.setBackgroundColor(RED);
            positive.setTextColor(Color.WHITE);
        }
        positive.setOnClickListener(v -> choose(DismissOption.POSITIVE));
        LinearLayout.LayoutParams positiveParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        positiveParams.setMarginStart(dp(8));
        buttons.addView(positive, positiveParams);

        root.addView(buttons);
        return root;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (dismissAction != null) {
            dismissAction.invoke(DismissOption.CLOSE);
        }
    }

    private void choose(DismissOption option) {
        dismissAllowingStateLoss();
        if (dismissAction != null) {
            dismissAction.invoke(option);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
