/*
 * A Single that also carries one key, set at construction, possibly null, and returned by getKey.
 */
package keyed;

import io.reactivex.annotations.Nullable;

import io.reactivex.Single;

public abstract class KeyedObservable<K, T> extends Single<T> {

    public final K key;

    public KeyedObservable(@Nullable K key) {
        this.key = key;
    }

    @Nullable
    public K getKey() {
        return key;
    }


}
