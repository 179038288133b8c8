package com.S.v.S.v.survey;

/** Keys of the licence request's state on a licence page: its status and its error. */
final class StateKeys {
    static final Property<StatusValues> STATUS = new Property<>();
    static final Property<ErrorInfo> ERROR = new Property<>();

    private StateKeys() {
    }
}
