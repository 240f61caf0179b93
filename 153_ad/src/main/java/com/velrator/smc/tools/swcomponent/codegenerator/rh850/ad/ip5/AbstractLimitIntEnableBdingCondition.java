package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This class is for the item binding condition on the limitIntEnable option of a virtual channel.
 * It has some virChanEnable sub conditions:
 * the item is effective, iff the virChanEnable sub condition of the virtual channel is effective
 * and the option limitIntEnable is enabled(checked).
 */
public abstract class AbstractLimitIntEnableBdingCondition extends AbstractComplexCondition
{

    /**
     * the virtual channel allocatable the condition is in.
     */
    private Allocatable virChanAllocatable;
    
    /**
     * limitIntEnable option of virChanAllocatable.
     */
    private IOption optLimitIntEnable;
    
    /**
     * The abstract child setup runs inside this constructor, before the subclass's own fields are
     * initialized.
     */
    public AbstractLimitIntEnableBdingCondition(Allocatable virChanAllocatable)
    {
        this.virChanAllocatable = virChanAllocatable;
        addVirChanEnableConditions();
    }

    /**
     * Every child added here must be an AbstractVirChanEnableBdingCondition, because the lookup
     * casts each child to that type.
     */
    protected abstract void addVirChanEnableConditions();
    
    @Override
    protected void registerConditionTriggers()
    {
        super.registerConditionTriggers();
        
        IAllocatableOptionSource optionSource = virChanAllocatable
                .getAdapter(IAllocatableOptionSource.class);
        // Set only when the triggers are registered; until then calculateEffective returns false.
        optLimitIntEnable = optionSource.getOption("limitIntEnable");
        if (optLimitIntEnable != null)
        {
            registerConditionTrigger(optLimitIntEnable);
        }
    }

    /**
     * calculate the condition is effective:
     * effective iff the virChanEnable sub condition of the channel is effective and limitIntEnable is checked.
     */
    @Override
    protected boolean calculateEffective()
    {
        // The child is picked by the Level2 channel of the virtual channel allocatable.
        AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = 
                                                getVirChanEnableCondition(virChanAllocatable.getChannel(ChannelLevel.Level2));
        
        if (virChanEnableBdingCondition == null)
        {
            return false;
        }
        
        // The enable condition is recomputed here rather than read from a cached state.
        if (!virChanEnableBdingCondition.calculateEffective())
        {
            return false;
        }
        
        if (optLimitIntEnable == null)
        {
            return false;
        }
        
        if (optLimitIntEnable.isActive("checked"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    
    private AbstractVirChanEnableBdingCondition getVirChanEnableCondition(String channel)
    {
        if ((channel == null) || (channel.isEmpty()))
        {
            return null;
        }
        
        for (ICondition subCondition: getChildren())
        {
            AbstractVirChanEnableBdingCondition virChanEnableCondition = (AbstractVirChanEnableBdingCondition)subCondition;
            
            if (virChanEnableCondition == null)
            {
                continue;
            }
            
            // The int channel is compared in decimal form, so 3 matches "3" but not "03". The
            // first match wins.
            if (Integer.toString(virChanEnableCondition.getChannel()).equals(channel))
            {
                return virChanEnableCondition;
            }
        }
        
        return null;
    }

}
