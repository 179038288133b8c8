/*
 * Declares an empty class with no members; its unused warning is suppressed.
 */
package com.jetbrains.thinclient.lux.actions

@Suppress("unused")
class LuxActionsPlaceholder
