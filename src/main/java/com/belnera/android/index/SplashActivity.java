package com.belnera.android.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.utils.NightModeUtils;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NightModeUtils.getInstance(MyApp.getContext()).setStatusBarDarkFont(this);

        new Handler().postDelayed(() -> {
            Intent intent = new Intent(this, Index.class);
            startActivity(intent);
            this.finish();
            this.overridePendingTransition(R.anim.stand, R.anim.splash);
        }, 500);
    }
}
