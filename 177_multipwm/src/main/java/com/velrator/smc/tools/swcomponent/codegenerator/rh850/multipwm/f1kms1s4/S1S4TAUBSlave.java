/*
 * Slave channel of an S1/S4 multi-PWM function, created with its channel number at Level1. It uses
 * the shared slave panel and the unqualified slave binding ID. Its ID, display name and parent
 * condition all come from that Level1 text. During tag resolution it formats the selected
 * dutyvalue option as hex for the "slaveValue" tag and hands every tag to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4.ui.S1S4multiSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.AbstractMultiSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * Slave channel of the multi-PWM function on TAUB. Supplies the tag
 * values used by the generated code templates.
 */
public class S1S4TAUBSlave extends AbstractMultiSlave {
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new S1S4multiSlaveComositeSource(this);
    }

    /**
     * This returns the unqualified slave ID, not the TAUD or TAUJ slave ID.
     */
    protected String getBindingId() {
        return S1S4MultiPWMConstants.BINDINGSLAVEID;
    }

    /**
     * For example, Level1 "5" gives "SLAVE5".
     */
    @Override
    public String getId() {
        //Channel ID is LEVEL1
        return "SLAVE" + this.getChannel(ChannelLevel.Level1); //$NON-NLS-1$
    }

    /**
     * The channel text is appended directly to the localized slave label, with no placeholder
     * replaced.
     */
    public String getName() {
        //Channel Name is LEVEL1
        return Messages.messagesSlave + this.getChannel(ChannelLevel.Level1);
    }


    @Override
    public String getType() {
        return "SLAVE"; //$NON-NLS-1$
    }

    /**
     * This uses the non-master condition class, unlike the masters. Level1 must be decimal integer
     * text, or parseInt throws NumberFormatException.
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        //set parent Condition
        setCondition(new ParentAllocatableCondition(Integer.parseInt(this.getChannel(ChannelLevel.Level1))));

    }
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        // This reads "dutyvalue", not the master's IntervalValue. For example, 500 gives "01F4",
        // and values above 0xFFFF give more than four digits.
        if (binding.getId().equals("slaveValue")) { //$NON-NLS-N$
            IDynamicItem selectedValue = (IDynamicItem) options.getOption("dutyvalue").getSelection(); //$NON-NLS-1$
            long value = selectedValue.getValue();
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
        }


        super.initializeTag(tagSource, binding);
    }

}
