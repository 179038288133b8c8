package com.S.v.S.v.survey;

import com.belrivio.helper.LicenseType;

/** State the logout action works on: the usage tier, the session to end and what runs after. */
final class SessionHolder {
    LicenseType tier;
    final LogoutTarget session;
    final Runnable onComplete;

    SessionHolder(LicenseType tier, LogoutTarget session, Runnable onComplete) {
        this.tier = tier;
        this.session = session;
        this.onComplete = onComplete;
    }

    /** Something that can be logged out of. */
    interface LogoutTarget {
        void logout(long key);
    }
}
