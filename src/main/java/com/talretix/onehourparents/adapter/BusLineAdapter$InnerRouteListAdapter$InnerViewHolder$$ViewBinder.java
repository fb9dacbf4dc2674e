/*
 * Wires the five view fields of a station row holder in the nested route list, and clears them on
 * unbind. The constructor assigns each field from the source by id. unbind nulls the same five
 * fields and then its own target, so a repeated unbind throws instead of running twice.
 */
package com.talretix.onehourparents.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talretix.onehourparents.R;

public class BusLineAdapter$InnerRouteListAdapter$InnerViewHolder$$ViewBinder<T extends BusLineAdapter.InnerRouteListAdapter.InnerViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the constructor, so the holder is fully populated once bind
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BusLineAdapter.InnerRouteListAdapter.InnerViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The two connector lines use the untyped lookup because their fields are plain View; the
      // other three fields are cast to ImageButton or TextView.
      target.mItemBusLineInnerUpLine = finder.findRequiredView(source, R.id.item_bus_line_inner_up_line, "field 'mItemBusLineInnerUpLine'");
      target.mItemBusLineInnerStationState = finder.findRequiredViewAsType(source, R.id.item_bus_line_inner_station_state, "field 'mItemBusLineInnerStationState'", ImageButton.class);
      target.mItemBusLineInnerDownLine = finder.findRequiredView(source, R.id.item_bus_line_inner_down_line, "field 'mItemBusLineInnerDownLine'");
      target.mItemBusLineInnerStation = finder.findRequiredViewAsType(source, R.id.item_bus_line_inner_station, "field 'mItemBusLineInnerStation'", TextView.class);
      target.mItemBusLineInnerTime = finder.findRequiredViewAsType(source, R.id.item_bus_line_inner_time, "field 'mItemBusLineInnerTime'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mItemBusLineInnerUpLine = null;
      target.mItemBusLineInnerStationState = null;
      target.mItemBusLineInnerDownLine = null;
      target.mItemBusLineInnerStation = null;
      target.mItemBusLineInnerTime = null;

      this.target = null;
    }
  }
}
