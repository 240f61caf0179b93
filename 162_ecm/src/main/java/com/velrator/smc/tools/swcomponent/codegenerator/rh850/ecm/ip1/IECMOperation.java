/*
 * Declares read and write access to three string properties of an operation: a function id, a
 * support value and an error note.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

/******************************************************************************
    interface IECMOperation
******************************************************************************/
public interface IECMOperation {

    public String getFuncId();

    public void setFuncId(String funcId);

    public String getSupport();

    public void setSupport(String support);

    public String getErrorNote();

    public void setErrorNote(String errorNote);

}
