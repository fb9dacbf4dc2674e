/*
 * Binds the views of Activity_ChoosePriceTag_New's layout into its fields, attaches the back and
 * confirm click handlers, and undoes all of it on unbind. bind makes an InnerUnbinder whose
 * constructor does every lookup at once through the Finder and the given source. unbind may be
 * called once, and afterwards the binder holds no reference to the target.
 */
package com.talretix.onehourparents.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talretix.onehourparents.R;

public class Activity_ChoosePriceTag_New$$ViewBinder<T extends Activity_ChoosePriceTag_New> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding work happens in the InnerUnbinder constructor, so the returned object is also
    // the only handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Activity_ChoosePriceTag_New> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept here so unbind can still detach their listeners after the
     * target's fields have been nulled.
     */
    private View rlBackView;
    private View btnRightView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws, naming the field from the quoted description, if the id is missing
      // from the source. Binding then stops partway, with the fields looked up before it already
      // set.
      target.tv_shiyuan = finder.findRequiredViewAsType(source, R.id.tv_shiyuan, "field 'tv_shiyuan'", TextView.class);
      target.im_seb1 = finder.findRequiredViewAsType(source, R.id.im_seb1, "field 'im_seb1'", ImageView.class);
      target.rl_shiyuan = finder.findRequiredViewAsType(source, R.id.rl_shiyuan, "field 'rl_shiyuan'", RelativeLayout.class);
      target.tv_ershi = finder.findRequiredViewAsType(source, R.id.tv_ershi, "field 'tv_ershi'", TextView.class);
      target.im_seb2 = finder.findRequiredViewAsType(source, R.id.im_seb2, "field 'im_seb2'", ImageView.class);
      target.rl_ershiyuan = finder.findRequiredViewAsType(source, R.id.rl_ershiyuan, "field 'rl_ershiyuan'", RelativeLayout.class);
      target.tv_wushi = finder.findRequiredViewAsType(source, R.id.tv_wushi, "field 'tv_wushi'", TextView.class);
      target.im_seb3 = finder.findRequiredViewAsType(source, R.id.im_seb3, "field 'im_seb3'", ImageView.class);
      target.rl_wushiyuan = finder.findRequiredViewAsType(source, R.id.rl_wushiyuan, "field 'rl_wushiyuan'", RelativeLayout.class);
      target.tv_yibai = finder.findRequiredViewAsType(source, R.id.tv_yibai, "field 'tv_yibai'", TextView.class);
      target.im_seb4 = finder.findRequiredViewAsType(source, R.id.im_seb4, "field 'im_seb4'", ImageView.class);
      target.rl_yibaiyuan = finder.findRequiredViewAsType(source, R.id.rl_yibaiyuan, "field 'rl_yibaiyuan'", RelativeLayout.class);
      target.tv_subname = finder.findRequiredViewAsType(source, R.id.tv_subname, "field 'tv_subname'", TextView.class);
      target.et_money = finder.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
      // rl_back is found once as a plain View, then cast for the field and reused for the
      // listener, so the field and the listener share one view instance.
      View view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'finishd'");
      target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
      rlBackView = view;
      // The debouncing listener drops a repeat click that arrives before the previous click's
      // handling has been reset, so a quick double tap on back does not call finishd twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.finishd();
        }
      });
      target.btn_center = finder.findRequiredViewAsType(source, R.id.btn_center, "field 'btn_center'", TextView.class);
      // btn_right is found and wired the same way; its click runs sure, which either returns the
      // typed amount or closes the screen.
      view = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'sure'");
      target.btn_right = finder.castView(view, R.id.btn_right, "field 'btn_right'");
      btnRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sure();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, so callers must unbind at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Once every bound field is cleared, any later use of one fails with a NullPointerException
      // instead of reaching a detached view.
      target.tv_shiyuan = null;
      target.im_seb1 = null;
      target.rl_shiyuan = null;
      target.tv_ershi = null;
      target.im_seb2 = null;
      target.rl_ershiyuan = null;
      target.tv_wushi = null;
      target.im_seb3 = null;
      target.rl_wushiyuan = null;
      target.tv_yibai = null;
      target.im_seb4 = null;
      target.rl_yibaiyuan = null;
      target.tv_subname = null;
      target.et_money = null;
      target.rl_back = null;
      target.btn_center = null;
      target.btn_right = null;

      // Listeners are removed through the saved views, because target.rl_back and target.btn_right
      // were nulled just above.
      rlBackView.setOnClickListener(null);
      rlBackView = null;
      btnRightView.setOnClickListener(null);
      btnRightView = null;

      // Dropping target last is what lets the null check above catch a repeated unbind.
      this.target = null;
    }
  }
}
