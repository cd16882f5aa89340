/*
 * Describes a coin transfer (amount, coin name, hash, unit, chain type and transaction id) as six
 * string fields mapped one to one onto JSON keys. parseData copies each key into its field, and
 * packData rebuilds a fresh object from the fields, so both methods must list the same six keys.
 * The setters fill the fields on the sending side before packing.
 */
package com.netease.nim.uikit.business.session.attach;

import com.alibaba.fastjson.JSONObject;

public class TransCoinAttachment extends CustomAttachment {

    private static final String KEY_AMOUNT = "amount";
    private static final String KEY_COIN_NAME = "coinName";
    /**
     * The hash field is stored under the key "txhash", separate from "txId"; the two are
     * independent values and neither is derived from the other here.
     */
    private static final String KEY_HASH = "txhash";
    private static final String KEY_UNIT = "unit";
    private static final String KEY_COIN_TYPE = "coinType";
    private static final String KEY_TXID = "txId";

    protected String amount;    // 交易数量
    protected String coinName;   // 代币名称
    protected String hash;  // 交易哈希
    protected String unit;  // 单位
    protected String coinType;   // 链种类
    protected String txId;   // 交易id

    public TransCoinAttachment() {
        super(CustomAttachmentType.TransCoin);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each getString returns null for a missing key, and a non-string JSON value such as a
        // numeric amount comes back in its string form, so callers always see text.
        this.amount = data.getString(KEY_AMOUNT);
        this.coinName = data.getString(KEY_COIN_NAME);
        this.hash = data.getString(KEY_HASH);
        this.unit = data.getString(KEY_UNIT);
        this.coinType = data.getString(KEY_COIN_TYPE);
        this.txId = data.getString(KEY_TXID);
    }

    @Override
    protected JSONObject packData() {
        // A new object is built on every call, so changing the returned JSON does not alter this
        // attachment's fields.
        JSONObject data = new JSONObject();
        data.put(KEY_AMOUNT, this.amount);
        data.put(KEY_COIN_NAME,this.coinName);
        data.put(KEY_HASH, this.hash);
        data.put(KEY_UNIT, this.unit);
        data.put(KEY_COIN_TYPE, this.coinType);
        data.put(KEY_TXID, this.txId);
        return data;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getTxId() {
        return txId;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }
}
