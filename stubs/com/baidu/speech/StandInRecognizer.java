// Stand-in for the Baidu speech SDK's recogniser behind EventManagerFactory.create(context, "asr"):
// the cloud recogniser is not rebuilt here. Test hook: system property asr.input.
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * "asr.start" reads the lines of the file named by system property asr.input (missing: nothing
 * is heard) and then, on the main thread, one every {@link #EVENT_DELAY_MILLIS}, sends an
 * "asr.partial" final result for each non-blank line and finally "asr.exit". "asr.cancel" drops
 * what is still pending and sends "asr.exit" once if a session was running.
 */
final class StandInRecognizer implements EventManager {

    private static final String TAG = "StandInRecognizer";
    static final long EVENT_DELAY_MILLIS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    /** Token of the running session's pending events; null when no session is running. */
    private Object session;

    @Override
    public void registerListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void send(String name, String params, byte[] data, int offset, int length) {
        if ("asr.start".equals(name)) {
            stop(false);
            start();
        } else if ("asr.cancel".equals(name)) {
            stop(true);
        }
    }

    private void start() {
        final Object token = new Object();
        session = token;
        long at = SystemClock.uptimeMillis();
        for (String sentence : readSentences()) {
            at += EVENT_DELAY_MILLIS;
            final String params = finalResult(sentence);
            handler.postAtTime(() -> dispatch("asr.partial", params), token, at);
        }
        at += EVENT_DELAY_MILLIS;
        handler.postAtTime(() -> {
            synchronized (this) {
                if (session == token) {
                    session = null;
                }
            }
            dispatch("asr.exit", "{}");
        }, token, at);
    }

    /** Drops the running session's pending events; with {@code sendExit}, then sends "asr.exit". */
    private void stop(boolean sendExit) {
        if (session == null) {
            return;
        }
        handler.removeCallbacksAndMessages(session);
        session = null;
        if (sendExit) {
            handler.post(() -> dispatch("asr.exit", "{}"));
        }
    }

    private void dispatch(String name, String params) {
        for (EventListener listener : listeners) {
            listener.onEvent(name, params, null, 0, 0);
        }
    }

    private static List<String> readSentences() {
        String path = System.getProperty("asr.input");
        if (path == null || path.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> sentences = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    sentences.add(line);
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot read asr.input " + path, e);
            return Collections.emptyList();
        }
        return sentences;
    }

    private static String finalResult(String sentence) {
        try {
            JSONObject params = new JSONObject();
            params.put("result_type", "final_result");
            params.put("best_result", sentence);
            params.put("results_recognition", new JSONArray().put(sentence));
            return params.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
