/*
 * Marker interface extending LoginBase that declares no members of its own.
 */
package com.S.v.S.v.survey;

public interface LoginEvents extends LoginBase {
}
