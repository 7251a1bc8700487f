/*
 * Groups SupportGift lists under three JSON keys, MCASH, GIFT and WALLET, each bound to a field by
 * an annotation. Each list starts null, so a key missing from the input leaves its list null.
 * Unlike the other models here, it does not implement Serializable.
 */
package com.elrevik.common.models.videodetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupportGiftList {

    /**
     * The Java field is mCASH while the key stays MCASH; only the annotation links them.
     */
    @SerializedName("MCASH")
    public List<SupportGift> mCASH = null;
    @SerializedName("GIFT")
    public List<SupportGift> GIFT = null;
    @SerializedName("WALLET")
    public List<SupportGift> WALLET = null;

    public List<SupportGift> getmCASH() {
        return mCASH;
    }

    public void setmCASH(List<SupportGift> mCASH) {
        this.mCASH = mCASH;
    }

    public List<SupportGift> getGIFT() {
        return GIFT;
    }

    public void setGIFT(List<SupportGift> GIFT) {
        this.GIFT = GIFT;
    }

    public List<SupportGift> getWALLET() {
        return WALLET;
    }

    public void setWALLET(List<SupportGift> WALLET) {
        this.WALLET = WALLET;
    }

}
