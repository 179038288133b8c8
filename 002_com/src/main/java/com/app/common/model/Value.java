package com.app.common.model;

import java.util.Date;

/**
 * A licence as the licence list shows it: name, label and details, its dates, and its state
 * (active, expired, perpetual) with how it is offered (selectable, visible).
 */
public interface Value {
    String getName();

    String getLabel();

    String getDetails();

    Date getStartDate();

    Date getExpirationDate();

    boolean isActive();

    boolean isExpired();

    boolean isPerpetual();

    /** Whether the user can pick it. */
    boolean isSelectable();

    /** Whether it is shown at all. */
    boolean isVisible();

    boolean isStudent();

    boolean isClassroom();

    boolean isOpenSource();

    boolean isPersonal();

    boolean isNonCommercial();
}
