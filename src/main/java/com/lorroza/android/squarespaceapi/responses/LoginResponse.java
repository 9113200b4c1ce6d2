/*
 * Holds an account, an error record and a secure auth token; only the account and token have
 * getters.
 */
package com.lorroza.android.squarespaceapi.responses;

import com.lorroza.android.squarespaceapi.model.MemberAccount;

public class LoginResponse {

    MemberAccount account;
    AuthenticationError errors;
    String secureauthtoken;

    public MemberAccount getAccount() {
        return account;
    }

    public String getSecureauthtoken() {
        return secureauthtoken;
    }

    static class AuthenticationError {
        String email;
        String password;
    }
}
