/*
 * Carries one encoded frame's bytes with a time value, index and orientation string; of these,
 * only the bytes and the index have getters.
 */
package com.weltetro.cphone.rtsa.widgets;

/**
 * One encoded video frame queued for decoding.
 */
public class VideoFrameData {
    private byte[] pcData;
    private long timeSample;
    private int index;
    private String orientation;

    public byte[] getPcData() {
        return pcData;
    }

    public void setPcData(byte[] pcData) {
        // Keeps the caller's array itself, uncopied, so later writes by either side show through
        // getPcData.
        this.pcData = pcData;
    }

    public void setTimeSample(long timeSample) {
        this.timeSample = timeSample;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }
}
