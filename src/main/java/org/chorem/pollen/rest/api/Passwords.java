/*
 * Hashes passwords with PBKDF2-HMAC-SHA256 and a fresh random salt, and checks them by deriving
 * again with the stored salt; it also makes short random URL-safe tokens.
 */
package org.chorem.pollen.rest.api;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/** Salted PBKDF2 password hashes, stored as "salt:hash" in Base64. */
public final class Passwords {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Passwords() {
    }

    public static String hash(String password) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        Base64.Encoder encoder = Base64.getEncoder();
        // Sixteen salt bytes and a 32-byte key give 24 and 44 Base64 characters, joined by a
        // colon.
        return encoder.encodeToString(salt) + ":" + encoder.encodeToString(derive(password, salt));
    }

    public static boolean matches(String password, String stored) {
        if (password == null || stored == null) {
            return false;
        }
        String[] parts = stored.split(":");
        byte[] expected = Base64.getDecoder().decode(parts[1]);
        // MessageDigest.isEqual takes the same time wherever the bytes differ.
        return MessageDigest.isEqual(expected, derive(password, Base64.getDecoder().decode(parts[0])));
    }

    public static String randomToken() {
        byte[] bytes = new byte[12];
        RANDOM.nextBytes(bytes);
        // Twelve bytes encode to exactly 16 URL-safe characters, so there is never padding to
        // drop.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] derive(String password, byte[] salt) {
        try {
            // 20,000 iterations and a 256-bit key; changing either makes every existing hash stop
            // matching.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 20000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
