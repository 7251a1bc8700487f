/*
 * Wraps a list of ProductDTO items from the app_home package, not SaleProductDTO, behind a public
 * field with a plain getter and setter.
 */
package com.elrevik.common.models.mallFeed;

import com.elrevik.common.models.app_home.ProductDTO;

import java.util.List;

public class SaleProductsWrapperDTO {
	
	public List<ProductDTO> saleProductDTOs;

	public List<ProductDTO> getSaleProductDTOs() {
		return saleProductDTOs;
	}

	public void setSaleProductDTOs(List<ProductDTO> saleProductDTOs) {
		this.saleProductDTOs = saleProductDTOs;
	}

}
