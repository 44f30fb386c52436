/*
 * Binds the dialog_swap_select_token layout to typed fields: an REditText, a nested toolbar
 * binding, a MagicIndicator and a ViewPager2, all found under an RLinearLayout root. The inflate
 * overloads build the tree and delegate to bind, which checks the ids in a fixed order and throws
 * naming the first one absent.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogSwapSelectTokenBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final REditText etKeyword;

  /**
   * Typed as IncludeDialogToolbarLayoutBinding, not the Layout2 variant used by the swap detail
   * binding, so the two toolbar fields are different types and cannot be assigned to one another.
   */
  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only way in is bind, after all four lookups have succeeded.
   */
  private DialogSwapSelectTokenBinding(@NonNull RLinearLayout rootView,
      @NonNull REditText etKeyword, @NonNull IncludeDialogToolbarLayoutBinding includeLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.includeLayout = includeLayout;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwapSelectTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwapSelectTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams; attaching stays a separate step so that the
    // returned root is this layout's own root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_swap_select_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwapSelectTokenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // et_keyword is checked before the include, so if both are missing, the message names
      // et_keyword.
      id = R.id.et_keyword;
      REditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is an
      // RLinearLayout.
      return new DialogSwapSelectTokenBinding((RLinearLayout) rootView, etKeyword,
          binding_includeLayout, magicIndicator, viewPager);
    }
    // id still holds the value of the failed lookup, because each step assigned it before
    // searching; the message carries the resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
