package com.velrator.smc.tools.swcomponent.sms.assignment;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.DiagramDataType;
import com.velrator.smc.tools.swcomponent.sms.replacer.IReplacerItem;

import java.util.Collection;

/**
 * <code>IAssignItem</code> This interface is assign item. <br>
 * <p>
 * It contain a replacer item list that has the same id.
 */
public interface IAssignItem {

    /**
     * getId(). <br>
     * 
     * @return
     */
    String getId();

    /**
     * Set once when the item is created, and used as the item's key within its group.
     */
    void setDiagramDataType(DiagramDataType dataType);

    DiagramDataType getDataType();
    
    /**
     * getCodeValue(). <br>
     * 
     * @return
     **/
    String getCodeValue();
    
    IAssignSource getAssignSource();
    
    IAssignGroup getAssignGroup();

    /**
     * Replacer items sharing this item's id and data type accumulate here.
     */
    void addReplacerItem(IReplacerItem replacerItem);
    
    /**
     * Returns only the replacer items that belong to the given element.
     */
    Collection<IReplacerItem> getReplacerItems(IBaseElement element);
}
