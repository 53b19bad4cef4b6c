/*
 * Validates an ISBN-10 or ISBN-13 by its check digit and keeps the text unchanged.
 */
package com.evdafen.info;

public class ISBN implements StandardID {

	private final String isbn;

	/**
	 * Throws unless the text is an ISBN-10 or ISBN-13 whose check digit is right.
	 */
	public ISBN(String isbn) throws InvalidStandardIDException {
		int n = isbn.length();
		boolean valid = n == 10 || n == 13;
		int sum = 0;
		for (int i = 0; i < n; i++) {
			char c = isbn.charAt(i);
			int d = c >= '0' && c <= '9' ? c - '0' : c == 'X' && n == 10 && i == 9 ? 10 : -1;
			valid &= d >= 0;
			// ISBN-10 weights the digits 10 down to 1 and needs a sum divisible by 11, with X
			// worth 10 only as its tenth character; ISBN-13 weights them 1,3,1,3… and needs a sum
			// divisible by 10.
			sum += n == 10 ? d * (10 - i) : d * (i % 2 == 0 ? 1 : 3);
		}
		if (!valid || sum % (n == 10 ? 11 : 10) != 0) {
			throw new InvalidStandardIDException("ISBN invalide : " + isbn);
		}
		this.isbn = isbn;
	}

	@Override
	public String toString() {
		return isbn;
	}

	@Override
	public String IDName() {
		return "ISBN";
	}

}
