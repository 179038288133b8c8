/*
 * Package-private no-argument callback interface with a single run method.
 */
package com.belrivio.helper;

interface Procedure {
    void run();
}
