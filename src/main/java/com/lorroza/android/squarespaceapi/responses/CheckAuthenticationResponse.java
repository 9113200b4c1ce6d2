/*
 * Carries the MemberAccount from an authentication check; no setter exists here.
 */
package com.lorroza.android.squarespaceapi.responses;

import com.lorroza.android.squarespaceapi.model.MemberAccount;

public class CheckAuthenticationResponse {

    private MemberAccount member;

    public MemberAccount getMember() {
        return member;
    }

}
