package com.app.license.check.model;

/** Settings of a product's check tracker: the product name and how many events it keeps. */
public final class TrackerSettings {
    private final String productName;
    private final int capacity;

    public TrackerSettings(long key, String productName) {
        this.productName = productName;
        this.capacity = 100;
    }

    public String getProductName() {
        return productName;
    }

    public int getCapacity() {
        return capacity;
    }
}
