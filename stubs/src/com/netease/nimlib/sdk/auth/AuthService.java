// Stand-in for NetEase NIM's AuthService (not served by any registry).
package com.netease.nimlib.sdk.auth;

public interface AuthService {
    void logout();
}
