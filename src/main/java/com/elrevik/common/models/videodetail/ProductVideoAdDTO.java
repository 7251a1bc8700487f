/*
 * Describes a product attached to a post: name, prices, product and video links, images, a
 * mini-app reference, a sale reference and a flag. It is a Serializable mutable holder whose
 * accessors pass values and references straight through.
 */
package com.elrevik.common.models.videodetail;

import com.elrevik.common.models.MiniAppModel;

import java.io.Serializable;
import java.util.List;

public class ProductVideoAdDTO implements Serializable{

    public String name;

    /**
     * sellingPrice and mrp are boxed Doubles, so either may be null. For example, mrp -
     * sellingPrice unboxes both and throws NullPointerException if either is unset.
     */
    public Double sellingPrice;

    public Double mrp;

    public String productURL;

    /**
     * The getter and setter keep this same spelling, getVidoeURL and setVidoeURL.
     */
    public String vidoeURL;

    /**
     * Null until set. getImages returns the stored list itself.
     */
    public List<ItemMediaDTO> images;

    public MiniAppModel miniAppModel;

    public String saleReferenceId;

    /**
     * Field and accessor share the name isSandook; the setter is setSandook.
     */
    public boolean isSandook;

    public boolean isSandook() {
        return isSandook;
    }

    public void setSandook(boolean sandook) {
        isSandook = sandook;
    }

    public String getSaleReferenceId() {
        return saleReferenceId;
    }

    public void setSaleReferenceId(String saleReferenceId) {
        this.saleReferenceId = saleReferenceId;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public Double getMrp() {
        return mrp;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public String getProductURL() {
        return productURL;
    }

    public void setProductURL(String productURL) {
        this.productURL = productURL;
    }

    public String getVidoeURL() {
        return vidoeURL;
    }

    public void setVidoeURL(String vidoeURL) {
        this.vidoeURL = vidoeURL;
    }

    public List<ItemMediaDTO> getImages() {
        return images;
    }

    public void setImages(List<ItemMediaDTO> images) {
        this.images = images;
    }
}
