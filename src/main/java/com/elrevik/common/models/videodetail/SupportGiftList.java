package com.elrevik.common.models.videodetail;

import c.g.c.p.c_2;

import java.util.List;

/**
 * Gift lists keyed by uppercase payload names. A list stays null when its key is missing.
 */
public class SupportGiftList {

    /**
     * The annotation maps the MCASH key onto this lowercase-prefixed field.
     */
    @c_2("MCASH")
    public List<SupportGift> mCASH = null;
    @c_2("GIFT")
    public List<SupportGift> GIFT = null;
    @c_2("WALLET")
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
