/*
 * Callback that receives an int, not a model object, when a category tag is clicked.
 */
package com.elrevik.common.models.mallFeed;

public interface CategoryTagClicListener {
    public void tagClick(int model);
}
