/*
 * Wraps the cache-clear dialog, whose whole layout is a single RTextView serving as the root, so
 * there are no child views to look up. inflate inflates it and calls bind, which only checks and
 * casts the root.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RTextView;
import com.zennerio.wallet.R;

public final class DialogCacheClearBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  private DialogCacheClearBinding(@NonNull RTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCacheClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCacheClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_cache_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCacheClearBinding bind(@NonNull View rootView) {
    // Gives a clear message for a null root; the cast below throws ClassCastException if the root
    // is not an RTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogCacheClearBinding((RTextView) rootView);
  }
}
