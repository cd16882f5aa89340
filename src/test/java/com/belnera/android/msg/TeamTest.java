/*
 * Three team tests, each with two accounts switched by imUser or signIn. The first creates a team
 * from the chat list's menu, sends two texts and an image, and sets the announcement and the keep
 * time. It then signs the member in and checks the keep-time tip, the image decrypted to the sent
 * bytes, and both texts. The second makes two teams through the SDK: the owner dissolves one,
 * after which the member's history of it holds only the tip, and the member leaves the other,
 * which closes its chat and drops its recent contact and history. The third sets my nickname and
 * mute and checks both after account switches.
 */
package com.belnera.android.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.session.attach.EncryTeamImageAttachment;
import com.netease.nim.uikit.business.team.activity.AdvancedTeamInfoActivity;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** A team created from the chat list, its encrypted text and image, its info, announcement and keep-time; a team dissolved or left; my nickname in a team and its mute. */
public class TeamTest extends ImTestBase {

    @Test
    public void teamCreatedChattedAndSet() throws Exception {
        friends("95000001", "95000002");
        Index index = startApp();
        MessageIndex list = page(index, MessageIndex.class);
        more(list, R.id.tvRegularTeam);
        ContactSelectActivity pick = next(index, ContactSelectActivity.class);
        ListView friends = find(pick.getWindow().getDecorView(), ListView.class);
        // Picks the first friend row; the only friend is the second account.
        friends.performItemClick(friends.getChildAt(0), 0, 0);
        click(text(pick.getWindow().getDecorView(), pick.getString(R.string.t_confirm)));
        // The picker was built by the test rather than started for a result by Index, so its
        // result intent is handed back to Index by hand.
        shadowOf(index).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        toast(index.getString(R.string.t303));
        EncryTeamMessageActivity chat = next(index, EncryTeamMessageActivity.class);
        String teamId = chat.getIntent().getStringExtra("account");
        Team team = NimUIKitImpl.I.getTeamById(teamId);
        // The title is the team's name and its member count, two after creation.
        waitText(chat, team.getName() + "(2)");
        say(chat, "team hello");
        say(chat, "team again");
        EncryChatTest.action(chat, chat.getString(R.string.input_panel_photo));
        // The bytes of EncryChatTest.IMAGE are what the member's decrypted file must equal below.
        EncryChatTest.pick(chat, EncryChatTest.file(chat, "t.png", EncryChatTest.IMAGE));

        click(chat.findViewById(R.id.iv_more));
        AdvancedTeamInfoActivity info = next(chat, AdvancedTeamInfoActivity.class);
        // text() matches the whole text, so the announcement row is found while it shows the label
        // with an empty second line.
        click(text(info.getWindow().getDecorView(), info.getString(R.string.im_team_announcement) + "\n"));
        TeamAnnounceActivity announce = next(info, TeamAnnounceActivity.class);
        // Saving with the input empty only shows the hint toast.
        click(announce.findViewById(R.id.layoutNext));
        toast(index.getString(R.string.im_team_announcement_hint));
        ((EditText) announce.findViewById(R.id.etInput)).setText("Meet at nine");
        click(announce.findViewById(R.id.layoutNext));
        toast(index.getString(R.string.im_setting_success));
        assertEquals("Meet at nine", NimUIKitImpl.I.getTeamById(teamId).getAnnouncement());
        click(text(info.getWindow().getDecorView(), info.getString(R.string.im_team_session_save_time)));
        SelectTimeActivity time = next(info, SelectTimeActivity.class);
        ShadowToast.reset(); // the announcement left a toast of the same text
        tapRow(time.findViewById(R.id.recycle_view), 2);
        toast(index.getString(R.string.im_setting_success));
        // The keep time is stored as the team's extension: the value at index 2, matching the
        // third row tapped. The member sees the label at the same index.
        assertEquals(index.getResources().getStringArray(R.array.time_value)[2], NimUIKitImpl.I.getTeamById(teamId).getExtension());

        imUser("95000002");
        Index other = startApp();
        click(page(other, MessageIndex.class).requireView().findViewById(R.id.iv_contacts));
        click(text(page(other, ContactsList.class).requireView(), other.getString(R.string.im_team_list)));
        ImGroupList teams = page(other, ImGroupList.class);
        // The member opens the team from the team list of the contacts page.
        tapListRow(find(teams.requireView(), ListView.class), team.getName());
        EncryTeamMessageActivity read = next(other, EncryTeamMessageActivity.class);
        waitText(read, read.getString(R.string.im_team_session_save_time) + " " + read.getResources().getStringArray(R.array.time_label)[2]);
        RecyclerView rows = find(read.getWindow().getDecorView(), RecyclerView.class);
        List<IMMessage> got = history(teamId, SessionTypeEnum.Team);
        for (int i = 0; i < got.size(); i++) {
            // Each position is scrolled to so that its row is bound; for an image message, the
            // wait holds until the file at the attachment's path has the sent bytes.
            rows.scrollToPosition(i);
            if (got.get(i).getAttachment() instanceof EncryTeamImageAttachment) {
                File f = new File(((EncryTeamImageAttachment) got.get(i).getAttachment()).getPath());
                waitUntil("team image decrypted", () -> Arrays.equals(EncryChatTest.IMAGE, EncryChatTest.read(f)));
            }
        }
        waitText(read, "team again");
        // Back to the top, where the first text is.
        rows.scrollToPosition(0);
        waitText(read, "team hello");
    }

    @Test
    public void dissolvedTeamLeavesItsTipAndLeavingClosesTheChat() throws Exception {
        String[] ab = friends("95100001", "95100002");
        TeamService teams = NIMClient.getService(TeamService.class);
        // Invite mode NoAuth, with the second account as member; the calls are not awaited, and
        // the wait below counts the teams instead.
        teams.createTeam(Map.of(TeamFieldEnum.Name, "Club", TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth), TeamTypeEnum.Advanced, "", List.of(ab[1]));
        teams.createTeam(Map.of(TeamFieldEnum.Name, "Walk", TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth), TeamTypeEnum.Advanced, "", List.of(ab[1]));
        waitUntil("teams", () -> teams.queryTeamListBlock().size() == 2);
        String teamId = teams.queryTeamListBlock().get(0).getId(), walkId = teams.queryTeamListBlock().get(1).getId();
        Index index = startApp();
        NimUIKit.startTeamSession(index, teamId);
        EncryTeamMessageActivity club = next(index, EncryTeamMessageActivity.class);
        say(club, "closing time");
        click(club.findViewById(R.id.iv_more));
        AdvancedTeamInfoActivity dismiss = next(club, AdvancedTeamInfoActivity.class);
        click(dismiss.findViewById(R.id.tvQuit));
        // The owner's quit is confirmed on the dialog's positive button, and the info screen then
        // finishes.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil("dismissed", dismiss::isFinishing);

        NIMClient.getService(AuthService.class).logout();
        // Unlike imUser, signIn alone neither re-runs onCreate nor waits for the IM login.
        signIn("95100002");
        Index other = startApp();
        click(page(other, MessageIndex.class).requireView().findViewById(R.id.tv_tip));
        // ChatSettingTest.tipOnly decides whether the history is only the dissolve tip.
        waitUntil("history replaced by the tip", () -> ChatSettingTest.tipOnly(history(teamId, SessionTypeEnum.Team), other.getString(R.string.im_team_destory_tips)));

        NimUIKit.startTeamSession(other, walkId);
        EncryTeamMessageActivity chat = next(other, EncryTeamMessageActivity.class);
        say(chat, "not for me");
        click(chat.findViewById(R.id.iv_more));
        click(next(chat, AdvancedTeamInfoActivity.class).findViewById(R.id.tvQuit));
        // As a member, the same quit and confirm leave the team.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitUntil("back to Index", chat::isFinishing);
        // Leaving removes both the recent-contact entry and the local messages of that team.
        assertNull(NIMClient.getService(MsgService.class).queryRecentContact(walkId, SessionTypeEnum.Team));
        assertEquals(0, history(walkId, SessionTypeEnum.Team).size());
    }

    @Test
    public void myNicknameShowsToTheTeamAndMuteStays() throws Exception {
        // b signs in first, so that a, signed in last, creates the team with b as member.
        String b = imUser("95200002");
        imUser("95200001");
        TeamService teams = NIMClient.getService(TeamService.class);
        teams.createTeam(Map.of(TeamFieldEnum.Name, "Crew", TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth), TeamTypeEnum.Advanced, "", List.of(b));
        waitUntil("team", () -> teams.queryTeamListBlock().size() == 1);
        String teamId = teams.queryTeamListBlock().get(0).getId();
        Index index = startApp();
        NimUIKit.startTeamSession(index, teamId);
        EncryTeamMessageActivity chat = next(index, EncryTeamMessageActivity.class);
        say(chat, "all aboard");
        click(chat.findViewById(R.id.iv_more));
        AdvancedTeamInfoActivity info = next(chat, AdvancedTeamInfoActivity.class);
        click(info.findViewById(R.id.team_mime_layout));
        // Tapping my row in the team opened the nickname dialog as the latest dialog.
        AlertDialog nick = (AlertDialog) ShadowDialog.getLatestDialog();
        find(nick.getWindow().getDecorView(), EditText.class).setText("Skipper");
        click(nick.getButton(AlertDialog.BUTTON_POSITIVE));
        toast(index.getString(R.string.im_setting_success));
        waitText(info, "Skipper");
        ((SwitchButton) info.findViewById(R.id.muteBtn)).setChecked(true);
        requestsAnswered();

        imUser("95200002");
        Index other = startApp();
        NimUIKit.startTeamSession(other, teamId);
        // The member's team chat shows my new nickname.
        waitText(next(other, EncryTeamMessageActivity.class), "Skipper");

        imUser("95200001");
        index = startApp();
        NimUIKit.startTeamSession(index, teamId);
        chat = next(index, EncryTeamMessageActivity.class);
        click(chat.findViewById(R.id.iv_more));
        // Mute stays on after two account switches and restarts, read from a new info screen.
        assertTrue(((SwitchButton) next(chat, AdvancedTeamInfoActivity.class).findViewById(R.id.muteBtn)).isChecked());
    }
}
