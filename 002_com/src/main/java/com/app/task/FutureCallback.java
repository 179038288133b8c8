package com.app.task;

import com.S.v.S.cache.ResultWrapper;
import com.belrivio.helper.Identity;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/** Completes a future with the outcome of a login. */
class FutureCallback implements Consumer<ResultWrapper<Identity>> {
    private final CompletableFuture<ResultWrapper<Identity>> future;

    FutureCallback(CompletableFuture<ResultWrapper<Identity>> future) {
        this.future = future;
    }

    @Override
    public void accept(ResultWrapper<Identity> result) {
        future.complete(result);
    }
}
