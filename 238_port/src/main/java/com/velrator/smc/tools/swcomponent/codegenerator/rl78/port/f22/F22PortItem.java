/*
 * Pin-level item for the F22. It supplies the F22 item composite and binding ID, and it keeps the
 * superclass options, except that pin P40 defaults to and selects pull-up use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22.ui.F22PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F22PortItem extends PortItem {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F22PortItemCompositeSource(this);
    }
    
    protected String getBindingId()
    {
        return F22Constants.PORTITEM_BINDINGID ;
    }        
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
    	// The superclass builds the options first, so the Pullup option exists before it is
    	// overridden below.
    	super.initializeOptionSource(optionSource);
    	//P40 uses the pull-up by default
    	if(pininfor.getPinName().equals("P40")){
    		// Both the default and the current selection are set, so P40 starts as PullupUse and a
    		// reset to default keeps it there; other pins keep the superclass defaults.
    		optionSource.getOption("Pullup").setDefaultSelection("PullupUse");
    		optionSource.getOption("Pullup").setSelection("PullupUse");
    	}
    }
}
