/*
 * Supplies the slave-channel details that AbstractSlave needs: the UI composite, the TAUD slave
 * binding ID, and an ID and name built from the level-1 channel. It attaches a
 * ParentAllocatableCondition keyed to that channel number. After the base option setup, it shows
 * or hides the dead-time and duty options according to whether the channel number is even or odd.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m.ui.C1MSlaveComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ParentAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class C1MTAUDSlave extends AbstractSlave {
    
  
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new C1MSlaveComositeSource(this);
    }
    
    protected String getBindingId(){
        return C1MTrianglePWMCDTonstants.BINDINGTAUDSLAVEID;
    }
    
    @Override
    public String getId() {
        // For channel "5" the ID is "SLAVE5"; MasterInterruptPriority tells slaves from masters by
        // the lowercase substring "slave" in this ID.
        return "SLAVE"+getChannel(ChannelLevel.Level1);//$NON-NLS-1$
    }
    
    
    public String getName() {
        return Messages.messagesSlave+getChannel(ChannelLevel.Level1);
    }
    
    @Override
    public String getType() {
        return "SLAVE";//$NON-NLS-1$
    }
    
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // The master has the same precondition: the level-1 channel must parse as a decimal
        // integer, or parseInt throws.
        setCondition(new ParentAllocatableCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base setup runs first, so the masks and selections set below are applied after it.
        super.initializeOptionSource(optionSource);    
        
        String channelNo=getChannel(ChannelLevel.Level1);
        int channelNOint=Integer.parseInt(channelNo);
        
        Option opdtime=optionSource.getOption("dtvalue");//$NON-NLS-1$
        Option opdtimeunit=optionSource.getOption("dtvalueUnit");//$NON-NLS-1$
        Option opnpunit=optionSource.getOption("npvalueUnit");//$NON-NLS-1$
        Option opduty=optionSource.getOption("dutyvalue");//$NON-NLS-1$
        Option opdtooutput=optionSource.getOption("dtoutput");//$NON-NLS-1$
        
        // Even channel, e.g. 4: the dead-time value and unit are masked, the duty value and
        // npvalueUnit are shown, and dtoutput is set to "dtoutan". Odd channel, e.g. 3: the
        // reverse, with dtoutput set to "dtoutar".
        if (channelNOint%2==0) {
            opdtime.setMasked(true);
            opdtimeunit.setMasked(true);
            opduty.setMasked(false);
            opnpunit.setMasked(false);
            opdtooutput.setSelection("dtoutan");//$NON-NLS-1$
        }else {
            opdtime.setMasked(false);
            opdtimeunit.setMasked(false);
            opduty.setMasked(true);
            opnpunit.setMasked(true);
            opdtooutput.setSelection("dtoutar");//$NON-NLS-1$
        }
    }
   
}
