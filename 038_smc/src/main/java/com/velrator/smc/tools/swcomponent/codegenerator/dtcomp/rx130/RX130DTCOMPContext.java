/*
 * Declares a context that adds nothing to the RX651 context it extends, and its constructor does
 * no work.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx651.RX651DTCOMPContext;

public class RX130DTCOMPContext extends RX651DTCOMPContext 

{
	public RX130DTCOMPContext()
	{
	}
}
