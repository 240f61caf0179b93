/*
 * Extends the configuration C body code with global entries that mark an LVD interrupt as an NMI.
 * getGlobal copies the base globals into a new list, stores the level-0 channel in chan, looks up
 * the option source adapter and passes both to addNMITag. addNMITag appends three Global entries
 * only when the circuit mode option is active on "Cross" and the interrupt type is the
 * non-maskable item. addNMITag reads chan, so it relies on getGlobal having set it first.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public abstract class AbstractLVDConfigCBodyCode extends ConfigurationCBodyCode 
{

    /**
     * Level-0 channel; it is null until getGlobal assigns it, and addNMITag builds the ISR key
     * from it.
     */
    protected String chan;

    
    protected AbstractLVDConfigCBodyCode( Allocatable allocatable )
    {
        super(allocatable);
    }

    
    @Override
    public Collection<Global> getGlobal()
    {
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        // This must come before addNMITag, which concatenates chan into the ISR key.
        chan = getAllocatable().getChannel(ChannelLevel.Level0);
        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        addNMITag(globles, options);
        return globles;
    }

    /**
     * Adds the NMI tags and the ISR name when the circuit mode is "Cross"
     * and the interrupt type is non-maskable.
     */
    protected void addNMITag( Collection<Global> globles, IAllocatableOptionSource options )
    {
        IOption optVtlMode = options.getOption(IP1Constants.OPTION_VOL_CIRCUIT_MODE);
        IOption optNmi = options.getOption(IP1Constants.OPTION_INTERRUPT_TYPE);
        if (optVtlMode.isActive("Cross") && optNmi.isActive(IP1Constants.ITEM_INT_NMI))
        {
            String namespace = "NMI";
            String key = "Type";
            String value = "NMI";
            globles.add(new Global(namespace, key, value));
            namespace = "NMI.ISR";
            value = "ISR";
            globles.add(new Global(namespace, key, value));
            // Example: on channel 0 with a configuration named Config_LVD0, the key is
            // LVD_LVD0_ISR and the value is r_Config_LVD0_lvd0_interrupt.
            key = "LVD_LVD" + chan + "_ISR";
            value = "r_" + getAllocatable().getConfiguration().getName() + "_lvd" + getAllocatable().getChannel(ChannelLevel.Level0) + "_interrupt";
            globles.add(new Global(namespace, key, value));
        }
    }

}
