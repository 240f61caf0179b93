/*
 * Holds the blocked module records read from a JAXB "data-set" document and answers whether a
 * given key is among them by a linear scan of the list.
 */
package com.velrator.smc.tools.swcomponent.fit.model.categories;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "data-set")
public class BlockedInfo {
    @XmlElement(name = "record")
    private List<BlockedItem> blockList =  new ArrayList<BlockedItem>();

    /**
     * Returns true at the first record whose moduleKey equals key, and false for an empty list; a
     * null key throws because equals is called on it.
     */
    public boolean isBlocked(String key)
    {
        boolean ret = false;
        for (BlockedItem blockItem : blockList)
        {
            if (key.equals(blockItem.moduleKey)) {
                ret = true;
                break;
            }
        }

        return ret;
    }
}
