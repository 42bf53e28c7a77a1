package com.cysavik.yangguang.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cysavik.yangguang.R;

public class PerEnsureDialog extends DialogFragment {

    private final Runnable onDismiss;

    public PerEnsureDialog() {
        this(null);
    }

    public PerEnsureDialog(Runnable onDismiss) {
        this.onDismiss = onDismiss;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.base_per_ensure_title)
                .setMessage(R.string.base_per_ensure_text)
                .setPositiveButton(R.string.base_dialog_ok, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismiss != null) {
            onDismiss.run();
        }
    }
}
