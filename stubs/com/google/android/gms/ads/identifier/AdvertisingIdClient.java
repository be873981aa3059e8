package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

/** Plain stand-in for Google's ad-id service (not rebuilt): one random id per process. */
public class AdvertisingIdClient {
    static final String id = UUID.randomUUID().toString();

    /**
     * Never blocks or rejects main-thread calls, unlike Google's client.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }

    public static class Info {
        public String getId() {
            return id;
        }
    }
}
