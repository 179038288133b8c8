/*
 * Function object that is true only for RdDocumentChangeBase instances, so null gives false.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.rd.ide.model.RdDocumentChangeBase

object DocumentChangePredicate : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value is RdDocumentChangeBase
}
