/*
 * Tracks one stored option whose memento was paired with a live option, and exposes the stored
 * value, its parent trackers, and per-option transfer and success flags. The id and name come from
 * the live option, while both the source and the target value come from the memento, so a matched
 * item reports the same value on both sides. The parent links are filled in by whichever container
 * tracker adds it. The flags can be changed, so group and table data trackers can flip transfer
 * for all their children at once and record success afterward.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;

public class OptionItemMatchTracker implements IOptionSerializeTracker
{
    private IOption option;
    
    /**
     * Starts true from the constructor, so a matched option is transferred unless something clears
     * the flag.
     */
    private boolean transfer;
    
    /**
     * Stays at the Java default of false until setSuccess is called.
     */
    private boolean success;
    
    private Memento optionMemento;
    
    private ITableDataSerializeTracker parentTableDataTracker;
    
    private ISettingGrpSerializeTracker parentSettingGrpTracker;
    
    private IBlockSerializeTracker parentBlockTracker;
    
    /**
     * Constructor of <code>OptionItemMatchTracker</code>.
     * @param option api option
     * @param optionMemento memento
     */
    public OptionItemMatchTracker(IOption option, Memento optionMemento)
    {
        this.option = option;
        this.optionMemento = optionMemento;
        this.transfer = true;
    }
    
    /**
     * get the api option.
     * @return api option.
     */
    protected IOption getOption()
    {
        return this.option;
    }
    
    @Override
    public Memento getMemento()
    {
        return this.optionMemento;
    }
    
    @Override
    public String getOptionId()
    {
        return this.option.getId();
    }
    
    @Override
    public String getName()
    {
        return this.option.getName();
    }
    
    @Override
    public String getSourceValue()
    {
        return getMementoValue();
    }

    @Override
    public String getTargetValue()
    {
        return getMementoValue();
    }
    
    /**
     * get value according to memento attribute input.
     * @return value of memento
     */
    private String getMementoValue()
    {
        // Prefers the input attribute and falls back to name. For example, a memento with both
        // input and name set yields the input, while one with only name yields the name.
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
        this.parentBlockTracker = parent;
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
        return this.parentBlockTracker;
    }
    
    @Override
    public boolean getHiden()
    {
        return this.optionMemento.getBoolean(MementoConstants.ATT_RELOCATE_HIDEN);
    }

    @Override
    public boolean getMatch()
    {
        // Always true: this tracker exists only for an option that was found.
        return true;
    }

    @Override
    public boolean getTransfer()
    {
        return this.transfer;
    }

    @Override
    public void setTransfer(boolean transfer)
    {
        this.transfer = transfer;
    }

    @Override
    public boolean getSuccess()
    {
        return this.success;
    }

    @Override
    public void setSuccess(boolean success)
    {
        this.success = success;
    }

    @Override
    public String getStatus()
    {
        return "";
    }

}
