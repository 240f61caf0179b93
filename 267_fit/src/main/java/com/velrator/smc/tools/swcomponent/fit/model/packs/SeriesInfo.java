/*
 * Binds a series element: its text becomes value, and its optional omit_group attribute becomes
 * seriesOmitGroup, which stays null when the attribute is absent.
 */
package com.velrator.smc.tools.swcomponent.fit.model.packs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * SeriesInfo class represents the Series Information
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class SeriesInfo {

    @XmlAttribute(name = "omit_group")
    public Boolean seriesOmitGroup;

    @XmlValue
    public String value;
}
