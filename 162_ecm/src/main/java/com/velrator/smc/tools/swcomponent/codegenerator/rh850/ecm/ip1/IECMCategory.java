package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

/**
 * Category read from a Category element; the reader fills each field from the matching attribute.
 */
public interface IECMCategory {
    /**
     * category id attribute
     */
    public String getCategoryId();
    
    public void setCategoryId(String categoryId);
   
    /**
     * category english name attribute
     */
    public String getCategoryEnName();

    public void setCategoryEnName(String categoryEnName);
    

    /**
     * category japanese name attribute
     */
    public String getCategoryJpName();

    public void setCategoryJpName(String categoryJpName);     
}
