/*
 * Tag collection for a U2B ABFG unit that passes its allocatable to the inherited base and adds
 * nothing; U2BABFGConfigurationTagCustomize builds it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1.AbstractTagCollectionCustomize;

public class U2BTagCollectionCustomize extends AbstractTagCollectionCustomize {
	public U2BTagCollectionCustomize(Allocatable allocatable){
		super(allocatable);
	}

}
