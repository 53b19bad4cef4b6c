/*
 * Checked base exception that the document's other two exception classes extend.
 */
package com.telvoro;

public class GoogleBookException extends Exception {
	public GoogleBookException() {
		super();
	}
	
	public GoogleBookException(String msg) {
		super(msg);
	}
}
