/*
 * Checked exception under GoogleBookException, so handlers of that parent also catch it.
 */
package com.telvoro;

public class ComicNotFoundException extends GoogleBookException {
	public ComicNotFoundException() {
		super();
	}
	
	public ComicNotFoundException(String msg) {
		super(msg);
	}
}
