// Replacement of the IM kit for this project's local build: sticker message (type 3): a sticker by its category and name.
package com.netease.nim.uikit.business.session.attach;

import com.alibaba.fastjson.JSONObject;

public class StickerAttachment extends CustomAttachment {
    private String catalog;
    private String chartlet;

    public StickerAttachment() {
        super(CustomAttachmentType.Sticker);
    }

    public StickerAttachment(String catalog, String chartlet) {
        this();
        this.catalog = catalog;
        this.chartlet = chartlet;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartlet() {
        return chartlet;
    }

    @Override
    protected void parseData(JSONObject data) {
        catalog = data.getString("catalog");
        chartlet = data.getString("chartlet");
    }

    @Override
    protected JSONObject packData() {
        JSONObject j = new JSONObject();
        j.put("catalog", catalog);
        j.put("chartlet", chartlet);
        return j;
    }
}
