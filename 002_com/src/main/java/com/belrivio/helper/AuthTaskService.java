package com.belrivio.helper;

import com.S.v.S.cache.LoginContextFactory;
import com.S.v.S.cache.PluginCategory;
import com.S.v.S.cache.ResultWrapper;
import com.app.api.model.AuthResult;
import com.app.task.EventBus;
import com.intellij.ide.plugins.startup.CacheKey;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Asks the account service for a licence of the product through the application's login session:
 * an anonymous trial (refreshAsync), or a licence with the options the user ticked (runWithArgs).
 * The login controller is told the outcome.
 */
public class AuthTaskService {
    private final EventBus controller;
    private final Cache cache;
    private final CacheKey product;

    public AuthTaskService(EventBus controller, Cache cache, CacheKey product) {
        this.controller = controller;
        this.cache = cache;
        this.product = product;
    }

    public CompletableFuture<AuthResult> refreshAsync(long keyHigh, char keyLow) {
        return request(Map.of("product", product.getCode()), keyHigh);
    }

    public CompletableFuture<AuthResult> runWithArgs(List<String> options, long keyHigh, char keyLow) {
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("product", product.getCode());
        parameters.put("options", String.join(",", options));
        return request(parameters, keyHigh);
    }

    private CompletableFuture<AuthResult> request(Map<String, String> parameters, long key) {
        return CompletableFuture.supplyAsync(() -> {
            ResultWrapper<Identity> result = LoginContextFactory.getSession().login(null, PluginCategory.RELEASE, parameters).get();
            controller.complete(result, key);
            if (result.isSuccess()) {
                return new AuthResult(true, null);
            }
            Throwable error = result.getError();
            return new AuthResult(false, error != null ? error.getMessage() : null);
        });
    }
}
