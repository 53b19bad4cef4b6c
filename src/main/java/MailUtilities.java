/*
 * Wraps a JavaMail store for reading one folder: the constructor picks IMAP or POP3, then
 * setUserPass, connect and openFolder must run in that order, since store and folder stay null
 * until set. getMessagesBySubject searches the open folder, and closeFolder and disconnect release
 * it.
 */
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.search.SubjectTerm;

public class MailUtilities {

	private final String protocol;
	private String user, password, host;
	private Store store;
	private Folder folder;

	// 1 : imap, 2 : pop3
	public MailUtilities(int protocol) {
		// Any value other than 1 gives pop3.
		this.protocol = protocol == 1 ? "imap" : "pop3";
	}

	public void setUserPass(String user, String password, String host) {
		this.user = user;
		this.password = password;
		this.host = host;
	}

	// La session prend les propriétés système (mail.imap.port...)
	public void connect() throws MessagingException {
		store = Session.getInstance(System.getProperties()).getStore(protocol);
		store.connect(host, user, password);
	}

	public void openFolder(String name) throws MessagingException {
		folder = store.getFolder(name);
		folder.open(Folder.READ_ONLY);
	}

	/**
	 * Gives the messages, among the n newest of the open folder, whose subject contains the text.
	 */
	public Message[] getMessagesBySubject(String text, int n) throws MessagingException {
		int count = folder.getMessageCount();
		// With 25 messages and n 10, messages 16 to 25 are searched; Math.max keeps the start at 1
		// when n exceeds the count.
		return folder.search(new SubjectTerm(text), folder.getMessages(Math.max(1, count - n + 1), count));
	}

	public void closeFolder() throws MessagingException {
		if (folder != null && folder.isOpen()) {
			folder.close(false);
		}
	}

	public void disconnect() throws MessagingException {
		store.close();
	}

}
