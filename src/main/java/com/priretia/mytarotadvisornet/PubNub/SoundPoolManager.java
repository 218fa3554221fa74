/*
 * Plays the app's call sounds. A looping ring plays from the ring raw resource through a fresh
 * MediaPlayer on the ring stream, and a looping outgoing ring plays through one reused MediaPlayer
 * on the voice-call stream. A one-shot inactive sound plays through a Ringtone. One manager exists
 * per process, built from the Context first passed to getInstance and kept until release.
 * playOutgoing plays only after the outgoing SoundPool reports a load; otherwise it records the
 * request for that pool's load listener to replay.
 */
package com.priretia.mytarotadvisornet.PubNub;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.utils.Constants;

import java.io.IOException;

public class SoundPoolManager {
    private final String TAG = "SoundPoolManager";
    /**
     * release() clears this field, and the next getInstance call then builds a new manager.
     */
    private static SoundPoolManager instance;
    private SoundPool soundPool, outgoingSoundPool;
    private float volume,outGoingVolume;
    private int ringingSoundId, disconnectSoundId,outgoingSoundID;
    private boolean playing = false, loaded = false,playingCalled = false,
    OutGoingloaded = false, OutGoingplaying = false,OutGoingCalled = false;
    Context context;
    AudioManager audioManager;
    MediaPlayer mediaPlayer,ringtonePlayer;


    /**
     * Constructor (singleton)
     */
    private SoundPoolManager(Context context) {
        this.context = context;

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Reused by every playOutgoing call; stopOutGoing resets it so that a data source can be
        // set again.
        mediaPlayer = new MediaPlayer();


        float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        outGoingVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        // The ring level as a fraction of its maximum; for example, 5 of 7 gives about 0.71.
        // outGoingVolume, by contrast, holds the raw maximum step count of the voice-call stream.
        volume = actualVolume / maxVolume;

        // Only when Do Not Disturb is off, since isDND treats any zen mode other than 0, or an
        // unreadable setting, as on.
        if (!isDND()) {
            try {
                actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                audioManager.setStreamVolume(AudioManager.STREAM_RING, (int) actualVolume, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // AudioAttributes is supported since Lollipop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each pool has one stream, so starting a second sound in the same pool stops the
            // first.
            soundPool = new SoundPool.Builder().setMaxStreams(1).build();


            outgoingSoundPool = new SoundPool.Builder().setMaxStreams(1)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                            .build())
                    .build();

        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_VOICE_CALL, 0);
             outgoingSoundPool = new SoundPool(1, AudioManager.STREAM_VOICE_CALL, 0);
        }
        // Marks the ring pool as loaded and, if playback was requested in the meantime, starts it
        // and clears the request flag.
        soundPool.setOnLoadCompleteListener((soundPool1, sampleId, status) -> {
            this.loaded = true;
            if (playingCalled) {
                playRinging();
                playingCalled = false;
            }
        });

        // Marks the outgoing pool as loaded and starts a playOutgoing request that arrived before
        // loading finished.
        outgoingSoundPool.setOnLoadCompleteListener((soundPool1, sampleId, status) -> {
            this.OutGoingloaded = true;
            if (OutGoingCalled){
                playOutgoing();
                playingCalled = false;

            }
        });
    }

    /**
     * Get singleton instance
     */
    public static SoundPoolManager getInstance(Context context) {
        // Only the first call's context is kept; every later call returns the same manager,
        // whatever context it passes.
        if (instance == null) {
            instance = new SoundPoolManager(context);
        }
        return instance;
    }

    /**
     * Each call stops the current player and builds a new one, so repeated calls restart the ring
     * rather than layering copies.
     */
    public void playRinging() {
        try{
            stopRinging();
            ringtonePlayer = null;
            prepareRingtonePlayer();
        }catch (Exception e){
            Logs.e(TAG, "playRinging: ", e);
        }
        ringtonePlayer.start();


    }






    private void prepareRingtonePlayer() throws IOException {
        String ringtone = "android.resource://" + context.getPackageName() + "/" + R.raw.ring;

        Uri uri = Uri.parse(ringtone);
        Constants.ringtone = RingtoneManager.getRingtone(context, uri);
        ringtonePlayer = new MediaPlayer();
        ringtonePlayer.setAudioStreamType(AudioManager.STREAM_RING);


        ringtonePlayer.setDataSource(context, uri);
        ringtonePlayer.setLooping(true);
        ringtonePlayer.prepare();

    }

    /**
     * Reads the global zen_mode setting. 0 means Do Not Disturb is off; any other value, or -1
     * when the setting is missing, counts as on.
     */
    private boolean isDND(){
        int zenMode = -1 ;
        try {
            zenMode = Settings.Global.getInt(context.getContentResolver(), "zen_mode");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return zenMode != 0 ;
    }

    /**
     * The player is stopped but kept; the next playRinging replaces it.
     */
    public void stopRinging() {
        if (this.ringtonePlayer != null) {
            Logs.e(TAG, "stopRinging: playing:" +ringtonePlayer.isPlaying() );
            ringtonePlayer.stop();

        }
    }

    public void playDisconnect() {
        if (this.loaded && !this.playing) {
            this.playing = false;
        }
    }

    /**
     * Before starting the loop, this switches to in-call mode with speakerphone off, so the
     * voice-call stream plays through the earpiece at maximum volume.
     */
    public void playOutgoing() {
        if (this.OutGoingloaded && !this.OutGoingplaying) {
            String ringtone = "android.resource://" + context.getPackageName() + "/raw/outgoing_ring";
            Uri uri = Uri.parse(ringtone);
            Constants.ringtone = RingtoneManager.getRingtone(context, uri);

            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume, 0);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(false);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            try{
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
            }catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
            Logs.e(TAG, "playOutgoing: ");
            // Prevents a second start until stopOutGoing clears the flag.
            this.OutGoingplaying = true;

        }else{
            // Remembered so that the outgoing pool's load listener can start playback once loading
            // completes.
            OutGoingCalled = true;
        }
    }

    public void stopOutGoing(){
        if (mediaPlayer != null){
            mediaPlayer.stop();
            // reset returns the player to the idle state, which setDataSource needs on the next
            // playOutgoing.
            mediaPlayer.reset();
            Logs.e(TAG, "stopOutGoing: ");
            this.OutGoingplaying = false;
        }
    }

    /**
     * Unloads and releases both pools together, because the constructor creates them together,
     * then clears the singleton so that the next getInstance builds a new manager.
     */
    public void release() {
        if (this.soundPool != null) {
            soundPool.unload(ringingSoundId);
            soundPool.unload(disconnectSoundId);
            outgoingSoundPool.unload(outgoingSoundID);

            soundPool.release();
            outgoingSoundPool.release();

            soundPool = null;
            outgoingSoundPool = null;
        }
        instance = null;
    }

    /**
     * One-shot playback through a Ringtone, separate from both players. Any failure, including a
     * null Ringtone when the resource cannot be resolved, is logged rather than thrown.
     */
    public void playInactiveSound(){
        try{
        String ringtone = "android.resource://" + context.getPackageName() + "/" + R.raw.in_active;
        Uri uri = Uri.parse(ringtone);
        Ringtone ring = RingtoneManager.getRingtone(context, uri);
        ring.play();

        }catch (Exception e){
            Logs.e(TAG, "playInactiveSound: ", e);

        }

    }

}
