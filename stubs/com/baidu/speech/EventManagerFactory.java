// Stand-in for the Baidu speech SDK's factory (com.baidu.speech.EventManagerFactory): the cloud
// recogniser is not rebuilt here. Test hook: system property asr.input, the path of a text file
// whose lines are "recognised" one sentence each.
package com.baidu.speech;

import android.content.Context;

public final class EventManagerFactory {

    private EventManagerFactory() {
    }

    /** Every name gets the stand-in recogniser (this project asks only for "asr"). */
    public static EventManager create(Context context, String name) {
        return new StandInRecognizer();
    }
}
