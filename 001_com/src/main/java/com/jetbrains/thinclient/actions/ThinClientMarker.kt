/*
 * Empty marker interface with no members; implementers gain only the type.
 */
package com.jetbrains.thinclient.actions

interface ThinClientMarker
