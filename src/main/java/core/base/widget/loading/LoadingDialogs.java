package core.base.widget.loading;

import android.app.Dialog;
import android.content.Context;

import com.esdkuebu.gatoo.R;

/**
 * One loading dialog at a time: a new show closes the one before it.
 */
public final class LoadingDialogs {
    /**
     * Holds the last dialog and its context until dismiss runs. Use it only from the main thread.
     */
    private static Dialog dialog;

    private LoadingDialogs() {
    }

    public static void show(Context context) {
        dismiss();
        dialog = new Dialog(context, R.style.LoadingDialog);
        dialog.setContentView(R.layout.dialog_loading);
        // The back key does not close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared even when not showing, so dismiss may be called any number of times.
            dialog = null;
        }
    }
}
