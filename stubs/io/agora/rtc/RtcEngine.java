// Stand-in for the RTC SDK's engine (native SDK not loadable here): engines in one process that join the same channel see each other.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Keeps the channel, profile, role, video switch and mute state of one user and reports to its
 * handler on the engine's own callback thread, as the real engine does. There is no media server:
 * the remote users of a channel are the other engines of this process (same app id) that joined
 * it. In the live broadcasting profile only hosts (role 1) are seen by the others, audience
 * members (role 2) are not. A host with video enabled and not muted "sends" video: receivers
 * with video enabled and remote video not muted get onFirstRemoteVideoDecoded once per join of
 * that host, and a host with a local canvas gets onFirstLocalVideoFrame once per join. Nothing is
 * captured or rendered.
 */
public class RtcEngine {
    private static final int ERR_FAILED = -1;
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_INITIALIZED = -7;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int USER_OFFLINE_QUIT = 0;
    private static final int USER_OFFLINE_BECOME_AUDIENCE = 2;
    private static final int PROFILE_LIVE_BROADCASTING = 1;
    private static final int ROLE_BROADCASTER = 1;
    private static final int ROLE_AUDIENCE = 2;
    /** Time from a stream becoming possible to its first frame. */
    private static final long FIRST_FRAME_DELAY_MS = 100;

    /** Guards every engine's state and the channel registry. */
    private static final Object LOCK = new Object();
    /** Engines in each channel, keyed by app id and channel name. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Random RANDOM = new Random();
    /** The engine the last create returned; destroy() ends it. */
    private static RtcEngine instance;

    private final String appId;
    private final IRtcEngineEventHandler handler;
    private final ScheduledExecutorService callbacks;
    private volatile boolean destroyed;

    private int channelProfile = 0;
    private int clientRole = ROLE_AUDIENCE;
    private int audioProfile;
    private int audioScenario;
    private boolean videoEnabled;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean remoteAudioMuted;
    private boolean remoteVideoMuted;
    private VideoEncoderConfiguration videoConfiguration;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private String channel;
    private int uid;
    private long joinedAt;
    private boolean localFrameReported;
    /** Remote users whose first video frame was reported since they appeared. */
    private final Set<Integer> decodedUids = new HashSet<>();

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId == null ? "" : appId;
        this.handler = handler;
        this.callbacks = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "rtc-callbacks");
            t.setDaemon(true);
            return t;
        });
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null || handler == null) {
            throw new IllegalArgumentException("context and handler are required");
        }
        synchronized (LOCK) {
            instance = new RtcEngine(appId, handler);
            return instance;
        }
    }

    /** Leaves the channel without reporting to its own handler, and stops all callbacks. */
    public static void destroy() {
        synchronized (LOCK) {
            if (instance == null) return;
            if (instance.channel != null) instance.removeFromChannel(USER_OFFLINE_QUIT);
            instance.destroyed = true;
            instance.callbacks.shutdown();
            instance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setChannelProfile(int profile) {
        synchronized (LOCK) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (profile < 0 || profile > 2) return ERR_INVALID_ARGUMENT;
            if (channel != null) return ERR_FAILED;
            channelProfile = profile;
            return 0;
        }
    }

    public int setClientRole(int role) {
        synchronized (LOCK) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (role != ROLE_BROADCASTER && role != ROLE_AUDIENCE) return ERR_INVALID_ARGUMENT;
            int oldRole = clientRole;
            boolean wasHost = isHost();
            clientRole = role;
            if (channel != null && oldRole != role && channelProfile == PROFILE_LIVE_BROADCASTING) {
                post(this, h -> h.onClientRoleChanged(oldRole, role));
                boolean host = isHost();
                int myUid = uid;
                for (RtcEngine other : others()) {
                    if (host && !wasHost) {
                        announce(this, other);
                    } else if (!host && wasHost) {
                        other.decodedUids.remove(myUid);
                        post(other, h -> h.onUserOffline(myUid, USER_OFFLINE_BECOME_AUDIENCE));
                    }
                }
                syncVideo();
            }
            return 0;
        }
    }

    public int setAudioProfile(int profile, int scenario) {
        synchronized (LOCK) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            audioProfile = profile;
            audioScenario = scenario;
            return 0;
        }
    }

    public int enableVideo() {
        return setVideoEnabled(true);
    }

    public int disableVideo() {
        return setVideoEnabled(false);
    }

    private int setVideoEnabled(boolean enabled) {
        synchronized (LOCK) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            videoEnabled = enabled;
            syncVideo();
            return 0;
        }
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        synchronized (LOCK) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (config == null || config.dimensions == null) return ERR_INVALID_ARGUMENT;
            videoConfiguration = config;
            return 0;
        }
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        synchronized (LOCK) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            localCanvas = canvas == null || canvas.view == null ? null : canvas;
            syncVideo();
            return 0;
        }
    }

    /** A canvas with a null view unbinds the user's view. */
    public int setupRemoteVideo(VideoCanvas canvas) {
        synchronized (LOCK) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (canvas == null) return ERR_INVALID_ARGUMENT;
            if (canvas.view == null) {
                remoteCanvases.remove(canvas.uid);
            } else {
                remoteCanvases.put(canvas.uid, canvas);
            }
            return 0;
        }
    }

    public int stopPreview() {
        synchronized (LOCK) {
            return destroyed ? ERR_NOT_INITIALIZED : 0;
        }
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (LOCK) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (channelName == null || channelName.isEmpty()) return ERR_INVALID_ARGUMENT;
            if (channel != null) return ERR_JOIN_CHANNEL_REJECTED;
            List<RtcEngine> members = CHANNELS.get(key(channelName));
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(key(channelName), members);
            }
            uid = optionalUid != 0 ? optionalUid : freeUid(members);
            channel = channelName;
            joinedAt = System.nanoTime();
            localFrameReported = false;
            decodedUids.clear();
            String joined = channel;
            int myUid = uid;
            post(this, h -> h.onJoinChannelSuccess(joined, myUid, 0));
            for (RtcEngine other : members) {
                if (other.isHost()) announce(other, this);
                if (isHost()) announce(this, other);
            }
            members.add(this);
            syncVideo();
            return 0;
        }
    }

    public int leaveChannel() {
        synchronized (LOCK) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (channel == null) return 0;
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = elapsed() / 1000;
            stats.users = others().size() + 1;
            removeFromChannel(USER_OFFLINE_QUIT);
            post(this, h -> h.onLeaveChannel(stats));
            return 0;
        }
    }

    public int muteLocalAudioStream(boolean muted) {
        synchronized (LOCK) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (muted != localAudioMuted && channel != null && isHost()) {
                int myUid = uid;
                for (RtcEngine other : others()) post(other, h -> h.onUserMuteAudio(myUid, muted));
            }
            localAudioMuted = muted;
            return 0;
        }
    }

    public int muteLocalVideoStream(boolean muted) {
        synchronized (LOCK) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            if (muted != localVideoMuted && channel != null && isHost()) {
                int myUid = uid;
                for (RtcEngine other : others()) post(other, h -> h.onUserMuteVideo(myUid, muted));
            }
            localVideoMuted = muted;
            syncVideo();
            return 0;
        }
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        synchronized (LOCK) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            remoteAudioMuted = muted;
            return 0;
        }
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        synchronized (LOCK) {
            if (destroyed) return ERR_NOT_INITIALIZED;
            remoteVideoMuted = muted;
            syncVideo();
            return 0;
        }
    }

    // ---- internals, all called while holding LOCK ----

    private interface Event {
        void send(IRtcEngineEventHandler handler);
    }

    /** Runs the event on the target engine's callback thread, unless it is destroyed by then. */
    private static void post(RtcEngine target, Event event) {
        if (target.destroyed) return;
        target.callbacks.execute(() -> {
            if (!target.destroyed) event.send(target.handler);
        });
    }

    /** Tells the receiver that host has joined, with host's current mute state. */
    private static void announce(RtcEngine host, RtcEngine receiver) {
        int hostUid = host.uid;
        int elapsed = receiver.elapsed();
        post(receiver, h -> h.onUserJoined(hostUid, elapsed));
        if (host.localVideoMuted) post(receiver, h -> h.onUserMuteVideo(hostUid, true));
        if (host.localAudioMuted) post(receiver, h -> h.onUserMuteAudio(hostUid, true));
    }

    private void removeFromChannel(int reason) {
        List<RtcEngine> members = CHANNELS.get(key(channel));
        if (members != null) {
            members.remove(this);
            if (members.isEmpty()) CHANNELS.remove(key(channel));
            int myUid = uid;
            if (isHost()) {
                for (RtcEngine other : members) {
                    other.decodedUids.remove(myUid);
                    post(other, h -> h.onUserOffline(myUid, reason));
                }
            }
        }
        channel = null;
        decodedUids.clear();
        localFrameReported = false;
    }

    /**
     * Has every engine of the channel check, one frame delay later, for first local and remote
     * video frames, so that a stream stopped right after it was started never shows a frame.
     */
    private void syncVideo() {
        if (channel == null) return;
        List<RtcEngine> members = CHANNELS.get(key(channel));
        if (members == null) return;
        for (RtcEngine e : members) {
            if (!e.destroyed) e.callbacks.schedule(e::reportFirstFrames, FIRST_FRAME_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }

    /** Runs on this engine's callback thread; each first frame is reported once per join and sender. */
    private void reportFirstFrames() {
        List<Event> events = new ArrayList<>();
        synchronized (LOCK) {
            if (destroyed || channel == null) return;
            int elapsed = elapsed();
            if (!localFrameReported && isHost() && videoEnabled && localCanvas != null) {
                localFrameReported = true;
                int w = frameWidth(), ht = frameHeight();
                events.add(h -> h.onFirstLocalVideoFrame(w, ht, elapsed));
            }
            for (RtcEngine sender : others()) {
                if (sender.publishesVideo() && videoEnabled && !remoteVideoMuted && decodedUids.add(sender.uid)) {
                    int senderUid = sender.uid, w = sender.frameWidth(), ht = sender.frameHeight();
                    events.add(h -> h.onFirstRemoteVideoDecoded(senderUid, w, ht, elapsed));
                }
            }
        }
        for (Event event : events) {
            if (!destroyed) event.send(handler);
        }
    }

    private boolean isHost() {
        return channelProfile != PROFILE_LIVE_BROADCASTING || clientRole == ROLE_BROADCASTER;
    }

    private boolean publishesVideo() {
        return channel != null && isHost() && videoEnabled && !localVideoMuted;
    }

    private int frameWidth() {
        return portrait() ? dimension(false) : dimension(true);
    }

    private int frameHeight() {
        return portrait() ? dimension(true) : dimension(false);
    }

    /** The larger (long side) or smaller edge of the configured size; 640x360 by default. */
    private int dimension(boolean longSide) {
        int w = videoConfiguration == null ? 640 : videoConfiguration.dimensions.width;
        int h = videoConfiguration == null ? 360 : videoConfiguration.dimensions.height;
        return longSide ? Math.max(w, h) : Math.min(w, h);
    }

    private boolean portrait() {
        return videoConfiguration != null && videoConfiguration.orientationMode
                == VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
    }

    private List<RtcEngine> others() {
        List<RtcEngine> result = new ArrayList<>();
        List<RtcEngine> members = channel == null ? null : CHANNELS.get(key(channel));
        if (members != null) {
            for (RtcEngine e : members) if (e != this) result.add(e);
        }
        return result;
    }

    private int elapsed() {
        return (int) ((System.nanoTime() - joinedAt) / 1_000_000);
    }

    private String key(String channelName) {
        return appId + "\n" + channelName;
    }

    private static int freeUid(List<RtcEngine> members) {
        while (true) {
            int candidate = 1 + RANDOM.nextInt(Integer.MAX_VALUE - 1);
            boolean used = false;
            for (RtcEngine e : members) used |= e.uid == candidate;
            if (!used) return candidate;
        }
    }
}
