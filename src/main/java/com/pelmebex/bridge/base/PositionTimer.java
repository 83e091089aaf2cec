/*
 * A java.util.Timer that also carries a public, mutable int position, which stays 0 until it is
 * set.
 */
package com.pelmebex.bridge.base;

import java.util.Timer;

public final class PositionTimer extends Timer {

    public int position;

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
