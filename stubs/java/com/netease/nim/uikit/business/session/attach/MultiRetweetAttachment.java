// Replacement of the IM kit for this project's local build: merged-forward message (type 15); its data is kept as received.
package com.netease.nim.uikit.business.session.attach;

import com.alibaba.fastjson.JSONObject;

public class MultiRetweetAttachment extends CustomAttachment {
    private JSONObject data = new JSONObject();

    public MultiRetweetAttachment() {
        super(CustomAttachmentType.MultiRetweet);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        return data;
    }
}
