package com.intellij.ide.remote.proxy

/** The receiver of the start-up work launchers; its methods are reached only through the hidden lookups. */
interface z0
