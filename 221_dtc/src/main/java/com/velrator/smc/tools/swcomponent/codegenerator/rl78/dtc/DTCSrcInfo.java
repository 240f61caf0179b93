/*
 * Holds the attributes of one SourceItem entry from a DTC info XML file as plain strings, with a
 * getter and setter for each attribute. GetDTCInfo fills a new instance one attribute at a time
 * and keeps it only when its pin support text contains the device pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc;

public class DTCSrcInfo
{
    private String itemId;
    private String vectValue;
    private String enName;
    private String jpName;
    private String regName;
    private String regValue;
    /**
     * GetDTCInfo matches this against the pin count with String.contains, so it must be set before
     * filtering; a null value there throws NullPointerException.
     */
    private String pinSupport;

    public DTCSrcInfo()
    {
    }

    public String getItemId()
    {
        return itemId;
    }

    public void setItemId(final String itemId)
    {
        this.itemId = itemId;
    }

    public String getVectValue()
    {
        return vectValue;
    }

    public void setVectValue(final String vectValue)
    {
        this.vectValue = vectValue;
    }

    public String getEnName()
    {
        return enName;
    }

    public void setEnName(final String enName)
    {
        this.enName = enName;
    }

    public String getJpName()
    {
        return jpName;
    }

    public void setJpName(final String jpName)
    {
        this.jpName = jpName;
    }

    public String getRegName()
    {
        return regName;
    }

    public void setRegName(final String regName)
    {
        this.regName = regName;
    }

    public String getRegValue()
    {
        return regValue;
    }

    public void setRegValue(final String regValue)
    {
        this.regValue = regValue;
    }

    public String getPinSupport()
    {
        return pinSupport;
    }

    public void setPinSupport(final String pinSupport)
    {
        this.pinSupport = pinSupport;
    }

}
