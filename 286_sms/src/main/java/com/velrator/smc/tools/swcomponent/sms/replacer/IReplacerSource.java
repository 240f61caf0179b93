/*
 * Contract for a keyed collection of replacement entries tied to one model element, with lookups
 * and membership tests by key.
 */
package com.velrator.smc.tools.swcomponent.sms.replacer;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import java.util.Collection;

public interface IReplacerSource {
    void addItem(IReplacerItem item);

    void addItems(Collection<IReplacerItem> items);

    IReplacerItem getItem(String key);

    boolean containsItem(String key);
    
    Collection<IReplacerItem> getItems();

    IBaseElement getElement();

}
