package com.mopub.network;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MoPub, an ad service that can't be had here: the rate limits the ad server set, by ad unit.
 */
public class RequestRateTracker {
    static final RequestRateTracker instance = new RequestRateTracker();
    public final Map<String, TimeRecord> records = new HashMap<>();

    public static RequestRateTracker getInstance() {
        return instance;
    }

    public TimeRecord getRecordForAdUnit(String adUnitId) {
        return records.get(adUnitId);
    }

    public static class TimeRecord {
        public final int mBlockIntervalMs;
        public final String mReason;

        public TimeRecord(int blockIntervalMs, String reason) {
            mBlockIntervalMs = blockIntervalMs;
            mReason = reason;
        }
    }
}
