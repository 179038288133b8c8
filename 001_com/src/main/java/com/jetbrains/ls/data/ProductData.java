/*
 * Holds one product's record: a code, two dates and an extended flag (all three may be null) and a
 * string map of properties, read and written through plain getters and setters. The full
 * constructor also touches the static shared state in ProductDataProperties, setting it to an
 * empty string whenever CodeWithMeGuestBundle.z() returns non-null.
 */
package com.jetbrains.ls.data;

import com.intellij.z.z.z.p;
import com.jetbrains.thinclient.CodeWithMeGuestBundle;

import java.util.Date;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class ProductData {
    String code;
    Date fallbackDate;
    Date paidUpTo;
    Boolean extended;
    Map<String, String> properties;

    public ProductData() {
    }

    public ProductData(String code, Date fallbackDate, Date paidUpTo, Boolean extended, Map<String, String> properties) {
        long seed = 23133917550536L;
        this.code = code;
        this.fallbackDate = fallbackDate;
        String sharedState = ProductDataProperties.getSharedState();
        this.paidUpTo = paidUpTo;
        this.extended = extended;
        String s = sharedState;
        try {
            this.properties = properties;
            // This check runs only after all five fields are set; if it throws p, construction
            // fails and the caller never receives the object.
            if (CodeWithMeGuestBundle.z() != null) {
                ProductDataProperties.setSharedState("");
            }
            return;
        } catch (p exception) {
            // passThrough returns its argument unchanged, so the caught p is rethrown as is.
            throw passThrough(exception);
        }
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * After the no-argument constructor, this and the other nullable getters return null until
     * their setter is called.
     */
    @Nullable
    public Date getFallbackDate() {
        return this.fallbackDate;
    }

    public void setFallbackDate(Date fallbackDate) {
        this.fallbackDate = fallbackDate;
    }

    @Nullable
    public Date getPaidUpTo() {
        return this.paidUpTo;
    }

    public void setPaidUpTo(Date paidUpTo) {
        this.paidUpTo = paidUpTo;
    }

    @Nullable
    public Boolean getExtended() {
        return this.extended;
    }

    public void setExtended(Boolean extended) {
        this.extended = extended;
    }

    /**
     * The stored map itself is returned, so a caller's changes to it show up in this object.
     */
    public Map<String, String> getProperties() {
        return this.properties;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    private static p passThrough(p exception) {
        return exception;
    }
}
