package com.belrivio.helper;

import com.S.v.S.v.survey.ProfileInfo;

import javax.swing.JCheckBox;

/** A check box showing one option of the account page (its label and whether it is ticked). */
public class WrappedComponent extends JCheckBox {
    public WrappedComponent(long key, ProfileInfo option) {
        super(option == null ? "" : option.getLabel(), option != null && option.isSelected());
        setVisible(option != null);
    }
}
