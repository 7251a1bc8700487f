package com.google.firebase.iid;

/** Stand-in for Firebase Instance Id's InstanceIdResult (see FirebaseInstanceId here). */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
