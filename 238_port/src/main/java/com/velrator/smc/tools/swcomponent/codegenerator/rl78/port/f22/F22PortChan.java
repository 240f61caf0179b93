/*
 * Port channel for the F22. It holds its pins and PMC/PM defaults, supplies the F22 channel
 * composite and binding ID, and creates an F22PortItem whenever the superclass asks for a new
 * item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f22.ui.F22PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortPin;

import java.util.List;

public class F22PortChan extends PortChan {
	
	public F22PortChan() {
		super() ;
	}
	
	/**
	 * Fills the inherited fields after super() runs; the no-argument constructor leaves them as
	 * the superclass sets them.
	 */
	public F22PortChan(List<PortPin> portninfor,String pmcdefaultValue, String pmdefaultValue) {
		super() ;
	    this.portninfor = portninfor ;
		this.pmcdefaultValue = pmcdefaultValue;
		this.pmdefaultValue = pmdefaultValue;
	}

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F22PortChanCompositeSource(this);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.PortChan#addNewPortItem()
     */
    @Override
    protected PortItem addNewPortItem() {
        // Because items are F22PortItem, each pin gets the F22 item composite and the P40 pull-up
        // default.
        return new F22PortItem();
    }
    
    protected String getBindingId()
    {
        return F22Constants.PORTCHAN_BINDINGID ;
    }
        
}
