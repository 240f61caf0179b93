/*
 * Tracks one row of table data found in both the memento and the live model, holding its option
 * trackers and nested table data trackers in maps keyed by id. Unlike the setting group tracker,
 * its id always comes from the memento while its name comes from the live data. Adding a child
 * gives it this tracker's current block tracker and sets this tracker as its table data parent, so
 * addTo must be called before children are added. The transfer and success methods act only on the
 * direct option trackers and do not descend into nested table data.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TableDataMatchTracker implements ITableDataSerializeTracker
{
    
    /**
     * Lazy cache for getTableDataName; null means the name has not been computed yet.
     */
    private String tableDataName;
    
    private ITableData tableData;
    
    private Memento tableDataMemento;
    
    private ITableDataSerializeTracker parentTableDataTracker;
    
    private ITableSerializeTracker parentTableTracker;
    
    private IBlockSerializeTracker parentBlockTracker;
    
    private Map<String, IOptionSerializeTracker> optionTrackers = new HashMap<String, IOptionSerializeTracker>();
    
    private Map<String, ITableDataSerializeTracker> tableDataTrackers = new HashMap<String, ITableDataSerializeTracker>();
    
    /**
     * Constructor of <code>TableDataMatchTracker</code>.
     * @param tableData api object.
     * @param tableDataMemento memento stores the table data memento.
     */
    public TableDataMatchTracker(ITableData tableData, Memento tableDataMemento)
    {
        this.tableData = tableData;
        this.tableDataMemento = tableDataMemento;
    }
    
    @Override
    public Memento getMemento()
    {
        return this.tableDataMemento;
    }
    
    @Override
    public String getTableDataId()
    {
        return this.tableDataMemento.getId();
    }
    
    @Override
    public String getTableDataName()
    {
        // Only the first option is consulted: its selected item's name becomes the name, or an
        // empty string when nothing is selected. With no options the loop does nothing, the cache
        // stays null and null is returned, so each later call tries again.
        if (null == tableDataName)
        {
            // the name is the selection of the first option.
            for (IOption option : this.tableData.getOptions())
            {
                IItem selectItem = option.getSelection();
                tableDataName = (null == selectItem) ? "" : selectItem.getName();
                break;
            }
        }
        
        return this.tableDataName;
    }
    
    @Override
    public boolean containsOptionTracker(String trackerId)
    {
        if (null != trackerId && this.optionTrackers.containsKey(trackerId))
        {
            return true;
        }
        
        return false;
    }
    
    @Override
    public IOptionSerializeTracker getOptionTracker(String trackerId)
    {
        if (null == trackerId)
        {
            return null;
        }
        
        return this.optionTrackers.get(trackerId);
    }
    
    @Override
    public Collection<IOptionSerializeTracker> getOptionTrackers()
    {
        // Read-only view of the live values, so later additions are visible to callers that hold
        // it.
        return Collections.unmodifiableCollection(this.optionTrackers.values());
    }
    
    @Override
    public void addOptionTracker(IOptionSerializeTracker tracker)
    {
        if (null == tracker
            || null == tracker.getOptionId())
        {
            return;
        }
        
        // A second tracker with the same option id replaces the first; the parent links are set on
        // the child after it is stored.
        this.optionTrackers.put(tracker.getOptionId(), tracker);
        // Passes this tracker's block reference as it is at this moment; a null here stays null on
        // the child.
        tracker.addTo(this.parentBlockTracker);
        tracker.addToTableDataTracker(this);
    }
    
    @Override
    public boolean containsTableDataTracker(String trackerId)
    {
        if (null != trackerId && this.tableDataTrackers.containsKey(trackerId))
        {
            return true;
        }
        
        return false;
    }
    
    @Override
    public ITableDataSerializeTracker getTableDataTracker(String trackerId)
    {
        if (null == trackerId)
        {
            return null;
        }
        
        return this.tableDataTrackers.get(trackerId);
    }
    
    @Override
    public Collection<ITableDataSerializeTracker> getTableDataTrackers()
    {
        return Collections.unmodifiableCollection(this.tableDataTrackers.values());
    }
    
    @Override
    public void addTableDataTracker(ITableDataSerializeTracker tracker)
    {
        if (null == tracker
            || null == tracker.getTableDataId())
        {
            return;
        }
        
        // Nested table data is keyed by its memento id, so two rows with equal ids collapse into
        // one entry.
        this.tableDataTrackers.put(tracker.getTableDataId(), tracker);
        tracker.addTo(this.parentBlockTracker);
        tracker.addToTableDataTracker(this);
    }
    
    @Override
    public void addTo(IBlockSerializeTracker parent)
    {
        this.parentBlockTracker = parent;
    }
    
    @Override
    public void addToTableTracker(ITableSerializeTracker parent)
    {
        // Set by the table tracker that owns this row; this class never sets it on itself.
        this.parentTableTracker = parent;
    }
    
    @Override
    public void addToTableDataTracker(ITableDataSerializeTracker parent)
    {
        this.parentTableDataTracker = parent;
    }
    
    @Override
    public IBlockSerializeTracker getParentBlockTracker()
    {
        return this.parentBlockTracker;
    }
    
    @Override
    public ITableSerializeTracker getParentTableTracker()
    {
        return this.parentTableTracker;
    }
    
    @Override
    public ITableDataSerializeTracker getParentTableDataTracker()
    {
        return this.parentTableDataTracker;
    }
    
    @Override
    public void transferAll()
    {
        // Sets the flag on direct options only; the trackers in tableDataTrackers are not visited.
        for (IOptionSerializeTracker optionTracker : this.optionTrackers.values())
        {
            optionTracker.setTransfer(true);
        }
    }
    
    @Override
    public void untransferAll()
    {
        for (IOptionSerializeTracker optionTracker : this.optionTrackers.values())
        {
            optionTracker.setTransfer(false);
        }
    }
    
    @Override
    public boolean getMatch()
    {
        return true;
    }

    @Override
    public boolean getSuccess()
    {
        // True for an empty option map; nested table data does not affect the result.
        for (IOptionSerializeTracker optionTracker : this.optionTrackers.values())
        {
            if (!optionTracker.getSuccess())
            {
                return false;
            }
        }
        
        return true;
    }

    @Override
    public String getStatus()
    {
        return "";
    }
    
}
