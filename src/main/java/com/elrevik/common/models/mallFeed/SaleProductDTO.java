/*
 * Carries one sale product for a mall feed listing as a serializable set of values, with no logic
 * beyond storing and returning them. Each field is public and also has a getter and setter, so
 * code may read or write it either way, and both routes touch the same state. Prices, counts,
 * times and percentages are kept as strings exactly as received. Flags use Boolean wrappers, so
 * null means unset rather than false.
 */
package com.elrevik.common.models.mallFeed;

import com.elrevik.common.models.MiniAppModel;

import java.io.Serializable;

/**
 * Serializing an instance that holds a non-null miniAppModel requires MiniAppModel to be
 * Serializable as well, since Java serialization writes the whole object graph.
 */
public class SaleProductDTO implements Serializable {

    public String saleReferenceID;
    public String productName;
    public String peopleBought;
    /**
     * Kept as text, not a number: no parsing or currency handling happens here, so a caller
     * comparing sellingPrice with markedPrice must parse both first.
     */
    public String sellingPrice;
    public String markedPrice;
    public String commentCount;
    public String viewersCount;
    public String shareMessage;
    public String shareMessageUrl;
    public String saleType;
    public String displayImage;
    public String clickUrl;
    /**
     * endTime and startTime are free-form strings, and nothing here checks their format or that
     * startTime comes before endTime.
     */
    public String endTime;
    public String startTime;
    public String upvote;
    /**
     * Boolean wrapper that is null when never set, so unboxing it directly in a boolean condition
     * throws NullPointerException.
     */
    public Boolean showChatwithSeller;

    /**
     * The accessor pair for this field is getB2bProduct and setB2bProduct, without the is prefix,
     * so the field name and the bean property name differ for the same value.
     */
    public Boolean isB2bProduct;
    public String displayBoughtMessage;
    public String cashBackMessage;
    public String groupPrice;
    /**
     * Stored on its own rather than derived from sellingPrice and markedPrice, so nothing here
     * keeps the three values consistent.
     */
    public String discountPercentage;
    public String setSize;
    public String cashBackIcon;
    /**
     * Same naming split as isB2bProduct: it is reached through getUpvoteEnabled and
     * setUpvoteEnabled.
     */
    public Boolean isUpvoteEnabled;

    public String detailUrl;

    public Boolean getB2bProduct() {
        return isB2bProduct;
    }

    public void setB2bProduct(Boolean b2bProduct) {
        isB2bProduct = b2bProduct;
    }

    public String getDisplayBoughtMessage() {
        return displayBoughtMessage;
    }

    public void setDisplayBoughtMessage(String displayBoughtMessage) {
        this.displayBoughtMessage = displayBoughtMessage;
    }

    public String getCashBackMessage() {
        return cashBackMessage;
    }

    public void setCashBackMessage(String cashBackMessage) {
        this.cashBackMessage = cashBackMessage;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getSetSize() {
        return setSize;
    }

    public void setSetSize(String setSize) {
        this.setSize = setSize;
    }

    public Boolean getUpvoteEnabled() {
        return isUpvoteEnabled;
    }

    public void setUpvoteEnabled(Boolean upvoteEnabled) {
        isUpvoteEnabled = upvoteEnabled;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Stored as a String here, while SalesListingType and WraperSaleListResponse keep categoryId
     * as an Integer, so moving a value between them needs a conversion.
     */
    public String categoryId;


    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Boolean masterSeller;

    public Boolean getShowChatwithSeller() {
        return showChatwithSeller;
    }

    public void setShowChatwithSeller(Boolean showChatwithSeller) {
        this.showChatwithSeller = showChatwithSeller;
    }

    public String getUpvote() {
        return upvote;
    }

    public void setUpvote(String upvote) {
        this.upvote = upvote;
    }

    public String getDisplayImage() {
        return displayImage;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    /**
     * Held by reference: setMiniAppModel stores the given object as is, so later changes to that
     * object show through this DTO.
     */
    public MiniAppModel miniAppModel;

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public String minPurchased;

    public String getMinPurchased() {
        return minPurchased;
    }

    public void setMinPurchased(String minPurchased) {
        this.minPurchased = minPurchased;
    }

    public Boolean getTreatShipmentCostSeparate() {
        return treatShipmentCostSeparate;
    }

    public void setTreatShipmentCostSeparate(Boolean treatShipmentCostSeparate) {
        this.treatShipmentCostSeparate = treatShipmentCostSeparate;
    }

    public Boolean treatShipmentCostSeparate;

    public Boolean getMasterSeller() {
        return masterSeller;
    }

    public void setMasterSeller(Boolean masterSeller) {
        this.masterSeller = masterSeller;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String ordersCount;

    public Boolean getShowAddToShop() {
        return showAddToShop;
    }

    public void setShowAddToShop(Boolean showAddToShop) {
        this.showAddToShop = showAddToShop;
    }

    public Boolean showAddToShop;

    public String getOrdersCount() {
        return ordersCount;
    }

    public void setOrdersCount(String ordersCount) {
        this.ordersCount = ordersCount;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getSaleReferenceID() {
        return saleReferenceID;
    }

    public void setSaleReferenceID(String saleReferenceID) {
        this.saleReferenceID = saleReferenceID;
    }

    /**
     * @return product name
     */
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * @return People who bought count
     */
    public String getPeopleBought() {
        return peopleBought;
    }

    public void setPeopleBought(String peopleBought) {
        this.peopleBought = peopleBought;
    }

    /**
     * @return product selling price
     */
    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    /**
     * @return product marked price
     */
    public String getMarkedPrice() {
        return markedPrice;
    }

    public void setMarkedPrice(String markedPrice) {
        this.markedPrice = markedPrice;
    }

    public String getViewersCount() {
        return viewersCount;
    }

    /**
     * The parameter is named getViewersCount but only supplies the new viewersCount value.
     */
    public void setViewersCount(String getViewersCount) {
        this.viewersCount = getViewersCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getShareMessageUrl() {
        return shareMessageUrl;
    }

    /**
     * The url argument goes into shareMessageUrl, apart from shareMessage, which is set
     * separately; the two are not linked or checked against each other.
     */
    public void setShareMessageUrl(String url) {
        this.shareMessageUrl = url;
    }

    public String getCashBackIcon() {
        return cashBackIcon;
    }

    public void setCashBackIcon(String cashBackIcon) {
        this.cashBackIcon = cashBackIcon;
    }

}
