/*
 * Empty Serializable base type with no fields or methods of its own.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class HomeAdapterSuperModel implements Serializable {
}
