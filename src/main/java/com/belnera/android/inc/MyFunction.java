/*
 * Stateless helpers plus a few shared statics. They convert dp and pixels, format amounts and
 * epoch seconds, convert between JSON and ContentValues, and read assets and resources. They also
 * build QR bitmaps and supply coin descriptors. The instance methods keep no state of their own,
 * and several call each other. The formatting methods use Locale.getDefault() and
 * Calendar.getInstance(), so the device locale and time zone decide their output.
 */
package com.belnera.android.inc;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Base64;

import com.belnera.android.MyApp;
import com.belnera.android.R;
import com.belnera.android.imageloader.ImageLoader;
import com.belnera.android.wallet.CoinClass;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared helpers: unit conversion, money and time formatting, JSON <-> ContentValues, QR codes,
 * icons and the coin list.
 */
public class MyFunction {

    /** In-memory copy of the login record; User reloads it when empty. */
    public static ContentValues userDic = new ContentValues();
    /** Screen size in dp, set by MyFragmentActivity. */
    public static int screenWidth;
    /**
     * Set from outside this class, like screenWidth; nothing here writes it.
     */
    public static int screenHeight;
    public static Vibrator shaker;

    private static ImageLoader imageLoader;

    /**
     * synchronized so only one loader is ever created; the first caller's application context is
     * the one it keeps.
     */
    public static synchronized ImageLoader getImageLoader(Context context) {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(context.getApplicationContext());
        }
        return imageLoader;
    }

    //region Units

    public int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 16 dp at density 3.0 gives
        // 48.5, which becomes 48.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int px2dp(Context context, float px) {
        // Rounds to the nearest dp the same way: 100 px at density 2.625 is about 38.1, plus 0.5
        // is 38.6, which becomes 38.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Screen width in dp. */
    public int screenWidth(Context context) {
        // widthPixels is converted back with px2dp, so the result is rounded to whole dp.
        return px2dp(context, context.getResources().getDisplayMetrics().widthPixels);
    }

    //endregion

    //region Money and time

    public String formatMoneyText(String amount) {
        // Eight decimal places unless the caller asks for fewer.
        return formatMoneyText(amount, 8);
    }

    /**
     * Groups thousands and keeps at most decimals places (cut, not rounded), without trailing
     * zeros: "1234567.891" with 2 gives "1,234,567.89". Text that is not a number comes back as is.
     */
    public String formatMoneyText(String amount, int decimals) {
        try {
            // RoundingMode.DOWN truncates toward zero, so -1.999 with 2 decimals becomes -1.99;
            // after this no further rounding happens in DecimalFormat.
            BigDecimal value = new BigDecimal(amount.trim()).setScale(decimals, RoundingMode.DOWN);
            // With decimals 2 the pattern is ",##0.##": the 0 keeps a leading zero (0.5 gives
            // "0.5") and each # drops a trailing zero, so 12.50 gives "12.5"; the separators
            // follow the default locale.
            StringBuilder pattern = new StringBuilder(",##0");
            if (decimals > 0) {
                pattern.append('.');
                for (int i = 0; i < decimals; i++) {
                    pattern.append('#');
                }
            }
            return new DecimalFormat(pattern.toString()).format(value);
        } catch (Exception e) {
            // Also reached for a null amount, which then comes back as null.
            return amount;
        }
    }

    /** 0.5 gives "0.5", 12.0 gives "12"; rounded to 8 places first to hide binary noise. */
    public String removeMoneyZero(double value) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 + 0.2 (0.30000000000000004) is
        // rounded to 0.30000000 and then stripped to "0.3"; toPlainString avoids exponent forms
        // such as 1E+1.
        return BigDecimal.valueOf(value).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Seconds since the epoch as "yyyy-MM-dd". */
    public String timeStampToDate(long seconds) {
        return timeStampToTime(seconds, "yyyy-MM-dd");
    }

    /** Seconds since the epoch as "yyyy-MM-dd HH:mm". */
    public String timeStampToTime(long seconds) {
        return timeStampToTime(seconds, "yyyy-MM-dd HH:mm");
    }

    public String timeStampToTime(long seconds, String pattern) {
        // Seconds are turned into milliseconds; the date is shown in the default time zone and
        // locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /**
     * Whole calendar days between two times (seconds), in either order; inclusive counts both end
     * days, so the same day gives 1 instead of 0.
     */
    public int getDateDays(long fromSeconds, long toSeconds, boolean inclusive) {
        // Both times are moved to noon of their day, so a day that a clock change makes 23 hours
        // long gives 23/24, about 0.96, which rounds to 1, and the result is a whole count of
        // calendar days.
        long days = Math.round(Math.abs(dayNoon(toSeconds) - dayNoon(fromSeconds)) / (24.0 * 3600 * 1000));
        return (int) (inclusive ? days + 1 : days);
    }

    private long dayNoon(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    //endregion

    //region JSON

    /** The object under key, or an empty object when it is missing or not an object. */
    public JSONObject getJsonObject(JSONObject json, String key) {
        // A missing key, JSON null, or a value of another type all give a new empty object, so
        // callers can chain lookups without null checks.
        JSONObject value = json.optJSONObject(key);
        return value == null ? new JSONObject() : value;
    }

    /**
     * Every value is kept as text (nested objects and arrays as JSON text), so getAsInteger,
     * getAsBoolean and the like all parse it; JSON null becomes null.
     */
    public ContentValues jsonObjectToContentValues(JSONObject json) {
        ContentValues values = new ContentValues();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value == null || value == JSONObject.NULL) {
                values.putNull(key);
            } else {
                // A number 5 is stored as "5" and true as "true"; the original JSON types are
                // lost.
                values.put(key, value.toString());
            }
        }
        return values;
    }

    /** The same for JSON text; text that does not parse gives empty values. */
    public ContentValues jsonObjectToContentValues(String json) {
        try {
            // Any parse failure, and null text, gives empty values, so callers cannot tell bad
            // JSON from an empty object.
            return jsonObjectToContentValues(new JSONObject(json));
        } catch (Exception e) {
            return new ContentValues();
        }
    }

    public JSONObject contentValuesToJSONObject(ContentValues values) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            try {
                // Values that came from jsonObjectToContentValues are text, so a number goes back
                // as the string "5", not as 5; a key whose put throws is left out.
                json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            } catch (Exception ignored) {
            }
        }
        return json;
    }

    /** The objects of the array; other elements are skipped. */
    public ArrayList<ContentValues> jsonArrToListContentValues(JSONArray array) {
        ArrayList<ContentValues> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject gives null for strings, numbers, arrays and nulls, which are skipped,
            // so the list can be shorter than the array.
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                list.add(jsonObjectToContentValues(item));
            }
        }
        return list;
    }

    public List<String> jsonArrToList(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // optString turns each element into text, so numbers and booleans come back as strings
            // and the list keeps the array's length.
            list.add(array.optString(i));
        }
        return list;
    }

    /** ContentValues items become objects, anything else is put as is. */
    public JSONArray listToJSONArr(List<?> list) {
        JSONArray array = new JSONArray();
        for (Object item : list) {
            // Any other item, such as a String or Integer, is put into the array unchanged.
            array.put(item instanceof ContentValues ? contentValuesToJSONObject((ContentValues) item) : item);
        }
        return array;
    }

    /** True for null and for empty values, text, JSON or collections. */
    public boolean isNullObject(Object object) {
        // Any other type, such as a number 0 or a JSONArray, counts as non-empty.
        if (object == null) {
            return true;
        }
        if (object instanceof ContentValues) {
            return ((ContentValues) object).size() == 0;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof JSONObject) {
            return ((JSONObject) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        return false;
    }

    //endregion

    //region Device and resources

    public boolean isEnableInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager or an active network the result is false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean hasSdcard() {
        // True only when external storage is mounted read-write; MEDIA_MOUNTED_READ_ONLY gives
        // false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** An asset file as UTF-8 text, "" when it cannot be read. */
    public String getAsset(Context context, String path) {
        // The file is read in 4096-byte chunks into memory; any failure, including a missing
        // asset, gives "".
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** Resource id by type ("mipmap", "drawable", ...) and name, 0 when there is none. */
    public int getResID(Context context, String type, String name) {
        // getIdentifier returns 0 when no resource matches, which callers must check before use.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Mipmap co_&lt;name&gt; of a coin or chain, ignoring a network suffix ("USDT_ERC20" gives
     * co_usdt, "TRON" co_tron); 0 when there is none.
     */
    public int getIconByName(String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        // Locale.ROOT keeps the lower-casing independent of the device language; text before the
        // first underscore is kept, so "TRON" with no underscore stays whole.
        String base = name.split("_")[0].toLowerCase(Locale.ROOT);
        return getResID(MyApp.getContext(), "mipmap", "co_" + base);
    }

    /** Icon of the base coin of an instrument, e.g. "BTC-USDT" gives co_btc. */
    public int getIconByInstrument(String instrument) {
        // Text without a dash is used whole, so "ETH" gives co_eth as well.
        return getIconByName(instrument.split("-")[0]);
    }

    //endregion

    //region Text and images

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes the byte unsigned and %02x pads to two digits, so the byte 0x0a
                // becomes "0a" and the result is 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Masks the middle of a number: "13812345678" gives "138****5678". */
    public String hideMobile(String mobile) {
        // Null and values shorter than 7 characters come back unchanged; longer values keep the
        // first 3 and last 4 characters.
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /** JPEG of the bitmap as Base64 without line breaks. */
    public String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90 keeps no transparency, so transparent areas are filled in the encoded
        // image.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** QR code of the text, width and height in dp; null when it cannot be encoded. */
    public Bitmap qrEncode(Context context, String text, int width, int height) {
        try {
            // The requested size is in dp, and the code is encoded at the pixel size, so it stays
            // sharp on dense screens.
            int w = dp2px(context, width);
            int h = dp2px(context, height);
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A margin of 1 module leaves a thin quiet zone around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
            // Pixels are stored row by row, so the point (x, y) is at index y * w + x.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
    }

    /** The same with the logo drawn in the middle at a fifth of the code's width. */
    public Bitmap qrEncode(Context context, String text, int width, int height, Bitmap logo) {
        Bitmap qr = qrEncode(context, text, width, height);
        if (qr == null || logo == null) {
            return qr;
        }
        // Bitmaps made from a pixel array are immutable, so a mutable copy is needed before a
        // Canvas can draw on it.
        Bitmap result = qr.copy(Bitmap.Config.ARGB_8888, true);
        // The logo is square and centred: on a 600-pixel code, size is 120 and left is (600 - 120)
        // / 2 = 240.
        int size = result.getWidth() / 5;
        int left = (result.getWidth() - size) / 2;
        int top = (result.getHeight() - size) / 2;
        new Canvas(result).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        return result;
    }

    //endregion

    //region Coins (a new object per call)

    public CoinClass coinUSDT() {
        // Each call builds a new CoinClass, so changes a caller makes to the result never show up
        // in another caller's copy.
        return new CoinClass("USDT", "Tether USD", "", "TRON", R.mipmap.co_usdt);
    }

    /**
     * Same arguments as coinUSDT except the third, "(TRC20)".
     */
    public CoinClass coinUSDT_TRC20() {
        return new CoinClass("USDT", "Tether USD", "(TRC20)", "TRON", R.mipmap.co_usdt);
    }

    public CoinClass coinUSDT_ERC20() {
        return new CoinClass("USDT", "Tether USD", "(ERC20)", "ETH", R.mipmap.co_usdt);
    }

    public CoinClass coinBTC() {
        return new CoinClass("BTC", "Bitcoin", "", "BTC", R.mipmap.co_btc);
    }

    public CoinClass coinETH() {
        return new CoinClass("ETH", "Ethereum", "", "ETH", R.mipmap.co_eth);
    }

    public CoinClass coinTRX() {
        return new CoinClass("TRX", "TRON", "", "TRON", R.mipmap.co_trx);
    }

    public CoinClass coinFTC() {
        return new CoinClass("FTC", "FTC", "", "TRON", R.mipmap.co_ftc);
    }

    /**
     * Same arguments as coinFTC except the third, "(TRC10)".
     */
    public CoinClass coinFTC_TRC10() {
        return new CoinClass("FTC", "FTC", "(TRC10)", "TRON", R.mipmap.co_ftc);
    }

    public CoinClass coinAXS() {
        return new CoinClass("AXS", "Axie Infinity", "", "ETH", R.mipmap.co_axs);
    }

    /**
     * Same arguments as coinAXS except the third, "(ERC20)".
     */
    public CoinClass coinAXS_ERC20() {
        return new CoinClass("AXS", "Axie Infinity", "(ERC20)", "ETH", R.mipmap.co_axs);
    }

    //endregion
}
