/*
 * Holds the string constants shared for navigation. There are key names for values passed between
 * screens, and slash-separated route paths whose first segment (entry, main, dapp, home, swap,
 * setting) names their group. The object has no behavior. Each const val is inlined into the code
 * that reads it, so changing a value requires rebuilding every module that uses it. A sender and a
 * receiver agree only when both refer to the same constant.
 */
package com.zennerio.core.router

/**
 * Every member is a compile-time String, so there is no state to initialize and reading a constant
 * does not depend on this object being loaded.
 */
object ARouterConstant {

    /**
     * Each key's text is identical to its constant name, so keys stay distinct as long as names
     * do. Renaming a constant while keeping its text keeps existing senders and receivers
     * compatible, but changing the text breaks any side that still expects the old one.
     */
    const val PARAMETER_BUNDLE = "PARAMETER_BUNDLE"

    const val PARAMETER_TYPE = "PARAMETER_TYPE"

    const val PARAMETER_OWNER_ADDRESS = "PARAMETER_OWNER_ADDRESS"

    const val PARAMETER_ACCOUNT_LIST = "PARAMETER_ACCOUNT_LIST"

    const val PARAMETER_ACCOUNT = "PARAMETER_ACCOUNT"

    const val PARAMETER_FLAG = "PARAMETER_FLAG"

    const val PARAMETER_PASSWORD = "PARAMETER_PASSWORD"

    const val PARAMETER_MODEL = "PARAMETER_MODEL"

    const val PARAMETER_CHAINID = "PARAMETER_CHAINID"

    const val PARAMETER_MNEMONIC = "PARAMETER_MNEMONIC"

    const val PARAMETER_PRIVATE_KEY = "PARAMETER_PRIVATE_KEY"

    const val PARAMETER_ACCOUNT_INDEX = "PARAMETER_ACCOUNT_INDEX"

    const val PARAMETER_TOKEN_LIST = "PARAMETER_TOKEN_LIST"

    const val PARAMETER_TO_ADDRESS = "PARAMETER_TO_ADDRESS"

    const val PARAMETER_CONTRACT_ADDRESS = "PARAMETER_CONTRACT_ADDRESS"

    const val PARAMETER_CHAININDEX = "PARAMETER_CHAININDEX"

    const val PARAMETER_TRANSACTION_MODEL = "PARAMETER_TRANSACTION_MODEL"

    const val PARAMETER_ICON = "PARAMETER_ICON"

    const val PARAMETER_NAME = "PARAMETER_NAME"

    const val PARAMETER_DESC = "PARAMETER_DESC"

    const val PARAMETER_ID = "PARAMETER_ID"

    const val PARAMETER_BACKUP_STATE = "PARAMETER_BACKUP_STATE"

    const val PARAMETER_URL = "PARAMETER_URL"

    const val PARAMETER_SUPPORT_CHAINID = "PARAMETER_SUPPORT_CHAINID"

    const val PARAMETER_CUSTOM = "PARAMETER_CUSTOM"

    /**
     * Route paths start here, each in the form /group/screen. ARouter takes the first segment as
     * the route group, so moving a path to another segment also moves it into another group.
     */
    const val WALLET_ENTRY_URL = "/entry/WalletEntryActivity"

    const val WALLET_LOGIN_URL = "/entry/WalletLoginActivity"

    const val WALLET_RESET_URL = "/entry/WalletResetActivity"

    const val WALLET_INIT_URL = "/entry/WalletInitActivity"

    const val WALLET_IMPORT_URL = "/entry/WalletImportActivity"

    const val WALLET_MNEMONIC_BACKUP_URL = "/entry/MnemonicBackupActivity"

    const val WALLET_MNEMONIC_VERIFY_URL = "/entry/MnemonicVerifyActivity"

    /**
     * Paths are matched as exact strings, so this value must equal the path declared on its target
     * screen character for character, whatever that screen's class is called.
     */
    const val WALLET_SET_PWD_URL = "/entry/ActivitySetWalletPwdBinding"

    const val WALLET_VERIFY_PWD_URL = "/entry/VerifyWalletPwdActivity"

    const val WALLET_MNEMONIC_BACKUP_TIPS_URL = "/entry/MnemonicBackupTipsActivity"

    const val WALLET_APP_WEBVIEW_URL = "/main/AppWebViewActivity"

    const val WALLET_MAIN_URL = "/main/WalletMainActivity"

    const val DAPP_BROWSER_URL = "/dapp/DappBrowserActivity"

    const val DAPP_COLLECT_URL = "/dapp/DappCollectActivity"

    const val DAPP_SEARCH_URL = "/dapp/DappSearchActivity"

    const val DAPP_SELECT_ACCOUNT_URL = "/dapp/DappSelectAccountActivity"

    const val DAPP_ZONE_URL = "/dapp/DappZoneActivity"

    /**
     * The home group is the largest. All of its paths share the /home/ prefix, so ARouter loads
     * them together as a single group.
     */
    const val HOME_WALLET_MANAGER_URL = "/home/WalletManagerActivity"

    const val HOME_CHAIN_ACCOUNT_LIST_URL = "/home/ChainAccountListActivity"

    const val HOME_TRANSACTION_RECORD_URL = "/home/TransactionRecordActivity"

    const val HOME_ACCOUNT_TOKEN_LIST_URL = "/home/AccountTokenListActivity"

    const val HOME_ACCOUNT_SETTING_URL = "/home/AccountSettingActivity"

    const val HOME_ACCOUNT_TOKEN_DETAIL_URL = "/home/AccountTokenDetailActivity"

    const val HOME_WALLET_CONNECT_MANAGER_URL = "/home/WalletConnectManagerActivity"

    const val HOME_SCAN_URL = "/home/ScanActivity"

    const val HOME_ACCOUNT_APPROVAL_DETAIL_URL = "/home/AccountApprovalDetailActivity"

    const val HOME_HOT_TOKEN_LIST_URL = "/home/HotTokenListActivity"

    const val HOME_APP_APPROVAL_DETAIL_URL = "/home/AppApprovalDetailActivity"

    const val HOME_SEND_URL = "/home/SendActivity"

    const val HOME_VOUCHER_URL = "/home/VoucherActivity"

    const val HOME_EDIT_WALLET_NAME_URL = "/home/EditWalletNameActivity"

    const val HOME_WALLET_INFO_URL = "/home/WalletInfoActivity"

    const val HOME_SELECT_TOKEN_URL = "/home/SelectTokenActivity"

    const val HOME_ADD_CUSTOM_TOKEN_URL = "/home/AddCustomTokenActivity"

    const val HOME_APPROVAL_MANAGER_URL = "/home/ApprovalManagerActivity"

    const val HOME_ASSETS_MANAGER_URL = "/home/AssetsManagerActivity"

    const val HOME_TOKEN_LIST_URL = "/home/TokenListActivity"

    const val HOME_EXPORT_PRIVATEKEY_URL = "/home/PrivateKeyActivity"

    const val SWAP_FAQ_URL = "/swap/FAQActivity"

    const val SWAP_RECORD_URL = "/swap/SwapRecordActivity"

    const val SETTING_GENERAL_URL = "/setting/GeneralSettingActivity"

    const val SETTING_SECURITY_URL = "/setting/SecuritySettingActivity"

    const val SETTING_NOTIFICATION_URL = "/setting/NotificationActivity"

    const val SETTING_ABOUT_US_URL = "/setting/AboutUsActivity"

    const val SETTING_USER_GUIDE_URL = "/setting/UserGuideActivity"

    const val SETTING_USER_GUIDE_CATEGORY_URL = "/setting/UserGuideCategoryActivity"

    const val SETTING_USER_GUIDE_SEARCH_URL = "/setting/UserGuideSearchActivity"

    const val SETTING_USER_GUIDE_DETAIL_URL = "/setting/UserGuideDetailActivity"

    const val SETTING_CURRENCY_URL = "/setting/CurrencyActivity"

    const val SETTING_LANGUAGE_URL = "/setting/LanguageActivity"

    const val SETTING_ADDRESS_MANAGER_URL = "/setting/AddressManagerActivity"

    const val SETTING_EDIT_ADDRESS_URL = "/setting/EditAddressActivity"

    /**
     * Gas pool screens carry their own word in the constant names, but their paths sit in the
     * setting group, because the first path segment, not the constant name, decides the group.
     */
    const val SETTING_GAS_POOL_HOME_URL = "/setting/GasPoolHomeActivity"

    const val SETTING_GAS_POOL_SET_URL = "/setting/GasPoolSettingActivity"

    const val SETTING_GAS_POOL_QUOTA_RECORD_URL = "/setting/GasPoolQuotaRecordActivity"

    const val SETTING_GAS_POOL_RECHARGE_RECORD_URL = "/setting/GasPoolRechargeRecordActivity"

    const val SETTING_SECURITY_WALLETPWD_URL = "/setting/WalletPwdActivity"

    const val SETTING_SECURITY_LOCK_TIME_URL = "/setting/SelectLockTimeActivity"
}
