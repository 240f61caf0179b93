/*
 * Defines the U2A slave channel component. It supplies the slave UI composite, its binding id, id,
 * name and type, and a parent-based condition for its channel number. It also adjusts which
 * options are shown according to whether the channel number is even or odd.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a.ui.U2ASlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * U2ATAUDSlave provide the TAUD Channel UI and use in U2A, this component's
 * binding id is
 * "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.u2a.taudslave"
 * 
 */
public class U2ATAUDSlave extends AbstractSlave {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2ASlaveComositeSource(this);
    }

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.u2a.taudslave";
    }

    @Override
    public String getId() {
        // The "SLAVE" prefix of five characters matches the "slave" tests and the substring(5)
        // channel extraction elsewhere. Channel 5 gives "SLAVE5".
        return "SLAVE"
                + this.getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getName() {
        // The channel number is appended directly to the message text, with no placeholder.
        return Messages.messagesSlave + this.getChannel(ChannelLevel.Level1);
    }

    @Override
    public String getType() {
        return "SLAVE";
    }

    /**
     * Left empty, so this component registers no dependences of its own.
     */
    @Override
    protected void initilizeDependenceSource(
            AllocatableDependenceSource dependenceSource) {
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Runs after the base initialisation. parseInt throws if the Level1 channel is not a
        // number.
        setCondition(new ParentAllocatableCondition(Integer
                .parseInt(this.getChannel(ChannelLevel.Level1))));
    }

    /*
     * Even channels use duty and output "dtoutan"; odd channels use dead time
     * and output "dtoutar".
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        String channelNo = getChannel(ChannelLevel.Level1);
        int channelNOint = Integer.parseInt(channelNo);
        Option opdtime = optionSource.getOption("dtvalue");
        Option opdtimeunit = optionSource
                .getOption("dtvalueUnit");
        Option opnpunit = optionSource.getOption("npvalueUnit");
        Option opduty = optionSource
                .getOption("dutyvalue");
        Option opdtooutput=optionSource
                .getOption("dtoutput");
        // Channel 4 is even, so the dead-time value and its unit are hidden and the duty value and
        // "npvalueUnit" are shown. Channel 5 is odd and flips all four masks. The output selection
        // is set on every call, replacing any earlier choice.
        if(channelNOint%2==0){
	        opdtime.setMasked(true);
	        opdtimeunit.setMasked(true);
	        opduty.setMasked(false);
	        opnpunit.setMasked(false);
	        opdtooutput.setSelection("dtoutan");
        }else{
            opdtime.setMasked(false);
            opdtimeunit.setMasked(false);
            opduty.setMasked(true);
            opnpunit.setMasked(true);
            opdtooutput.setSelection("dtoutar");
        }
    }

}
