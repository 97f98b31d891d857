package com.rallalio.tici.bean;

/**
 * EventBus event carrying one recognised sentence from AudioRecordActivity to the editor.
 */
public class RecordEvent {
    private String recordContent;

    public RecordEvent(String recordContent) {
        this.recordContent = recordContent;
    }

    public String getRecordContent() {
        return recordContent;
    }
}
