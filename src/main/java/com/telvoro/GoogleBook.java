package com.telvoro;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import com.evdafen.info.ISBN;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.books.v1.Books;
import com.google.api.services.books.v1.model.Volume;
import com.google.api.services.books.v1.model.Volume.VolumeInfo;

/**
 * Looks a book up on Google Books, or at the system property books.url.
 */
public class GoogleBook {

	private final ISBN isbn;
	private VolumeInfo volumeInfo;

	public GoogleBook(ISBN isbn) {
		this.isbn = isbn;
	}

	/**
	 * Keeps the volume info of the first volume found for the ISBN.
	 */
	public void execute() throws GoogleBookException {
		// Setting books.url moves every request to another server; the tests use this to reach a
		// local one.
		Books books = new Books.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null)
				.setRootUrl(System.getProperty("books.url", Books.DEFAULT_ROOT_URL)).setApplicationName("Lanceur").build();
		List<Volume> items;
		try {
			items = books.volumes().list("isbn:" + isbn).execute().getItems();
		} catch (IOException e) {
			throw new ConnectionProblemException(e.toString());
		}
		// A search with no match sends no items list at all, so null is checked as well as empty.
		if (items == null || items.isEmpty()) {
			throw new ComicNotFoundException("Aucun livre pour l'ISBN " + isbn);
		}
		volumeInfo = items.get(0).getVolumeInfo();
	}

	/**
	 * Null until execute succeeds.
	 */
	public VolumeInfo getVolumeInfo() {
		return volumeInfo;
	}

	/**
	 * Reads the cover at the volume's thumbnail; null when it has none.
	 */
	public Image getCoverImage() throws ConnectionProblemException {
		// Must follow a successful execute; before that, volumeInfo is null.
		if (volumeInfo.getImageLinks() == null || volumeInfo.getImageLinks().getThumbnail() == null) {
			return null;
		}
		try {
			// ImageIO.read gives null when no registered reader fits the data, so null can also
			// mean an unreadable image.
			return ImageIO.read(new URL(volumeInfo.getImageLinks().getThumbnail()));
		} catch (IOException e) {
			throw new ConnectionProblemException(e.toString());
		}
	}

}
