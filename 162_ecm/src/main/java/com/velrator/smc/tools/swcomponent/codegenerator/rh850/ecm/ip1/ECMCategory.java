/*
 * Plain mutable holder for one ECM category: an id plus an English and a Japanese name, with no
 * checks on the values set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

/**
 * ECM category implementation class.
 *
 */
public class ECMCategory implements IECMCategory {

    /**
     * All three fields are null until their setters are called.
     */
    private String categoryId;
    private String categoryEnName;
    private String categoryJpName;

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;

    }

    @Override
    public String getCategoryEnName() {
        return categoryEnName;
    }

    @Override
    public void setCategoryEnName(String categoryEnName) {
        this.categoryEnName = categoryEnName;

    }

    @Override
    public String getCategoryJpName() {
        return categoryJpName;
    }

    @Override
    public void setCategoryJpName(String categoryJpName) {
        this.categoryJpName = categoryJpName;

    }

}
