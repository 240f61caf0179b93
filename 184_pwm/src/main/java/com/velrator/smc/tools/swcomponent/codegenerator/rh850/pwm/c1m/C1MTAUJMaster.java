/*
 * Configures the master channel of a TAUJ PWM unit. Its ID, name and type derive from the Level1
 * channel, and initialize attaches a ParentAllocatableMasterCondition for that channel number
 * after the superclass setup. initializeOptionSource relabels IntEnable for TAUJ and gives the
 * IntervalValue item a default of 0 computed by a TAUJPulsecycCalculator, where the TAUD master
 * uses a PulsecycleCalculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.c1m.ui.C1MTAUJMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2.TAUJPulsecycCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class C1MTAUJMaster extends AbstractMaster {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new C1MTAUJMasterComositeSource(this);
    }

    protected String getBindingId() {
        return C1MPWMConstants.BINDINGTAUJMASTERID;
    }

    @Override
    public String getId() {
        // For a Level1 channel of "0" this yields "MASTER0", the same form the TAUD master uses.
        return "MASTER" + getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        // Every "#n" in the tab label text is replaced by the Level1 channel.
        return Messages.tabmaster.replace("#n", getChannel(ChannelLevel.Level1));
    }

    @Override
    public String getType() {
        return "MASTER";
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Integer.parseInt requires the Level1 channel to be a decimal integer string, or it
        // throws NumberFormatException.
        setCondition(new ParentAllocatableMasterCondition(
                Integer.parseInt(getChannel(ChannelLevel.Level1))));
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        Option opintvalue = optionSource.getOption("IntervalValue");
        Option opintenable = optionSource.getOption("IntEnable");
        // IntEnable is renamed only when present, while IntervalValue is used unchecked and must
        // exist.
        if (opintenable != null) {
            opintenable.setName(opintenable.getName().replace("#n", "TAUJ"));
        }
        opintvalue.getAnyItem("IntervalValue").setDefaultValue(0L);
        opintvalue.getAnyItem("IntervalValue")
                .setValueCalculator(new TAUJPulsecycCalculator());
    }

}
