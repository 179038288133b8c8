package com.S.v.S.cache;

import java.util.Date;

public class Ticket extends com.app.core.license.LicenseBase {
    private static final long SECOND_MILLIS = 1000L;
    private static final long MINUTE_MILLIS = SECOND_MILLIS * 60L;
    private static final long HOUR_MILLIS = MINUTE_MILLIS * 60L;

    private static final long GRACE_PERIOD_MILLIS = HOUR_MILLIS * 60L;

    private final String customerName;
    private final String licenseKey;
    private final String productName;
    private final int type;
    private String expiryText;
    private final String productCode;
    private final String signature;

    private final long issuedAt;

    public Ticket(String customerName, long issuedAt, String licenseKey, String productName, int type, String expiryText, String productCode, String signature) {
        this.issuedAt = issuedAt;
        this.customerName = customerName;
        this.licenseKey = licenseKey;
        this.productName = productName;
        this.type = type;
        this.expiryText = expiryText;
        this.productCode = productCode;
        this.signature = signature;
    }

    public static Ticket fromKey(String licenseKey) {
        int[] flags = RuntimeFlags.getFlags();
        if (flags == null && licenseKey == null) {
            return null;
        }
        return licenseKey.isBlank()
                ? null
                : new Ticket("", 10000L, licenseKey.strip(), "", 0, null, null, null);
    }

    @Override
    public Date getExpiry() {
        long expiryMillis = new TimestampParser(expiryText).parseMillis0();

        return expiryMillis > 0L ?
                new Date(expiryMillis + GRACE_PERIOD_MILLIS) :
                null;
    }

    @Override
    public Date currentTime() {
        return new Date();
    }

    @Override
    public String getComment() {
        return "";
    }

    @Override
    public int getPriority() {
        return Integer.MAX_VALUE;
    }

    @Override
    public String getProductName() {
        return productName;
    }

    @Override
    public boolean isExpired() {
        int[] flags = RuntimeFlags.getFlags();
        boolean named = hasKey();
        if (flags != null) {
            return named;
        }
        if (!named) {
            return false;
        }
        long expiryMillis = new TimestampParser(expiryText).parseMillis0();
        // An unparsable expiry counts as expired
        if (expiryMillis < 0L) {
            return true;
        }
        return Math.abs(System.currentTimeMillis() - expiryMillis) > GRACE_PERIOD_MILLIS;
    }

    public int getType() {
        return type;
    }

    private char productLetter() {
        return LicenseCodec.firstChar(LicenseCodec.normalize(productCode));
    }

    @Override
    public boolean isPerpetual() {
        int[] flags = RuntimeFlags.getFlags();
        if (flags != null) {
            return (this.type & 0x01) != 0;
        }
        return this.type == 1 || this.productLetter() == 'E';
    }

    @Override
    public boolean isStandard() {
        int[] flags = RuntimeFlags.getFlags();
        char letter = this.productLetter();
        if (flags != null) {
            return (letter & 0x01) != 0;
        }
        return letter == 'F';
    }

    @Override
    public boolean isTeam() {
        int[] flags = RuntimeFlags.getFlags();
        if (flags != null) {
            return (this.type & 0x01) != 0;
        }
        return this.type == 3 || this.productLetter() == 'O';
    }

    @Override
    public boolean isProfessional() {
        int[] flags = RuntimeFlags.getFlags();
        if (flags != null) {
            return (this.type & 0x01) != 0;
        }
        return this.type == 4 || this.productLetter() == 'P';
    }

    @Override
    public boolean isEducation() {
        int[] flags = RuntimeFlags.getFlags();
        if (flags != null) {
            return (this.type & 0x01) != 0;
        }
        return this.type == 5;
    }

    @Override
    public boolean hasNoExpiry() {
        return false;
    }

    public String getProductCode() {
        return productCode;
    }

    public boolean hasKey() {
        int[] flags = RuntimeFlags.getFlags();
        if (flags != null) {
            return customerName.isEmpty();
        }
        return customerName != null && !customerName.trim().isEmpty();
    }

    public long getIssuedAt() {
        return this.issuedAt;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public String getSignature() {
        return signature;
    }

    public String getExpiryText() {
        return expiryText;
    }

    public void setExpiryText(String text) {
        this.expiryText = text;
    }
}
