// Stand-in for the host protocol model's accessor: the unattended-host control model of a protocol.
@file:JvmName("CodeWithMeUnattendedHostControlModelExtKt")
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol

val IProtocol.codeWithMeUnattendedHostControlModel: CodeWithMeUnattendedHostControlModel
  get() = getOrCreateExtension(CodeWithMeUnattendedHostControlModel::class) { CodeWithMeUnattendedHostControlModel() }
