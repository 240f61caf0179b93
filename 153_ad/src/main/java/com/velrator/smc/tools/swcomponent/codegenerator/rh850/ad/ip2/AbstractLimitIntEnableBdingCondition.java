/*
 * Binding condition for a virtual channel's limit interrupt enable. It is effective only when two
 * things hold: the child condition whose channel matches the virtual channel's Level2 channel is
 * effective, and that channel's limitIntEnable option is checked. Subclasses add one
 * AbstractVirChanEnableBdingCondition child per channel. The child's int channel is compared with
 * the Level2 channel string. limitIntEnable is registered as a trigger, so toggling it
 * re-evaluates the condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractLimitIntEnableBdingCondition extends AbstractComplexCondition {
    private Allocatable virChanAllocatable;
    private IOption optLimitIntEnable;

    public AbstractLimitIntEnableBdingCondition(Allocatable virChanAllocatable){
        // Stored before the subclass hook adds children during construction; subclass field
        // initializers have not run at that point.
        this.virChanAllocatable = virChanAllocatable;
        addVirChanEnableConditions();
    }

    protected abstract void addVirChanEnableConditions();

    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();

        IAllocatableOptionSource optionSource = virChanAllocatable.getAdapter(IAllocatableOptionSource.class);
        // Cached for calculateEffective; until trigger registration has run, it stays null and the
        // condition evaluates to false.
        optLimitIntEnable = optionSource.getOption("limitIntEnable");
        if(optLimitIntEnable != null){
            registerConditionTrigger(optLimitIntEnable);
        }
    }

    protected boolean calculateEffective() {
        // The virtual channel's Level2 channel chooses which child enable condition applies.
        AbstractVirChanEnableBdingCondition virChanEnableBdingCondition = getVirChanEnableCondition(virChanAllocatable.getChannel(ChannelLevel.Level2));

        // Every part must hold. For example, with Level2 "3" and an effective child for channel 3,
        // the result is true only when limitIntEnable is checked. A missing child or a missing
        // option gives false.
        if(virChanEnableBdingCondition == null || !virChanEnableBdingCondition.calculateEffective()
        		|| optLimitIntEnable == null || !optLimitIntEnable.isActive("checked")){
            return false;
        }
        return true;
    }

    private AbstractVirChanEnableBdingCondition getVirChanEnableCondition(String channel){
        if(channel == null || channel.isEmpty()){
            return null;
        }

        for(ICondition subCondition : getChildren()){
        	// Every child is cast, so subclasses must add only AbstractVirChanEnableBdingCondition
        	// children. A child with channel 12 matches the string "12", and the first match wins.
        	AbstractVirChanEnableBdingCondition virChanEnableCondition = (AbstractVirChanEnableBdingCondition)subCondition;
            if(virChanEnableCondition != null && Integer.toString(virChanEnableCondition.getChannel()).equals(channel)){
                return virChanEnableCondition;
            }
        }
        return null;
    }
}
