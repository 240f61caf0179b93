/*
 * Adapts an allocatable to IConfiguraitonTagCustomize. The constructor stores the allocatable, and
 * getTagCollection wraps it in a OneShotTagCustomize.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class OneShotConfiguraitonTagCustomize implements IConfiguraitonTagCustomize{

    private Allocatable allocatable;
    
    public OneShotConfiguraitonTagCustomize(Allocatable allocatalbe){
        this.allocatable = allocatalbe;
    }
    
	@Override
	public ITagCollection getTagCollection() {
		// A new collection is built on every call, so no state carries from one call to the next.
		return new OneShotTagCustomize(allocatable);
	}

}
