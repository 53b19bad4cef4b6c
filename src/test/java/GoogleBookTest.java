/*
 * Runs GoogleBook against the local books server, which is started once before all tests. The
 * tests check a known ISBN's title and cover, an ISBN the server lacks, and a refused connection
 * on port 1.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evdafen.info.ISBN;
import com.telvoro.ComicNotFoundException;
import com.telvoro.ConnectionProblemException;
import com.telvoro.GoogleBook;

public class GoogleBookTest {

	@BeforeClass
	public static void startBooksServer() throws Exception {
		BooksServer.main(new String[] {"18089"});
	}

	private static GoogleBook execute(String port, String isbn) throws Exception {
		// execute reads this property when it builds the client, so it is set before each call;
		// the last value stays for later tests.
		System.setProperty("books.url", "http://localhost:" + port);
		GoogleBook book = new GoogleBook(new ISBN(isbn));
		book.execute();
		return book;
	}

	@Test
	public void knownIsbnGivesTitleAndCover() throws Exception {
		GoogleBook book = execute("18089", "9782070612758");
		assertEquals("Le Petit Prince", book.getVolumeInfo().getTitle());
		assertNotNull(book.getCoverImage());
	}

	@Test(expected = ComicNotFoundException.class)
	public void unknownIsbnThrows() throws Exception {
		execute("18089", "9780306406157");
	}

	@Test(expected = ConnectionProblemException.class)
	public void closedPortThrows() throws Exception {
		execute("1", "9782070612758");
	}

}
