/*
 * Message codes sent to the main Handler, plus the credentials passed to InitConfig.
 */
package com.ixrarel.doctor.common.voice;

public interface MainHandlerConstant {
    int INIT_SUCCESS = 2;
    int PRINT = 0;
    int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
    int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;
    String appKey = "YOUR_API_KEY";
    String secretKey = "YOUR_SECRET_KEY";
    String ttsappId = "YOUR_APP_ID";
}
