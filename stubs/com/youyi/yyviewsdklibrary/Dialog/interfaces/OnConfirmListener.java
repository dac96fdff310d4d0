// Replacement for the outside view library's OnConfirmListener, written from its callers.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
