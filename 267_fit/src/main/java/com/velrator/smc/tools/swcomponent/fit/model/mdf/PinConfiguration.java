/*
 * A pin configuration element bound from XML attributes. It holds a targets string and a config
 * mode of FIXED, OPTION or AUTO, both read through getters. The empty constructor lets JAXB create
 * instances.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class PinConfiguration
{
    public enum PinConfigOption
    {
        FIXED, OPTION, AUTO;
    }

    @XmlAttribute
    private String targets;

    @XmlAttribute
    private PinConfigOption config;

    public PinConfiguration()
    {
    }

    public PinConfigOption getConfig()
    {
        return config;
    }

    public String getTargets()
    {
        return targets;
    }

}
