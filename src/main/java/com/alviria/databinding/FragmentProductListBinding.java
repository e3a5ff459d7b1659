/*
 * Gives the product list screen typed access to a back image, a RecyclerView and a
 * ShimmerFrameLayout, plus a ProductListViewModel variable. FragmentProductListBindingImpl is the
 * concrete subclass: it maps the layout's views into an array and passes them here, and its setter
 * stores the view model, sets a dirty flag and requests a rebind. A click on imgBack reaches the
 * view model's navigator through that subclass once its first binding pass has attached the
 * listener.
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
 * Views of R.layout.fragment_product_list: the product list and its shimmer.
 */
public abstract class FragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProductList;

  /**
   * This binding only holds the shimmer reference; nothing here starts or stops its animation.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerProductList;

  @Bindable
  protected com.alviria.ui.purchase.product_list.ProductListViewModel mProductListViewModel;

  /**
   * FragmentProductListBindingImpl fills these parameters from bindings[1], bindings[3] and
   * bindings[2], so the parameter order here differs from the array slot order there.
   */
  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgBack,
      androidx.recyclerview.widget.RecyclerView rvProductList,
      com.facebook.shimmer.ShimmerFrameLayout shimmerProductList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvProductList = rvProductList;
    this.shimmerProductList = shimmerProductList;
  }

  /**
   * In FragmentProductListBindingImpl this also calls notifyPropertyChanged with 43, the same id
   * its setVariable accepts for this variable.
   */
  public abstract void setProductListViewModel(@Nullable com.alviria.ui.purchase.product_list.ProductListViewModel productListViewModel);

  @Nullable
  public com.alviria.ui.purchase.product_list.ProductListViewModel getProductListViewModel() {
    return mProductListViewModel;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to ViewDataBinding.inflateInternal untouched.
   */
  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view stays detached.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
  }

  public static FragmentProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_product_list.
    return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
  }
}
