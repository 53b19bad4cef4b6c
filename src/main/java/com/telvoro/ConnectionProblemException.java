/*
 * Checked exception under GoogleBookException; a handler for the parent catches it.
 */
package com.telvoro;

public class ConnectionProblemException extends GoogleBookException {
	public ConnectionProblemException() {
		super();
	}
	
	public ConnectionProblemException(String msg) {
		super(msg);
	}
}
