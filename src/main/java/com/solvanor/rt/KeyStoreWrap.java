/*
 * Produces a string that stays the same while one AES key exists in the Android Keystore. It
 * encrypts a fixed 16-byte constant with that key and Base64-encodes the result. id() caches the
 * value in m_id, returns null below Android M, and creates the key the first time it is needed.
 * The key is generated only when its alias is absent, so an existing key is reused and the output
 * is the same across calls and instances.
 */
package com.solvanor.rt;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import unnamed.KeyGenSpecBuilderFactory;
import unnamed.KeyStoreInitializer;

public class KeyStoreWrap
{
	private static final String TAG = "KSW: ";
	private static final String m_alias =
		"a75f3e4c";
	/**
	 * Cache for id(); stays null until an encryption succeeds.
	 */
	private String m_id = null;

	private boolean createAndStoreKey()
	{
		try
		{
			KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
			ks.load(null);

			// We intentionally don't want to create/override a key
			if (ks.containsAlias(m_alias))
			{
				// An existing key is kept, so earlier results can be reproduced.
				return true;
			}

			KeyStoreInitializer.initialize();

			// KeyGenParameterSpec.Builder is obtained through a wrapper
			final KeyGenParameterSpec p =
				KeyGenSpecBuilderFactory.create(m_alias,
												KeyProperties.PURPOSE_ENCRYPT)
					.setKeySize(128)
					.setBlockModes(KeyProperties.BLOCK_MODE_ECB)
					.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
					.setRandomizedEncryptionRequired(false)
					.build();

			final KeyGenerator keygen = KeyGenerator.getInstance("AES",
																 "AndroidKeyStore");
			keygen.init(p);
			keygen.generateKey();
			return true;
		}
		catch (KeyStoreException e)
		{
			Log.v(TAG, "keystore issues");
		}
		catch (NoSuchAlgorithmException e)
		{
			Log.v(TAG, "algo not supported");
		}
		catch (Exception e)
		{
			Log.v(TAG, "key generation failed", e);
		}

		// Any failure, including a missing provider, gives false and no key.
		return false;
	}

	private boolean encrypt()
	{
		try
		{
			KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
			ks.load(null);

			if (!ks.containsAlias(m_alias))
			{
				return false;
			}

			final SecretKey sk =
				(SecretKey) ks.getKey(m_alias, null);

			final Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
			c.init(Cipher.ENCRYPT_MODE, sk);

			// The constant is 16 bytes, exactly one AES block, as NoPadding requires.
			m_id = Base64.encodeToString(
				c.doFinal("0123456789abcdef".getBytes()), Base64.NO_WRAP);
			return true;
		}
		catch (Exception e)
		{
			Log.v(TAG, "encryption failed", e);
		}

		return false;
	}

	public String id()
	{
		if (null != m_id)
		{
			return m_id;
		}

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
		{
			return null;
		}

		// The existing key is tried first. Only if that fails is a key created, and null is
		// returned if creation fails too.
		if (!encrypt() && !createAndStoreKey())
		{
			return null;
		}

		// Encrypts again to fill m_id. If the first attempt already succeeded, this repeats it and
		// gets the same value.
		return encrypt() ? m_id : null;
	}
}
