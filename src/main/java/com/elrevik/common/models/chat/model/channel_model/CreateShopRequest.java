package com.elrevik.common.models.chat.model.channel_model;

import java.io.Serializable;

/** Request body of ApiService.createShop / editShopDetails; no field is set by the code built so far. */
public class CreateShopRequest implements Serializable {
}
