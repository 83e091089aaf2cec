/*
 * Part of the local replacement backend (stub.server.BackendServer), not of the app: the files
 * that server makes and reads itself. Small PNG pictures (captcha, placeholders), box-shaped STL
 * meshes, reading an STL's size and volume, G-code for a slice, gzip, and multipart/form-data
 * parsing for the OBS-style upload.
 */
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.GZIPOutputStream;

final class Media {

    private Media() {
    }

    /** Gives the colour (0xRRGGBB) of one pixel. */
    interface Pixels {
        int rgb(int x, int y);
    }

    /** Encodes an RGB picture as PNG. */
    static byte[] png(int width, int height, Pixels pixels) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(height * (width * 3 + 1));
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                int c = pixels.rgb(x, y);
                raw.write((c >> 16) & 0xff);
                raw.write((c >> 8) & 0xff);
                raw.write(c & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13);
        ihdr.putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A plain picture whose colour follows the name, for image paths the server is asked for. */
    static byte[] placeholderPng(String name) {
        int h = name.hashCode();
        int base = 0x404040 | (h & 0x7f7f7f);
        return png(64, 64, (x, y) -> ((x / 8 + y / 8) % 2 == 0) ? base : (base + 0x202020) & 0xffffff);
    }

    /** An ASCII STL of a box x by y by z millimetres standing on the origin. */
    static byte[] boxStl(String name, double x, double y, double z) {
        double[][] v = {
                {0, 0, 0}, {x, 0, 0}, {x, y, 0}, {0, y, 0},
                {0, 0, z}, {x, 0, z}, {x, y, z}, {0, y, z}};
        int[][] f = {
                {0, 2, 1}, {0, 3, 2}, {4, 5, 6}, {4, 6, 7},
                {0, 1, 5}, {0, 5, 4}, {1, 2, 6}, {1, 6, 5},
                {2, 3, 7}, {2, 7, 6}, {3, 0, 4}, {3, 4, 7}};
        double[][] n = {
                {0, 0, -1}, {0, 0, -1}, {0, 0, 1}, {0, 0, 1},
                {0, -1, 0}, {0, -1, 0}, {1, 0, 0}, {1, 0, 0},
                {0, 1, 0}, {0, 1, 0}, {-1, 0, 0}, {-1, 0, 0}};
        StringBuilder sb = new StringBuilder();
        String solid = name.replaceAll("\\s+", "_");
        sb.append("solid ").append(solid).append('\n');
        for (int i = 0; i < f.length; i++) {
            sb.append(String.format(Locale.ROOT, "  facet normal %g %g %g%n    outer loop%n", n[i][0], n[i][1], n[i][2]));
            for (int k : f[i]) {
                sb.append(String.format(Locale.ROOT, "      vertex %.3f %.3f %.3f%n", v[k][0], v[k][1], v[k][2]));
            }
            sb.append("    endloop\n  endfacet\n");
        }
        sb.append("endsolid ").append(solid).append('\n');
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Size and volume of a mesh. */
    static final class MeshInfo {
        double sizeX;
        double sizeY;
        double sizeZ;
        double volume;
        int triangles;
    }

    /** Reads an ASCII or binary STL; null when the bytes are no STL. */
    static MeshInfo readStl(byte[] data) {
        List<double[]> tris = new ArrayList<>();
        if (data.length >= 84) {
            long count = ByteBuffer.wrap(data, 80, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
            if (84 + count * 50 == data.length) {
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                for (int i = 0; i < count; i++) {
                    int off = 84 + i * 50 + 12;
                    double[] t = new double[9];
                    for (int k = 0; k < 9; k++) {
                        t[k] = b.getFloat(off + k * 4);
                    }
                    tris.add(t);
                }
            }
        }
        if (tris.isEmpty()) {
            String text = new String(data, StandardCharsets.US_ASCII);
            if (!text.trim().startsWith("solid")) {
                return null;
            }
            double[] cur = new double[9];
            int k = 0;
            for (String line : text.split("\n")) {
                String s = line.trim();
                if (s.startsWith("vertex")) {
                    String[] p = s.split("\\s+");
                    if (p.length < 4 || k > 6) {
                        return null;
                    }
                    try {
                        cur[k] = Double.parseDouble(p[1]);
                        cur[k + 1] = Double.parseDouble(p[2]);
                        cur[k + 2] = Double.parseDouble(p[3]);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                    k += 3;
                    if (k == 9) {
                        tris.add(cur);
                        cur = new double[9];
                        k = 0;
                    }
                }
            }
        }
        if (tris.isEmpty()) {
            return null;
        }
        double[] min = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE};
        double[] max = {-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        double vol = 0;
        for (double[] t : tris) {
            for (int k = 0; k < 9; k++) {
                min[k % 3] = Math.min(min[k % 3], t[k]);
                max[k % 3] = Math.max(max[k % 3], t[k]);
            }
            // signed volume of the tetrahedron (origin, a, b, c)
            vol += (t[0] * (t[4] * t[8] - t[5] * t[7])
                    - t[1] * (t[3] * t[8] - t[5] * t[6])
                    + t[2] * (t[3] * t[7] - t[4] * t[6])) / 6.0;
        }
        MeshInfo info = new MeshInfo();
        info.sizeX = max[0] - min[0];
        info.sizeY = max[1] - min[1];
        info.sizeZ = max[2] - min[2];
        info.volume = Math.abs(vol);
        info.triangles = tris.size();
        return info;
    }

    /** Reads a Wavefront OBJ (its faces fanned into triangles) as the STL of them; null when it has none. */
    static MeshInfo readObj(byte[] data) {
        List<String[]> v = new ArrayList<>();
        StringBuilder stl = new StringBuilder("solid obj\n");
        try {
            for (String line : new String(data, StandardCharsets.US_ASCII).split("\n")) {
                String[] p = line.trim().split("\\s+");
                if (p[0].equals("v") && p.length >= 4) {
                    v.add(p);
                }
                for (int i = 3; p[0].equals("f") && i < p.length; i++) {
                    for (String corner : new String[]{p[1], p[i - 1], p[i]}) {
                        int n = Integer.parseInt(corner.split("/")[0]);
                        String[] c = v.get(n < 0 ? v.size() + n : n - 1);
                        stl.append("vertex ").append(c[1]).append(' ').append(c[2]).append(' ').append(c[3]).append('\n');
                    }
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return readStl(stl.toString().getBytes(StandardCharsets.US_ASCII));
    }

    /** G-code that traces the outline of a box layer by layer; the header carries the estimates. */
    static byte[] gcode(String name, double x, double y, double z, double layer,
                        double seconds, double grams, double filamentMm) {
        StringBuilder sb = new StringBuilder();
        sb.append("; generated by the local replacement backend\n");
        sb.append("; model: ").append(name).append('\n');
        sb.append(String.format(Locale.ROOT, "; size: %.2f x %.2f x %.2f mm%n", x, y, z));
        sb.append(String.format(Locale.ROOT, "; layer_height: %.2f%n", layer));
        sb.append(String.format(Locale.ROOT, "; estimated_time_s: %.0f%n", seconds));
        sb.append(String.format(Locale.ROOT, "; filament_g: %.2f%n", grams));
        sb.append(String.format(Locale.ROOT, "; filament_mm: %.1f%n", filamentMm));
        sb.append("G28\nG90\nM82\nG92 E0\n");
        int layers = Math.max(1, (int) Math.ceil(z / layer));
        double ePerLayer = filamentMm / layers;
        double e = 0;
        for (int i = 1; i <= layers; i++) {
            double h = Math.min(z, i * layer);
            sb.append(String.format(Locale.ROOT, ";LAYER:%d%nG1 Z%.2f F600%n", i - 1, h));
            double[][] pts = {{x, 0}, {x, y}, {0, y}, {0, 0}};
            for (double[] p : pts) {
                e += ePerLayer / 4;
                sb.append(String.format(Locale.ROOT, "G1 X%.2f Y%.2f E%.4f F1800%n", p[0], p[1], e));
            }
        }
        sb.append("M104 S0\nM140 S0\nG28 X0 Y0\nM84\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    static byte[] gzip(byte[] data) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
                gz.write(data);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** Splits a multipart/form-data body into its parts, keyed by field name. */
    static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        if (contentType == null) {
            return parts;
        }
        String boundary = null;
        for (String p : contentType.split(";")) {
            String s = p.trim();
            if (s.startsWith("boundary=")) {
                boundary = s.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return parts;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                    part.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            int dataStart = headerEnd + 4;
            part.data = new byte[Math.max(0, end - dataStart)];
            System.arraycopy(body, dataStart, part.data, 0, part.data.length);
            if (part.name != null) {
                parts.put(part.name, part);
            }
            pos = next;
        }
        return parts;
    }

    private static String attr(String header, String key) {
        for (String p : header.split(";")) {
            String s = p.trim();
            if (s.startsWith(key + "=")) {
                return s.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
