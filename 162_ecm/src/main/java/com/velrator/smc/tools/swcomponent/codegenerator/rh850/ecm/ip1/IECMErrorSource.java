/*
 * Declares string properties for an error source's ids, number and two names, plus functions and
 * tags that are set as lists but read back as maps keyed by String.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import java.util.List;
import java.util.Map;

/******************************************************************************
    interface IECMErrorSource
******************************************************************************/
public interface IECMErrorSource
{
    public String getErrorSourceId();

    public void setErrorSourceId(String errorSourceId);

    public String getCategoryId();

    public void setCategoryId(String categoryId);

    public String getErrorSourceNumber();

    public void setErrorSourceNumber(String errorSourceNumber);

    public String getErrorSourceEnName();

    public void setErrorSourceEnName(String errorSourceEnName);

    public String getErrorSourceJpName();

    public void setErrorSourceJpName(String errorSourceJpName);

    public Map<String ,IECMOperation> getFunctions();

    /**
     * Takes a List while getFunctions returns a Map, so turning one into the other is left to
     * implementers.
     */
    public void setFunctions(List<IECMOperation> functions);

    public Map<String ,IECMTag> getTag();

    public void setTags(List<IECMTag> tags);
}
