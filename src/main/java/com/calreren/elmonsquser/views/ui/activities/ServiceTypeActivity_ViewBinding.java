/*
 * Wires the ServiceTypeActivity layout to its activity. It looks up two required buttons, stores
 * them in the activity's btnMaterials and btnServices fields, and routes their clicks to
 * materialsAction and servicesAction. unbind undoes both steps and may be called at most once.
 */
package com.calreren.elmonsquser.views.ui.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class ServiceTypeActivity_ViewBinding implements Unbinder {
  private ServiceTypeActivity target;

  private View view2131230800;

  private View view2131230801;

  /**
   * Uses the window's decor view as the root for the lookups, so the activity's layout must
   * already be set.
   */
  public ServiceTypeActivity_ViewBinding(ServiceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceTypeActivity_ViewBinding(final ServiceTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_materials, "field 'btnMaterials' and method 'materialsAction'");
    target.btnMaterials = Utils.castView(view, R.id.btn_materials, "field 'btnMaterials'", Button.class);
    // Kept so unbind can detach this button's listener later.
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.materialsAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_services, "field 'btnServices' and method 'servicesAction'");
    target.btnServices = Utils.castView(view, R.id.btn_services, "field 'btnServices'", Button.class);
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.servicesAction();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceTypeActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMaterials = null;
    target.btnServices = null;

    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
  }
}
