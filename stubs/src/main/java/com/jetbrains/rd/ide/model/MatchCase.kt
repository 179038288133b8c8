// Stand-in for the host protocol model's enum: how completion matches letter case.
package com.jetbrains.rd.ide.model

enum class MatchCase { ALL, NONE, FIRST_LETTER }
