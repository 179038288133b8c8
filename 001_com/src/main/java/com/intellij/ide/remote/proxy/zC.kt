package com.intellij.ide.remote.proxy

/** The object whose hidden member (resolved by key) takes a plug-in id, as the startup's clear-data task calls it. */
class zC
