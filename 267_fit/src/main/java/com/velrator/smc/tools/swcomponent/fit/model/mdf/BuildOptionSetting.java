/*
 * Binds a "buildOptionSetting" element: the "optionId" attribute names the option, and nested
 * "buildOptionInfo" elements give its value sets along with their preconditions.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "buildOptionSetting")
public class BuildOptionSetting {
    /**
     * Holds one entry per buildOptionInfo child, in document order.
     */
    @XmlElement(name = "buildOptionInfo")
    private List<BuildOptionInfo> buildOptionInfoList;
    @XmlAttribute(name = "optionId")
    private String optionId;

    public List<BuildOptionInfo> getBuildOptionInfoList() {
        return buildOptionInfoList;
    }

    public String getOptionId() {
        return optionId;
    }
}
