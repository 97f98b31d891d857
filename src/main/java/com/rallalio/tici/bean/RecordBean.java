package com.rallalio.tici.bean;

/**
 * The JSON params of a speech recogniser "asr.partial" event. best_result holds the sentence,
 * result_type is "partial_result" or "final_result".
 */
public class RecordBean {
    private String best_result;
    private String result_type;

    public String getBest_result() {
        return best_result == null ? "" : best_result;
    }

    public void setBest_result(String best_result) {
        this.best_result = best_result;
    }

    public String getResult_type() {
        return result_type;
    }

    public void setResult_type(String result_type) {
        this.result_type = result_type;
    }
}
