/*
 * Immutable holder for one label string, fixed at construction.
 */
package com.S.v.S.cache;

public class PolicyLabel
{
	private final String label;

	public PolicyLabel(String label) { this.label = label; }

	public String getLabel() { return this.label; }
}
