/*
 * Exposes session timing and buffer settings through getters, with internal-only setters for some
 * of them.
 */
package com.jetbrains.thinclient.session

import com.intellij.platform.split.connection.v.v.Y
import com.intellij.platform.split.connection.v.v.i
import com.intellij.platform.split.connection.v.v.x

import org.jetbrains.annotations.ApiStatus

interface SessionTuning : i {
    fun getConnectTimeout(): Y
    fun getAuthTimeout(): Y
    fun getSendBuffer(): x
    fun getReceiveBuffer(): x
    fun getPingInterval(): Y
    fun getRetryDelay(): Y
    fun getIdleTimeout(): Y

    /**
     * Setters take plain Long or Int values instead of the getters' return types, and the ping
     * interval and retry delay have no setter.
     */
    @ApiStatus.Internal
    fun setConnectTimeout(duration: Long)

    @ApiStatus.Internal
    fun setReceiveLimit(limit: Int)

    @ApiStatus.Internal
    fun setSendLimit(limit: Int)

    @ApiStatus.Internal
    fun setIdleTimeout(duration: Long)

    @ApiStatus.Internal
    fun setAuthTimeout(duration: Long)
}
