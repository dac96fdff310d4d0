// Replacement for the outside permission library's OnPerListener, written from its callers: the answer of a permission request.
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isOpen, String message);
}
