// Replacement of the IM SDK for this project's local build: login and logout.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    /** Logs in, loads history, contacts and teams, then polls for events until logout. */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    /** Ends the session; tells no status observer. */
    void logout();
}
