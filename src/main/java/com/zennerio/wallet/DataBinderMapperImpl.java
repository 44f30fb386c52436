/*
 * Turns a layout resource id and an inflated root view into the matching data-binding object for
 * this module's 36 list-item layouts. getDataBinder maps the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local index from 1 to 36, checks that the root view's tag
 * equals the expected "layout/<name>_0" string, and constructs the binding class for that index.
 * getLayoutId runs the reverse path, from tag string to resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString turns a binding-variable id into its name through InnerBrLookup.
 * collectDependencies hands the data-binding runtime three further mappers to consult. Every table
 * is static and filled once in a static initializer; no other code in this class writes to them.
 */
package com.zennerio.wallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennerio.wallet.databinding.AdapterAccountApprovalChildItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterAccountApprovalGroupItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterAccountTokenListItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterAddressManagerItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterAllTransactionRecordGroupItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterAssetsManagerItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterAssetsTokenListItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterChainAccountListItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterCurrencyItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterDappCategoryChildItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterDappCommItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterDappFavoriteItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterDappHistoryItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterDappSearchItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterDappZoneItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterHotTokenListItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterLanguageItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterLockTimeItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterMnemonicRawDataItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterReceiveAccountChildItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterRecentTransactionRecordChildItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterRecentTransactionRecordGroupItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterRechargeSwitchChainItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterRechargeTokenItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterSelectTokenAccountItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterSelectTokenItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterSelectTransactionTypeItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterSwapFaqItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterSwapSwitchChainItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterSwapTokenItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterSwitchChainItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterTokenListItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterUserGuideCategoryItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterUserGuideItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterVorcherTokenItemBindingImpl;
import com.zennerio.wallet.databinding.AdapterWalletManagerItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps three parallel tables in step: the resource-id-to-index table, the switch in getDataBinder
 * and the tag-to-resource-id map. Adding or renaming a layout means editing all three, plus the
 * import of its binding class. If one is missed, that layout is either not recognised (null or 0
 * is returned) or is rejected with a tag error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 upward with none at 0, because SparseIntArray.get returns 0 for a key
   * it does not hold; getDataBinder reads 0 as "not a layout of this mapper", so a constant set to
   * 0 would silently disable its layout.
   */
  private static final int LAYOUT_ADAPTERACCOUNTAPPROVALCHILDITEM = 1;

  private static final int LAYOUT_ADAPTERACCOUNTAPPROVALGROUPITEM = 2;

  private static final int LAYOUT_ADAPTERACCOUNTTOKENLISTITEM = 3;

  private static final int LAYOUT_ADAPTERADDRESSMANAGERITEM = 4;

  private static final int LAYOUT_ADAPTERALLTRANSACTIONRECORDGROUPITEM = 5;

  private static final int LAYOUT_ADAPTERASSETSMANAGERITEM = 6;

  private static final int LAYOUT_ADAPTERASSETSTOKENLISTITEM = 7;

  private static final int LAYOUT_ADAPTERCHAINACCOUNTLISTITEM = 8;

  private static final int LAYOUT_ADAPTERCURRENCYITEM = 9;

  private static final int LAYOUT_ADAPTERDAPPCATEGORYCHILDITEM = 10;

  private static final int LAYOUT_ADAPTERDAPPCOMMITEM = 11;

  private static final int LAYOUT_ADAPTERDAPPFAVORITEITEM = 12;

  private static final int LAYOUT_ADAPTERDAPPHISTORYITEM = 13;

  private static final int LAYOUT_ADAPTERDAPPSEARCHITEM = 14;

  private static final int LAYOUT_ADAPTERDAPPZONEITEM = 15;

  private static final int LAYOUT_ADAPTERHOTTOKENLISTITEM = 16;

  private static final int LAYOUT_ADAPTERLANGUAGEITEM = 17;

  private static final int LAYOUT_ADAPTERLOCKTIMEITEM = 18;

  private static final int LAYOUT_ADAPTERMNEMONICRAWDATAITEM = 19;

  private static final int LAYOUT_ADAPTERRECEIVEACCOUNTCHILDITEM = 20;

  private static final int LAYOUT_ADAPTERRECENTTRANSACTIONRECORDCHILDITEM = 21;

  private static final int LAYOUT_ADAPTERRECENTTRANSACTIONRECORDGROUPITEM = 22;

  private static final int LAYOUT_ADAPTERRECHARGESWITCHCHAINITEM = 23;

  private static final int LAYOUT_ADAPTERRECHARGETOKENITEM = 24;

  private static final int LAYOUT_ADAPTERSELECTTOKENACCOUNTITEM = 25;

  private static final int LAYOUT_ADAPTERSELECTTOKENITEM = 26;

  private static final int LAYOUT_ADAPTERSELECTTRANSACTIONTYPEITEM = 27;

  private static final int LAYOUT_ADAPTERSWAPFAQITEM = 28;

  private static final int LAYOUT_ADAPTERSWAPSWITCHCHAINITEM = 29;

  private static final int LAYOUT_ADAPTERSWAPTOKENITEM = 30;

  private static final int LAYOUT_ADAPTERSWITCHCHAINITEM = 31;

  private static final int LAYOUT_ADAPTERTOKENLISTITEM = 32;

  private static final int LAYOUT_ADAPTERUSERGUIDECATEGORYITEM = 33;

  private static final int LAYOUT_ADAPTERUSERGUIDEITEM = 34;

  private static final int LAYOUT_ADAPTERVORCHERTOKENITEM = 35;

  private static final int LAYOUT_ADAPTERWALLETMANAGERITEM = 36;

  /**
   * Keyed by R.layout resource id, valued by the local index constants above; the initial capacity
   * of 36 equals the number of entries put below, so the array does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Each put links one resource id to its local index; for example
    // R.layout.adapter_currency_item is stored with 9, which later selects the
    // LAYOUT_ADAPTERCURRENCYITEM case. Two layouts must not share an index, or the second would be
    // routed to the first one's binding class and fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_account_approval_child_item, LAYOUT_ADAPTERACCOUNTAPPROVALCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_account_approval_group_item, LAYOUT_ADAPTERACCOUNTAPPROVALGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_account_token_list_item, LAYOUT_ADAPTERACCOUNTTOKENLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_address_manager_item, LAYOUT_ADAPTERADDRESSMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_all_transaction_record_group_item, LAYOUT_ADAPTERALLTRANSACTIONRECORDGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_assets_manager_item, LAYOUT_ADAPTERASSETSMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_assets_token_list_item, LAYOUT_ADAPTERASSETSTOKENLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chain_account_list_item, LAYOUT_ADAPTERCHAINACCOUNTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_currency_item, LAYOUT_ADAPTERCURRENCYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dapp_category_child_item, LAYOUT_ADAPTERDAPPCATEGORYCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dapp_comm_item, LAYOUT_ADAPTERDAPPCOMMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dapp_favorite_item, LAYOUT_ADAPTERDAPPFAVORITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dapp_history_item, LAYOUT_ADAPTERDAPPHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dapp_search_item, LAYOUT_ADAPTERDAPPSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dapp_zone_item, LAYOUT_ADAPTERDAPPZONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_hot_token_list_item, LAYOUT_ADAPTERHOTTOKENLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_language_item, LAYOUT_ADAPTERLANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_lock_time_item, LAYOUT_ADAPTERLOCKTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_mnemonic_raw_data_item, LAYOUT_ADAPTERMNEMONICRAWDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_receive_account_child_item, LAYOUT_ADAPTERRECEIVEACCOUNTCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recent_transaction_record_child_item, LAYOUT_ADAPTERRECENTTRANSACTIONRECORDCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recent_transaction_record_group_item, LAYOUT_ADAPTERRECENTTRANSACTIONRECORDGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recharge_switch_chain_item, LAYOUT_ADAPTERRECHARGESWITCHCHAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recharge_token_item, LAYOUT_ADAPTERRECHARGETOKENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_token_account_item, LAYOUT_ADAPTERSELECTTOKENACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_token_item, LAYOUT_ADAPTERSELECTTOKENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_transaction_type_item, LAYOUT_ADAPTERSELECTTRANSACTIONTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_swap_faq_item, LAYOUT_ADAPTERSWAPFAQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_swap_switch_chain_item, LAYOUT_ADAPTERSWAPSWITCHCHAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_swap_token_item, LAYOUT_ADAPTERSWAPTOKENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_switch_chain_item, LAYOUT_ADAPTERSWITCHCHAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_token_list_item, LAYOUT_ADAPTERTOKENLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_user_guide_category_item, LAYOUT_ADAPTERUSERGUIDECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_user_guide_item, LAYOUT_ADAPTERUSERGUIDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vorcher_token_item, LAYOUT_ADAPTERVORCHERTOKENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_wallet_manager_item, LAYOUT_ADAPTERWALLETMANAGERITEM);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not in the lookup
   * table. It throws RuntimeException when the view has no tag, and IllegalArgumentException when
   * the tag does not match the layout. Otherwise it returns a new binding object built from
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields the SparseIntArray default of 0, so control skips straight to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so views of other
      // layouts are never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next.
      // A positive index with no matching case would leave the switch and reach return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERACCOUNTAPPROVALCHILDITEM: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // a different suffix such as "_1", simply compares unequal instead of causing a cast
          // error.
          if ("layout/adapter_account_approval_child_item_0".equals(tag)) {
            return new AdapterAccountApprovalChildItemBindingImpl(component, view);
          }
          // Reached when the view's tag belongs to some other layout or variant. The message
          // appends the tag through string concatenation, so a tag of any type shows up via its
          // toString.
          throw new IllegalArgumentException("The tag for adapter_account_approval_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERACCOUNTAPPROVALGROUPITEM: {
          if ("layout/adapter_account_approval_group_item_0".equals(tag)) {
            return new AdapterAccountApprovalGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_account_approval_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERACCOUNTTOKENLISTITEM: {
          if ("layout/adapter_account_token_list_item_0".equals(tag)) {
            return new AdapterAccountTokenListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_account_token_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERADDRESSMANAGERITEM: {
          if ("layout/adapter_address_manager_item_0".equals(tag)) {
            return new AdapterAddressManagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_address_manager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERALLTRANSACTIONRECORDGROUPITEM: {
          if ("layout/adapter_all_transaction_record_group_item_0".equals(tag)) {
            return new AdapterAllTransactionRecordGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_all_transaction_record_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERASSETSMANAGERITEM: {
          if ("layout/adapter_assets_manager_item_0".equals(tag)) {
            return new AdapterAssetsManagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_assets_manager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERASSETSTOKENLISTITEM: {
          if ("layout/adapter_assets_token_list_item_0".equals(tag)) {
            return new AdapterAssetsTokenListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_assets_token_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHAINACCOUNTLISTITEM: {
          if ("layout/adapter_chain_account_list_item_0".equals(tag)) {
            return new AdapterChainAccountListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chain_account_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCURRENCYITEM: {
          if ("layout/adapter_currency_item_0".equals(tag)) {
            return new AdapterCurrencyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_currency_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDAPPCATEGORYCHILDITEM: {
          if ("layout/adapter_dapp_category_child_item_0".equals(tag)) {
            return new AdapterDappCategoryChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dapp_category_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDAPPCOMMITEM: {
          if ("layout/adapter_dapp_comm_item_0".equals(tag)) {
            return new AdapterDappCommItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dapp_comm_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDAPPFAVORITEITEM: {
          if ("layout/adapter_dapp_favorite_item_0".equals(tag)) {
            return new AdapterDappFavoriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dapp_favorite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDAPPHISTORYITEM: {
          if ("layout/adapter_dapp_history_item_0".equals(tag)) {
            return new AdapterDappHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dapp_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDAPPSEARCHITEM: {
          if ("layout/adapter_dapp_search_item_0".equals(tag)) {
            return new AdapterDappSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dapp_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDAPPZONEITEM: {
          if ("layout/adapter_dapp_zone_item_0".equals(tag)) {
            return new AdapterDappZoneItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dapp_zone_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOTTOKENLISTITEM: {
          if ("layout/adapter_hot_token_list_item_0".equals(tag)) {
            return new AdapterHotTokenListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_hot_token_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLANGUAGEITEM: {
          if ("layout/adapter_language_item_0".equals(tag)) {
            return new AdapterLanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLOCKTIMEITEM: {
          if ("layout/adapter_lock_time_item_0".equals(tag)) {
            return new AdapterLockTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_lock_time_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMNEMONICRAWDATAITEM: {
          if ("layout/adapter_mnemonic_raw_data_item_0".equals(tag)) {
            return new AdapterMnemonicRawDataItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_mnemonic_raw_data_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECEIVEACCOUNTCHILDITEM: {
          if ("layout/adapter_receive_account_child_item_0".equals(tag)) {
            return new AdapterReceiveAccountChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_receive_account_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECENTTRANSACTIONRECORDCHILDITEM: {
          if ("layout/adapter_recent_transaction_record_child_item_0".equals(tag)) {
            return new AdapterRecentTransactionRecordChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recent_transaction_record_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECENTTRANSACTIONRECORDGROUPITEM: {
          if ("layout/adapter_recent_transaction_record_group_item_0".equals(tag)) {
            return new AdapterRecentTransactionRecordGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recent_transaction_record_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECHARGESWITCHCHAINITEM: {
          if ("layout/adapter_recharge_switch_chain_item_0".equals(tag)) {
            return new AdapterRechargeSwitchChainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recharge_switch_chain_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECHARGETOKENITEM: {
          if ("layout/adapter_recharge_token_item_0".equals(tag)) {
            return new AdapterRechargeTokenItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recharge_token_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTTOKENACCOUNTITEM: {
          if ("layout/adapter_select_token_account_item_0".equals(tag)) {
            return new AdapterSelectTokenAccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_token_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTTOKENITEM: {
          if ("layout/adapter_select_token_item_0".equals(tag)) {
            return new AdapterSelectTokenItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_token_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTTRANSACTIONTYPEITEM: {
          if ("layout/adapter_select_transaction_type_item_0".equals(tag)) {
            return new AdapterSelectTransactionTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_transaction_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSWAPFAQITEM: {
          if ("layout/adapter_swap_faq_item_0".equals(tag)) {
            return new AdapterSwapFaqItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_swap_faq_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSWAPSWITCHCHAINITEM: {
          if ("layout/adapter_swap_switch_chain_item_0".equals(tag)) {
            return new AdapterSwapSwitchChainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_swap_switch_chain_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSWAPTOKENITEM: {
          if ("layout/adapter_swap_token_item_0".equals(tag)) {
            return new AdapterSwapTokenItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_swap_token_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSWITCHCHAINITEM: {
          if ("layout/adapter_switch_chain_item_0".equals(tag)) {
            return new AdapterSwitchChainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_switch_chain_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTOKENLISTITEM: {
          if ("layout/adapter_token_list_item_0".equals(tag)) {
            return new AdapterTokenListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_token_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERUSERGUIDECATEGORYITEM: {
          if ("layout/adapter_user_guide_category_item_0".equals(tag)) {
            return new AdapterUserGuideCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_user_guide_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERUSERGUIDEITEM: {
          if ("layout/adapter_user_guide_item_0".equals(tag)) {
            return new AdapterUserGuideItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_user_guide_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVORCHERTOKENITEM: {
          if ("layout/adapter_vorcher_token_item_0".equals(tag)) {
            return new AdapterVorcherTokenItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vorcher_token_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWALLETMANAGERITEM: {
          if ("layout/adapter_wallet_manager_item_0".equals(tag)) {
            return new AdapterWalletManagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_wallet_manager_item is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle layoutId; it is reached only when the
    // lookup produced 0.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null at once.
   * For a known layout, a null tag on the first view throws RuntimeException. In every other case
   * it returns null, since no binding is built for any view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to a layout resource id. A null tag or an unknown string gives
   * 0. For example "layout/adapter_currency_item_0" gives R.layout.adapter_currency_item, while
   * "layout/adapter_currency_item_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is initialised by the JVM on its first use, so its HashMap is built on
    // the first call to this method, not when DataBinderMapperImpl is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing the Integer, so a missing key returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Id 0 gives "_all" and id 1
   * gives "model"; any other id gets null from SparseArray.get. Like the layout map, the table is
   * built the first time this method runs.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list, holding new mapper instances, on each call. Its capacity of 3 matches the
   * three adds, and the mappers appear in the order they are added here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.zennerio.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names by id. It sits in its own nested class so that the table is
   * initialised on first access, separately from the outer class.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two entries put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with "_all" and id 1 with "model"; these are the only ids
      // convertBrIdToString can name.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder, mapping each "layout/<name>_0" string to its
   * R.layout id. A key here must match, character for character, the literal tested in that
   * layout's switch case; otherwise getLayoutId and getDataBinder disagree about the same view.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 36 is the number of entries below, one per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // The value is written with the fully qualified R class, but it is the same resource id used
      // as a key in INTERNAL_LAYOUT_ID_LOOKUP. So a tag resolved here can be passed straight to
      // getDataBinder, which turns it into local index 1.
      sKeys.put("layout/adapter_account_approval_child_item_0", com.zennerio.wallet.R.layout.adapter_account_approval_child_item);
      sKeys.put("layout/adapter_account_approval_group_item_0", com.zennerio.wallet.R.layout.adapter_account_approval_group_item);
      sKeys.put("layout/adapter_account_token_list_item_0", com.zennerio.wallet.R.layout.adapter_account_token_list_item);
      sKeys.put("layout/adapter_address_manager_item_0", com.zennerio.wallet.R.layout.adapter_address_manager_item);
      sKeys.put("layout/adapter_all_transaction_record_group_item_0", com.zennerio.wallet.R.layout.adapter_all_transaction_record_group_item);
      sKeys.put("layout/adapter_assets_manager_item_0", com.zennerio.wallet.R.layout.adapter_assets_manager_item);
      sKeys.put("layout/adapter_assets_token_list_item_0", com.zennerio.wallet.R.layout.adapter_assets_token_list_item);
      sKeys.put("layout/adapter_chain_account_list_item_0", com.zennerio.wallet.R.layout.adapter_chain_account_list_item);
      sKeys.put("layout/adapter_currency_item_0", com.zennerio.wallet.R.layout.adapter_currency_item);
      sKeys.put("layout/adapter_dapp_category_child_item_0", com.zennerio.wallet.R.layout.adapter_dapp_category_child_item);
      sKeys.put("layout/adapter_dapp_comm_item_0", com.zennerio.wallet.R.layout.adapter_dapp_comm_item);
      sKeys.put("layout/adapter_dapp_favorite_item_0", com.zennerio.wallet.R.layout.adapter_dapp_favorite_item);
      sKeys.put("layout/adapter_dapp_history_item_0", com.zennerio.wallet.R.layout.adapter_dapp_history_item);
      sKeys.put("layout/adapter_dapp_search_item_0", com.zennerio.wallet.R.layout.adapter_dapp_search_item);
      sKeys.put("layout/adapter_dapp_zone_item_0", com.zennerio.wallet.R.layout.adapter_dapp_zone_item);
      sKeys.put("layout/adapter_hot_token_list_item_0", com.zennerio.wallet.R.layout.adapter_hot_token_list_item);
      sKeys.put("layout/adapter_language_item_0", com.zennerio.wallet.R.layout.adapter_language_item);
      sKeys.put("layout/adapter_lock_time_item_0", com.zennerio.wallet.R.layout.adapter_lock_time_item);
      sKeys.put("layout/adapter_mnemonic_raw_data_item_0", com.zennerio.wallet.R.layout.adapter_mnemonic_raw_data_item);
      sKeys.put("layout/adapter_receive_account_child_item_0", com.zennerio.wallet.R.layout.adapter_receive_account_child_item);
      sKeys.put("layout/adapter_recent_transaction_record_child_item_0", com.zennerio.wallet.R.layout.adapter_recent_transaction_record_child_item);
      sKeys.put("layout/adapter_recent_transaction_record_group_item_0", com.zennerio.wallet.R.layout.adapter_recent_transaction_record_group_item);
      sKeys.put("layout/adapter_recharge_switch_chain_item_0", com.zennerio.wallet.R.layout.adapter_recharge_switch_chain_item);
      sKeys.put("layout/adapter_recharge_token_item_0", com.zennerio.wallet.R.layout.adapter_recharge_token_item);
      sKeys.put("layout/adapter_select_token_account_item_0", com.zennerio.wallet.R.layout.adapter_select_token_account_item);
      sKeys.put("layout/adapter_select_token_item_0", com.zennerio.wallet.R.layout.adapter_select_token_item);
      sKeys.put("layout/adapter_select_transaction_type_item_0", com.zennerio.wallet.R.layout.adapter_select_transaction_type_item);
      sKeys.put("layout/adapter_swap_faq_item_0", com.zennerio.wallet.R.layout.adapter_swap_faq_item);
      sKeys.put("layout/adapter_swap_switch_chain_item_0", com.zennerio.wallet.R.layout.adapter_swap_switch_chain_item);
      sKeys.put("layout/adapter_swap_token_item_0", com.zennerio.wallet.R.layout.adapter_swap_token_item);
      sKeys.put("layout/adapter_switch_chain_item_0", com.zennerio.wallet.R.layout.adapter_switch_chain_item);
      sKeys.put("layout/adapter_token_list_item_0", com.zennerio.wallet.R.layout.adapter_token_list_item);
      sKeys.put("layout/adapter_user_guide_category_item_0", com.zennerio.wallet.R.layout.adapter_user_guide_category_item);
      sKeys.put("layout/adapter_user_guide_item_0", com.zennerio.wallet.R.layout.adapter_user_guide_item);
      sKeys.put("layout/adapter_vorcher_token_item_0", com.zennerio.wallet.R.layout.adapter_vorcher_token_item);
      sKeys.put("layout/adapter_wallet_manager_item_0", com.zennerio.wallet.R.layout.adapter_wallet_manager_item);
    }
  }
}
