/*
 * Copies the PARAMETER_CUSTOM extra from a DappSearchActivity's launch intent into its keyword
 * field whenever ARouter runs injection.
 */
package com.zennerio.wallet.ui.dapp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DappSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DappSearchActivity substitute = (DappSearchActivity)target;
    // With no extras, or no such key, keyword keeps its current value, so the empty default stays.
    substitute.keyword = substitute.getIntent().getExtras() == null ? substitute.keyword : substitute.getIntent().getExtras().getString("PARAMETER_CUSTOM", substitute.keyword);
  }
}
