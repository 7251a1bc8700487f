/*
 * Gson type token used to read a JSON array into ArrayList<WalletHeaderModel>.
 */
package com.welnofen.ui.dashboard

import com.google.gson.reflect.TypeToken
import com.elrevik.common.models.wallet.WalletHeaderModel

class WalletHeaderListToken : TypeToken<ArrayList<WalletHeaderModel?>?>() {
}
