// Stand-in for Firebase Instance ID, which no registry serves in a form that loads with this app:
// the result that FirebaseInstanceId.getInstanceId() completes with. The app reads only the token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
