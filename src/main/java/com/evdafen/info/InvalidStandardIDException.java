package com.evdafen.info;

/**
 * Constructor is package-private, so only com.evdafen.info code creates it.
 */
public class InvalidStandardIDException extends Exception {

	InvalidStandardIDException(String message) {
		super(message);
	}
	
}
