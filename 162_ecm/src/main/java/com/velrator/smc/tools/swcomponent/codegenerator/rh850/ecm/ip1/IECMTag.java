/*
 * Declares a key and a value, both strings, each with a getter and a setter, and no other members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

/******************************************************************************
    interface IECMTag
******************************************************************************/
public interface IECMTag {

    public String getKey();

    public void setKey(String key);

    public String getValue();

    public void setValue(String value);
}
