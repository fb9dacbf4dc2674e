/*
 * Base class for the app's fragments. On attach it caches the host activity, the application (cast
 * to DemoApplication) and a DialogHelper, which subclasses use through toast, progress-dialog and
 * startActivity helpers. The dialog is dismissed on destroy.
 */
package com.talretix.onehourparents.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.talretix.onehourparents.utils.DialogHelper;

// Base of the app's fragments: host activity, application, toast and progress-dialog helpers.
public class BaseFragment extends Fragment {
    protected Activity mContext;
    protected DemoApplication application;
    private DialogHelper progress;

    /**
     * The fields are null until this runs; the cast throws ClassCastException if the application
     * class is anything other than DemoApplication.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        application = (DemoApplication) mContext.getApplication();
        progress = new DialogHelper(mContext);
    }

    /**
     * Dismisses the dialog before the fragment goes away, so a dialog still showing does not
     * outlive it.
     */
    @Override
    public void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Returns itself so calls can be chained; subclasses such as BaseLazyFragment override it to
     * clear their loading state.
     */
    public BaseFragment reset() {
        return this;
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing before onAttach, when progress is still null.
     */
    public void showProgressDialog() {
        if (progress != null) {
            progress.showProgress();
        }
    }

    public void dismissProgressDialog() {
        if (progress != null) {
            progress.dismissProgressDialog();
        }
    }

    /**
     * Builds the Intent from the cached host activity, so it is only usable after onAttach.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }
}
