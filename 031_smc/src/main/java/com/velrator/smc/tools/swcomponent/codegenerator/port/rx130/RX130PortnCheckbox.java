/*
 * RX130 variant of the port-n checkbox allocatable; it supplies its own composite source and the
 * binding id used for its tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.port.rx130.ui.RX130PortnCheckboxCompositeSource;

@SuppressWarnings( "restriction" )
public class RX130PortnCheckbox extends AbstractPortnCheckbox
{

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX130PortnCheckboxCompositeSource( this );
	}

	@Override
	protected String getBindingId()
	{
		// The returned id is a fixed literal, identical for every instance.
		return "com.velrator.smc.tools.swcomponent.codegenerator.portcheck.ip1";

	}

}
