// Stand-in for the Google Books API: serves the books of stubs/books.tsv and draws their covers.
// From the project's root: java stubs/BooksServer.java [port]  (8089 by default, on localhost)

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BooksServer {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		Map<String, String[]> books = new HashMap<>();
		for (String line : Files.readAllLines(Path.of("stubs/books.tsv"))) {
			String[] book = line.split("\t");
			books.put(book[0], book);
		}
		String base = "http://localhost:" + port;
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/books/v1/volumes", ex -> {
			// Only the isbn: term of the query is read and the rest is ignored, and a match gives
			// one volume with just a title, a description and a local thumbnail; Google Books
			// searches all of q and returns many more fields.
			String[] b = books.get(String.valueOf(ex.getRequestURI().getQuery()).replaceAll(".*isbn:([0-9X]*).*", "$1"));
			String json = b == null ? "{\"totalItems\":0}" : "{\"totalItems\":1,\"items\":[{\"volumeInfo\":{\"title\":" + quote(b[1])
					+ ",\"description\":" + quote(b[2]) + ",\"imageLinks\":{\"thumbnail\":\"" + base + "/cover/" + b[0] + "\"}}}]}";
			send(ex, "application/json", json.getBytes(StandardCharsets.UTF_8));
		});
		server.createContext("/cover/", ex -> {
			String[] b = books.get(ex.getRequestURI().getPath().substring(7));
			BufferedImage cover = new BufferedImage(160, 240, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = cover.createGraphics();
			int y = 40;
			for (String word : b[1].split(" ")) {
				g.drawString(word, 12, y += 20);
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(cover, "png", png);
			send(ex, "image/png", png.toByteArray());
		});
		server.start();
	}

	static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static void send(HttpExchange ex, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

}
