// Stand-in for the host protocol model: which side lays out a remote panel.
package com.jetbrains.rd.ide.model

enum class LuxLayoutSource { Frontend, Backend }
