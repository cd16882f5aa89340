/*
 * Integer codes for the custom attachment kinds. packData writes them as the "type" field and
 * CustomAttachParser.parse switches on them, so changing a value changes how existing message JSON
 * is read.
 */
package com.netease.nim.uikit.business.session.attach;

public interface CustomAttachmentType {

    /**
     * 贴图消息
     */
    int Sticker = 3;

    /**
     * 加密文本消息
     */
    int EncryText = 10;

    /**
     * 加密图片
     */
    int EncryImage = 11;

    /**
     * 转账消息
     */
    int TransCoin = 12;

    /**
     * 加密视频消息
     */
    int EncryVideo = 13;


    /**
     * 加密音频消息
     */
    int EncryAudio = 14;

    /**
     * 自定义多条转发
     */
    int MultiRetweet = 15;


    /**
     * 交易大厅群加密文本
     */
    int EncryTeamText = 20;

    /**
     * 交易大厅群加密图片
     */
    int EncryTeamImage = 21;

    /**
     * 行情引用
     */
    int Quotes = 30;

    /**
     * 指数类型行情引用
     */
    int QuotesLine = 31;





}
