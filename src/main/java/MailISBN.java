import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import javax.mail.AuthenticationFailedException;
import javax.mail.Message;
import javax.mail.MessagingException;

public class MailISBN {
	
	/**
	 * Returns the ISBN after the second dash of each matching subject, without its hyphens, or null
	 * when the mail access fails.
	 */
	public static String[] getMailedISBN(String mail, String password, String protocol, String host, int emailReadedNumber) throws Exception {
		
		String[] isbns = null;
		int proto = -1;
		
		// Protocol defini (1 : imap, 2 : pop3)
		if (protocol.equalsIgnoreCase("imap")) {
			proto = 1;
		} else if(protocol.equalsIgnoreCase("pop") || protocol.equalsIgnoreCase("pop3")) {
			proto = 2;
		} else {
			// Thrown before the try below, so it reaches the caller instead of yielding null.
			throw new Exception("TODO BadProtocolException");
		}
		
		// Instanciation de l'objet MailUtilities
		MailUtilities email = new MailUtilities(proto);
		try {
			// Mise en place de l'authentification
			email.setUserPass(mail, password, host);
			
			// Connexion au serveur
			email.connect();
			
			// Ouverture de la boite de reception
			email.openFolder("INBOX");

			// Matching on the sender's own hash keeps only subjects built for this address.
			String md5 = Md5.encode(mail);
			Message[] msgs = email.getMessagesBySubject("ISBN-"+md5+"-", emailReadedNumber);
			ArrayList<String> lisbns = new ArrayList<>(msgs.length);
			for(Message ms : msgs) {
				try {
					// Subjects with fewer than three parts are skipped silently by the empty
					// catch.
					lisbns.add(ms.getSubject().split("-", 3)[2].replace("-", ""));
				} catch(Exception e) {
				}
			}
			isbns = new String[lisbns.size()];
			lisbns.toArray(isbns);

		} catch (AuthenticationFailedException e) {
			System.out.println("Le système n'a pas pu vous identifier !");
		} catch (MessagingException e) {
			if (e.getNextException() instanceof UnknownHostException) {
				System.out.println("Host inconnu !");
			} else if (e.getNextException() instanceof ConnectException) {
				System.out.println("Erreur de connexion avec l'host (mauvais protocol ?) !");
			} else {
				e.printStackTrace();
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			// Fermeture de la boite de reception
			email.closeFolder();
			
			email.disconnect();
		}
		
		return isbns;
	}
	
}
