/*
 * Master channel for the TAUD variant of the S1/S4 multi-PWM function. It works like the TAUB
 * master: the Level1 channel gives its "MASTER" ID, tab label and parent master condition, and
 * "masterValue" is filled from IntervalValue as 4-digit hex. It differs by returning the TAUD
 * master binding ID, so the taud-qualified binding applies to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4.ui.S1S4multiMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.AbstractMultiMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * Master channel of the multi-PWM function on TAUD. Supplies the tag
 * values used by the generated code templates.
 */
public class S1S4TAUDMaster extends AbstractMultiMaster {
    /**
     * This shares the master panel source with the TAUB master, so both show the same settings
     * panel.
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new S1S4multiMasterComositeSource(this);
    }

    /**
     * This TAUD-qualified ID is the only binding difference from S1S4TAUBMaster.
     */
    protected String getBindingId() {
        return S1S4MultiPWMConstants.BINDINGTAUDMASTERID;
    }

    /**
     * For example, Level1 "2" gives "MASTER2", the same form the TAUB master uses.
     */
    @Override
    public String getId() {
        //Channel ID is LEVEL1
        return "MASTER" + this.getChannel(ChannelLevel.Level1); //$NON-NLS-1$
    }

    /**
     * The condition is set after the base initialize. The Level1 text must parse as a decimal int,
     * or NumberFormatException is thrown.
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        //set parent master Condition
        setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(this.getChannel(ChannelLevel.Level1))));

    }
    /**
     * Each "#n" in the tab label becomes the Level1 channel text.
     */
    public String getName() {
        //Channel Name is LEVEL1
        return Messages.tabmaster.replace("#n", this.getChannel(ChannelLevel.Level1)); //$NON-NLS-N$
    }

    @Override
    public String getType() {
        return "MASTER"; //$NON-NLS-1$
    }

    /**
     * This fills only "masterValue" and then delegates every binding to the base class. For
     * example, IntervalValue 4095 gives "0FFF".
     */
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        if (binding.getId().equals("masterValue")) { //$NON-NLS-N$
            IDynamicItem selectedValue = (IDynamicItem) options.getOption("IntervalValue").getSelection(); //$NON-NLS-1$
            long value = selectedValue.getValue();
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
        }

        super.initializeTag(tagSource, binding);
    }
}
