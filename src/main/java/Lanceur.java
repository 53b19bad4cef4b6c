/*
 * Reads mail credentials from the console, gets ISBN codes from matching mail subjects through
 * MailISBN, then looks each code up with GoogleBook. Each code that parses and resolves prints its
 * title and any description, and any cover opens in its own window; a failure on one code is
 * printed and the loop goes on to the next.
 */
import com.google.api.services.books.v1.model.Volume.VolumeInfo;
import com.telvoro.ConnectionProblemException;
import com.telvoro.GoogleBook;
import com.telvoro.GoogleBookException;
import com.evdafen.info.ISBN;
import com.evdafen.info.InvalidStandardIDException;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

/**
 * Contient le main de Openly-Info
 */
public class Lanceur {

	public static void main(String[] args) {
		System.out.print("Entrez votre adresse mail : ");
		Scanner sc = new Scanner(System.in);
		// next() reads one whitespace-delimited token, so an entry containing spaces is cut short.
		String mail = sc.next();
		System.out.println("votre hash est : "+Md5.encode(mail)+" pour tester envoyez-vous un email avec comme objet : ISBN-<VotreHash>-<UnCodeISBN> sans les \"<, >\" mais avec les tirets !");
		System.out.print("Entrez votre mot de passe : ");
		String mdp = sc.next();
		System.out.print("Entrez votre protocol (imap ou pop3) : ");
		String proto = sc.next();
		System.out.print("Entrez votre host (ex : imap.gmail.com) : ");
		String host = sc.next();
		System.out.print("Entrez le nombre de messages parcouru \u00e0 la recherche d'un ISBN : ");
		// A non-numeric count throws NumberFormatException, which is not caught and ends the
		// program.
		int nbmail = Integer.parseInt(sc.next());
		String[] isbns = null;
		try {
			isbns = MailISBN.getMailedISBN(mail,mdp,proto,host,nbmail);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// getMailedISBN returns null when the mail access fails, and the catch above also leaves
		// null.
		if(isbns==null) {
			return;
		}
		for(String t : isbns) {
			try {
				ISBN isbn = new ISBN(t);
				System.out.println("---------- "+t+" ----------");
				GoogleBook gb = new GoogleBook(isbn);
				try {
					gb.execute();
				} catch(GoogleBookException e) {
					e.printStackTrace();
					// Skips the title, the cover and the closing separator for this code.
					continue;
				}
				VolumeInfo volumeinfo = gb.getVolumeInfo();
				System.out.println(volumeinfo.getTitle());
				if(volumeinfo.getDescription()!=null) {
					System.out.println(volumeinfo.getDescription());
				}
				try {
					Image cover = gb.getCoverImage();
					if(cover!=null) {
						JFrame frame = new JFrame();
						JLabel label = new JLabel(new ImageIcon(cover));
						// Closing any one cover window exits the whole program, including the
						// other open cover windows.
						frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
						frame.getContentPane().add(label, BorderLayout.CENTER);
						frame.pack();
						frame.setVisible(true);
					}
				} catch (ConnectionProblemException e) {
					e.printStackTrace();
				}
				System.out.println("-----------------------------------");
			} catch(InvalidStandardIDException e) {
				e.printStackTrace();
			}
		}
	}
	
}
