/*
 * Tracks a stored option that has no live counterpart, so every value it reports comes from its
 * memento alone: the id from the memento's id, the name from the name attribute, and the source
 * value from input or else name. The target value is always a dash. Match, transfer and success
 * are always false and both setters are empty, so the tracker can sit in a group or table data
 * tracker beside matched options without ever being transferred.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;

public class OptionMismatchTracker implements IOptionSerializeTracker
{
    
    private ITableDataSerializeTracker parentTableDataTracker;
    
    private ISettingGrpSerializeTracker parentSettingGrpTracker;
    
    private IBlockSerializeTracker parentBlockSerializeTracker;
    
    private Memento optionMemento;
    
    /**
     * Constructor of <code>OptionMismatchTracker</code>.
     * @param optionMemento memento
     */
    public OptionMismatchTracker(Memento optionMemento)
    {
        this.optionMemento = optionMemento;
    }
    
    @Override
    public Memento getMemento()
    {
        return this.optionMemento;
    }

    @Override
    public String getOptionId()
    {
        return this.optionMemento.getId();
    }
    
    @Override
    public String getName()
    {
        return this.optionMemento.getString(MementoConstants.ATT_NAME);
    }

    @Override
    public String getSourceValue()
    {
        return getMementoValue();
    }

    @Override
    public String getTargetValue()
    {
        // Returned on every call, since no live option exists to read a target value from.
        return "-";
    }
    
    /**
     * get value according to memento attribute input.
     * @return value of memento
     */
    private String getMementoValue()
    {
        // Same rule as the matched tracker: the input attribute wins, otherwise name, so a memento
        // with only a name reports that name.
        if (this.optionMemento.contains(MementoConstants.ATT_INPUT))
        {
            return this.optionMemento.getString(MementoConstants.ATT_INPUT);
        }
        else
        {
            return this.optionMemento.getString(MementoConstants.ATT_NAME);
        }
    }

    @Override
    public void addToTableDataTracker(ITableDataSerializeTracker tableDataTracker)
    {
        this.parentTableDataTracker = tableDataTracker;
    }
    
    @Override
    public void addToSettingGrpTracker(ISettingGrpSerializeTracker parent)
    {
        this.parentSettingGrpTracker = parent;
    }
    
    @Override
    public void addTo(IBlockSerializeTracker parent)
    {
        this.parentBlockSerializeTracker = parent;
    }

    @Override
    public ITableDataSerializeTracker getParentTableDataTracker()
    {
        return this.parentTableDataTracker;
    }

    @Override
    public ISettingGrpSerializeTracker getParentSettingGrpTracker()
    {
        return this.parentSettingGrpTracker;
    }

    @Override
    public IBlockSerializeTracker getParentBlockTracker()
    {
        return this.parentBlockSerializeTracker;
    }
    
    @Override
    public boolean getHiden()
    {
        return this.optionMemento.getBoolean(MementoConstants.ATT_RELOCATE_HIDEN);
    }

    @Override
    public boolean getMatch()
    {
        return false;
    }

    @Override
    public boolean getTransfer()
    {
        return false;
    }

    /**
     * Ignores the flag, so transferAll on a parent leaves getTransfer false.
     */
    @Override
    public void setTransfer(boolean transfer)
    {
        
    }

    @Override
    public boolean getSuccess()
    {
        return false;
    }

    @Override
    public void setSuccess(boolean success)
    {
        
    }

    @Override
    public String getStatus()
    {
        // The status text comes from the plug-in level Messages class, not this package's
        // Messages.
        return com.velrator.smc.tools.swcomponent.sms.Messages.OptionMismatchTracker_SettingNotExist;
    }
    
}
