/*
 * Holds the system "item" elements and looks up a value by id.
 */
package com.velrator.smc.tools.board.model;

import java.util.List;
import java.util.Optional;

import javax.xml.bind.annotation.XmlElement;

public class SystemInfo {

    @XmlElement(name="item")
    private List<SystemItem> fSystemItems;
    
    /**
     * The first item with a matching id wins. The result is empty when the list was never bound,
     * when no item matches, or when the matching item has no value.
     */
    public Optional<String> getSystemValue(String id){
        return fSystemItems == null 
                ? Optional.empty() 
                : fSystemItems.stream().filter(i -> i.getId().equals(id)).findFirst().map(SystemItem::getValue);
    }
    
}
