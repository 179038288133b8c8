// Stand-in for the host platform's class: the session of one client in a project.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project

open class ClientProjectSession @JvmOverloads constructor(val project: Project, val type: ClientType, val clientId: ClientId = ClientId(type.name)) 
