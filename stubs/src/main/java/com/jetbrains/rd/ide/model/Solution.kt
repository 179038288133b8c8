// Stand-in for the host protocol model: a solution (the host's opened project) by name.
package com.jetbrains.rd.ide.model

class Solution(val name: String)
