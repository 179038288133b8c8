/*
 * Checks whether a string parses as a URL that has both a protocol and a host.
 */
package com.belrivio.helper;

import com.intellij.openapi.util.text.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.Nullable;

public class UrlValidator {
    public boolean isValidUrl(@Nullable String url) {
        try {
            if (StringUtil.isEmpty(url)) {
                return false;
            } else {
                URL urlObj = new URL(url);
                return !StringUtil.isEmpty(urlObj.getProtocol()) && !StringUtil.isEmpty(urlObj.getHost());
            }
        } catch (MalformedURLException e) {
            return false;
        }
    }
}
