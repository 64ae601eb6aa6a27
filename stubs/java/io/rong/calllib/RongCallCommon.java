// Stand-in for RongCloud's RongCallCommon: call media types and the reasons a call ends.
package io.rong.calllib;

public class RongCallCommon {
    public enum CallMediaType {AUDIO, VIDEO}

    public enum CallDisconnectedReason {CANCEL, HANGUP, REMOTE_HANGUP, NETWORK_ERROR}
}
