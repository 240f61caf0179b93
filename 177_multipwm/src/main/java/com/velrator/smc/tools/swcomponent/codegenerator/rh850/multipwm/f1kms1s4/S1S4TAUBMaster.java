/*
 * Master channel of an S1/S4 multi-PWM function, created by S1S4TAUBMultiPWM with its channel
 * number stored at Level1. That channel text drives its ID, display name and parent condition. The
 * master uses the shared master panel and the unqualified master binding ID. When tags are
 * resolved, it turns the selected IntervalValue option into a 4-digit hex string for the
 * "masterValue" tag and passes every tag on to the base class.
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
 * Master channel of the multi-PWM function on TAUB. Supplies the tag
 * values used by the generated code templates.
 */
public class S1S4TAUBMaster extends AbstractMultiMaster {
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new S1S4multiMasterComositeSource(this);
    }

    /**
     * This is the unqualified master ID, shared with no TAUD or TAUJ variant.
     */
    protected String getBindingId() {
        return S1S4MultiPWMConstants.BINDINGMASTERID;
    }

    /**
     * For example, Level1 set to "3" gives "MASTER3".
     */
    @Override
    public String getId() {
        //Channel ID is LEVEL1
        return "MASTER" + this.getChannel(ChannelLevel.Level1); //$NON-NLS-1$
    }

    /**
     * Every "#n" in the localized tab label is replaced with the Level1 channel text.
     */
    public String getName() {
        //Channel Name is LEVEL1
        return Messages.tabmaster.replace("#n", this.getChannel(ChannelLevel.Level1)); //$NON-NLS-1$
    }

    @Override
    public String getType() {
        return "MASTER"; //$NON-NLS-1$
    }

    /**
     * The Level1 channel must already be set, as addChildRH850F1KM does before addChild, and it
     * must be decimal integer text, or parseInt throws NumberFormatException.
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        //set parent master Condition
        setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(this.getChannel(ChannelLevel.Level1))));
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        // Only this binding is filled here. The base call below still runs for every binding,
        // including this one, after the value is set.
        if (binding.getId().equals("masterValue")) { //$NON-NLS-N$
            IDynamicItem selectedValue = (IDynamicItem) options.getOption("IntervalValue").getSelection(); //$NON-NLS-1$
            long value = selectedValue.getValue();
            // Uppercase hex padded to at least four digits: 1000 becomes "03E8". A value above
            // 0xFFFF, such as 70000, becomes "11170" and is not cut to four digits.
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
        }
        super.initializeTag(tagSource, binding);
    }
}
