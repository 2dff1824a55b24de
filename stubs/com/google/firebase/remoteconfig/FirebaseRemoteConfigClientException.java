/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException from
 * com.google.firebase:firebase-config, which is not served to this build. It is the transient,
 * client-side fetch failure (here: the fetched-values file could not be read) that
 * RemoteConfigManager catches.
 */
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/**
 * Unlike the library, this extends FirebaseException directly, not FirebaseRemoteConfigException.
 */
public class FirebaseRemoteConfigClientException extends FirebaseException {
    public FirebaseRemoteConfigClientException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
