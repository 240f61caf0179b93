/*
 * Adds a GroupBL0 block to the inherited C configuration globals. The block always gets a Type
 * entry. It then gets one handler-name entry for each of the receive-error and transmit-end
 * interrupts that is bound and effective. Keys and handler names are built from the channel number
 * and the configuration name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class SCIConfigCBodyCode extends ConfigurationCBodyCode
{
    private static final String GRPBL0 = "GroupBL0";

    public SCIConfigCBodyCode(Allocatable allocatable)
    {
        super(allocatable);
    }
    
    @Override
    public Collection<Global> getGlobal()
    {
        // The list keeps insertion order: the inherited globals first, then Type, then ERI, then
        // TEI.
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
    	String namespace;
    	String key;
    	String value;
    	namespace = GRPBL0;
    	key = "Type";
    	value = GRPBL0;
        // The Type entry is added unconditionally, even when neither interrupt entry follows.
        globles.add(new Global(namespace, key, value));
        
        // add interrupt handler to GroupBL0 Global block
        String chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
        IAllocatableInterruptSource intSource = getAllocatable().getAdapter(IAllocatableInterruptSource.class);
        
        // define ERI interrupt handler
        IInterruptBinding intERI = intSource.getBinding("ERI");
        // A null binding means no ERI interrupt is bound, so no entry is written for it.
        if ((intERI != null) && (intERI.getEffective())) {
            // Example: channel "5" with configuration name "Config_SCI5" gives the key
            // "GroupBL0_SCI5_ERI5_ISR" and the value "r_Config_SCI5_receiveerror_interrupt".
            key = "GroupBL0_SCI" + chanNo + "_ERI" + chanNo + "_ISR";
            value = "r_"+ getAllocatable().getConfiguration().getName() +"_receiveerror_interrupt";
            globles.add(new Global(namespace, key, value));
        }

        // define TEI interrupt handler
        IInterruptBinding intTEI = intSource.getBinding("TEI");
        if ((intTEI != null) && (intTEI.getEffective())) {
            key = "GroupBL0_SCI" + chanNo + "_TEI" + chanNo + "_ISR";
            value = "r_"+ getAllocatable().getConfiguration().getName() +"_transmitend_interrupt";
            globles.add(new Global(namespace, key, value));
        }

        return globles;
    }
}
