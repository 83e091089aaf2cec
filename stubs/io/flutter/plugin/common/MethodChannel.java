/*
 * Stand-in for the Flutter embedding (io.flutter.plugin.common): a named method channel over an
 * engine's BinaryMessenger. setMethodCallHandler puts the handler on the messenger under the
 * channel's name; invokeMethod encodes the call, the messenger hands it to the handler set on the
 * same channel of the same engine, and the handler's success, error or notImplemented comes back to
 * the Result given to invokeMethod. Values travel encoded (null, booleans, numbers, strings, byte
 * arrays, lists and maps), so a handler gets copies, as it would from the Dart side.
 */
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MethodChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        ByteBuffer message = Codec.encode(list(method, arguments));
        messenger.send(name, message, callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            List<?> envelope = (List<?>) Codec.decode(reply);
            if (((Number) envelope.get(0)).intValue() == 0) {
                callback.success(envelope.get(1));
            } else {
                callback.error((String) envelope.get(1), (String) envelope.get(2), envelope.get(3));
            }
        });
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            List<?> decoded = (List<?>) Codec.decode(message);
            MethodCall call = new MethodCall((String) decoded.get(0), decoded.get(1));
            Result result = new Result() {
                private boolean answered;

                @Override
                public void success(Object value) {
                    answer(Codec.encode(list(0, value)));
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    answer(Codec.encode(list(1, errorCode, errorMessage, errorDetails)));
                }

                @Override
                public void notImplemented() {
                    answer(null);
                }

                private synchronized void answer(ByteBuffer buffer) {
                    if (answered) {
                        throw new IllegalStateException("Reply already submitted for " + call.method);
                    }
                    answered = true;
                    if (reply != null) {
                        reply.reply(buffer);
                    }
                }
            };
            try {
                // The handler runs on the thread that called invokeMethod, whereas the real
                // embedding calls it on the platform thread.
                handler.onMethodCall(call, result);
            } catch (RuntimeException e) {
                result.error("error", e.getMessage(), android.util.Log.getStackTraceString(e));
            }
        });
    }

    private static List<Object> list(Object... values) {
        List<Object> list = new ArrayList<>(values.length);
        for (Object value : values) {
            list.add(value);
        }
        return list;
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** Tagged binary encoding of the values that a channel carries. */
    static final class Codec {
        /**
         * The tag values match StandardMessageCodec, but sizes are fixed four-byte big-endian ints
         * with no alignment padding, whereas the real codec uses variable-length sizes, native
         * byte order and aligned numbers; bytes from a real engine would not decode here.
         */
        private static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 6,
                STRING = 7, BYTES = 8, LIST = 12, MAP = 13;

        static ByteBuffer encode(Object value) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (DataOutputStream out = new DataOutputStream(bytes)) {
                write(out, value);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return ByteBuffer.wrap(bytes.toByteArray());
        }

        static Object decode(ByteBuffer buffer) {
            ByteBuffer in = buffer.duplicate();
            in.rewind();
            return read(in);
        }

        private static void write(DataOutputStream out, Object value) throws IOException {
            if (value == null) {
                out.writeByte(NULL);
            } else if (value instanceof Boolean) {
                out.writeByte((Boolean) value ? TRUE : FALSE);
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                out.writeByte(INT);
                out.writeInt(((Number) value).intValue());
            } else if (value instanceof Long) {
                out.writeByte(LONG);
                out.writeLong((Long) value);
            } else if (value instanceof Float || value instanceof Double) {
                out.writeByte(DOUBLE);
                out.writeDouble(((Number) value).doubleValue());
            } else if (value instanceof CharSequence) {
                byte[] text = value.toString().getBytes(StandardCharsets.UTF_8);
                out.writeByte(STRING);
                out.writeInt(text.length);
                out.write(text);
            } else if (value instanceof byte[]) {
                byte[] data = (byte[]) value;
                out.writeByte(BYTES);
                out.writeInt(data.length);
                out.write(data);
            } else if (value instanceof List) {
                List<?> list = (List<?>) value;
                out.writeByte(LIST);
                out.writeInt(list.size());
                for (Object item : list) {
                    write(out, item);
                }
            } else if (value instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) value;
                out.writeByte(MAP);
                out.writeInt(map.size());
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    write(out, entry.getKey());
                    write(out, entry.getValue());
                }
            } else {
                // int, long and double arrays and BigInteger are rejected here, although the real
                // codec carries them.
                throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '"
                        + value.getClass() + "'");
            }
        }

        private static Object read(ByteBuffer in) {
            byte type = in.get();
            switch (type) {
                case NULL:
                    return null;
                case TRUE:
                    return true;
                case FALSE:
                    return false;
                case INT:
                    return in.getInt();
                case LONG:
                    return in.getLong();
                case DOUBLE:
                    return in.getDouble();
                case STRING: {
                    byte[] text = new byte[in.getInt()];
                    in.get(text);
                    return new String(text, StandardCharsets.UTF_8);
                }
                case BYTES: {
                    byte[] data = new byte[in.getInt()];
                    in.get(data);
                    return data;
                }
                case LIST: {
                    int size = in.getInt();
                    List<Object> list = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        list.add(read(in));
                    }
                    return list;
                }
                case MAP: {
                    int size = in.getInt();
                    Map<Object, Object> map = new HashMap<>();
                    for (int i = 0; i < size; i++) {
                        Object key = read(in);
                        map.put(key, read(in));
                    }
                    return map;
                }
                default:
                    throw new IllegalArgumentException("Message corrupted, type " + type);
            }
        }
    }
}
