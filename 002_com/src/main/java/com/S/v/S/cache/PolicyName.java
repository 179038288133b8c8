/*
 * Immutable holder for one name string, fixed at construction.
 */
package com.S.v.S.cache;

public class PolicyName
{
	private final String name;

	public PolicyName(String name) { this.name = name; }

	public String getName() { return this.name; }
}
