package com.elrevik.common.models.scratch_card.product_listing

/** The filters of a product listing; no field is read by the app. */
class FilterDataDTO
