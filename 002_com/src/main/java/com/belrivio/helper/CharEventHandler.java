/*
 * Callback contract that receives a long key together with a single character.
 */
package com.belrivio.helper;

public interface CharEventHandler {
    void handle(long key, char keyChar);
}
