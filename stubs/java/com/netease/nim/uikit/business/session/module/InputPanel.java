// Replacement of the IM kit for this project's local build: the chat's input: text with send, reply strip, hold-to-talk voice and the action bar.
package com.netease.nim.uikit.business.session.module;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.databinding.NimActionsItemLayoutBinding;
import com.netease.nim.uikit.databinding.NimMessageFragmentBinding;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.List;

public class InputPanel {
    private final MessageFragment fragment;
    private final NimMessageFragmentBinding b;
    private final TextView replyView;
    private final EditText edit;
    private IMMessage reply;
    private MediaRecorder recorder;
    private File audio;
    private long start;

    @SuppressLint("ClickableViewAccessibility")
    public InputPanel(MessageFragment fragment, NimMessageFragmentBinding b, List<BaseAction> actions) {
        this.fragment = fragment;
        this.b = b;
        Context c = b.getRoot().getContext();
        replyView = new TextView(c);
        replyView.setVisibility(View.GONE);
        replyView.setOnClickListener(v -> resetReplyMessage());
        LinearLayout bar = new LinearLayout(c);
        bar.setVisibility(View.GONE);
        for (BaseAction a : actions) {
            NimActionsItemLayoutBinding cell = NimActionsItemLayoutBinding.inflate(LayoutInflater.from(c), bar, false);
            cell.imageView.setImageResource(a.getIconResId());
            cell.textView.setText(a.getTitle(c));
            cell.getRoot().setOnClickListener(v -> a.onClick());
            bar.addView(cell.getRoot(), new LinearLayout.LayoutParams(0, -2, 1));
        }
        edit = new EditText(c);
        edit.setHint(R.string.im_input_hint);
        edit.setTextSize(15);
        Button voice = new Button(c), more = new Button(c), send = new Button(c);
        voice.setText("Hold to talk");
        // Only press, release and cancel are handled, so sliding the finger off the button does
        // not discard the recording as it does in the kit's panel; here a release always tries to
        // send and only a cancel event drops it.
        voice.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                startRecording();
            } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecording(e.getAction() == MotionEvent.ACTION_UP);
            }
            return true;
        });
        more.setText("+");
        more.setMinWidth(0);
        more.setMinimumWidth(0);
        more.setVisibility(actions.isEmpty() ? View.GONE : View.VISIBLE);
        more.setOnClickListener(v -> bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        send.setText(R.string.im_send);
        send.setMinWidth(0);
        send.setMinimumWidth(0);
        send.setOnClickListener(v -> {
            String text = edit.getText().toString().trim();
            if (!text.isEmpty() && fragment.send(MessageBuilder.createTextMessage(fragment.getSessionId(), fragment.getSessionType(), text))) {
                edit.setText("");
            }
        });
        LinearLayout row = new LinearLayout(c);
        row.addView(voice);
        row.addView(edit, new LinearLayout.LayoutParams(0, -2, 1));
        row.addView(more);
        row.addView(send);
        b.getRoot().addView(replyView);
        b.getRoot().addView(row);
        b.getRoot().addView(bar);
    }

    /** The message being answered, or null. */
    public IMMessage getReplyMessage() {
        return reply;
    }

    public void setReplyMessage(IMMessage message) {
        reply = message;
        String s = message.getContent();
        replyView.setText("Reply: " + (s == null || s.isEmpty() ? "[" + message.getMsgType() + "]" : s) + "  ✕");
        replyView.setVisibility(View.VISIBLE);
    }

    public void resetReplyMessage() {
        reply = null;
        replyView.setVisibility(View.GONE);
    }

    public void insert(String text) {
        edit.getText().insert(edit.getSelectionStart(), text);
    }

    private void startRecording() {
        if (fragment.requireContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return;
        }
        audio = new File(new File(fragment.requireContext().getCacheDir(), "audio"), System.currentTimeMillis() + ".aac");
        audio.getParentFile().mkdirs();
        try {
            // No maximum length is set on the recorder, unlike the kit, whose recorder stops at
            // the duration configured in its options.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audio.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            return;
        }
        start = SystemClock.elapsedRealtime();
        b.timer.setBase(start);
        b.timer.start();
        b.timerTip.setText("Release to send");
        b.timerTipContainer.setVisibility(View.VISIBLE);
    }

    /** send: as a voice message if at least a second long; else the recording is dropped. */
    public void stopRecording(boolean send) {
        if (recorder == null) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - start;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        recorder.release();
        recorder = null;
        b.timer.stop();
        b.timerTipContainer.setVisibility(View.GONE);
        if (send && duration < 1000) {
            ToastHelper.showToast(fragment.getActivity(), "Too short");
            send = false;
        }
        if (send) {
            fragment.send(MessageBuilder.createAudioMessage(fragment.getSessionId(), fragment.getSessionType(), audio, duration));
        } else {
            audio.delete();
        }
    }
}
