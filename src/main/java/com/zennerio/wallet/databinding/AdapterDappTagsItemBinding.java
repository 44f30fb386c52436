/*
 * Wraps the adapter_dapp_tags_item layout, whose root RTextView is the whole row and is exposed
 * both as getRoot() and as tvTag. inflate creates the view without attaching, adds it to the
 * parent only when asked, and finishes in bind, which rejects a null view and casts it.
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

public final class AdapterDappTagsItemBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView tvTag;

  private AdapterDappTagsItemBinding(@NonNull RTextView rootView, @NonNull RTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDappTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDappTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.adapter_dapp_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDappTagsItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, because tvTag is the root itself; any other view type throws
    // ClassCastException.
    RTextView tvTag = (RTextView) rootView;

    return new AdapterDappTagsItemBinding((RTextView) rootView, tvTag);
  }
}
