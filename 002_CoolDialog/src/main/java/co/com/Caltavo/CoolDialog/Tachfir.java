package co.com.Caltavo.CoolDialog;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads a licence: Base64 text of AES-encrypted bytes.
 */
public final class Tachfir {
	private Tachfir() {
	}

	/**
	 * Decrypts text with the AES key whose bytes are key's UTF-8 bytes. Throws
	 * IllegalArgumentException for text that isn't Base64, and GeneralSecurityException for a key
	 * of the wrong length or text that this key did not encrypt.
	 */
	public static String Decrypt(String text, String key) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
		return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
	}
}
