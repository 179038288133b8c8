// Stand-in for the host protocol model: where a user's attention is (a file and offset), by client id.
package com.jetbrains.codeWithMe.model

data class UserFocus(val clientId: String, val filePath: String?, val offset: Int)
