/*
 * Provides the G24 port channel by giving the shared PortChan logic a G24 composite source,
 * G24PortItem children and its own binding id. The three-argument constructor stores the given pin
 * list reference and the pmc and pm default strings in the inherited fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24.ui.G24PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;

import java.util.List;

public class G24PortChan extends PortChan {
	
	
	
	
	public G24PortChan()
	{
		
	}
	public G24PortChan(List<PortPin> PortnInfor, String pmcDefaultValue, String pmDefaultValue)
	{
		portninfor = PortnInfor;
		pmcdefaultValue = pmcDefaultValue;
		pmdefaultValue = pmDefaultValue;
		
	}
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24PortChanCompositeSource(this);
	}
	@Override
	protected PortItem addNewPortItem()
	{
		// Each item created through this hook is a G24PortItem, so the pins under this channel get
		// the G24 option rules.
		return new G24PortItem();
	}

	/** 
	* @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortChan#getBindingId() 
	*/
	@Override
	protected String getBindingId() {
		
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portchan.g24";
	}
	
	
	
	
	
	

}
