// Replacement of the IM kit for this project's local build: order of a contact list: rows sorted by group key.
package com.netease.nim.uikit.business.contact.core.model;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;

public class ContactGroupStrategy {
    public String belongs(AbsContactItem item) {
        return item.belongsGroup();
    }
}
