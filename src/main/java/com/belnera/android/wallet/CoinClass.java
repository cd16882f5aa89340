/*
 * Mutable holder for one coin option. Every field is set by the constructor, and every field
 * except fullName also has a setter.
 */
package com.belnera.android.wallet;

/**
 * A coin as offered by the coin pickers: symbol (server CoinName), full name, network mark shown
 * after the symbol (e.g. "(ERC20)"), chain type (BTC/ETH/TRON) and icon. Built by the MyFunction
 * factories, a new object per call.
 */
public class CoinClass {

    private String name;
    private String fullName;
    private String mark;
    private String chainType;
    private int icon;

    /**
     * Arguments are stored as given, without checks, so a null string stays null.
     */
    public CoinClass(String name, String fullName, String mark, String chainType, int icon) {
        this.name = name;
        this.fullName = fullName;
        this.mark = mark;
        this.chainType = chainType;
        this.icon = icon;
    }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getFullName() { return fullName; }

    public String getMark() { return mark; }

    public void setMark(String mark) { this.mark = mark; }

    public String getChainType() { return chainType; }

    public void setChainType(String chainType) { this.chainType = chainType; }

    public int getIcon() { return icon; }

    public void setIcon(int icon) { this.icon = icon; }
}
