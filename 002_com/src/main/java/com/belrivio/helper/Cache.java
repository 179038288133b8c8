package com.belrivio.helper;

import com.S.v.S.cache.LoginSession;
import com.app.ide.plugin.api.NotificationInfo;

/**
 * What the licensing dialogs read about the licence state of the product.
 */
public interface Cache {
    LoginSession getLoginSession();

    NotificationInfo getNotification();

    String getDescription();
}
