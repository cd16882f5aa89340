/*
 * Custom attachment of type Quotes that carries a quote as four strings: coin name, latest price,
 * rate and price change. parseData and packData map the same four keys ("coinName", "price",
 * "rate" and "priceChange"), so the payload round-trips through CustomAttachParser.
 */
package com.netease.nim.uikit.business.session.attach;

import com.alibaba.fastjson.JSONObject;

public class QuotesAttachment extends CustomAttachment {
    //最新价格
    private static final String KEY_LAST = "price";

    private static final String KEY_NAME = "coinName";

    private static final String KEY_RATE = "rate";

    private static final String KEY_PRICE_CHANGE= "priceChange";

    /**
     * Last holds the value stored under the "price" key.
     */
    protected String Last;
    protected String Name;

    protected String Rate;

    protected String PriceChange;
    public QuotesAttachment() {
        super(CustomAttachmentType.Quotes);
    }

    @Override
    protected void parseData(JSONObject data) {

        // A missing key leaves its field null, and getString returns values as text, so numeric
        // prices also arrive as strings.
        Name = data.getString(KEY_NAME);
        Last = data.getString(KEY_LAST);
        Rate = data.getString(KEY_RATE);
        PriceChange = data.getString(KEY_PRICE_CHANGE);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();

        data.put(KEY_NAME, Name);
        data.put(KEY_LAST, Last);
        data.put(KEY_RATE, Rate);
        data.put(KEY_PRICE_CHANGE, PriceChange);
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

    public String getPriceChange() {
        return PriceChange;
    }

    public void setPriceChange(String priceChange) {
        PriceChange = priceChange;
    }
}
