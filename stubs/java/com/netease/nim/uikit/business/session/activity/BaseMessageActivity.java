// Replacement of the IM kit for this project's local build: a chat screen: its layout with the message fragment in it.
package com.netease.nim.uikit.business.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;

public abstract class BaseMessageActivity extends AppCompatActivity {
    /** Extra "account": the peer's account or the team id. */
    protected String sessionId;
    protected MessageFragment messageFragment;

    protected abstract int getContentViewId();

    /** The fragment, its arguments and container id set. */
    protected abstract MessageFragment fragment();

    protected abstract void initToolBar();

    /** Proximity switching of voice playback; not done by this kit. */
    protected boolean enableSensor() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra("account");
        setContentView(getContentViewId());
        initToolBar();
        messageFragment = fragment();
        getSupportFragmentManager().beginTransaction().replace(messageFragment.getContainerId(), messageFragment).commit();
    }

    public void initTitle() {
    }

    protected void setSubTitle(String subTitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subTitle);
        }
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    /** Results of the action bar's requests go to the fragment. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
