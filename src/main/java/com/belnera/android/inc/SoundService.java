/*
 * Plays the notification sound once per start command. Each command first releases any player
 * still sounding, then either starts a new one or stops the service. Finishing playback stops the
 * service, and onDestroy releases the player.
 */
package com.belnera.android.inc;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.IBinder;

/**
 * Plays the default notification sound while started with extra "Playing" true (the default);
 * "Playing" false, or stopping the service, silences it.
 */
public class SoundService extends Service {

    private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Releasing first means two quick starts replace the sound instead of layering two
        // players.
        stopSound();
        // A null intent is treated the same as Playing true.
        if (intent == null || intent.getBooleanExtra("Playing", true)) {
            player = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // create yields null when the sound can't be prepared, in which case nothing plays.
            if (player != null) {
                player.setOnCompletionListener(mp -> stopSelf());
                player.start();
            }
        } else {
            stopSelf();
        }
        // After the process is killed, the system does not recreate the service to replay the
        // sound.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopSound();
        super.onDestroy();
    }

    private void stopSound() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
