package com.rallalio.tici.bean;

/**
 * The JSON params of a speech recogniser "asr.partial" event. best_result holds the sentence.
 */
public class RecordBean {
    private String best_result;

    public String getBest_result() {
        return best_result == null ? "" : best_result;
    }
}
