package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.Constants;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.FreeRTOSObject;

import org.w3c.dom.Element;

/**
 * A named constant from the heap XML. replaceData and replaceXMLData insert the raw text, while
 * initialize derives the integer form.
 */
public class DefineValue
{
    private String id;

    private String value;
    
    private int iValue;

    private DefineValue()
    {

    }

    /**
     * Returns null for any tag other than "defineValue". Only the id and value attributes are
     * read.
     */
    static DefineValue parseDefine(Element element)
    {
        if (!"defineValue".equals(element.getTagName()))
            return null;

        DefineValue defineValue = new DefineValue();

        defineValue.setId(element.getAttribute("id"));
        defineValue.setValue(element.getAttribute("value"));

        return defineValue;
    }

    /**
     * initialize the value of object
     */
    public void initialize()
    {
        // Parsing any Integer value to int format such as value="0x30"
        setIntegerValue(Constants.NA_VAL);
        try
        {
            // Decimal is tried first, then Integer.decode, so "0x30" gives 48. If both fail, the
            // value stays NA_VAL.
            setIntegerValue(Integer.parseInt(this.value));
        } catch (Exception e1)
        {
            try
            {
                setIntegerValue(Integer.decode(this.value));
            } catch (Exception e2)
            {
                FreeRTOSObject
                        .log("ControlBlock.java: Could not parse value to number");
            }
        }
    }

    /**
     * @return the id
     */
    public String getId()
    {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    private void setId(String id)
    {
        this.id = id;
    }

    /**
     * @return the value
     */
    public String getValue()
    {
        return value;
    }

    /**
     * @param value
     *            the value to set
     */
    private void setValue(String value)
    {
        this.value = value;
    }

    /**
     * @return the iValue
     */
    public int getIntegerValue()
    {
        return iValue;
    }

    /**
     * @param iValue the iValue to set
     */
    public void setIntegerValue(int iValue)
    {
        this.iValue = iValue;
    }
}
