/*
 * U2A variant of the ECM link composite source. It forwards the allocatable to the inherited
 * constructor and changes no behavior.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.ECMLinkCompositeSource;

public class U2AECMLinkCompositeSource extends ECMLinkCompositeSource
{

	public U2AECMLinkCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

}
