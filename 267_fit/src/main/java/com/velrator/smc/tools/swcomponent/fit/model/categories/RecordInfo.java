/*
 * One category record bound to a JAXB "record" element: the "id" attribute gives moduleKey, and
 * the child elements give the parent and category names with their IDs. CategoryInfo indexes these
 * records by moduleKey.
 */
package com.velrator.smc.tools.swcomponent.fit.model.categories;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "record")
public class RecordInfo {
    @XmlAttribute(name = "id")
    public String moduleKey;

    @XmlElement
    public String parent;

    @XmlElement
    public String parentID;

    @XmlElement
    public String category;

    @XmlElement
    public String categoryID;

}
