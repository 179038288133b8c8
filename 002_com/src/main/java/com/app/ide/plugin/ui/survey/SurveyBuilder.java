package com.app.ide.plugin.ui.survey;

import com.belrivio.helper.Cache;
import com.intellij.ide.plugins.startup.CacheKey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Makes the licence dialogs' view models; their updates run on the given (UI) executor. */
public final class SurveyBuilder {
    private final Executor uiExecutor;

    public SurveyBuilder(Executor uiExecutor) {
        this.uiExecutor = uiExecutor;
    }

    public Executor getUiExecutor() {
        return uiExecutor;
    }

    public SurveyModel createModel(Cache cache, CacheKey product, long key) {
        return new SurveyModel(product);
    }

    public SurveyView createView(long key, Cache cache, char keyLow, List<?> products) {
        List<Object> nonNull = new ArrayList<>();
        for (Object product : products) {
            if (product != null && !nonNull.contains(product)) {
                nonNull.add(product);
            }
        }
        return new SurveyView(nonNull);
    }
}
