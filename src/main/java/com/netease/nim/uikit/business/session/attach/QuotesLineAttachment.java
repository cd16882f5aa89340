/*
 * Carries a market quote for one trading pair as five string fields, read from and written back to
 * a JSON object under matching keys. parseData fills the fields from incoming data, and packData
 * builds a new object from the current field values. Because both use the same five keys, a packed
 * attachment parsed again gives back the same values. The setters let a sender fill the fields
 * before packing.
 */
package com.netease.nim.uikit.business.session.attach;

import com.alibaba.fastjson.JSONObject;

public class QuotesLineAttachment extends CustomAttachment {

    private static final String KEY_NAME = "coinName";
    private static final String KEY_LAST = "price";
    private static final String KEY_RATE = "rate";
    private static final String KEY_CONVERTED = "converted";
    private static final String KEY_SNAPSHOT = "snapshot";

    protected String Name;    // 交易对名称
    protected String Last;   // 最新
    protected String Rate;  // 涨幅
    protected String Converted;  // 折合
    protected String Snapshot;   // K线截图

    public QuotesLineAttachment() {
        // Passes the QuotesLine type to the superclass, which is the only place this attachment
        // states its kind.
        super(CustomAttachmentType.QuotesLine);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString returns null for an absent key, so a partial payload leaves the matching
        // fields null rather than failing.
        this.Name = data.getString(KEY_NAME);
        this.Last = data.getString(KEY_LAST);
        this.Rate = data.getString(KEY_RATE);
        this.Converted = data.getString(KEY_CONVERTED);
        this.Snapshot = data.getString(KEY_SNAPSHOT);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // The keys must stay identical to those read in parseData; renaming one on either side
        // breaks the round trip for that field.
        data.put(KEY_NAME, this.Name);
        data.put(KEY_LAST,this.Last);
        data.put(KEY_RATE, this.Rate);
        data.put(KEY_CONVERTED, this.Converted);
        data.put(KEY_SNAPSHOT, this.Snapshot);
        return data;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLast() {
        return Last;
    }

    public void setLast(String last) {
        Last = last;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public String getConverted() {
        return Converted;
    }

    public void setConverted(String converted) {
        Converted = converted;
    }

    public String getSnapshot() {
        return Snapshot;
    }

    public void setSnapshot(String snapshot) {
        Snapshot = snapshot;
    }
}
