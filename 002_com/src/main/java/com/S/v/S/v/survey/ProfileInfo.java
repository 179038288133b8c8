package com.S.v.S.v.survey;

/** One option shown on the account page: its label and whether it is ticked. */
public final class ProfileInfo {
    private final String label;
    private final boolean selected;

    public ProfileInfo(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }
}
