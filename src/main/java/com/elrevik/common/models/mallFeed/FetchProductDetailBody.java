package com.elrevik.common.models.mallFeed;

/**
 * Request body for fetching product details; every field is boxed or a reference, so any of them
 * may be left null.
 */
public class FetchProductDetailBody {

    public Integer categoryId;
    public FilterRequestDTO filterRequestDTO;
    /**
     * Boxed Integer, so an unset page index stays null rather than 0.
     */
    public Integer pageIndex;
    /**
     * Free-form string; no values are checked here.
     */
    public String saleType;

    /**
     *
     * @return
     * The categoryId
     */
    public Integer getCategoryId() {
        return categoryId;
    }

    /**
     *
     * @return
     * The filterRequestDTO
     */
    public FilterRequestDTO getFilterRequestDTO() {
        return filterRequestDTO;
    }

    /**
     *
     * @return
     * The pageIndex
     */
    public Integer getPageIndex() {
        return pageIndex;
    }

    /**
     *
     * @return
     * The saleType
     */
    public String getSaleType() {
        return saleType;
    }

    /**
     * @param categoryId
     * The categoryId
     */
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * @param filterRequestDTO
     * The filterRequestDTO
     */
    public void setFilterRequestDTO(FilterRequestDTO filterRequestDTO) {
        this.filterRequestDTO = filterRequestDTO;
    }

    /**
     * @param pageIndex
     * The pageIndex
     */
    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * @param saleType
     * The saleType
     */
    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

}
