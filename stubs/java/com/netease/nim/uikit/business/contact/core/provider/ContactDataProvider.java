// Replacement of the IM kit for this project's local build: rows of a contact list: friends (type 1) and teams (type 2; 0x10002 normal
// teams only, 0x20002 advanced teams only).
package com.netease.nim.uikit.business.contact.core.provider;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class ContactDataProvider {
    private final int[] itemTypes;

    public ContactDataProvider(int... itemTypes) {
        this.itemTypes = itemTypes;
    }

    /**
     * Takes no search query and returns every friend or team, while the kit's provide filters rows
     * by a text query.
     */
    public List<AbsContactItem> provide() {
        List<AbsContactItem> l = new ArrayList<>();
        for (int t : itemTypes) {
            if ((t & 0xffff) == 1) {
                for (String a : NIMClient.getService(FriendService.class).getFriendAccounts()) {
                    l.add(new ContactItem(new ContactItem.Contact(a, false), 1));
                }
            } else if ((t & 0xffff) == 2) {
                for (Team team : NIMClient.getService(TeamService.class).queryTeamListBlock()) {
                    int kind = t >> 16;
                    if (kind == 0 || team.getType() == (kind == 1 ? TeamTypeEnum.Normal : TeamTypeEnum.Advanced)) {
                        l.add(new ContactItem(new ContactItem.Contact(team.getId(), true), 2));
                    }
                }
            }
        }
        return l;
    }
}
