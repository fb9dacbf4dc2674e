/*
 * Looks up the activity's views by id from a source, stores them in its fields, and routes taps on
 * three of them to the activity's onClick. bind only builds an InnerUnbinder, whose constructor
 * does every lookup and listener setup. unbind reverses that work: it nulls the fields, removes
 * the three listeners and drops the target. A second unbind then throws.
 */
package com.talretix.onehourparents.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talretix.onehourparents.R;
import com.talretix.onehourparents.view.CircleImageView;

/**
 * Callers keep the returned Unbinder and call unbind once, when the views are no longer in use.
 */
public class DailyShuttleActivity$$ViewBinder<T extends DailyShuttleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the three clickable views, so unbind can detach listeners after the
   * target's own fields are cleared.
   */
  protected static class InnerUnbinder<T extends DailyShuttleActivity> implements Unbinder {
    protected T target;

    /**
     * The ll_bus_record view, kept only so unbind can remove its click listener.
     */
    private View view2131558927;

    private View view2131558938;

    private View view2131558939;

    /**
     * Each findRequired call fails with an exception naming the quoted field if the id is not
     * found in source, so a layout missing any of these ids stops binding here.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mDailyBusRecordUpTime = finder.findRequiredViewAsType(source, R.id.daily_bus_record_up_time, "field 'mDailyBusRecordUpTime'", TextView.class);
      target.mDailyBusRecordDownTime = finder.findRequiredViewAsType(source, R.id.daily_bus_record_down_time, "field 'mDailyBusRecordDownTime'", TextView.class);
      // One lookup serves both the field and the listener, which is why the description string
      // names both.
      view = finder.findRequiredView(source, R.id.ll_bus_record, "field 'mLlBusRecord' and method 'onClick'");
      target.mLlBusRecord = finder.castView(view, R.id.ll_bus_record, "field 'mLlBusRecord'");
      view2131558927 = view;
      // The debouncing listener ignores a second tap that arrives before the first tap's reset has
      // run, so a fast double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mDailyShuttleHead = finder.findRequiredViewAsType(source, R.id.daily_shuttle_head, "field 'mDailyShuttleHead'", CircleImageView.class);
      target.mDailyShuttleName = finder.findRequiredViewAsType(source, R.id.daily_shuttle_name, "field 'mDailyShuttleName'", TextView.class);
      target.mDailyShuttleSex = finder.findRequiredViewAsType(source, R.id.daily_shuttle_sex, "field 'mDailyShuttleSex'", ImageView.class);
      target.mDailyShuttleMsg = finder.findRequiredViewAsType(source, R.id.daily_shuttle_msg, "field 'mDailyShuttleMsg'", TextView.class);
      target.mDailyShuttleCode = finder.findRequiredViewAsType(source, R.id.daily_shuttle_code, "field 'mDailyShuttleCode'", ImageView.class);
      // Same pattern as ll_bus_record: the view is stored in the field, kept for unbind, and sent
      // to onClick.
      view = finder.findRequiredView(source, R.id.daily_shuttle_request, "field 'mDailyShuttleRequest' and method 'onClick'");
      target.mDailyShuttleRequest = finder.castView(view, R.id.daily_shuttle_request, "field 'mDailyShuttleRequest'");
      view2131558938 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.daily_shuttle_save_code, "field 'mDailyShuttleSaveCode' and method 'onClick'");
      target.mDailyShuttleSaveCode = finder.castView(view, R.id.daily_shuttle_save_code, "field 'mDailyShuttleSaveCode'");
      view2131558939 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mDailyBusRecordTxtLy = finder.findRequiredViewAsType(source, R.id.daily_bus_record_txt_ly, "field 'mDailyBusRecordTxtLy'", LinearLayout.class);
      target.mDailyBusRecordTimeLy = finder.findRequiredViewAsType(source, R.id.daily_bus_record_time_ly, "field 'mDailyBusRecordTimeLy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after a previous unbind, so calling unbind twice fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mDailyBusRecordUpTime = null;
      target.mDailyBusRecordDownTime = null;
      target.mLlBusRecord = null;
      target.mDailyShuttleHead = null;
      target.mDailyShuttleName = null;
      target.mDailyShuttleSex = null;
      target.mDailyShuttleMsg = null;
      target.mDailyShuttleCode = null;
      target.mDailyShuttleRequest = null;
      target.mDailyShuttleSaveCode = null;
      target.mDailyBusRecordTxtLy = null;
      target.mDailyBusRecordTimeLy = null;

      // Removing the listeners drops the anonymous classes that capture target.
      view2131558927.setOnClickListener(null);
      view2131558927 = null;
      view2131558938.setOnClickListener(null);
      view2131558938 = null;
      view2131558939.setOnClickListener(null);
      view2131558939 = null;

      this.target = null;
    }
  }
}
