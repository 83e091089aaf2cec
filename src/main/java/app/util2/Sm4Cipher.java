/*
 * Encrypts or decrypts a byte array with SM4 in CBC mode with PKCS5 padding. Before doing so it
 * checks the key, IV and data, mapping each bad input to its own KernelException error code.
 * Provider and cipher failures are wrapped in a mode-specific error code.
 */
package app.util2;

import com.unicom.online.account.kernel.ErrorCode;
import com.unicom.online.account.kernel.KernelException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 国密SM4算法
 */
public final class Sm4Cipher {
    
    public static byte[] crypt(byte[] key, byte[] iv, byte[] data, int mode) {
        // SM4 keys are 16 bytes; a null key or a key of any other length fails first.
        if (key == null || key.length != 16) {
            throw new KernelException(ErrorCode.E10410);
        }

        if (data == null) {
            throw new KernelException(ErrorCode.E10400);
        }

        if (iv == null) {
            throw new KernelException(ErrorCode.E10411);
        }

        int length = data.length;

        // Any nonempty plaintext is allowed because padding fills the last block, while ciphertext
        // must be whole 16-byte blocks, so 20 bytes fail with E10409.
        if (mode == Cipher.ENCRYPT_MODE) {
            if (length <= 0) {
                throw new KernelException(ErrorCode.E10408);
            }
        } else if ((length <= 0) || (data.length % 16 != 0)) {
            throw new KernelException(ErrorCode.E10409);
        }

        if (iv.length != 16) {
            throw new KernelException(ErrorCode.E10411);
        }

        SecretKey smKey = new SecretKeySpec(key, "SM4");
        IvParameterSpec smIv = new IvParameterSpec(iv);
        try {
            // The named provider must be registered with the JCA; otherwise getInstance throws and
            // the failure is wrapped below.
            Cipher cipher = Cipher.getInstance("SM4/CBC/PKCS5Padding", "BC");
            cipher.init(mode, new SecretKeySpec(key, "SM4"), smIv);
            byte[] cipherResult = cipher.doFinal(data);
            return cipherResult;
        } catch (Exception e) {
            if (mode == Cipher.ENCRYPT_MODE) {
                throw new KernelException(ErrorCode.E10204, e);
            } else {
                throw new KernelException(ErrorCode.E10205, e);
            }
        }
    }
}
