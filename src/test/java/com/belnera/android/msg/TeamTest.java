package com.belnera.android.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.R;
import com.belnera.android.index.Index;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.session.attach.EncryTeamImageAttachment;
import com.netease.nim.uikit.business.team.activity.AdvancedTeamInfoActivity;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Jobs 5, 17, 29-34: a team created from the chat list, its encrypted text and image, its info, announcement and keep-time. */
public class TeamTest extends ImTestBase {

    @Test
    public void teamCreatedChattedAndSet() throws Exception {
        friends("95000001", "95000002");
        Index index = startApp();
        MessageIndex list = page(index, MessageIndex.class);
        more(list, R.id.tvRegularTeam);
        ContactSelectActivity pick = next(index, ContactSelectActivity.class);
        ListView friends = find(pick.getWindow().getDecorView(), ListView.class);
        friends.performItemClick(friends.getChildAt(0), 0, 0);
        click(text(pick.getWindow().getDecorView(), pick.getString(R.string.t_confirm)));
        shadowOf(index).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        toast(index.getString(R.string.t303));
        EncryTeamMessageActivity chat = next(index, EncryTeamMessageActivity.class);
        String teamId = chat.getIntent().getStringExtra("account");
        Team team = NimUIKitImpl.I.getTeamById(teamId);
        waitText(chat, team.getName() + "(2)");
        say(chat, "team hello");
        say(chat, "team again");
        EncryChatTest.action(chat, chat.getString(R.string.input_panel_photo));
        EncryChatTest.pick(chat, EncryChatTest.file(chat, "t.png", EncryChatTest.IMAGE));

        click(chat.findViewById(R.id.iv_more));
        AdvancedTeamInfoActivity info = next(chat, AdvancedTeamInfoActivity.class);
        click(text(info.getWindow().getDecorView(), info.getString(R.string.im_team_announcement) + "\n"));
        TeamAnnounceActivity announce = next(info, TeamAnnounceActivity.class);
        click(announce.findViewById(R.id.layoutNext));
        toast(index.getString(R.string.im_team_announcement_hint));
        ((EditText) announce.findViewById(R.id.etInput)).setText("Meet at nine");
        click(announce.findViewById(R.id.layoutNext));
        toast(index.getString(R.string.im_setting_success));
        assertEquals("Meet at nine", NimUIKitImpl.I.getTeamById(teamId).getAnnouncement());
        click(text(info.getWindow().getDecorView(), info.getString(R.string.im_team_session_save_time)));
        SelectTimeActivity time = next(info, SelectTimeActivity.class);
        tapRow(time.findViewById(R.id.recycle_view), 2);
        toast(index.getString(R.string.im_setting_success));
        assertEquals(index.getResources().getStringArray(R.array.time_value)[2], NimUIKitImpl.I.getTeamById(teamId).getExtension());

        imUser("95000002");
        Index other = startApp();
        click(page(other, MessageIndex.class).requireView().findViewById(R.id.iv_contacts));
        click(text(page(other, ContactsList.class).requireView(), other.getString(R.string.im_team_list)));
        ImGroupList teams = page(other, ImGroupList.class);
        tapListRow(find(teams.requireView(), ListView.class), team.getName());
        EncryTeamMessageActivity read = next(other, EncryTeamMessageActivity.class);
        waitText(read, read.getString(R.string.im_team_session_save_time) + " " + read.getResources().getStringArray(R.array.time_label)[2]);
        RecyclerView rows = find(read.getWindow().getDecorView(), RecyclerView.class);
        List<IMMessage> got = history(teamId, SessionTypeEnum.Team);
        for (int i = 0; i < got.size(); i++) {
            rows.scrollToPosition(i);
            if (got.get(i).getAttachment() instanceof EncryTeamImageAttachment) {
                File f = new File(((EncryTeamImageAttachment) got.get(i).getAttachment()).getPath());
                waitUntil("team image decrypted", () -> Arrays.equals(EncryChatTest.IMAGE, EncryChatTest.read(f)));
            }
        }
        waitText(read, "team again");
        rows.scrollToPosition(0);
        waitText(read, "team hello");
    }
}
