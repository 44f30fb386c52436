/*
 * Gives typed access to the two views of a user-guide banner page, an image and a content text,
 * with no model or rebind cycle. inflate loads adapter_user_guide_banner_item unattached, adds it
 * to the parent when asked and calls bind. bind finds the image and then the text by id, and
 * throws with the first missing id's name if either is absent.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zennerio.wallet.R;

public final class AdapterUserGuideBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvContent;

  private AdapterUserGuideBannerItemBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull ImageView image, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.image = image;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserGuideBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserGuideBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_user_guide_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserGuideBannerItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // id is set before each lookup, so leaving the block carries the id of the first missing view;
    // the image is checked before the text.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to the scrolling layout type, and the cast throws ClassCastException if
      // the layout's root is a different view.
      return new AdapterUserGuideBannerItemBinding((ConsecutiveScrollerLayout) rootView, image,
          tvContent);
    }
    // Looks up the full resource name of the missing id so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
