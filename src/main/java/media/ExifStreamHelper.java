/*
 * Static helper that builds an ExifInterface from an input stream and passes any IOException on to
 * the caller.
 */
package media;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * 从输入流创建 ExifInterface
 */
public final class ExifStreamHelper {

    private ExifStreamHelper() {}

    public static ExifInterface createExif(InputStream inputStream) throws IOException{
        return new ExifInterface(inputStream);
    }
}
