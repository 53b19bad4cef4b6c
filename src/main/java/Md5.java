import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class Md5 {

	/**
	 * Gives the MD5 of the text as 32 lowercase hex digits.
	 */
	public static String encode(String text) {
		// Every Java platform must provide MD5, so this catch is not expected to run.
		try {
			return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

}
