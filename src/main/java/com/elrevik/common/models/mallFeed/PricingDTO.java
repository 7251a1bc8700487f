/*
 * Carries the pricing of one item: MRP and selling price, a set of discount and wallet amounts,
 * cash-on-delivery flags and charges, deal timing and group-buy settings. Most amount fields start
 * at 0.0, so an untouched amount reads as zero rather than null, while mrp, sellingPrice, the ids,
 * the deal end time, the group order minimum and the COD flags start null. isValidResponse starts
 * true and groupEnaleForUser starts false. Every getter returns the stored value and every setter
 * overwrites it, with no checks and no derived values.
 */
package com.elrevik.common.models.mallFeed;

public class PricingDTO {
    /**
     * Boxed Long that is null until set, so unboxing it into a long throws NullPointerException.
     */
    public Long adsId;

    /**
     * Defaults to 0.0, but the setter accepts null, which replaces the default and makes any later
     * unboxing throw.
     */
    public Double c91InventoryDiscountAmount = 0.0D;

    public String cashBackIcon;

    public String cashBackMessage;

    /**
     * Defaults to 0.0, so an item with no charge set adds nothing when the amounts are summed.
     */
    public Double codCharges = 0.0D;

    /**
     * The four COD flags are Boolean and start null, so test them null-safely, for example
     * Boolean.TRUE.equals(flag), because unboxing null throws NullPointerException.
     */
    public Boolean codEnabled;

    public Boolean codEnabledForUser;

    public Boolean codEnabledForUserPincode;

    public Boolean codEnabledOnItem;

    public Double cuttingDiscountAmount = 0.0D;

    public String dealDisplayMessage;

    /**
     * Boxed Long with no default and no range check; null means it was never set.
     */
    public Long dealEndTimeMillis;

    public Double discountedAmount = 0.0D;

    public Double discountedPromoAmount = 0.0D;

    public Double groupDiscount = 0.0D;

    /**
     * Starts as Boolean.FALSE, so unlike the COD flags it unboxes without error unless a setter
     * stores null.
     */
    public Boolean groupEnaleForUser = Boolean.valueOf(false);

    public Double mcashDiscountAmount = 0.0D;

    /**
     * Integer with no default, so it is null until set.
     */
    public Integer minOrdersToFormNewGroup;

    /**
     * mrp and sellingPrice have no default, unlike the discount amounts, so code that subtracts a
     * discount from either must handle null.
     */
    public Double mrp;

    public Double onlineDiscount = 0.0D;

    /**
     * A primitive boolean that starts true, so an object nobody marks invalid reports as valid
     * until setValidResponse(false) or a direct assignment changes it.
     */
    public boolean isValidResponse = true;

    public String promoRefId;

    public Double sellingPrice;

    public Double shoppingWalletDiscountAmount = 0.0D;

    public Double totalPaidAmount = 0.0D;

    public Double walletBlockingAmount = 0.0D;

    public Double walletDiscountAmount = 0.0D;

    public Long getAdsId() {
        return this.adsId;
    }

    public Double getC91InventoryDiscountAmount() {
        return this.c91InventoryDiscountAmount;
    }

    public String getCashBackIcon() {
        return this.cashBackIcon;
    }

    public String getCashBackMessage() {
        return this.cashBackMessage;
    }

    public Double getCodCharges() {
        return this.codCharges;
    }

    public Boolean getCodEnabled() {
        return this.codEnabled;
    }

    public Boolean getCodEnabledForUser() {
        return this.codEnabledForUser;
    }

    public Boolean getCodEnabledForUserPincode() {
        return this.codEnabledForUserPincode;
    }

    public Boolean getCodEnabledOnItem() {
        return this.codEnabledOnItem;
    }

    public Double getCuttingDiscountAmount() {
        return this.cuttingDiscountAmount;
    }

    public String getDealDisplayMessage() {
        return this.dealDisplayMessage;
    }

    public Long getDealEndTimeMillis() {
        return this.dealEndTimeMillis;
    }

    public Double getDiscountedAmount() {
        return this.discountedAmount;
    }

    public Double getDiscountedPromoAmount() {
        return this.discountedPromoAmount;
    }

    public Double getGroupDiscount() {
        return this.groupDiscount;
    }

    public Boolean getGroupEnaleForUser() {
        return this.groupEnaleForUser;
    }

    public Double getMcashDiscountAmount() {
        return this.mcashDiscountAmount;
    }

    public Integer getMinOrdersToFormNewGroup() {
        return this.minOrdersToFormNewGroup;
    }

    public Double getMrp() {
        return this.mrp;
    }

    public Double getOnlineDiscount() {
        return this.onlineDiscount;
    }

    public String getPromoRefId() {
        return this.promoRefId;
    }

    public Double getSellingPrice() {
        return this.sellingPrice;
    }

    public Double getShoppingWalletDiscountAmount() {
        return this.shoppingWalletDiscountAmount;
    }

    /**
     * Returns the stored total as it is; nothing here computes it from mrp, sellingPrice or the
     * discounts.
     */
    public Double getTotalPaidAmount() {
        return this.totalPaidAmount;
    }

    public Double getWalletBlockingAmount() {
        return this.walletBlockingAmount;
    }

    public Double getWalletDiscountAmount() {
        return this.walletDiscountAmount;
    }

    /**
     * Named isValidResponse to pair with setValidResponse, the usual bean form for a primitive
     * boolean.
     */
    public boolean isValidResponse() {
        return this.isValidResponse;
    }

    public void setAdsId(Long adsId) {
        this.adsId = adsId;
    }

    public void setC91InventoryDiscountAmount(Double c91InventoryDiscountAmount) {
        this.c91InventoryDiscountAmount = c91InventoryDiscountAmount;
    }

    public void setCashBackIcon(String cashBackIcon) {
        this.cashBackIcon = cashBackIcon;
    }

    public void setCashBackMessage(String cashBackMessage) {
        this.cashBackMessage = cashBackMessage;
    }

    public void setCodCharges(Double codCharges) {
        this.codCharges = codCharges;
    }

    public void setCodEnabled(Boolean codEnabled) {
        this.codEnabled = codEnabled;
    }

    public void setCodEnabledForUser(Boolean codEnabledForUser) {
        this.codEnabledForUser = codEnabledForUser;
    }

    public void setCodEnabledForUserPincode(Boolean codEnabledForUserPincode) {
        this.codEnabledForUserPincode = codEnabledForUserPincode;
    }

    public void setCodEnabledOnItem(Boolean codEnabledOnItem) {
        this.codEnabledOnItem = codEnabledOnItem;
    }

    public void setCuttingDiscountAmount(Double cuttingDiscountAmount) {
        this.cuttingDiscountAmount = cuttingDiscountAmount;
    }

    public void setDealDisplayMessage(String dealDisplayMessage) {
        this.dealDisplayMessage = dealDisplayMessage;
    }

    public void setDealEndTimeMillis(Long dealEndTimeMillis) {
        this.dealEndTimeMillis = dealEndTimeMillis;
    }

    public void setDiscountedAmount(Double discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    public void setDiscountedPromoAmount(Double discountedPromoAmount) {
        this.discountedPromoAmount = discountedPromoAmount;
    }

    public void setGroupDiscount(Double groupDiscount) {
        this.groupDiscount = groupDiscount;
    }

    public void setGroupEnaleForUser(Boolean groupEnaleForUser) {
        this.groupEnaleForUser = groupEnaleForUser;
    }

    public void setMcashDiscountAmount(Double mcashDiscountAmount) {
        this.mcashDiscountAmount = mcashDiscountAmount;
    }

    public void setMinOrdersToFormNewGroup(Integer minOrdersToFormNewGroup) {
        this.minOrdersToFormNewGroup = minOrdersToFormNewGroup;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public void setOnlineDiscount(Double onlineDiscount) {
        this.onlineDiscount = onlineDiscount;
    }

    public void setPromoRefId(String promoRefId) {
        this.promoRefId = promoRefId;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setShoppingWalletDiscountAmount(Double shoppingWalletDiscountAmount) {
        this.shoppingWalletDiscountAmount = shoppingWalletDiscountAmount;
    }

    public void setTotalPaidAmount(Double totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public void setValidResponse(boolean isValidResponse) {
        this.isValidResponse = isValidResponse;
    }

    public void setWalletBlockingAmount(Double walletBlockingAmount) {
        this.walletBlockingAmount = walletBlockingAmount;
    }

    /**
     * Like the other amount setters, stores the value as given, including null or a negative
     * number.
     */
    public void setWalletDiscountAmount(Double walletDiscountAmount) {
        this.walletDiscountAmount = walletDiscountAmount;
    }
}
