/*
 * Checks the rules of the Send page using accounts funded through the stub server. It covers
 * entering amounts in coin or in dollars, which coin the fee is paid in, how All subtracts the
 * fee, and how the receiver field tells account IDs from chain addresses. Each test creates a
 * receiver b first and then a funded sender a. The coin picker rows are fixed by the tests: 0 is
 * USDT on TRON, 1 is USDT on Ethereum, 2 is BTC and 3 is ETH.
 */
package com.belnera.android.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.belnera.android.R;
import com.belnera.android.mode.DBCache;

import org.json.JSONObject;
import org.junit.Test;

import server.StubServer;

/** The rules Send rests on: units and fiat, fee and All, address or account ID. */
public class SendRulesTest extends WalletPages {

    /** Opens Send with the coin in row i of the coin picker and types the receiver. */
    Send send(int coinRow, String to) {
        click(home(), R.id.SendLay);
        DBCache cache = new DBCache(index);
        // Conversions need the cached price list, so Send is used only after PriceAll is stored.
        waitUntil("prices", () -> cache.get("PriceAll") != null);
        Send send = page(Send.class);
        click(send, R.id.CoinLay);
        tapRow(page(SelectCoin.class), R.id.recycleView, coinRow);
        waitUntil("balance", () -> !text(send, R.id.tvBalance).isEmpty());
        type(send, R.id.etAddress, to);
        // Selects the normal fee level, then waits until the fee is no longer --, so the page
        // holds a fee for this receiver.
        click(send, R.id.rlFeeNormal);
        waitUntil("fee", () -> !text(send, R.id.tvFee).equals("--"));
        return send;
    }

    @Test
    public void amountsConvertBetweenCoinAndFiat() throws Exception {
        JSONObject b = account("83000021");
        JSONObject a = account("83000020");
        StubServer.deposit(a.getString("BTCAddr"), "BTC", "0.5");
        Send send = send(2, b.getString("BTCAddr"));
        type(send, R.id.etAmount, "0.5");
        // At the shown price, 0.5 BTC is worth 33,155 dollars, which puts one BTC at 66,310.
        assertEquals(str(R.string.t_deng, "$", "33,155.00"), text(send, R.id.tvPriceLab));
        // Switching to fiat entry clears the amount and shows -- until an amount is typed.
        click(send, R.id.ibChange);
        assertEquals("", text(send, R.id.etAmount));
        assertEquals(str(R.string.t_deng, "--", "BTC"), text(send, R.id.tvPriceLab));
        type(send, R.id.etAmount, "663.1");
        // 663.1 dollars at 66,310 a coin is 0.01 BTC.
        assertEquals(str(R.string.t_deng, "0.01", "BTC"), text(send, R.id.tvPriceLab));
        // what leaves the wallet: the quantity plus the fee in the same coin
        assertEquals("0.0102 BTC", text(send, R.id.tvSendAmount));
        click(send, R.id.tvAll);
        // All in fiat mode prices the balance less the 0.0002 fee: 0.4998 × 66,310 = 33,141.738,
        // which is cut to 33141.73.
        assertEquals("33141.73", text(send, R.id.etAmount));
    }

    @Test
    public void feeLevelAndAllFollowTheFeeUnit() throws Exception {
        JSONObject b = account("83000023");
        JSONObject a = account("83000022");
        StubServer.deposit(a.getString("TRONAddr"), "USDT", "100");
        StubServer.deposit(a.getString("BTCAddr"), "BTC", "0.1");
        Send send = send(1, b.getString("ETHAddr"));
        // USDT on Ethereum pays its fee in ETH
        assertEquals(View.VISIBLE, send.getView().findViewById(R.id.llFeeLevel).getVisibility());
        assertEquals("0.002 ETH", text(send, R.id.tvFeeNormal));
        assertEquals("0.002 ETH", text(send, R.id.tvFee));
        click(send, R.id.rlFeeFast);
        // The fast level doubles the fee to 0.004 ETH.
        assertEquals("0.004 ETH", text(send, R.id.tvFee));
        click(send, R.id.tvAll);
        // The fee is not paid in USDT, so All is the whole balance.
        assertEquals("100", text(send, R.id.etAmount));

        click(send, R.id.CoinLay);
        tapRow(page(SelectCoin.class), R.id.recycleView, 2);
        // Switching coin keeps the same page; the receiver is typed again and the fee reselected
        // for BTC.
        waitUntil("BTC balance", () -> text(send, R.id.tvBalance).equals("0.1"));
        type(send, R.id.etAddress, b.getString("BTCAddr"));
        click(send, R.id.rlFeeNormal);
        waitUntil("BTC fee", () -> text(send, R.id.tvFeeNormal).equals("0.0002 BTC"));
        click(send, R.id.tvAll);
        // 0.1 − 0.0002 normal fee.
        assertEquals("0.0998", text(send, R.id.etAmount));
        click(send, R.id.rlFeeFast);
        click(send, R.id.tvAll);
        // The fast BTC fee is 0.0005, so All leaves 0.0995 and the total leaving the wallet is the
        // whole 0.1.
        assertEquals("0.0995", text(send, R.id.etAmount));
        assertEquals("0.1 BTC", text(send, R.id.tvSendAmount));
        type(send, R.id.etAmount, "0.1");
        click(send, R.id.Button);
        // Asking for 0.1 with the fast fee exceeds the balance, and the toast states the largest
        // amount allowed, 0.0995.
        toast(str(R.string.wallet_send_quantity_maximum, "0.0995", "BTC"));
    }

    @Test
    public void shortEntriesAreAccountIdsAndLongOnesAddresses() throws Exception {
        JSONObject b = account("83000025");
        JSONObject a = account("83000024");
        StubServer.deposit(a.getString("TRONAddr"), "USDT", "100");
        Send send = send(0, b.getString("BoolID"));
        // an account ID: the in-app coin, no network fee
        assertEquals("0 USDT", text(send, R.id.tvFee));
        assertEquals(View.GONE, send.getView().findViewById(R.id.llFeeLevel).getVisibility());
        // A short entry that matches no account ID leaves the fee at --.
        type(send, R.id.etAddress, "999");
        click(send, R.id.rlFeeNormal);
        waitUntil("unknown ID", () -> text(send, R.id.tvFee).equals("--"));
        // an Ethereum address while USDT on TRON is chosen
        type(send, R.id.etAddress, b.getString("ETHAddr"));
        click(send, R.id.rlFeeNormal);
        waitUntil("ETH fee", () -> text(send, R.id.tvFee).equals("0.002 ETH"));
        type(send, R.id.etAmount, "10");
        click(send, R.id.Button);
        // The address's chain does not match the chosen coin's network, so sending is refused.
        toast(str(R.string.wallet_send_toAddr_invalid));
        type(send, R.id.etAddress, b.getString("TRONAddr"));
        click(send, R.id.rlFeeNormal);
        // A TRON address pays the network fee in USDT, 1 USDT.
        waitUntil("TRON fee", () -> text(send, R.id.tvFee).equals("1 USDT"));
        click(send, R.id.Button);
        // straight to the pay password, without the recipient card
        dialogView(R.id.et_passWord);
    }

    @Test
    public void allOfAnEighteenDecimalBalanceIsExact() throws Exception {
        JSONObject b = account("83000027");
        JSONObject a = account("83000026");
        StubServer.deposit(a.getString("ETHAddr"), "ETH", "0.123456789012345678");
        Send send = send(3, b.getString("ETHAddr"));
        click(send, R.id.tvAll);
        assertEquals("0.121456789012345678", text(send, R.id.etAmount)); // the balance less the 0.002 ETH fee, every digit
        click(send, R.id.Button);
        type(dialogView(R.id.et_passWord), PWD);
        click(dialogView(R.id.shadowLayout));
        page(WalletDetail.class);
        // Balances are read in the coin's smallest unit, so 0.121456789012345678 ETH at 18
        // decimals arrives in full and the sender is left with exactly zero.
        assertEquals(new java.math.BigInteger("121456789012345678"), wallet(b, "ETH"));
        assertEquals(java.math.BigInteger.ZERO, wallet(a, "ETH"));
    }
}
