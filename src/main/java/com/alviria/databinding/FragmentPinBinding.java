/*
 * Exposes the views of the fragment_pin layout: eleven TextView buttons each with its own
 * FrameLayout, an ImageView clear button with its frame, two RecyclerViews, a back image and title
 * texts, plus the PinViewModel variable for the layout. Static factories inflate or bind
 * R.layout.fragment_pin through the data-binding runtime. That runtime constructs the concrete
 * subclass and passes each view into the protected constructor in declaration order. The view
 * fields are final after construction, while the view model is written through the abstract setter
 * and read back by the getter.
 */
package com.alviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alviria.R;

/**
 * Views of R.layout.fragment_pin that the code uses, and its pinViewModel variable (BR id 42).
 */
public abstract class FragmentPinBinding extends ViewDataBinding {
  /**
   * The btn fields are sorted by name, so btn10 comes right after btn1 in both the declarations
   * and the constructor, and numeric order does not match field order.
   */
  @NonNull
  public final android.widget.TextView btn0;

  @NonNull
  public final android.widget.TextView btn1;

  @NonNull
  public final android.widget.TextView btn10;

  @NonNull
  public final android.widget.TextView btn2;

  @NonNull
  public final android.widget.TextView btn3;

  @NonNull
  public final android.widget.TextView btn4;

  @NonNull
  public final android.widget.TextView btn5;

  @NonNull
  public final android.widget.TextView btn6;

  @NonNull
  public final android.widget.TextView btn7;

  @NonNull
  public final android.widget.TextView btn8;

  @NonNull
  public final android.widget.TextView btn9;

  /**
   * btnClear is an ImageView while every other btn field is a TextView, so code that handles all
   * buttons through one TextView type cannot include it.
   */
  @NonNull
  public final android.widget.ImageView btnClear;

  /**
   * Each FrameLayout pairs by suffix with a button field (frameBtn10 with btn10, frameClear with
   * btnClear) and repeats the same name ordering.
   */
  @NonNull
  public final android.widget.FrameLayout frameBtn0;

  @NonNull
  public final android.widget.FrameLayout frameBtn1;

  @NonNull
  public final android.widget.FrameLayout frameBtn10;

  @NonNull
  public final android.widget.FrameLayout frameBtn2;

  @NonNull
  public final android.widget.FrameLayout frameBtn3;

  @NonNull
  public final android.widget.FrameLayout frameBtn4;

  @NonNull
  public final android.widget.FrameLayout frameBtn5;

  @NonNull
  public final android.widget.FrameLayout frameBtn6;

  @NonNull
  public final android.widget.FrameLayout frameBtn7;

  @NonNull
  public final android.widget.FrameLayout frameBtn8;

  @NonNull
  public final android.widget.FrameLayout frameBtn9;

  @NonNull
  public final android.widget.FrameLayout frameClear;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout numpad;

  /**
   * This class sets no adapter or layout manager on either RecyclerView; it only holds the
   * references.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPasscodeSelection;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPin;

  @NonNull
  public final android.widget.TextView txtSubTitle;

  @NonNull
  public final android.widget.TextView txtTitle;

  @Bindable
  protected com.alviria.ui.pin_pattern_lock.pin.PinViewModel mPinViewModel;

  /**
   * Thirty view parameters follow _localFieldCount in field order; with thirteen TextViews and
   * twelve FrameLayouts among them, an argument in the wrong position would still compile and bind
   * the wrong view.
   */
  protected FragmentPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btn0,
      android.widget.TextView btn1,
      android.widget.TextView btn10,
      android.widget.TextView btn2,
      android.widget.TextView btn3,
      android.widget.TextView btn4,
      android.widget.TextView btn5,
      android.widget.TextView btn6,
      android.widget.TextView btn7,
      android.widget.TextView btn8,
      android.widget.TextView btn9,
      android.widget.ImageView btnClear,
      android.widget.FrameLayout frameBtn0,
      android.widget.FrameLayout frameBtn1,
      android.widget.FrameLayout frameBtn10,
      android.widget.FrameLayout frameBtn2,
      android.widget.FrameLayout frameBtn3,
      android.widget.FrameLayout frameBtn4,
      android.widget.FrameLayout frameBtn5,
      android.widget.FrameLayout frameBtn6,
      android.widget.FrameLayout frameBtn7,
      android.widget.FrameLayout frameBtn8,
      android.widget.FrameLayout frameBtn9,
      android.widget.FrameLayout frameClear,
      android.widget.ImageView imgBack,
      androidx.constraintlayout.widget.ConstraintLayout numpad,
      androidx.recyclerview.widget.RecyclerView rvPasscodeSelection,
      androidx.recyclerview.widget.RecyclerView rvPin,
      android.widget.TextView txtSubTitle,
      android.widget.TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn10 = btn10;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnClear = btnClear;
    this.frameBtn0 = frameBtn0;
    this.frameBtn1 = frameBtn1;
    this.frameBtn10 = frameBtn10;
    this.frameBtn2 = frameBtn2;
    this.frameBtn3 = frameBtn3;
    this.frameBtn4 = frameBtn4;
    this.frameBtn5 = frameBtn5;
    this.frameBtn6 = frameBtn6;
    this.frameBtn7 = frameBtn7;
    this.frameBtn8 = frameBtn8;
    this.frameBtn9 = frameBtn9;
    this.frameClear = frameClear;
    this.imgBack = imgBack;
    this.numpad = numpad;
    this.rvPasscodeSelection = rvPasscodeSelection;
    this.rvPin = rvPin;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  public abstract void setPinViewModel(@Nullable com.alviria.ui.pin_pattern_lock.pin.PinViewModel pinViewModel);

  @Nullable
  public com.alviria.ui.pin_pattern_lock.pin.PinViewModel getPinViewModel() {
    return mPinViewModel;
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component, which may be null, and leaves the inflation to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is kept as Object, as the data-binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated root is added to root depends on attachToRoot, as with
    // LayoutInflater.inflate; either way the binding for fragment_pin is returned.
    return ViewDataBinding.<FragmentPinBinding>inflateInternal(inflater, R.layout.fragment_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<FragmentPinBinding>inflateInternal(inflater, R.layout.fragment_pin, null, false, component);
  }

  public static FragmentPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_pin.
    return (FragmentPinBinding)bind(component, view, R.layout.fragment_pin);
  }
}
