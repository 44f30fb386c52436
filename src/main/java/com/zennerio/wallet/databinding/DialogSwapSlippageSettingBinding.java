/*
 * Binds the dialog_swap_slippage_setting layout: a percent EditText, a nested toolbar binding, a
 * RadioGroup, five RRadioButtons, a confirm RTextView and a tips TextView. inflate builds the tree
 * under an RLinearLayout root and hands it to bind. bind looks up each id in order and either
 * constructs the binding with all ten references or throws naming the first missing id.
 */
package com.zennerio.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRadioButton;
import com.ruffian.library.widget.RTextView;
import com.zennerio.core.databinding.IncludeDialogToolbarLayoutBinding;
import com.zennerio.wallet.R;

/**
 * Every field is final, so a binding keeps pointing at the same views for its whole life;
 * re-inflating the layout requires a new binding.
 */
public final class DialogSwapSlippageSettingBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * A plain EditText, unlike the R-prefixed widgets elsewhere in this binding, so only the
   * standard EditText API is available through this field.
   */
  @NonNull
  public final EditText etPercent;

  @NonNull
  public final IncludeDialogToolbarLayoutBinding includeLayout;

  /**
   * bind finds the radio group and the five buttons independently under the root, so each button
   * field is set whether or not the button sits inside this group in the layout.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RRadioButton rbType1;

  @NonNull
  public final RRadioButton rbType2;

  @NonNull
  public final RRadioButton rbType3;

  @NonNull
  public final RRadioButton rbType4;

  @NonNull
  public final RRadioButton rbType5;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes eleven references, the root plus the ten found by bind, and stores them as given.
   */
  private DialogSwapSlippageSettingBinding(@NonNull RLinearLayout rootView,
      @NonNull EditText etPercent, @NonNull IncludeDialogToolbarLayoutBinding includeLayout,
      @NonNull RadioGroup radioGroup, @NonNull RRadioButton rbType1,
      @NonNull RRadioButton rbType2, @NonNull RRadioButton rbType3, @NonNull RRadioButton rbType4,
      @NonNull RRadioButton rbType5, @NonNull RTextView tvConfirm, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etPercent = etPercent;
    this.includeLayout = includeLayout;
    this.radioGroup = radioGroup;
    this.rbType1 = rbType1;
    this.rbType2 = rbType2;
    this.rbType3 = rbType3;
    this.rbType4 = rbType4;
    this.rbType5 = rbType5;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwapSlippageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwapSlippageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following check, so the result is the layout's root even when a
    // parent is given; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_swap_slippage_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwapSlippageSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id set to the failing value, which selects
    // the message built after it.
    missingId: {
      id = R.id.et_percent;
      EditText etPercent = ViewBindings.findChildViewById(rootView, id);
      if (etPercent == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      IncludeDialogToolbarLayoutBinding binding_includeLayout = IncludeDialogToolbarLayoutBinding.bind(includeLayout);

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The five button ids are checked in numeric order. If rb_type3 and rb_type5 are both
      // absent, the break happens at rb_type3, and only that id is reported.
      id = R.id.rb_type1;
      RRadioButton rbType1 = ViewBindings.findChildViewById(rootView, id);
      if (rbType1 == null) {
        break missingId;
      }

      id = R.id.rb_type2;
      RRadioButton rbType2 = ViewBindings.findChildViewById(rootView, id);
      if (rbType2 == null) {
        break missingId;
      }

      id = R.id.rb_type3;
      RRadioButton rbType3 = ViewBindings.findChildViewById(rootView, id);
      if (rbType3 == null) {
        break missingId;
      }

      id = R.id.rb_type4;
      RRadioButton rbType4 = ViewBindings.findChildViewById(rootView, id);
      if (rbType4 == null) {
        break missingId;
      }

      id = R.id.rb_type5;
      RRadioButton rbType5 = ViewBindings.findChildViewById(rootView, id);
      if (rbType5 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it; R.id.tvTips only resolves if
      // the layout declares exactly that id.
      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the root must be an RLinearLayout for the
      // cast to pass.
      return new DialogSwapSlippageSettingBinding((RLinearLayout) rootView, etPercent,
          binding_includeLayout, radioGroup, rbType1, rbType2, rbType3, rbType4, rbType5, tvConfirm,
          tvTips);
    }
    // Resolves the failing id to its resource name, so the message reads like
    // <package>:id/rb_type3 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
