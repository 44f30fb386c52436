/*
 * Copies the Parcelable stored under "PARAMETER_BUNDLE" in the launching intent into the
 * activity's mBundle field when the router injects the activity passed in as target.
 */
package com.zennerio.wallet.ui.dapp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DappSelectAccountActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if target is any other type.
        DappSelectAccountActivity activity = (DappSelectAccountActivity) target;
        activity.mBundle = activity.getIntent().getParcelableExtra("PARAMETER_BUNDLE");
    }
}
