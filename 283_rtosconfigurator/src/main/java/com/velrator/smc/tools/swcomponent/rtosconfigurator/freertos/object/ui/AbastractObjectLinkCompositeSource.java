package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;

import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Holds the table, its current row item, the tab type and a read-only flag for one object link.
 * The fields stay null until their setters are called, and readOnly stays false until setReadOnly
 * changes it.
 */
public abstract class AbastractObjectLinkCompositeSource extends AbstractCompositeSource {

    /** Table bind to View */ 
    protected Table table;
    /** The table item add/remove buttons */
    protected TableItem item;
    /** Type of object(Task/Queue/Semaphore/Mutex/Event Group) */
    protected TabType tabType;
    /** Check Read Only or Not */
    protected boolean readOnly = false ;
    
    /**
     * Constructor of AbastractObjectLinkCompositeSource class
     * 
     * @param allocatable Allocatable object corresponding to Object composite which contains information of opened Tab in editor
     */
    public AbastractObjectLinkCompositeSource(AbstractAllocatable allocatable) {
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

    /**
     * Set Read Only
     * 
     * @param readOnly is Read Only 
     */
    public void setReadOnly(boolean readOnly){
        // Only stores the flag; nothing in this class updates widgets when it changes.
        this.readOnly = readOnly ;
    }

    /**
     * Check Read Only
     * 
     * @return true if read only otherwise false
     */
    public boolean isReadOnly() {
        return this.readOnly ;
    }
}
