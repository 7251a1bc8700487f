/*
 * Serializable result of a sale product listing, carrying filter data and sale products together
 * with the category ids, the total record count and a detail URL.
 */
package com.elrevik.common.models.scratch_card.product_listing

import com.elrevik.common.models.mallFeed.SaleProductDTO
import java.io.Serializable

data class SalesResponseDTO(
    var filterDataDTO: FilterDataDTO,
    var saleProductDTOs: List<SaleProductDTO>,
    var titile: String,
    var categoryId: Int,
    var requestedCategoryId: Int,
    var totalRecords: Long,
    var detailUrl: String
) : Serializable
