package com.belnera.android.utils;

public class Constant {
    /**
     * Key for resp QR code content
     */
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    // Request codes
    public static final int REQ_QR_CODE = 11002;
    /**
     * Request codes must stay distinct so their callbacks can be told apart.
     */
    public static final int REQ_PERM_CAMERA = 11003;
    public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;

}
