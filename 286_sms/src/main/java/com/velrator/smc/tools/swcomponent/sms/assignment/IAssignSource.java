/*
 * Contract for the store that groups replacer items by id into assign groups and items for one
 * diagram. Items can be added from a replacer item or from a bare id and type. Groups, items and
 * replacer items can be queried, and everything can be cleared.
 */
package com.velrator.smc.tools.swcomponent.sms.assignment;

import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.replacer.IReplacerItem;
import com.velrator.smc.tools.swcomponent.sms.replacer.ReplacerItemType;

import java.util.Collection;

/**
 * interface IAssignSource

 */
public interface IAssignSource {

    void addAssignItem(IReplacerItem replacerItem);

    void addAssignItem(String id, ReplacerItemType type);

    IAssignGroup getAssignGroup(String id);

    Collection<IAssignGroup> getAssignGroups(ReplacerItemType... types);
    
    Collection<IReplacerItem> getReplacerItems(IBaseElement element);

    Collection<IAssignItem> getAssignItems();
    
    void clear();
    
    Diagram getDiagram();

}
