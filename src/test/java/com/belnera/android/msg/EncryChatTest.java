/*
 * Tests the encrypted 1:1 chat with both accounts. One account sends every kind of message: text,
 * reply, image, video, voice, quote card and transfer. The other then opens the chat, checks the
 * cards open the right web pages, and scrolls each message in so its file is decrypted and
 * compared with the bytes sent. Two tests hold the IM SDK's network thread with holdNetwork to
 * reach timing cases. One proves the service stores only ciphertext of a drawn text; the other
 * proves a text sent before the peer's key arrives isn't sent at all. The static helpers drive
 * pickers, actions and results the way the chat expects them.
 */
package com.belnera.android.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnera.android.R;
import com.belnera.android.mode.DBCache;
import com.belnera.android.index.Index;
import com.belnera.android.myview.WrapRecyclerView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.attach.EncryAudioAttachment;
import com.netease.nim.uikit.business.session.attach.EncryTextAttachment;
import com.netease.nim.uikit.business.session.attach.EncryImageAttachment;
import com.netease.nim.uikit.business.session.attach.EncryVideoAttachment;
import com.netease.nimlib.sdk.impl.NimImpl;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/** Encrypted 1:1 chat, each kind sent by one account and read by the other; what of a text reaches the IM service. */
public class EncryChatTest extends ImTestBase {

    /**
     * Fixed contents written to the sent files; the receiver's decrypted files must equal them
     * byte for byte.
     */
    static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}, VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 9}, VOICE = {'#', '!', 'A', 'M', 'R', 7, 8};

    @Test
    public void everyKindSentByOneIsReadByTheOther() throws Exception {
        String a = imUser("91000001");
        String b = imUser("91000002");
        Index index = startApp();
        NimUIKit.startP2PSession(index, a);
        EncryMessageActivity chat = next(index, EncryMessageActivity.class);
        say(chat, "hello there");
        // Replies to the first text through its message menu, so the second text goes out as a
        // reply.
        menu(chat, "hello there", "Reply");
        say(chat, "agreed");

        action(chat, chat.getString(R.string.input_panel_photo));
        // Each picker started by an action is answered with a file from the cache directory.
        pick(chat, file(chat, "p.png", IMAGE));
        action(chat, "Video");
        menuItem("Gallery");
        pick(chat, file(chat, "v.mp4", VIDEO));

        File voice = file(chat, "v.amr", VOICE);
        // Registers a 2000 ms duration for the voice file with ShadowMediaPlayer, so the bubble
        // can show 2".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chat, Uri.fromFile(voice)), new ShadowMediaPlayer.MediaInfo(2000, 0));
        EncryMessageFragment fragment = (EncryMessageFragment) chat.getSupportFragmentManager().getFragments().get(0);
        // The voice message is built and sent through the fragment directly instead of by
        // recording.
        fragment.send(MessageBuilder.createAudioMessage(a, SessionTypeEnum.P2P, voice, 2000));
        waitText(chat, "2\"");

        // The quote card's dollar value comes from the cached prices, so the test waits for
        // "PriceAll" before picking a card.
        waitUntil("prices the card's dollar value is drawn from", () -> new DBCache(org.robolectric.RuntimeEnvironment.getApplication()).get("PriceAll") != null);
        action(chat, chat.getString(R.string.im_quotes));
        ImShareCardActivity card = next(chat, ImShareCardActivity.class);
        WrapRecyclerView rows = card.findViewById(R.id.recycleView);
        tapRow(rows, 0);
        // Picking a row finishes the card screen; back then hands its result to the chat, which
        // sends the card.
        waitUntil("card picked", card::isFinishing);
        back(chat, card);
        waitText(chat, "$66,310.00");

        transfer(chat);
        waitText(chat, "5USDT");

        // Switches to the receiving account, whose chat is with b.
        imUser("91000001");
        index = startApp();
        NimUIKit.startP2PSession(index, b);
        chat = next(index, EncryMessageActivity.class);
        waitText(chat, "5USDT");
        waitText(chat, "$66,310.00");
        opens(chat, "$66,310.00", "kline?Symbol=BTC-USDT", "BTC/USDT");
        opens(chat, "5USDT", "detail?ID=77", "Transfer details");
        // Scrolls to the top so the earliest texts get drawn.
        find(chat.getWindow().getDecorView(), RecyclerView.class).scrollToPosition(0);
        waitText(chat, "hello there");
        waitText(chat, "agreed");
        RecyclerView list = find(chat.getWindow().getDecorView(), RecyclerView.class);
        List<IMMessage> got = history(b);
        // Each message is scrolled in so its row binds. The image file is decrypted where it lies,
        // while video and voice decryptions are written beside the file with ".plain" appended.
        for (int i = 0; i < got.size(); i++) {
            list.scrollToPosition(i);
            if (got.get(i).getAttachment() instanceof EncryImageAttachment) {
                File f = new File(((EncryImageAttachment) got.get(i).getAttachment()).getPath());
                waitUntil("image decrypted in place", () -> Arrays.equals(IMAGE, read(f)));
            } else if (got.get(i).getAttachment() instanceof EncryVideoAttachment) {
                File f = new File(((EncryVideoAttachment) got.get(i).getAttachment()).getPath() + ".plain");
                waitUntil("video halves swapped back", () -> Arrays.equals(VIDEO, read(f)));
            } else if (got.get(i).getAttachment() instanceof EncryAudioAttachment) {
                waitText(chat, "2\"");
                // The voice file is only written once its bubble is tapped.
                click(text(chat.getWindow().getDecorView(), "2\""));
                File f = new File(((EncryAudioAttachment) got.get(i).getAttachment()).getPath() + ".plain");
                waitUntil("voice halves swapped back", () -> Arrays.equals(VOICE, read(f)));
            }
        }
    }

    @Test
    public void theServiceKeepsOnlyTheCiphertextOfATextTheListHasDrawn() throws Exception {
        String a = imUser("91100001");
        String b = imUser("91100002");
        Index index = startApp();
        NimUIKit.startP2PSession(index, a);
        EncryMessageActivity chat = next(index, EncryMessageActivity.class);
        // Without the peer's key the text wouldn't be sent encrypted at all, so the key must be
        // there first.
        waitUntil("peer's key", () -> peerKey(chat) != null);
        // a slow network: the SDK's network thread gets to the text only after the list has drawn it
        CountDownLatch drawn = holdNetwork();
        // Sent while the network thread is held, so the list draws the text before the SDK handles
        // it; counting down lets it go.
        say(chat, "meet me at the mill");
        drawn.countDown();
        waitUntil("sent", () -> history(a).get(0).getStatus() == MsgStatusEnum.success);

        // Reads the receiver's history: exactly one encrypted-text message whose content doesn't
        // contain the plain words.
        imUser("91100001");
        List<IMMessage> stored = history(b);
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getAttachment() instanceof EncryTextAttachment);
        assertFalse(String.valueOf(stored.get(0).getContent()).contains("meet me at the mill"));
    }

    @Test
    public void aTextSentBeforeThePeersKeyHasArrivedStaysInTheBox() throws Exception {
        String a = imUser("91200001");
        String b = imUser("91200002");
        Index index = startApp();
        // the SDK's network thread is held, so the peer's record, and its key, arrive only after the tap
        CountDownLatch held = holdNetwork();
        // The chat opens while the network thread is held, so no key can be there yet.
        NimUIKit.startP2PSession(index, a);
        EncryMessageActivity chat = next(index, EncryMessageActivity.class);
        View root = chat.getWindow().getDecorView();
        find(root, EditText.class).setText("too early");
        // Tapping send before the key arrives must neither send nor clear the typed text.
        click(text(root, chat.getString(R.string.im_send)));
        held.countDown();
        waitUntil("peer's key", () -> peerKey(chat) != null);
        // Lets all outstanding requests finish before the box and the peer's history are checked.
        requestsAnswered();
        assertEquals("too early", find(root, EditText.class).getText().toString());

        imUser("91200001");
        // Nothing the peer received may carry the early text in plain form.
        for (IMMessage m : history(b)) assertFalse("sent in clear", String.valueOf(m.getContent()).contains("too early"));
    }

    /** Holds the SDK's network thread until the returned latch counts down. */
    static CountDownLatch holdNetwork() throws Exception {
        // Reads the SDK's private "net" executor from NimImpl.I by reflection.
        Field net = NimImpl.class.getDeclaredField("net");
        net.setAccessible(true);
        CountDownLatch held = new CountDownLatch(1);
        ((ExecutorService) net.get(NimImpl.I)).execute(() -> {
            try {
                held.await();
            } catch (InterruptedException ignored) {
            }
        });
        // The caller must count the latch down, or that thread stays blocked for the rest of the
        // run.
        return held;
    }

    /** Taps the card showing that text; the web page it opens shows that path and title. */
    static void opens(Activity chat, String card, String path, String name) {
        click(text(chat.getWindow().getDecorView(), card));
        WebPageActivity web = next(chat, WebPageActivity.class);
        // The card's intent carries the page path and title; the web page is finished again so the
        // chat stays on top.
        assertEquals(path, web.getIntent().getStringExtra("pagePath"));
        assertEquals(name, web.getIntent().getStringExtra("pageName"));
        web.finish();
    }

    /**
     * Any read failure, a missing file included, gives null, so the Arrays.equals waits above keep
     * polling until the file is written.
     */
    static byte[] read(File f) {
        try {
            return Files.readAllBytes(f.toPath());
        } catch (Exception e) {
            return null;
        }
    }

    /** The transfer action; its web page hands back a transfer of 5 USDT (as its script does). */
    static void transfer(Activity chat) throws Exception {
        action(chat, chat.getString(R.string.im_transfer));
        WebPageActivity web = next(chat, WebPageActivity.class);
        // Takes the JavaScript interface the page registered as "android" and calls
        // sendTransferMessage by reflection with the JSON a page would pass.
        Object js = shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("android");
        Method m = js.getClass().getMethod("sendTransferMessage", String.class);
        m.setAccessible(true);
        m.invoke(js, "{\"coinName\":\"USDT\",\"amount\":\"5\",\"unit\":\"USDT\",\"txID\":\"77\"}");
        // Hands the web page's result back to the chat, which turns it into the transfer message
        // shown as "5USDT".
        back(chat, web);
    }

    static File file(Activity a, String name, byte[] bytes) throws Exception {
        // Written to the cache directory under that name, overwriting any earlier file.
        File f = new File(a.getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** Opens the action bar and taps the action of that title. */
    static void action(Activity chat, String title) {
        // When the action isn't visible, "+" is tapped first to open the bar; when it already
        // shows, it is tapped directly.
        if (text(chat.getWindow().getDecorView(), title) == null) click(text(chat.getWindow().getDecorView(), "+"));
        click(text(chat.getWindow().getDecorView(), title));
    }

    /** Answers the picker the chat started with that file. */
    static void pick(Activity chat, File f) {
        // The chat's picker request is answered with RESULT_OK and the file's Uri as its data.
        Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        waitUntil("picked", () -> true);
    }

    /** Hands the finished screen's result back to the chat. */
    static void back(Activity chat, Activity done) {
        // Fails when the screen set no result; otherwise the chat gets that result together with
        // the finished screen's own intent.
        assertNotNull("result", shadowOf(done).getResultIntent());
        shadowOf(chat).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        waitUntil("result", () -> true);
    }
}
