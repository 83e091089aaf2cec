/*
 * Static helper that builds an ExifInterface from an open file descriptor and passes any
 * IOException from the constructor on to the caller.
 */
package media;

import android.media.ExifInterface;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * 从文件描述符创建 ExifInterface
 */
public final class ExifDescriptorHelper {

    private ExifDescriptorHelper() { }

    public static ExifInterface createExifFromDescriptor(
        FileDescriptor fileDescriptor) throws IOException{
        return new ExifInterface(fileDescriptor);
    }
}
