/*
 * Checks that ISBN keeps a valid ISBN-10 ending in X and a valid ISBN-13 unchanged, and rejects a
 * wrong check digit in each form and a 12-character string.
 */
package com.evdafen.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ISBNTest {

	@Test
	public void acceptsIsbn10EndingInXAndIsbn13() throws Exception {
		assertEquals("080442957X", new ISBN("080442957X").toString());
		assertEquals("9780306406157", new ISBN("9780306406157").toString());
	}

	@Test
	public void refusesWrongCheckDigitOrLength() {
		for (String bad : new String[] {"0804429571", "9780306406158", "978030640615"}) {
			try {
				new ISBN(bad);
				fail(bad);
			} catch (InvalidStandardIDException e) {
			}
		}
	}

}
