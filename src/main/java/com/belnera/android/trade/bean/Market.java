/*
 * Plain data holder with an int id that can only be set and a name that can be both read and set.
 */
package com.belnera.android.trade.bean;

/**
 * One selectable market: its index in the ticker list and its instrument id, e.g. "BTC-USDT".
 */
public class Market {

    private int id;
    private String name;

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}
