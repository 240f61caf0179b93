/*
 * Supplies the tag collection for an allocatable. Each getTagCollection call builds a new
 * PortTagCollectionCustomize around the stored allocatable instead of reusing one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class PortConfiguraitonTagCustomize implements IConfiguraitonTagCustomize
{
	private Allocatable allocatable;

	
	public ITagCollection getTagCollection(){
		return new PortTagCollectionCustomize(allocatable);
				
	}
	
	public PortConfiguraitonTagCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}
}
