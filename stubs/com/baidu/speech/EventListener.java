// Stand-in for the Baidu speech SDK's event callback (com.baidu.speech.EventListener): the cloud
// recogniser is not rebuilt here. Written from this project's caller (AudioRecordActivity).
package com.baidu.speech;

public interface EventListener {
    /** Called on the main thread with the event name (e.g. "asr.partial") and its JSON params. */
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
