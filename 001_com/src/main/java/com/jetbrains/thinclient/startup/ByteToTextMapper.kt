/*
 * Turns a byte into its signed decimal text, so -1 gives "-1".
 */
package com.jetbrains.thinclient.startup

internal object ByteToTextMapper : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence {
        return value.toString()
    }
}
