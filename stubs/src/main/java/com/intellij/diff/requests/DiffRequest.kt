// Stand-in for the host platform's class: a request to show a diff.
package com.intellij.diff.requests

abstract class DiffRequest
