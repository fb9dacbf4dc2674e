// Stand-in for NiftyDialogEffects' NiftyDialogBuilder (not served by any registry): only the callback the app's dialogs take.
package com.gitonway.lee.niftymodaldialogeffects.lib;

public class NiftyDialogBuilder {
    public interface OnNiftyDialogCallBack {
        void onOk(String msg);

        void onCancel();
    }
}
