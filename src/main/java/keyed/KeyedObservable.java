package keyed;

import markers.Key;

import io.reactivex.Single;

/**
 * The key is fixed at construction and is never reassigned.
 */
public abstract class KeyedObservable<K, T> extends Single<T> {

    public final K key;

    public KeyedObservable(@Key K key) {
        this.key = key;
    }

    @Key
    public K getKey() {
        return key;
    }


}
