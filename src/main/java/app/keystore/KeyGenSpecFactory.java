/*
 * Wraps construction of an Android Keystore KeyGenParameterSpec builder, which callers configure
 * further before calling build().
 */
package app.keystore;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecFactory {
    /**
     * purposes is a bitmask of KeyProperties PURPOSE_* flags; each call returns a new builder.
     */
    public static KeyGenParameterSpec.Builder createBuilder(String keyStoreAlias, int purposes) {
        return new KeyGenParameterSpec.Builder(keyStoreAlias, purposes);
    }
}
