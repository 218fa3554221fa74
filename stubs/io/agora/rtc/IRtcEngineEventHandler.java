// Stand-in for the RTC SDK's event handler (native SDK not loadable here): every callback is a no-op to override.
package io.agora.rtc;

import io.agora.rtc.models.UserInfo;

public abstract class IRtcEngineEventHandler {

    /** Statistics of a call, reported when leaving a channel. */
    public static class RtcStats {
        /** Seconds spent in the channel. */
        public int totalDuration;
        /** Users in the channel, the local user included. */
        public int users;

        /**
         * RtcStats here holds only the duration and the user count, whereas the SDK's also carries
         * byte counts, bitrates, CPU use and more.
         */
        @Override
        public String toString() {
            return "RtcStats{totalDuration=" + totalDuration + ", users=" + users + "}";
        }
    }

    /**
     * Empty here, whereas the SDK's AudioVolumeInfo carries each speaker's uid and volume, so an
     * override reading speakers learns nothing from it.
     */
    public static class AudioVolumeInfo {
    }

    public static class AgoraFacePositionInfo {
    }

    /**
     * Empty here, unlike the SDK's probe result, which reports the probe's state, round-trip time
     * and link quality.
     */
    public static class LastmileProbeResult {
    }

    public static class AudioFileInfo {
    }

    public void onWarning(int warn) {}
    public void onError(int err) {}
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onLeaveChannel(RtcStats stats) {}
    public void onClientRoleChanged(int oldRole, int newRole) {}
    public void onLocalUserRegistered(int uid, String userAccount) {}
    public void onUserInfoUpdated(int uid, UserInfo userInfo) {}
    public void onUserJoined(int uid, int elapsed) {}
    public void onUserOffline(int uid, int reason) {}
    public void onProxyConnected(String channel, int uid, int proxyType, String localProxyIp, int elapsed) {}
    public void onConnectionStateChanged(int state, int reason) {}
    public void onConnectionLost() {}
    public void onApiCallExecuted(int error, String api, String result) {}
    public void onTokenPrivilegeWillExpire(String token) {}
    public void onRequestToken() {}
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}
    public void onActiveSpeaker(int uid) {}
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {}
    public void onFirstLocalAudioFramePublished(int elapsed) {}
    public void onFirstLocalVideoFramePublished(int elapsed) {}
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {}
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {}
    public void onUserMuteVideo(int uid, boolean muted) {}
    public void onUserMuteAudio(int uid, boolean muted) {}
    public void onUserEnableVideo(int uid, boolean enabled) {}
    public void onUserEnableLocalVideo(int uid, boolean enabled) {}
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {}
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {}
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}
    public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {}
    public void onVideoPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {}
    public void onAudioSubscribeStateChanged(String channel, int uid, int oldState, int newState, int elapseSinceLastState) {}
    public void onVideoSubscribeStateChanged(String channel, int uid, int oldState, int newState, int elapseSinceLastState) {}
    public void onUserSuperResolutionEnabled(int uid, boolean enabled, int reason) {}
    public void onVirtualBackgroundSourceEnabled(boolean enabled, int reason) {}
    public void onContentInspectResult(int result) {}
    public void onSnapshotTaken(String channel, int uid, String filePath, int width, int height, int errCode) {}
    public void onChannelMediaRelayStateChanged(int state, int code) {}
    public void onChannelMediaRelayEvent(int code) {}
    public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {}
    public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {}
    public void onAudioRouteChanged(int routing) {}
    public void onFacePositionChanged(int imageWidth, int imageHeight, AgoraFacePositionInfo[] faces) {}
    public void onRtcStats(RtcStats stats) {}
    public void onLastmileProbeResult(LastmileProbeResult result) {}
    public void onAudioMixingStateChanged(int state, int reason) {}
    public void onAudioEffectFinished(int soundId) {}
    public void onLocalVideoStateChanged(int localVideoState, int error) {}
    public void onLocalAudioStateChanged(int state, int error) {}
    public void onRequestAudioFileInfo(AudioFileInfo info, int error) {}
    public void onStreamMessage(int uid, int streamId, byte[] data) {}
    public void onUploadLogResult(String requestId, boolean success, int reason) {}
}
