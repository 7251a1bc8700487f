/*
 * A serializable tab record with public fields and no logic; callers tell the two tab kinds apart
 * by checking whether application is null.
 */
package com.elrevik.common.models.wallet;

import com.elrevik.common.models.MiniAppModel;

import java.io.Serializable;

/**
 * One tab of a tab header list (wallets or shopping): a native tab pages its clickUrl, a tab with
 * an application shows that mini app.
 */
public class WalletHeaderModel implements Serializable {

    public String name;

    public String nameHi;

    public String clickUrl;

    /**
     * A WalletType value, separate from the text walletType below; neither field sets the other.
     */
    public WalletType mediaType;

    public String walletType;

    /**
     * Null for a native tab.
     */
    public MiniAppModel application;
}
