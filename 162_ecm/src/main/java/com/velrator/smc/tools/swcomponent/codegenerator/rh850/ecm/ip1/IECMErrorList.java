/*
 * Declares read and write access to two string properties, a category id and an error source id,
 * and has no other members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

/******************************************************************************
    interface IECMErrorList
******************************************************************************/
public interface IECMErrorList {

    public String getCategoryId();

    public void setCategoryId(String categoryId);

    public String getErrorSourceId();

    public void setErrorSourceId(String errorsourceId);
}
