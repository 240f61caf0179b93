package com.velrator.smc.tools.swcomponent.fit.model.packs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * FamilyInfo holds information about the family
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class FamilyInfo {

    /**
     * Boolean rather than boolean, so an absent omit_series attribute stays null and can be told
     * apart from false.
     */
    @XmlAttribute(name = "omit_series")
    public Boolean familyOmitSeries;

    @XmlValue
    public String value;

    /**
     * JAXB needs this no-arg constructor to create instances while unmarshalling.
     */
    public FamilyInfo() {
        super();
    }

    /**
     * Family Info constructor
     * @param familyOmitSeries - attribute for whether or not to omit the series
     * @param value - the family value
     */
    public FamilyInfo(Boolean familyOmitSeries, String value) {
        this.familyOmitSeries = familyOmitSeries;
        this.value = value;
    }
}
