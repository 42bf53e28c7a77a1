// Stand-in for the app locker module's main screen: the locker is not part of this build.
package com.locker.app.security.applocker.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class LockerMainActivity extends AppCompatActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, LockerMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("The app locker is not part of this build.");
        setContentView(text);
    }
}
