/*
 * Single-method callback that hands a Payload to its consumer.
 */
package com.belrivio.helper;

import com.belrivio.plugin.core.Payload;

interface Receiver {
    void receive(Payload payload);
}
