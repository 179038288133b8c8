package com.intellij.ide.session;

/** The parameters of a consent request (service, version, locale). */
public class ConsentParams {
}
