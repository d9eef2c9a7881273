/*
 * Opens the asset file for a prompt name, releases any player still going and starts a new
 * MediaPlayer on that file, so a new prompt cuts off the previous one. The player field is shared
 * between playSound and the completion callback, and both touch it under this object's lock.
 */
package com.valmeza.livingdetection.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.valmeza.livingdetection.bean.EsLivingTitle;

import java.io.IOException;

/**
 * Plays the spoken prompts from assets/<folder>/<name>.mp3 ("voice_cn", "voice_jp", "voice_kr", "voice");
 * a prompt without a sound file stays silent.
 */
public class VoicePlayer {
    private final Context context;
    private final String folder;
    private MediaPlayer player;

    public VoicePlayer(Context context, String folder) {
        // Keeps the application context, so a player that outlives the screen does not hold on to
        // an Activity.
        this.context = context.getApplicationContext();
        this.folder = folder;
    }

    public void playTitle(EsLivingTitle.LivingTitleEnum title) {
        playSound(title.getValue());
    }

    public synchronized void playSound(String name) {
        try (AssetFileDescriptor fd = context.getAssets().openFd(folder + "/" + name + ".mp3")) {
            if (player != null) player.release();
            player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.prepare();
            player.setOnCompletionListener(mp -> {
                synchronized (VoicePlayer.this) {
                    // Only the current player releases itself; an older one that was replaced in
                    // the meantime was already released by playSound.
                    if (player == mp) {
                        mp.release();
                        player = null;
                    }
                }
            });
            player.start();
        } catch (IOException | RuntimeException e) {
            MyLog.debug("no voice prompt " + folder + "/" + name + ": " + e.getMessage());
        }
    }
}
