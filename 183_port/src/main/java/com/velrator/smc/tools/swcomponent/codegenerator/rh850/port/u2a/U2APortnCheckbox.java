/*
 * A per-port enable checkbox whose port mode comes from the first pin of the port's list. A pin
 * name starting with "P" gives "PORT", and any other name gives its first letter plus "PORT".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.ui.U2APortnCheckboxCompositeSource;

public class U2APortnCheckbox extends AbstractPortnCheckbox
{
	
	/**
	 * Constructor.
	 * @param portmode portmode
	 */
	public U2APortnCheckbox(PortPin portmode) {
		this.initializemode(portmode);
	}
	
	/**
	 * Initialize mode.
	 * @param portmode portmode
	 */
	private void initializemode(PortPin portmode)
	{
	    String prefix = "";
	    PortPin port = portmode;
	    if(!port.getpinname().startsWith("P"))
	    {
	        // For example, a name starting with "A" gives "APORT" and one starting with "J" gives
	        // "JPORT".
	        prefix = port.getpinname().substring(0, 1); 
	    }
	    this.portmode =  prefix  + "PORT";
	}

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2APortnCheckboxCompositeSource(this);
    }
    
    protected String getBindingId()
    {
        return IP2Constants.PORTCHECK_BINDINGID;
    }
}
