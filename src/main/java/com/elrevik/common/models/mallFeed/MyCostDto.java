/*
 * Read-only view of a cost breakdown: MRP, selling price, several discount amounts and the total
 * paid, all kept as Strings.
 */
package com.elrevik.common.models.mallFeed;

public class MyCostDto {
    /**
     * There are no setters, so these can only be filled by assigning the public fields directly,
     * and each stays null until then.
     */
    public String discountedAmount;
    public String groupDiscount;
    public String mcashDiscountAmount;
    public String mrp;
    public String onlineDiscount;
    public String sellingPrice;
    public String totalPaidAmount;
    public String walletDiscountAmount;

    public MyCostDto() {
    }

    /**
     * Returns the raw String, so any arithmetic needs parsing first, which fails on null or
     * non-numeric text.
     */
    public String getDiscountedAmount() {
        return this.discountedAmount;
    }

    public String getGroupDiscount() {
        return this.groupDiscount;
    }

    public String getMcashDiscountAmount() {
        return this.mcashDiscountAmount;
    }

    public String getMrp() {
        return this.mrp;
    }

    public String getOnlineDiscount() {
        return this.onlineDiscount;
    }

    public String getSellingPrice() {
        return this.sellingPrice;
    }

    public String getTotalPaidAmount() {
        return this.totalPaidAmount;
    }

    public String getWalletDiscountAmount() {
        return this.walletDiscountAmount;
    }
}
