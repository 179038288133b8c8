package com.intellij.ide.plugins.startup;

/** The running product's build number (its leading, baseline part). */
public final class ProductBuild {
    private final int number;

    public ProductBuild(int number) {
        this.number = number;
    }

    /** The baseline of a build text such as "243.1234.5" (0 when it has none). */
    public static ProductBuild parse(String text) {
        int end = 0;
        while (text != null && end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return new ProductBuild(end == 0 ? 0 : Integer.parseInt(text.substring(0, end)));
    }

    public int getNumber() {
        return number;
    }
}
