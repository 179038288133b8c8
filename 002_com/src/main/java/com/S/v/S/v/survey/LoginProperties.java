/*
 * Holds shared static Property keys for a login view: its layout, four LoginEvent actions, a
 * credentials holder, app settings, an identity value, a close callback, a theme key and a title.
 */
package com.S.v.S.v.survey;

import com.app.common.model.Value;
import com.intellij.ide.plugins.startup.CacheKey;
import com.belrivio.helper.LoginLayout;
import com.S.v.S.eventlog.AppSettings;

public final class LoginProperties {
    public static final Property<LoginLayout> layoutProperty = new Property<>();
    /**
     * The primary, secondary, cancel and submit keys share the LoginEvent type, so only the chosen
     * key tells them apart when reading or writing.
     */
    public static final Property<LoginEvent> primaryActionProperty = new Property<>();
    public static final Property<LoginEvent> secondaryActionProperty = new Property<>();
    public static final Property<LoginEvent> cancelActionProperty = new Property<>();
    public static final Property<LoginEvent> submitActionProperty = new Property<>();
    /**
     * Credentials come wrapped in a ValueHolder, whose getValue may return null, so readers check
     * isPresent first.
     */
    public static final Property<ValueHolder<Value>> credentialsProvider = new Property<>();
    public static final Property<AppSettings> settingsProperty = new Property<>();
    public static final Property<Value> identityProperty = new Property<>();
    public static final Property<Runnable> onCloseProperty = new Property<>();
    public static final Property<CacheKey> themeProperty = new Property<>();
    public static final Property<String> titleProperty = new Property<>();
}
