package com.intellij.ide.plugins.startup;

import com.S.v.S.cache.CheckedFailure;
import com.app.common.model.Value;
import com.app.ide.plugin.api.NotificationInfo;
import com.belrivio.helper.FunctionHolder;

import java.util.List;

/**
 * The licensing session's face to the user: its dialogs and texts for a product, and the notice to
 * show about its state.
 */
public interface ErrorReporter {
    void showErrorDialog(CacheKey cacheKey);

    void showExceptionDialog(CacheKey cacheKey, CheckedFailure exception);

    List<String> buildDetailLines(CacheKey cacheKey, Value verificationResult);

    LicenseAction showPaidLicenseDialog(CacheKey cacheKey, boolean haveLicenseInfoString, boolean isExpired);

    boolean askConfirmation(CacheKey cacheKey, boolean showReminder, boolean haveLicenseInfoString);

    void showNoticeDialog(CacheKey cacheKey, boolean showReminder, boolean haveLicenseInfoString);

    String getLicenseMessage(CacheKey cacheKey, boolean haveLicenseInfoString);

    String getPurchaseUrl(CacheKey cacheKey, boolean haveLicenseInfoString);

    String getActionLabel(CacheKey cacheKey, boolean isTrial);

    String getHeaderText(CacheKey cacheKey, boolean isTrial);

    FunctionHolder getLicenseInfo();

    String getTitle(CacheKey cacheKey);

    String getCancelLabel(CacheKey cacheKey);

    String getRemindLaterText(CacheKey cacheKey);

    String formatText(CacheKey cacheKey, String message);

    String decodeText(String text);

    /** The notice to show about the session, or null when there is none. */
    default NotificationInfo toNotification() {
        return null;
    }
}
