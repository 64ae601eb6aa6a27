package io.rong.callkit;

/**
 * Intent actions of the call screens. The app sets its own values before IM starts (RongHelper.init);
 * the manifest's intent filters name the same strings.
 */
public class RongVoIPIntent {
    public static String RONG_INTENT_ACTION_VOIP_SINGLEAUDIO = "io.rong.intent.action.voip.SINGLEAUDIO";
    public static String RONG_INTENT_ACTION_VOIP_SINGLEVIDEO = "io.rong.intent.action.voip.SINGLEVIDEO";
    public static String RONG_INTENT_ACTION_VOIP_MULTIAUDIO = "io.rong.intent.action.voip.MULTIAUDIO";
    public static String RONG_INTENT_ACTION_VOIP_MULTIVIDEO = "io.rong.intent.action.voip.MULTIVIDEO";
}
