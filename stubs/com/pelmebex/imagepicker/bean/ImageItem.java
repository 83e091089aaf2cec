/*
 * Stand-in for the image picker (the ImagePicker library, kept by the app under
 * com.pelmebex.imagepicker): one picked image, its file path, content uri and display name. It is
 * Serializable (results travel as "extra_result_items"); the uri is carried as its text.
 */
package com.pelmebex.imagepicker.bean;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public String path;
    public transient Uri uri;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(uri == null ? null : uri.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String text = (String) in.readObject();
        uri = text == null ? null : Uri.parse(text);
    }
}
