/*
 * Provides the tag collection for one node: each call to getTagCollection returns a new
 * PortTagCollectionCustomize wrapping the node given to the constructor.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class PortConfiguraitonTagCustomize implements IConfiguraitonTagCustomize
{
	private Allocatable allocatable;

	public ITagCollection getTagCollection()
	{
		return new PortTagCollectionCustomize(allocatable);
	}
	
	public PortConfiguraitonTagCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}
	

}
