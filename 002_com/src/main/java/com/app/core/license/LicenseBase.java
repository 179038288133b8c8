package com.app.core.license;

import java.util.Date;

/**
 * What every kind of licence (key, ticket, server licence) tells about itself: its expiry, the
 * current time it is judged at, its edition and a priority among several held licences.
 */
public abstract class LicenseBase {
    /** Expiry date, or null when there is none. */
    public abstract Date getExpiry();

    public abstract Date currentTime();

    public abstract String getComment();

    /** Lower values win when several licences are held. */
    public abstract int getPriority();

    public abstract String getProductName();

    public abstract boolean isExpired();

    public abstract boolean isPerpetual();

    public abstract boolean isStandard();

    public abstract boolean isTeam();

    public abstract boolean isProfessional();

    public abstract boolean isEducation();

    public abstract boolean hasNoExpiry();
}
