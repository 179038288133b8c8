// Stand-in for the host platform's marker interface: an action that declares the access it needs.
package com.jetbrains.rd.actions

interface AccessLevelMarker
