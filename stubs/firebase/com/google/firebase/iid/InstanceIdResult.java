// Stand-in for Firebase Instance ID's result: Google's push service can't be reached here; only the members the app calls.
package com.google.firebase.iid;

public class InstanceIdResult {

    private final String token;

    public InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
