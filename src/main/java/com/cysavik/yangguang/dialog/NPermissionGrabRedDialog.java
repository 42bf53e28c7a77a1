package com.cysavik.yangguang.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cysavik.yangguang.R;

public class NPermissionGrabRedDialog extends DialogFragment {

    public NPermissionGrabRedDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.base_grab_red_title)
                .setMessage(R.string.base_grab_red_text)
                .setPositiveButton(R.string.base_dialog_ok, null)
                .create();
    }
}
