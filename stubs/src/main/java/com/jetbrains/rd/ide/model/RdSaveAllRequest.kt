// Stand-in for the host protocol model: asks the host to save all documents.
package com.jetbrains.rd.ide.model

class RdSaveAllRequest : RdRequest()
