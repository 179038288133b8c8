/*
 * Holds a memberless class whose private constructor blocks outside instantiation.
 */
package com.jetbrains.thinclient.connection

class Markers private constructor()
