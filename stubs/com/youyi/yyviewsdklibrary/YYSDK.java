// Replacement for the outside view library's YYSDK (toasts and dialogs), written from its callers.
package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.rensalia.timer.AD.MyApp;
import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnViewBack;

public class YYSDK {

    public enum YToastEnum {
        err, warn
    }

    private static final YYSDK ourInstance = new YYSDK();

    public static YYSDK getInstance() {
        return ourInstance;
    }

    private YYSDK() {
    }

    public static void toast(YToastEnum type, String msg) {
        Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Two buttons: the first text cancels (OnCancelListener), the second confirms (OnConfirmListener).
     */
    public void showSure(Context context, String title, String detail, String cancelText, String sureText,
                         boolean cancelable, boolean outsideCancelable,
                         final OnConfirmListener onConfirmListener, final OnCancelListener onCancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(detail)
                .setCancelable(cancelable)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onCancelListener != null) {
                            onCancelListener.onCancel();
                        }
                    }
                })
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onConfirmListener != null) {
                            onConfirmListener.onConfirm();
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        dialog.show();
    }

    /**
     * Inflates the layout into an XDialog, shows it and hands the dialog and its view on.
     */
    public void showDefine(Context context, boolean cancelable, boolean outsideCancelable, int layoutId, OnViewBack onViewBack) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        XDialog xDialog = new XDialog(context);
        xDialog.setContentView(view);
        xDialog.setCancelable(cancelable);
        xDialog.setCanceledOnTouchOutside(outsideCancelable);
        if (onViewBack != null) {
            onViewBack.result(xDialog, view);
        }
        xDialog.show();
    }
}
