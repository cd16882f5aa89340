/*
 * Plain mutable holder for one country entry; each field is null until its setter runs, and each
 * getter returns the stored value unchanged.
 */
package com.belnera.android.user;

/**
 * One row of assets/country.json: display name, index letter (A-Z or "#"), dialling code without
 * "+", mipmap name of the flag and the pinyin used for sorting.
 */
public class CountryBean {

    private String name;
    private String indexTag;
    /**
     * Holds digits only, so a caller must add the "+" when displaying it, for example "86" shown
     * as "+86".
     */
    private String code;
    /**
     * Holds a resource name, not an id, so it has to be looked up by name to get the flag image.
     */
    private String icon;
    private String pinyin;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getIndexTag() { return indexTag; }

    public void setIndexTag(String indexTag) { this.indexTag = indexTag; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }

    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
}
