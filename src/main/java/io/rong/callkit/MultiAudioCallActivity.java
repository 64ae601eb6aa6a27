package io.rong.callkit;

import io.rong.calllib.RongCallCommon;

/**
 * Group voice call screen: the group call screen with audio media.
 */
public class MultiAudioCallActivity extends MultiVideoCallActivity {
    @Override
    protected RongCallCommon.CallMediaType mediaType() {
        return RongCallCommon.CallMediaType.AUDIO;
    }
}
