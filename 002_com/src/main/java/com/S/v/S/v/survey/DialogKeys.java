package com.S.v.S.v.survey;

import com.S.v.S.eventlog.AppSettings;
import com.app.common.model.Value;
import com.belrivio.helper.LoginLayout;
import com.intellij.ide.plugins.startup.CacheKey;

/**
 * The login page's property keys under the name the session controller uses; they are the very
 * keys of LoginProperties, so both name the same values.
 */
final class DialogKeys {
    static final Property<CacheKey> themeProperty = LoginProperties.themeProperty;
    static final Property<AppSettings> settingsProperty = LoginProperties.settingsProperty;
    static final Property<LoginLayout> layoutProperty = LoginProperties.layoutProperty;
    static final Property<ValueHolder<Value>> credentialsProvider = LoginProperties.credentialsProvider;
    static final Property<LoginEvent> secondaryActionProperty = LoginProperties.secondaryActionProperty;

    private DialogKeys() {
    }
}
