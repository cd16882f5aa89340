/*
 * Runs the friend flows across two signed-in accounts. Account a finds b by ID and by a scanned
 * code and sends a request. b accepts it in system messages, blocks a from a's profile and finds a
 * in the block list. A second test deletes a friend from the profile and waits for the contacts to
 * drop it. The third blocks and unblocks a requester from the request's own screen.
 */
package com.belnera.android.msg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.belnera.android.wallet.Scan;
import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import org.json.JSONObject;
import org.junit.Test;

/** A friend found by ID and by QR, the request accepted in system messages, then blocked; a requester blocked from the request; the contacts by name, a deleted friend dropped. */
public class FriendTest extends ImTestBase {

    @Test
    public void friendRequestByIdAndQrAcceptedThenBlocked() throws Exception {
        // b signs in first, then a, so a is the current account and both records are at hand.
        JSONObject b = imSignIn("92000002");
        JSONObject a = imSignIn("92000001");
        Index index = startApp();
        MessageIndex list = page(index, MessageIndex.class);
        more(list, R.id.tv_add_friend);
        AddFriend add = page(index, AddFriend.class);
        // Next with an empty ID only toasts the hint.
        click(add.requireView().findViewById(R.id.btnNext));
        toast(index.getString(R.string.im_friend_id_hint));
        ((EditText) add.requireView().findViewById(R.id.BoolIDET)).setText(b.getString("BoolID"));
        click(add.requireView().findViewById(R.id.btnNext));
        NimUserProfileActivity profile = next(index, NimUserProfileActivity.class);
        // The profile's ID label is written with a full-width colon before the BoolID.
        waitUntil("profile", () -> ("ID：" + b.optString("BoolID")).equals(((TextView) profile.findViewById(R.id.tvID)).getText().toString()));
        click(profile.findViewById(R.id.btnNext));
        RequestFriendActivity request = next(profile, RequestFriendActivity.class);
        click(request.findViewById(R.id.tv_title_right));
        toast(index.getString(R.string.im_friend_add_sent));

        more(list, R.id.tvScan);
        Scan scan = page(index, Scan.class);
        // Scanning one's own code toasts an error and opens no profile.
        scan.doCode("blw://user?id=" + a.getString("BoolID"));
        toast(index.getString(R.string.im_friend_add_error));
        more(list, R.id.tvScan);
        // Scanning b's code opens b's profile, identified here by name.
        page(index, Scan.class).doCode("blw://user?id=" + b.getString("BoolID"));
        NimUserProfileActivity scanned = next(index, NimUserProfileActivity.class);
        waitUntil("scanned profile", () -> b.optString("Name").equals(((TextView) scanned.findViewById(R.id.tvName)).getText().toString()));

        // Switches to b, who received a's request.
        imUser("92000002");
        Index other = startApp();
        click(page(other, MessageIndex.class).requireView().findViewById(R.id.iv_contacts));
        ContactsList contacts = page(other, ContactsList.class);
        // The im_menu_chat entry in contacts opens the system messages, where the request is
        // listed.
        click(text(contacts.requireView(), other.getString(R.string.im_menu_chat)));
        ImSystemMessage sys = page(other, ImSystemMessage.class);
        waitUntil("request listed", () -> text(sys.requireView(), other.getString(R.string.im_verify_agree)) != null);
        // Accepting the request makes a a friend in the friend service.
        click(text(sys.requireView(), other.getString(R.string.im_verify_agree)));
        waitUntil("accepted", () -> text(sys.requireView(), other.getString(R.string.im_verify_passed)) != null);
        String accA = a.getString("IMAccID");
        assertTrue(NIMClient.getService(FriendService.class).isMyFriend(accA));

        // Opens a's profile directly through the "imAccid" extra.
        NimUserProfileActivity friend = next(other, NimUserProfileActivity.class, "imAccid", accA);
        SwitchButton block = friend.findViewById(R.id.switch_button);
        assertFalse(block.isChecked());
        // Blocking takes a confirmation before it reaches the friend service.
        block.setChecked(true);
        confirm();
        waitUntil("blocked", () -> NIMClient.getService(FriendService.class).isInBlackList(accA));
        // The contacts page from before is still shown and leads to the block list.
        click(text(contacts.requireView(), other.getString(R.string.im_block_list)));
        ImBlackList black = page(other, ImBlackList.class);
        waitUntil("listed as blocked", () -> text(black.requireView(), a.optString("Name")) != null);
    }

    @Test
    public void contactsShowTheFriendsNameAndDropTheFriendDeletedInTheProfile() throws Exception {
        // Makes the two accounts friends; ab[1] is the other account's IM id.
        String[] ab = friends("92200001", "92200002");
        Index index = startApp();
        click(page(index, MessageIndex.class).requireView().findViewById(R.id.iv_contacts));
        ContactsList contacts = page(index, ContactsList.class);
        String name;
        // The stub server's store is read under its own lock to get the friend's name.
        synchronized (server.Store.get()) {
            name = server.Store.get().byImAccId(ab[1]).name;
        }
        tapListRow(find(contacts.requireView(), ListView.class), name);
        NimUserProfileActivity profile = next(index, NimUserProfileActivity.class);
        // The title's right button deletes the friend after confirmation, with a t232 toast.
        click(profile.findViewById(R.id.tv_title_right));
        confirm();
        toast(index.getString(R.string.t232));
        waitUntil("the deleted friend left the contacts", () -> text(contacts.requireView(), name) == null);
    }

    @Test
    public void requesterBlockedAndUnblockedFromTheRequest() throws Exception {
        String a = imUser("92100001");
        String b = imUser("92100002");
        // Sent while signed in as b, so a gets a request to verify.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(a, VerifyType.VERIFY_REQUEST, "let me in"));
        imUser("92100001");
        Index index = startApp();
        click(page(index, MessageIndex.class).requireView().findViewById(R.id.iv_contacts));
        click(text(page(index, ContactsList.class).requireView(), index.getString(R.string.im_menu_chat)));
        waitText(index, "let me in");
        View row = text(page(index, ImSystemMessage.class).requireView(), "let me in");
        while (!row.isLongClickable()) row = (View) row.getParent();
        // A long press on the row opens the verify screen, where the requester can be blocked.
        row.performLongClick();
        SwitchButton block = page(index, ImFriendVerify.class).requireView().findViewById(R.id.switchButton);
        assertFalse(block.isChecked());
        block.setChecked(true);
        confirm();
        waitUntil("blocked", () -> NIMClient.getService(FriendService.class).isInBlackList(b));
        // Unblocking takes no confirmation.
        block.setChecked(false);
        waitUntil("unblocked", () -> !NIMClient.getService(FriendService.class).isInBlackList(b));
    }
}
