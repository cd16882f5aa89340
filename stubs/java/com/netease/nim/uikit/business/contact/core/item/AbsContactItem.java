// Replacement of the IM kit for this project's local build: one row of a contact list.
package com.netease.nim.uikit.business.contact.core.item;

public abstract class AbsContactItem {
    /** Picks the row's holder (ContactDataAdapter.addViewHolder). */
    public abstract int getItemType();

    /** Group key of the row, or null. */
    public abstract String belongsGroup();
}
