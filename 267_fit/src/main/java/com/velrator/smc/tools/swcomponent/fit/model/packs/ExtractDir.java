package com.velrator.smc.tools.swcomponent.fit.model.packs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * ExtractDir class holds the information related to the package
 * extraction from the ZIP file.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class ExtractDir {

    /**
     * Text content of the extractdir element.
     */
    @XmlValue
    private String value;

    @XmlAttribute(name = "linkedresource")
    private String linkedResource;

    /**
     * This method will return the value in the element value.
     * @return  String
     */
    public String getValue() {
        return value;
    }

    /**
     * This method returns the link resource value.
     * @return String - relative path to the linked resource
     */
    public String getLinkedResourceLoc() {
        // A missing linkedresource attribute is reported as "" instead of null.
        if (linkedResource == null) {
            return "";
        }
        return linkedResource;
    }
}
