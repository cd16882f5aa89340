package com.belnera.android.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.Test;

/** Jobs 8, 10-13, 37: a friend's profile from the contacts, alias and avatar; my profile and its QR page. */
public class ProfileTest extends ImTestBase {

    @Test
    public void friendProfileAliasAvatarAndMyProfile() throws Exception {
        String[] ab = friends("96000001", "96000002");
        Index index = startApp();
        click(page(index, MessageIndex.class).requireView().findViewById(R.id.iv_contacts));
        ContactsList contacts = page(index, ContactsList.class);
        String name = NimUIKit.getUserInfoProvider().getUserInfo(ab[1]).getName();
        ListView rows = find(contacts.requireView(), ListView.class);
        waitUntil("the friend listed under the three entries", () -> rows.getCount() == 4);
        rows.performItemClick(null, 3, 3);
        NimUserProfileActivity profile = next(index, NimUserProfileActivity.class);
        waitUntil("profile", () -> name.equals(((TextView) profile.findViewById(R.id.tvName)).getText().toString()));
        assertEquals(index.getString(R.string.im_message_send), ((TextView) profile.findViewById(R.id.tvBtn)).getText().toString());

        click(profile.findViewById(R.id.rl_mark));
        NimMarkActivity mark = next(profile, NimMarkActivity.class);
        ((EditText) mark.findViewById(R.id.et_mark)).setText("  Dee  ");
        click(mark.findViewById(R.id.btnNext));
        EncryChatTest.back(profile, mark);
        waitUntil("alias kept", () -> "Dee".equals(NimUIKit.getContactProvider().getAlias(ab[1])));
        assertEquals("Dee", ((TextView) profile.findViewById(R.id.tvMark)).getText().toString());

        click(profile.findViewById(R.id.ivAvator));
        ImageActivity avatar = next(profile, ImageActivity.class);
        click(avatar.findViewById(R.id.ivSave));
        toast(index.getString(R.string.t313));

        click(profile.findViewById(R.id.btnNext));
        EncryMessageActivity chat = next(profile, EncryMessageActivity.class);
        assertEquals(ab[1], chat.getIntent().getStringExtra("account"));
        click(chat.findViewById(R.id.ivMore));
        ChatSettingActivity settings = next(chat, ChatSettingActivity.class);
        click(settings.findViewById(R.id.itemLayout));
        NimMyProfile mine = next(settings, NimMyProfile.class);
        String id = new com.belnera.android.mode.User(mine).detail().getAsString("BoolID");
        assertEquals("ID：" + id, ((TextView) mine.findViewById(R.id.tvID)).getText().toString());
        click(mine.findViewById(R.id.rlQr));
        WebPageActivity web = next(mine, WebPageActivity.class);
        WebView page = find(web.getWindow().getDecorView(), WebView.class);
        waitUntil("page loaded", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("receive?isShowImAcc=1"));
    }
}
