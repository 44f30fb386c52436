/*
 * Inflates the activity_about_us layout and ties its LinearLayout root to nine descendant views
 * found by id: six RLinearLayout rows and three TextViews, held as public final fields. Both
 * inflate overloads end in bind. bind does every lookup and is the only caller of the private
 * constructor, so an instance exists only once all nine views have been found. A layout that lacks
 * any of them, or whose root is not a LinearLayout, throws in bind instead of producing a
 * half-filled object.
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

import com.ruffian.library.widget.RLinearLayout;
import com.zennerio.wallet.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type from View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null and assigned once, from the lookups in bind, so callers
   * read it directly with no further findViewById.
   */
  @NonNull
  public final RLinearLayout llAppScore;

  @NonNull
  public final RLinearLayout llEmail;

  @NonNull
  public final RLinearLayout llPrivacyPolicy;

  @NonNull
  public final RLinearLayout llUserAgreement;

  @NonNull
  public final RLinearLayout llVersionUpdate;

  @NonNull
  public final RLinearLayout llWebsite;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersion2;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull RLinearLayout llAppScore,
      @NonNull RLinearLayout llEmail, @NonNull RLinearLayout llPrivacyPolicy,
      @NonNull RLinearLayout llUserAgreement, @NonNull RLinearLayout llVersionUpdate,
      @NonNull RLinearLayout llWebsite, @NonNull TextView tvEmail, @NonNull TextView tvVersion,
      @NonNull TextView tvVersion2) {
    // Fields are assigned in parameter order, and bind passes its lookups in that same order.
    // Adding a view means changing the field, this constructor and the call in bind together.
    this.rootView = rootView;
    this.llAppScore = llAppScore;
    this.llEmail = llEmail;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUserAgreement = llUserAgreement;
    this.llVersionUpdate = llVersionUpdate;
    this.llWebsite = llWebsite;
    this.tvEmail = tvEmail;
    this.tvVersion = tvVersion;
    this.tvVersion2 = tvVersion2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build the root's
    // layout params from it; attaching happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ll_app_score;
      // findChildViewById is generic and its result is cast to the declared type. A view with this
      // id but of another class throws ClassCastException here instead of breaking out.
      RLinearLayout llAppScore = ViewBindings.findChildViewById(rootView, id);
      if (llAppScore == null) {
        break missingId;
      }

      id = R.id.ll_email;
      RLinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      RLinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      RLinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.ll_version_update;
      RLinearLayout llVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llVersionUpdate == null) {
        break missingId;
      }

      id = R.id.ll_website;
      RLinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version2;
      TextView tvVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast also requires the root to be a
      // LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, llAppScore, llEmail,
          llPrivacyPolicy, llUserAgreement, llVersionUpdate, llWebsite, tvEmail, tvVersion,
          tvVersion2);
    }
    // Gives a readable name such as "com.zennerio.wallet:id/ll_email", so the exception names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if ll_app_score is found but ll_email is not, id still holds R.id.ll_email when
    // the block is left, and none of the later lookups run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
