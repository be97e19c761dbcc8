/*
 * Receives one boolean per login attempt: true after login and profile succeed, false otherwise.
 */
package com.norvomex.login;

public interface LoginResultListener {
    public void onReceiveLoginResult(boolean isSuccess);
}
