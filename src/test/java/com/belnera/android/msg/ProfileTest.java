/*
 * Two tests of the profile screens. The first makes two accounts friends and opens the friend from
 * the contacts list. It sets an alias, saves the avatar to the album, starts a chat from the
 * profile, and follows the chat settings to my own profile and its QR web page. The second has b
 * send and a answer, then checks that each chat avatar opens the right profile and that a long
 * press posts one AitEvent, for the peer's avatar but not for my own.
 */
package com.belnera.android.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.fragment.AitEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** A friend's profile from the contacts, alias and avatar; my profile and its QR page; the chat avatars. */
public class ProfileTest extends ImTestBase {

    /** Native graphics: the album decodes the saved picture (ImageDecoder), which the legacy mode can't. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void friendProfileAliasAvatarAndMyProfile() throws Exception {
        String[] ab = friends("96000001", "96000002");
        Index index = startApp();
        click(page(index, MessageIndex.class).requireView().findViewById(R.id.iv_contacts));
        ContactsList contacts = page(index, ContactsList.class);
        waitUntil("the friend's record", () -> NimUIKit.getUserInfoProvider().getUserInfo(ab[1]) != null);
        String name = NimUIKit.getUserInfoProvider().getUserInfo(ab[1]).getName();
        ListView rows = find(contacts.requireView(), ListView.class);
        // The friend's row comes after three fixed entries, hence four rows and the click at
        // position 3.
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
        // Inserts are recorded by the shadow content resolver; one into the external images table
        // means the album received the picture.
        assertTrue("the picture is in the album", shadowOf(index.getContentResolver()).getInsertStatements().stream()
                .anyMatch(i -> i.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));

        click(profile.findViewById(R.id.btnNext));
        EncryMessageActivity chat = next(profile, EncryMessageActivity.class);
        // The profile's send button opens the chat with the friend's account as an extra.
        assertEquals(ab[1], chat.getIntent().getStringExtra("account"));
        click(chat.findViewById(R.id.ivMore));
        ChatSettingActivity settings = next(chat, ChatSettingActivity.class);
        click(settings.findViewById(R.id.itemLayout));
        NimMyProfile mine = next(settings, NimMyProfile.class);
        String id = new com.belnera.android.mode.User(mine).detail().getAsString("BoolID");
        // The label uses the full-width colon before the BoolID from the user's stored detail.
        assertEquals("ID：" + id, ((TextView) mine.findViewById(R.id.tvID)).getText().toString());
        click(mine.findViewById(R.id.rlQr));
        WebPageActivity web = next(mine, WebPageActivity.class);
        WebView page = find(web.getWindow().getDecorView(), WebView.class);
        waitUntil("page loaded", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("receive?isShowImAcc=1"));
    }

    @Test
    public void chatAvatarsOpenProfilesAndLongPressMentions() throws Exception {
        String a = imUser("96100001");
        // b signs in last and keeps the whole record, whose IMAccID and Name the mention must
        // carry.
        JSONObject b = imSignIn("96100002");
        Index index = startApp();
        NimUIKit.startP2PSession(index, a);
        // b sends ping to a; back as a, pong is a's own message, so ping sits on the left and pong
        // on the right.
        say(next(index, EncryMessageActivity.class), "ping");
        imUser("96100001");
        index = startApp();
        NimUIKit.startP2PSession(index, b.getString("IMAccID"));
        EncryMessageActivity chat = next(index, EncryMessageActivity.class);
        say(chat, "pong");
        waitText(chat, "ping");
        click(avatar(chat, "ping", R.id.message_item_portrait_left));
        // The peer's profile receives its account under the extra imAccid.
        assertEquals(b.getString("IMAccID"), next(chat, NimUserProfileActivity.class).getIntent().getStringExtra("imAccid"));
        click(avatar(chat, "pong", R.id.message_item_portrait_right));
        next(chat, NimMyProfile.class);

        Mentions mentions = new Mentions();
        EventBus.getDefault().register(mentions);
        // Own avatar first, then the peer's; only the peer's posts, so the list holds one entry.
        avatar(chat, "pong", R.id.message_item_portrait_right).performLongClick();
        avatar(chat, "ping", R.id.message_item_portrait_left).performLongClick();
        // Unregistered before asserting, so nothing posted later reaches the list.
        EventBus.getDefault().unregister(mentions);
        assertEquals(List.of(b.getString("IMAccID") + " " + b.getString("Name")), mentions.got);
    }

    /**
     * EventBus subscriber that records each AitEvent as its account and nick; the class and method
     * are public so EventBus can find and call them.
     */
    public static class Mentions {
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(AitEvent e) {
            got.add(e.account + " " + e.nick);
        }
    }

    /** The avatar (left or right) of the chat row showing that text. */
    static View avatar(Activity chat, String bubble, int side) {
        View v = text(chat.getWindow().getDecorView(), bubble);
        while (v.findViewById(side) == null) v = (View) v.getParent();
        return v.findViewById(side);
    }
}
