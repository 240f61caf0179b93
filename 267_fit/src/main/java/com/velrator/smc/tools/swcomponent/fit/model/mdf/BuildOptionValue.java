/*
 * Binds a "buildOptionValue" element and exposes its "value" and "address" attributes read-only;
 * BuildOptionInfo.getValues collects only the value strings.
 */
package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "buildOptionValue")
public class BuildOptionValue {
    @XmlAttribute(name = "value")
    private String value;
    @XmlAttribute(name = "address")
    private String address;

    public String getValue() {
        return value;
    }

    public String getAddress() {
        return address;
    }
}
