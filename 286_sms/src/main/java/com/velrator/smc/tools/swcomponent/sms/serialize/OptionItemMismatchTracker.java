/*
 * Tracks an option found in the live model whose stored item value is absent. The source value
 * still comes from the memento, but the target is the option's current selection. Transfer and
 * success are fixed at false and their setters ignore calls, so a bulk transferAll on a parent
 * leaves this option untouched.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;

public class OptionItemMismatchTracker extends OptionItemMatchTracker
{
    /**
     * Constructor of <code>OptionItemMismatchTracker</code>.
     * @param option api option
     * @param optionMemento memento
     */
    public OptionItemMismatchTracker(IOption option, Memento optionMemento)
    {
        super(option, optionMemento);
    }
    
    @Override
    public String getTargetValue()
    {
        IItem active = getOption().getSelection();
        // Dynamic items report their input text and other items their name; getSelection must
        // return an item here.
        if (active instanceof IDynamicItem)
        {
            return ((IDynamicItem) active).getInput();
        }
        else
        {
            return active.getName();
        }
    }
    
    @Override
    public boolean getSuccess()
    {
        return false;
    }
    
    @Override
    public boolean getTransfer()
    {
        return false;
    }
    
    @Override
    public void setSuccess(boolean success)
    {
        //do nothing.
    }
    
    @Override
    public void setTransfer(boolean transfer)
    {
        //do nothing.
    }
    
    @Override
    public String getStatus()
    {
        return com.velrator.smc.tools.swcomponent.sms.Messages.OptionItemMismatchTracker_ValueNotExist;
    }
}
