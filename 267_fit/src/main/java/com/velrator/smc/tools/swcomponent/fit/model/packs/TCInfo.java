/*
 * Binds one toolchain entry: brand and product as single elements, and each repeated version
 * element as one list entry.
 */
package com.velrator.smc.tools.swcomponent.fit.model.packs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This TCInfo contains the information of the toolchain with its brand,
 * product, and its supported versions.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class TCInfo {

    @XmlElement
    public String brand;

    @XmlElement
    public String product;

    @XmlElement(name = "version")
    public List<String> versions;

    /**
     * Starts versions empty, so a toolchain with no version elements still has a list.
     */
    public TCInfo() {
        versions = new ArrayList<String>();
    }

    public TCInfo(String brand, String product, List<String> versions) {
        this.brand = brand;
        this.product = product;
        this.versions = versions;
    }
}
