package com.intellij.ide.license;

class RemoteHandler extends RemoteBaseHandler {}
