/*
 * Shows a web page by placing a new WebPage fragment into fl_recent. The fragment receives a
 * BackActivity flag and any page extras from the launching intent. initEventAndData builds the
 * argument bundle and then adds the fragment in a single transaction; getLayout supplies the
 * container layout.
 */
package com.belnera.android.msg;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belnera.android.R;
import com.belnera.android.base.SimpleActivity;
import com.belnera.android.myui.MyFragment;
import com.belnera.android.web.WebPage;

public class WebPageActivity extends SimpleActivity {

  @Override
  protected void initEventAndData() {
    MyFragment webPage = new WebPage();
    Bundle bundle = new Bundle();
    // Always set. pageName, pagePath and pageUrl are copied only when the launching intent carries them,
    // otherwise they are absent from the arguments.
    bundle.putString("BackActivity", "true");
    // getExtras is null when the intent carries no extras, so the key checks run only when a
    // bundle exists.
    if (getIntent().getExtras() != null) {
      if (getIntent().getExtras().containsKey("pageName")) {
        bundle.putString("pageName", getIntent().getStringExtra("pageName"));
      }
      if (getIntent().getExtras().containsKey("pagePath")) {
        bundle.putString("pagePath", getIntent().getStringExtra("pagePath"));
      }
      if (getIntent().getExtras().containsKey("pageUrl")) {
        bundle.putString("pageUrl", getIntent().getStringExtra("pageUrl"));
      }
    }
    // Arguments are attached before the fragment is added, so they are in place when the fragment
    // is created.
    webPage.setArguments(bundle);
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction transaction = fm.beginTransaction();
    transaction.add(R.id.fl_recent, webPage);
    transaction.commit();
    transaction.show(webPage);
  }

  @Override
  protected int getLayout() {
    return R.layout.act_web_page;
  }
}
