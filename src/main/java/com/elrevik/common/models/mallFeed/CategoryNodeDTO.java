/*
 * Models one node of a category tree: each node holds its child nodes and a link back to its
 * parent, plus display data such as a name, an alternate name, an active flag, a background image
 * URL and a trigger code. The constructors that take arguments start a node at level 0 with an
 * empty child list, while the no-argument one leaves the list null. Linking is up to the caller,
 * because addChild only appends, so parent and level must be set separately with setParent and
 * setLevel.
 */
package com.elrevik.common.models.mallFeed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryNodeDTO implements Serializable {

    public static final long serialVersionUID = 1L;

    public Integer id;

    public String name;

    public String nameHi;

    /**
     * Null after the no-argument constructor until setChildCategories is called; the getter hands
     * out this same list, so changes made through it alter the tree.
     */
    public List<CategoryNodeDTO> childCategories;

    public int level;

    /**
     * Points back up the tree, so parent and child refer to each other; Java serialization of the
     * object graph handles such a cycle.
     */
    public CategoryNodeDTO parent;

    public boolean isActive;

    public String bgImageURL;

    public String triggerCode;

    public CategoryNodeDTO() {

    }

    /**
     * Appends to the existing list without setting the child's parent or level, and throws
     * NullPointerException if childCategories is still null.
     */
    public void addChild(CategoryNodeDTO child) {
        childCategories.add(child);
    }
    public CategoryNodeDTO(Integer id, String name, boolean isActive, String bgImageURL) {
        this.id = id;
        this.name = name;
        childCategories = new ArrayList<CategoryNodeDTO>();
        this.level = 0;
        this.isActive = isActive;
        this.bgImageURL = bgImageURL;
    }

    public CategoryNodeDTO(Integer id, String name, String nameHi, boolean isActive, String bgImageURL) {
        this.id = id;
        this.name = name;
        this.nameHi = nameHi;
        childCategories = new ArrayList<CategoryNodeDTO>();
        this.level = 0;
        this.isActive = isActive;
        this.bgImageURL = bgImageURL;
    }

    public CategoryNodeDTO(Integer id, String name, String nameHi, String triggerCode, boolean isActive, String bgImageURL) {
        this.id = id;
        this.name = name;
        this.nameHi = nameHi;
        childCategories = new ArrayList<CategoryNodeDTO>();
        this.level = 0;
        this.isActive = isActive;
        this.bgImageURL = bgImageURL;
        this.triggerCode = triggerCode;
    }


    public String getBgImageURL() {
        return bgImageURL;
    }

    public List<CategoryNodeDTO> getChildCategories() {
        return childCategories;
    }

    public Integer getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getNameHi() {
        return nameHi;
    }

    public CategoryNodeDTO getParent() {
        return parent;
    }

    public String getTriggerCode() {
        return triggerCode;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setBgImageURL(String bgImageURL) {
        this.bgImageURL = bgImageURL;
    }

    public void setChildCategories(List<CategoryNodeDTO> childCategories) {
        this.childCategories = childCategories;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameHi(String nameHi) {
        this.nameHi = nameHi;
    }

    public void setParent(CategoryNodeDTO parent) {
        this.parent = parent;
    }

    public void setTriggerCode(String triggerCode) {
        this.triggerCode = triggerCode;
    }
}
