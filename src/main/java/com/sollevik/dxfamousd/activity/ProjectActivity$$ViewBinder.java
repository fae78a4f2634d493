/*
 * Wires ProjectActivity's layout into its fields and click handling, as ButterKnife's bind step.
 * bind looks up each required view in the source, casts it to the field's type and stores it on
 * the target; the back icon and the quick-booking button also get click listeners that forward to
 * target.onClick. unbind clears the same seven fields so the activity no longer holds the views.
 */
package com.sollevik.dxfamousd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollevik.dxfamousd.R;
import com.sollevik.dxfamousd.weidgt.RiseNumberTextView;

public class ProjectActivity$$ViewBinder<T extends ProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the string names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.projectProgressView, "field 'projectProgressView'");
    target.projectProgressView = finder.castView(view, R.id.projectProgressView, "field 'projectProgressView'");
    view = finder.findRequiredView(source, R.id.projectbooking_tv, "field 'projectbookingTv'");
    target.projectbookingTv = finder.castView(view, R.id.projectbooking_tv, "field 'projectbookingTv'");
    view = finder.findRequiredView(source, R.id.projectbooking_num_tv, "field 'projectbookingNumTv'");
    target.projectbookingNumTv = finder.castView(view, R.id.projectbooking_num_tv, "field 'projectbookingNumTv'");
    view = finder.findRequiredView(source, R.id.title_tv_center, "field 'titleTvCenter'");
    target.titleTvCenter = finder.castView(view, R.id.title_tv_center, "field 'titleTvCenter'");
    view = finder.findRequiredView(source, R.id.title_ll_center, "field 'titleLlCenter'");
    target.titleLlCenter = finder.castView(view, R.id.title_ll_center, "field 'titleLlCenter'");
    view = finder.findRequiredView(source, R.id.title_mv, "field 'titleMv' and method 'onClick'");
    target.titleMv = finder.castView(view, R.id.title_mv, "field 'titleMv'");
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quickbooking_btn, "field 'quickbookingBtn' and method 'onClick'");
    target.quickbookingBtn = finder.castView(view, R.id.quickbooking_btn, "field 'quickbookingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.projectProgressView = null;
    target.projectbookingTv = null;
    target.projectbookingNumTv = null;
    target.titleTvCenter = null;
    target.titleLlCenter = null;
    target.titleMv = null;
    target.quickbookingBtn = null;
  }
}
