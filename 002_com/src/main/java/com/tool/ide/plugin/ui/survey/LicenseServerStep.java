package com.tool.ide.plugin.ui.survey;

/** The licence-server address as the user entered it, trimmed; blank text gives an empty address. */
public final class LicenseServerStep {
    private final String url;

    private LicenseServerStep(String url) {
        this.url = url;
    }

    public static LicenseServerStep load(String text) {
        return new LicenseServerStep(text == null ? "" : text.strip());
    }

    public String getUrl() {
        return url;
    }
}
