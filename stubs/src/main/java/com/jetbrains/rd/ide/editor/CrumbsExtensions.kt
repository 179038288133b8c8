// Stand-in for the host protocol model's extension: the breadcrumbs session of a text control model.
@file:JvmName("CrumbsExtensionsKt")
package com.jetbrains.rd.ide.editor

import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rd.ide.model.TextControlModel
import com.jetbrains.rd.util.reactive.IProperty

val TextControlModel.crumbsSession: IProperty<CrumbSession?> get() = crumbsSessionProperty
