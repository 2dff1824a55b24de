/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings from
 * com.google.firebase:firebase-config, which is not served to this build. Only what
 * RemoteConfigManager calls: Builder().setMinimumFetchIntervalInSeconds(long).build().
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        // The real library's default minimum fetch interval: 12 hours.
        private long minimumFetchIntervalInSeconds = 12L * 60 * 60;

        /**
         * A negative value is kept here, where the library throws IllegalArgumentException.
         */
        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            this.minimumFetchIntervalInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
