/*
 * Defines a group of assign items that share one id, along with the register name, bit name,
 * diagram data, register bit number and general register number and offset attached to that id.
 * AssignSource looks up the items of a group by DiagramDataType through containsItem and
 * getAssignItem. It fills in the register names and diagram data when it creates the group.
 */
package com.velrator.smc.tools.swcomponent.sms.assignment;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.DiagramDataType;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramData;
import com.velrator.smc.tools.swcomponent.sms.replacer.IReplacerItem;
import com.velrator.smc.tools.swcomponent.sms.replacer.ReplacerItemType;

import java.util.Collection;

/**
 * Group of assign items sharing the same id.
 *
 */
public interface IAssignGroup {
	String getId();
    
    ReplacerItemType getType();
    
    void setRegisterName(String registerName);
    
    String getRegisterName();
    
    void setRegisterBitName(String registerBitName);
    
    String getRegisterBitName();
    
    void setDiagramData(IDiagramData diagramData); 
    
    IDiagramData getDiagramData();

    void setRegBitNum(String regBitNum);
    
    String getRegBitNum();
    
    void setGeneralRegisterNum(int generalRegisterNum);
    
    int getGeneralRegisterNum();
    
    void setGeneralRegisterOffset(int generalRegisterOffset);
    
    int getGeneralRegisterOffset();

    String getGeneralRegisterSMSG();
    
    boolean containsItem(DiagramDataType dataType);
    
    IAssignItem getAssignItem(DiagramDataType dataType);
    
    Collection<IAssignItem> getAssignItems();
    
    Collection<IReplacerItem> getReplacerItems(IBaseElement element);
    
    IAssignSource getAssignSource();
}
