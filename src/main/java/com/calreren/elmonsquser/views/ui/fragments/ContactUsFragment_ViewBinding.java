/*
 * Connects ContactUsFragment to its layout. The constructor fills the three text fields by id,
 * then finds six icon views and gives each a click listener that calls one fragment action:
 * WhatsApp, SMS and call for the first number, and the same three for the second. unbind clears
 * the fields, detaches every listener, drops the icon references, and throws if it is called a
 * second time.
 */
package com.calreren.elmonsquser.views.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calreren.elmonsquser.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  /**
   * Kept so that unbind can remove the listener; each of these six fields pairs one icon with one
   * fragment method.
   */
  private View viewWhatsApp;

  private View viewSms;

  private View viewCall;

  private View viewWhatsApp1;

  private View viewSms1;

  private View viewCall1;

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    target.tvMobile1 = Utils.findRequiredViewAsType(source, R.id.tv_mobile_1, "field 'tvMobile1'", TextView.class);
    target.tvMobile2 = Utils.findRequiredViewAsType(source, R.id.tv_mobile_2, "field 'tvMobile2'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_emil_user, "field 'tvEmail'", TextView.class);
    viewWhatsApp = Utils.findRequiredView(source, R.id.img_whatsApp, "method 'whatsAppMessage'");
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a quick double tap starts
    // the action only once.
    viewWhatsApp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.whatsAppMessage();
      }
    });
    viewSms = Utils.findRequiredView(source, R.id.img_sms, "method 'sendSms'");
    viewSms.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendSms();
      }
    });
    viewCall = Utils.findRequiredView(source, R.id.img_call, "method 'CallNumber'");
    viewCall.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.CallNumber();
      }
    });
    // The second group of icons follows the same pattern but calls the methods that use the second
    // number.
    viewWhatsApp1 = Utils.findRequiredView(source, R.id.img_whatsApp1, "method 'whatsAppMessage1'");
    viewWhatsApp1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.whatsAppMessage1();
      }
    });
    viewSms1 = Utils.findRequiredView(source, R.id.img_sms1, "method 'sendSms1'");
    viewSms1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendSms1();
      }
    });
    viewCall1 = Utils.findRequiredView(source, R.id.img_call1, "method 'CallNumber1'");
    viewCall1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.CallNumber1();
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile1 = null;
    target.tvMobile2 = null;
    target.tvEmail = null;

    // Removing each listener drops its captured reference to the fragment, so the icon views no
    // longer keep the fragment alive.
    viewWhatsApp.setOnClickListener(null);
    viewWhatsApp = null;
    viewSms.setOnClickListener(null);
    viewSms = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewWhatsApp1.setOnClickListener(null);
    viewWhatsApp1 = null;
    viewSms1.setOnClickListener(null);
    viewSms1 = null;
    viewCall1.setOnClickListener(null);
    viewCall1 = null;
  }
}
