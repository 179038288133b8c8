package com.app.ide.plugin.ui.survey;

import com.S.v.S.v.survey.BaseViewModel;
import com.belrivio.helper.ViewContext;

import java.util.List;

/** View model of the modal licence dialog: the products it covers, current first. */
public class SurveyView extends BaseViewModel {
    private final List<Object> products;

    public SurveyView(List<Object> products) {
        super(ViewContext.DIALOG);
        this.products = List.copyOf(products);
    }

    public List<Object> getProducts() {
        return products;
    }
}
