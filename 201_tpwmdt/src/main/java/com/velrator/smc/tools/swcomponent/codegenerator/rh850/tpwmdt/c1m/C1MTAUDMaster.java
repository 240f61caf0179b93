/*
 * Supplies the master-channel details that AbstractMaster needs: the UI composite, the TAUD master
 * binding ID, and an ID, display name and type built from the child's level-1 channel string.
 * During initialize it attaches a ParentAllocatableMasterCondition keyed to that channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m.ui.C1MMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ParentAllocatableMasterCondition;

public class C1MTAUDMaster extends AbstractMaster {
    

    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new C1MMasterComositeSource(this);
    }
    
    protected String getBindingId(){
        return C1MTrianglePWMCDTonstants.BINDINGTAUDMASTERID;
    }
    
    @Override
    public String getId() {
        // For level-1 channel "4" the ID is "MASTER4"; MasterIntUsedTagCondition strips these six
        // prefix characters to get the channel back.
        return "MASTER"+getChannel(ChannelLevel.Level1);//$NON-NLS-1$
    }
    
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // The level-1 channel must already hold a decimal integer string, otherwise parseInt
        // throws NumberFormatException.
        setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));
    }
    
    public String getName() {
        // The "#n" placeholder in the localized tab label is replaced by the channel number.
        return Messages.tabmaster.replace("#n", getChannel(ChannelLevel.Level1));
    }
    
    @Override
    public String getType() {
        return "MASTER";//$NON-NLS-1$
    }
}
