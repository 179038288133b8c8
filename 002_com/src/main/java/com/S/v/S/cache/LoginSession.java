package com.S.v.S.cache;

import com.belrivio.helper.Identity;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

/**
 * The account session licences are obtained with: the identity logged in (ANONYMOUS when none)
 * and the way a login is carried out.
 */
public class LoginSession {
    private volatile Identity identity = Identity.ANONYMOUS;
    private final Function<LoginRequestData, CompletableFuture<ResultWrapper<Identity>>> loginService;

    public LoginSession(Function<LoginRequestData, CompletableFuture<ResultWrapper<Identity>>> loginService) {
        this.loginService = loginService;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity == null ? Identity.ANONYMOUS : identity;
    }

    public void clearIdentity() {
        identity = Identity.ANONYMOUS;
    }

    /** Starts a login; a successful one makes its identity the session's. */
    public AsyncResult<ResultWrapper<Identity>> login(String consentText, PluginCategory category, Map<String, String> parameters) {
        CompletableFuture<ResultWrapper<Identity>> future = loginService.apply(new LoginRequestData(consentText, category, parameters))
            .thenApply(result -> {
                if (result != null && result.isSuccess() && result.get() != null) {
                    setIdentity(result.get());
                }
                return result;
            });
        return new AsyncResult<>(future);
    }

    /** What a login is asked with. */
    public static final class LoginRequestData {
        public final String consentText;
        public final PluginCategory category;
        public final Map<String, String> parameters;

        LoginRequestData(String consentText, PluginCategory category, Map<String, String> parameters) {
            this.consentText = consentText;
            this.category = category;
            this.parameters = parameters;
        }
    }
}
