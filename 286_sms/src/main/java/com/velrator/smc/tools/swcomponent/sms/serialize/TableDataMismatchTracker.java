/*
 * Tracks stored table data with no live counterpart. The live data is null, so the name comes from
 * the memento's name attribute. Transfer calls do nothing, and match and success are always false.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public class TableDataMismatchTracker extends TableDataMatchTracker
{

    /**
     * Constructor of <code>TableDataMismatchTracker</code>.
     * @param tableDataMemento memento is used to stores the table data memento.
     */
    public TableDataMismatchTracker(Memento tableDataMemento)
    {
        super(null, tableDataMemento);
    }

    @Override
    public String getTableDataName()
    {
        // Overridden because the parent's version reads options from the live data, which is null
        // here.
        return this.getMemento()
                    .getString(MementoConstants.ATT_NAME);
    }

    @Override
    public void transferAll()
    {
        //doing nothing.
    }

    @Override
    public void untransferAll()
    {
       //doing nothing.
    }

    @Override
    public boolean getMatch()
    {
        return false;
    }

    @Override
    public boolean getSuccess()
    {
        return false;
    }

    @Override
    public String getStatus()
    {
        return com.velrator.smc.tools.swcomponent.sms.Messages.TableDataMismatchTracker_TableDataOptionNotExist;
    }
    
    

}
