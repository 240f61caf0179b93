package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;

import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Holds the table, row item and tab type for an object tab. Unlike the link source it has no
 * read-only flag, and every field stays null until its setter is called.
 */
public class RXObjectTabCompositeSource extends AbstractCompositeSource {

    /** Table bind to View */ 
    protected Table table;
    /** The table item add/remove buttons */
    protected TableItem item;
    /** Type of object(Task/Queue/Semaphore/Mutex/Event Group) */
    protected TabType tabType;
    
    /**
     * Constructor of RXObjectTabCompositeSource class
     * 
     * @param allocatable Allocatable object corresponding to Object composite which contains information of opened Tab in editor
     */
    public RXObjectTabCompositeSource(AbstractAllocatable allocatable) {
        super(allocatable);
    }

    /**
     * Get Table
     * 
     * @Return Table
     */
    public Table getTable() {
        return table;
    }

    /**
     * Set Table
     * 
     * @param table Table to set
     */
    public void setTable(Table table) {
        this.table = table;
    }

    /**
     * Get Item
     * 
     * @return Item
     */
    public TableItem getItem() {
        return item;
    }

    /**
     * Set TableItem
     * 
     * @param item Table item to set
     */
    public void setItem(TableItem item) {
        this.item = item;
    }

    /**
     * Get tab type
     * 
     * @return Tab type
     */
    public TabType getTabType() {
        return tabType;
    }

    /**
     * Set tab type
     * 
     * @param tabType Tab type to set
     */
    public void setTabType(TabType tabType) {
        this.tabType = tabType;
    }

}
