/*
 * Empty class declaring no fields or methods, so it carries no behavior.
 */
package com.S.v.S.cache;

public class RetryOptions
{
}
