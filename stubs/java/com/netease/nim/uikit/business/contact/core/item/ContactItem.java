// Replacement of the IM kit for this project's local build: a friend or team row of a contact list.
package com.netease.nim.uikit.business.contact.core.item;

public class ContactItem extends AbsContactItem {
    private final Contact contact;
    private final int itemType;

    public static class Contact {
        private final String id;
        private final boolean team;

        public Contact(String id, boolean team) {
            this.id = id;
            this.team = team;
        }

        /** Account or team id. */
        public String getContactId() {
            return id;
        }

        public boolean isTeam() {
            return team;
        }
    }

    public ContactItem(Contact contact, int itemType) {
        this.contact = contact;
        this.itemType = itemType;
    }

    public Contact getContact() {
        return contact;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Always null here, so rows are never grouped; the kit groups rows by the leading letter of
     * their names.
     */
    @Override
    public String belongsGroup() {
        return null;
    }
}
