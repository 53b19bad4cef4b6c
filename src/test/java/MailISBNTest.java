/*
 * Checks MailISBN.getMailedISBN against a GreenMail server with SMTP, POP3 and IMAP. Three
 * messages are sent, and over both protocols only the ISBNs of the two subjects tagged with the
 * address's MD5 come back, in sending order, limited to the newest n messages.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

public class MailISBNTest {

	private static final String MAIL = "lecteur@localhost";

	@Test
	public void readsTheIsbnsOfMatchingSubjects() throws Exception {
		GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP_POP3_IMAP);
		greenMail.start();
		greenMail.setUser(MAIL, MAIL, "secret");
		// These are GreenMail's test ports, which the mail session reads from the system
		// properties.
		System.setProperty("mail.imap.port", "3143");
		System.setProperty("mail.pop3.port", "3110");
		// 77590bb7... : MD5 de lecteur@localhost
		for (String subject : new String[] {"ISBN-77590bb7167a6897db5f1ca9e0b58eb4-9782070612758", "ISBN-0123456789abcdef0123456789abcdef-9780306406157",
				"ISBN-77590bb7167a6897db5f1ca9e0b58eb4-9780141439518"}) {
			GreenMailUtil.sendTextEmailTest(MAIL, "ami@localhost", subject, "");
		}
		try {
			for (String protocol : new String[] {"imap", "pop3"}) {
				assertArrayEquals(new String[] {"9782070612758", "9780141439518"}, MailISBN.getMailedISBN(MAIL, "secret", protocol, "localhost", 10));
				// With n 1 only the last message is searched, so only the third ISBN remains.
				assertArrayEquals(new String[] {"9780141439518"}, MailISBN.getMailedISBN(MAIL, "secret", protocol, "localhost", 1));
			}
			// A wrong password gives null rather than an exception.
			assertNull(MailISBN.getMailedISBN(MAIL, "faux", "imap", "localhost", 10));
		} finally {
			greenMail.stop();
		}
	}

	@Test(expected = Exception.class)
	public void unknownProtocolThrows() throws Exception {
		MailISBN.getMailedISBN(MAIL, "secret", "smtp", "localhost", 10);
	}

}
