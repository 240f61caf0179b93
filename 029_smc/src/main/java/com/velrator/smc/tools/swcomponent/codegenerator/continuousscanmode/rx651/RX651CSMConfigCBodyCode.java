/*
 * Extends the configuration C body code with extra global entries for the two compare interrupts.
 * getGlobal copies the base globals into a new list. For each of S12CMPAI and S12CMPBI whose
 * option is both active at "Use" and enabled, it then appends a group type entry and an entry that
 * maps the interrupt's handler key to a generated function name. The options are read again from
 * the allocatable on every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx651;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

/**
 * C body code of RX651 Continuous Scan Mode.
 */
public class RX651CSMConfigCBodyCode extends ConfigurationCBodyCode
{

    /**
     * @param allocatable the allocatable
     */
    public RX651CSMConfigCBodyCode(final Allocatable allocatable)
    {
        super(allocatable);
    }


    @Override
    public Collection<Global> getGlobal()
    {
        // A new list is filled, so the collection returned by the base class is not added to. When
        // both interrupts are enabled, the identical Type entry appears twice, because LinkedList
        // keeps duplicates.
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());

        if(s12cmpaienable())
        {
            String namespace = RX651CSMConstants.GROUP_INTTYPE;
            String key = "Type";
            String value = RX651CSMConstants.GROUP_INTTYPE;
            globles.add(new Global(namespace, key, value));
            
            // Example: with Level0 channel "0" and configuration name "Config_S12AD0", the key is
            // "GroupBL1_S12AD0_S12CMPAI0_ISR" and the value is
            // "r_Config_S12AD0_compare_interruptA".
            key = RX651CSMConstants.GROUP_INTTYPE + "_" + "S12AD" + getAllocatable().getChannel(ChannelLevel.Level0) + "_" + RX651CSMConstants.INT_S12ADCMPAII + getAllocatable().getChannel(ChannelLevel.Level0) + "_ISR";
            value = "r_" + getAllocatable().getConfiguration().getName() + "_" + "compare_interruptA";
            globles.add(new Global(namespace, key, value));
        }
        if(s12cmpbienable())
        {
            String namespace = RX651CSMConstants.GROUP_INTTYPE;
            String key = "Type";
            String value = RX651CSMConstants.GROUP_INTTYPE;
            globles.add(new Global(namespace, key, value));
            
            // Same form as the A entry, with S12CMPBI in the key and compare_interruptB in the
            // value.
            key = RX651CSMConstants.GROUP_INTTYPE + "_" + "S12AD" + getAllocatable().getChannel(ChannelLevel.Level0) + "_" + RX651CSMConstants.INT_S12ADCMPBII + getAllocatable().getChannel(ChannelLevel.Level0) + "_ISR";
            value = "r_" + getAllocatable().getConfiguration().getName() + "_" + "compare_interruptB";
            globles.add(new Global(namespace, key, value));
        }

        return globles;
    }
    
    /** Whether compare interrupt A (S12CMPAI) is used and enabled. */
    private boolean s12cmpaienable()
    {
        boolean enable = false;

        final IAllocatableOptionSource options = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        final IOption optS12CMPAIinterrupt = options.getOption("S12CMPAIchk");
        // Both conditions must hold: an option set to "Use" but disabled yields false.
        if (optS12CMPAIinterrupt.isActive("Use") && optS12CMPAIinterrupt.getEnabled())
        {
            enable = true;
        }
        return enable;
    }

    /** Whether compare interrupt B (S12CMPBI) is used and enabled. */
    private boolean s12cmpbienable()
    {
        boolean enable = false;

        final IAllocatableOptionSource options = this.getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        final IOption optS12CMPBIinterrupt = options.getOption("S12CMPBIchk");
        // Same two conditions as for interrupt A, read from the S12CMPBIchk option.
        if (optS12CMPBIinterrupt.isActive("Use") && optS12CMPBIinterrupt.getEnabled())
        {
            enable = true;
        }
        return enable;
    }
}
