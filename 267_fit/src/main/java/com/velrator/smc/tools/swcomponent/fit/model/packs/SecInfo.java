package com.velrator.smc.tools.swcomponent.fit.model.packs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The SecInfo class holds information about the particular section
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class SecInfo {

    @XmlElement
    public String name;

    /**
     * The address is kept as text exactly as written in the XML.
     */
    @XmlElement
    public String address;

    /**
     * SecInfo class constructor
     * @param name - the name of the section
     * @param address - the address of the section
     */
    public SecInfo(String name, String address) {
        super();
        this.name = name;
        this.address = address;
    }

    /**
     * Used by JAXB; name and address stay null until filled.
     */
    public SecInfo() {
        super();
    }

}
