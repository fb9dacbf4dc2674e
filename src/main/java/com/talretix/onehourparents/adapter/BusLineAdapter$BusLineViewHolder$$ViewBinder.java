/*
 * Wires the eight view fields of a bus-line row holder to the views in its row layout, and clears
 * them again on unbind. bind creates an InnerUnbinder whose constructor looks up each view by id
 * in the source and casts it to the field's type. The unbinder then nulls those same fields and
 * drops its target, so each bind allows exactly one unbind.
 */
package com.talretix.onehourparents.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talretix.onehourparents.R;
import com.talretix.weidianstudent.utils.ListViewForScrollView;

public class BusLineAdapter$BusLineViewHolder$$ViewBinder<T extends BusLineAdapter.BusLineViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups run eagerly in the unbinder's constructor, so every field is already set when
    // bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BusLineAdapter.BusLineViewHolder> implements Unbinder {
    /**
     * Holds the bound holder until unbind; a null value here marks the bindings as already
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The required lookup throws if the id is absent from the source, and the quoted field
      // description goes into that error, so every listed id must exist in the inflated row
      // layout.
      target.mItemBusLineBusNumber = finder.findRequiredViewAsType(source, R.id.item_bus_line_bus_number, "field 'mItemBusLineBusNumber'", TextView.class);
      target.mItemBusLineBusStartTime = finder.findRequiredViewAsType(source, R.id.item_bus_line_bus_start_time, "field 'mItemBusLineBusStartTime'", TextView.class);
      target.mItemBusLineStationList = finder.findRequiredViewAsType(source, R.id.item_bus_line_station_list, "field 'mItemBusLineStationList'", ListViewForScrollView.class);
      target.mItemBusLineStartStation = finder.findRequiredViewAsType(source, R.id.item_bus_line_start_station, "field 'mItemBusLineStartStation'", TextView.class);
      target.mItemBusLineEndStation = finder.findRequiredViewAsType(source, R.id.item_bus_line_end_station, "field 'mItemBusLineEndStation'", TextView.class);
      target.mItemBusLineStation = finder.findRequiredViewAsType(source, R.id.item_bus_line_station, "field 'mItemBusLineStation'", LinearLayout.class);
      target.mItemBusLineStationExpand = finder.findRequiredViewAsType(source, R.id.item_bus_line_station_expand, "field 'mItemBusLineStationExpand'", ImageView.class);
      target.mLlItemBusLineStationExpand = finder.findRequiredViewAsType(source, R.id.ll_item_bus_line_station_expand, "field 'mLlItemBusLineStationExpand'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call nulled target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mItemBusLineBusNumber = null;
      target.mItemBusLineBusStartTime = null;
      target.mItemBusLineStationList = null;
      target.mItemBusLineStartStation = null;
      target.mItemBusLineEndStation = null;
      target.mItemBusLineStation = null;
      target.mItemBusLineStationExpand = null;
      target.mLlItemBusLineStationExpand = null;

      // Dropping the reference after nulling the fields makes this unbinder single-use and
      // releases the holder.
      this.target = null;
    }
  }
}
