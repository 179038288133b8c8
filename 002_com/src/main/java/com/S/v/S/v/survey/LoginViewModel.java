/*
 * Dialog view model whose constructor seeds the remember-me flag as false and the auto-login flag
 * from the result of SecurityCheck.check.
 */
package com.S.v.S.v.survey;

import com.belrivio.helper.SecurityCheck;
import com.belrivio.helper.ViewContext;

public class LoginViewModel extends BaseViewModel {
    public static final Property<AccountInfo> accountProperty = new Property<>();
    public static final Property<ErrorInfo> sessionProperty = new Property<>();
    public static final Property<ErrorInfo> logoutProperty = new Property<>();
    public static final Property<ErrorInfo> retryProperty = new Property<>();
    public static final Property<ErrorInfo> tokenProperty = new Property<>();
    public static final Property<ErrorInfo> statusProperty = new Property<>();
    public static final Property<ErrorInfo> profileProperty = new Property<>();
    public static final Property<Boolean> rememberMeProperty = new Property<>();
    public static final Property<Boolean> autoLoginProperty = new Property<>();

    public LoginViewModel() {
        super(ViewContext.DIALOG);
        // Both keys come from XOR of two constants; only cachedRemember is passed to setProperty
        // for both flags, while cachedAutoLogin is used solely as the argument to
        // SecurityCheck.check.
        long cachedRemember = 0x4D500EEB7C06L ^ 21445184363143L;
        long cachedAutoLogin = 0x79FB0FB892CDL ^ 21445184363143L;
        setProperty(cachedRemember, rememberMeProperty, false);
        // The check runs once, in the constructor, so autoLoginProperty holds the value from
        // construction time until something else sets it.
        boolean shouldAutoLogin = SecurityCheck.check(cachedAutoLogin);
        setProperty(cachedRemember, autoLoginProperty, shouldAutoLogin);
    }
}
