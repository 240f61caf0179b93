/*
 * Reuses the RX130 MTU composite source unchanged for this device: the constructor only hands the
 * allocatable to the parent, so the same settings panel is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130.ui.RX130MTUCompositeSource;

public class RX113MTUCompositeSource extends RX130MTUCompositeSource 
{
	public RX113MTUCompositeSource( Allocatable allocatable )
	{
		super( allocatable );
	}

}
