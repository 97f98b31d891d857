// Stand-in for the Baidu speech SDK's engine (com.baidu.speech.EventManager): the cloud
// recogniser is not rebuilt here. Written from this project's caller (AudioRecordActivity).
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    /** Sends a command such as "asr.start" or "asr.cancel" with its JSON params. */
    void send(String name, String params, byte[] data, int offset, int length);
}
