/*
 * Contract for one replacement entry: key, type and source are read-only here, while value, data
 * type, linked model element and assign item can be set, and getParent leads back to the owning
 * source.
 */
package com.velrator.smc.tools.swcomponent.sms.replacer;

import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignItem;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.DiagramDataType;

public interface IReplacerItem {
    String getKey();
    
    ReplacerItemType getType();
    
    void setDataType(DiagramDataType type);
    
    DiagramDataType getDataType();
    
    String getSource();
    
    String getValue();
    
    void setValue(String value);
    
    void setElement(IBaseElement element);
    
    IBaseElement getElement();
    
    IReplacerSource getParent();
    
    void setAssignItem(IAssignItem item);
    
    IAssignItem getAssignItem();
}
