package com.app.ide.plugin.ui.survey;

import com.S.v.S.v.survey.BaseViewModel;
import com.belrivio.helper.ViewContext;
import com.intellij.ide.plugins.startup.CacheKey;

/** View model of the licence dialog for one product. */
public class SurveyModel extends BaseViewModel {
    private final CacheKey product;

    public SurveyModel(CacheKey product) {
        super(ViewContext.DIALOG);
        this.product = product;
    }

    public CacheKey getProduct() {
        return product;
    }
}
