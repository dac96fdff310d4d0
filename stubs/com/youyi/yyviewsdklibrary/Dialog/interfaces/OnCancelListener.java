// Replacement for the outside view library's OnCancelListener, written from its callers.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnCancelListener {
    void onCancel();
}
