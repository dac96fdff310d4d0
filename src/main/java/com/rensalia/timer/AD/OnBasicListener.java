/*
 * One callback that carries a success flag and a message.
 */
package com.rensalia.timer.AD;

public interface OnBasicListener {
    void result(boolean result, String message);
}
