/*
 * Contract for identifiers that expose their string form and an IDName.
 */
package com.evdafen.info;

public interface StandardID {

	@Override
	public String toString();
	
	public String IDName();
	
}
