/*
 * Binds the activity_general_setting layout: the root LinearLayout, five RRelativeLayout rows and
 * three TextViews become final public fields. inflate produces the view tree and calls bind, which
 * resolves all eight ids in sequence. bind returns an instance only when every id is found, and
 * otherwise throws on the first missing one. Callers reach the views through the fields; the
 * binding holds no other state and never looks the views up again after construction.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.zennerio.wallet.R;

public final class ActivityGeneralSettingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete LinearLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RRelativeLayout rlChangeEnvironment;

  @NonNull
  public final RRelativeLayout rlClearCache;

  @NonNull
  public final RRelativeLayout rlSetCurrency;

  @NonNull
  public final RRelativeLayout rlSetLanguage;

  @NonNull
  public final RRelativeLayout rlSetNotification;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvLang;

  private ActivityGeneralSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RRelativeLayout rlChangeEnvironment, @NonNull RRelativeLayout rlClearCache,
      @NonNull RRelativeLayout rlSetCurrency, @NonNull RRelativeLayout rlSetLanguage,
      @NonNull RRelativeLayout rlSetNotification, @NonNull TextView tvCacheSize,
      @NonNull TextView tvCurrency, @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.rlChangeEnvironment = rlChangeEnvironment;
    this.rlClearCache = rlClearCache;
    this.rlSetCurrency = rlSetCurrency;
    this.rlSetLanguage = rlSetLanguage;
    this.rlSetNotification = rlSetNotification;
    this.tvCacheSize = tvCacheSize;
    this.tvCurrency = tvCurrency;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is done
    // separately so the same path serves both attachToParent values. With attachToParent true, a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_general_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The eight lookups run top to bottom, and breaking out on the first null skips the rest. For
    // example, with rl_clear_cache and tv_lang both absent, the thrown message names
    // rl_clear_cache, the earlier of the two.
    missingId: {
      id = R.id.rl_change_environment;
      RRelativeLayout rlChangeEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeEnvironment == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RRelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_set_currency;
      RRelativeLayout rlSetCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rlSetCurrency == null) {
        break missingId;
      }

      id = R.id.rl_set_language;
      RRelativeLayout rlSetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlSetLanguage == null) {
        break missingId;
      }

      id = R.id.rl_set_notification;
      RRelativeLayout rlSetNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlSetNotification == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityGeneralSettingBinding((LinearLayout) rootView, rlChangeEnvironment,
          rlClearCache, rlSetCurrency, rlSetLanguage, rlSetNotification, tvCacheSize, tvCurrency,
          tvLang);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
