/*
 * Nests one level deeper than SaleProductsWrapperDTO: it holds a list of those wrappers, each with
 * its own ProductDTO list, so the data reads as a list of lists.
 */
package com.elrevik.common.models.mallFeed;

import java.util.List;

public class TrendingProductsWrapperDTO {
	
	public List<SaleProductsWrapperDTO> trendingProductDTOs;

	public List<SaleProductsWrapperDTO> getTrendingProductDTOs() {
		return trendingProductDTOs;
	}

	public void setTrendingProductDTOs(List<SaleProductsWrapperDTO> trendingProductDTOs) {
		this.trendingProductDTOs = trendingProductDTOs;
	}

}
