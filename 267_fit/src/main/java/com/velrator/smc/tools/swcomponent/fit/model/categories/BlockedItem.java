/*
 * One blocked-module record bound to a JAXB "record" element, whose "id" attribute fills
 * moduleKey.
 */
package com.velrator.smc.tools.swcomponent.fit.model.categories;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "record")
public class BlockedItem {
    @XmlAttribute(name = "id")
    public String moduleKey;

    public BlockedItem(String key) {
        moduleKey = key;
    }

    /**
     * The no-argument constructor lets JAXB create instances while unmarshalling.
     */
    public BlockedItem() {
    }

}
