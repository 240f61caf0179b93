/*
 * Source-file code for a G15 TAU channel, adding the init entries that name the channel's create
 * function and the unit's common create function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G15TAUConfigCBody extends ConfigurationCBodyCode{
	
	public G15TAUConfigCBody(Allocatable allocatable) {
		super(allocatable);
	}

	
	@Override
	public Collection<Global> getGlobal() {

		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		globles.add(new Global("Init", "Type", "Init"));
		// Level0 picks the unit. For unit "0" the entries get type "TAU0_Create" and the common
		// function "R_TAU0_Create".
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		
		globles.add(new Global("Init." + getFileName(), "Type", "TAU"+channel+"_Create"));
		globles.add(new Global("Init." + getFileName(), "Function", "R_"+getFileName()+"_Create"));
		
		// The common entry's key is built only from the unit, so every channel of the same unit
		// produces the same key for it.
		globles.add(new Global("Init."+"TAU"+channel+"Common" + "_Create", "Type", "Common_Create"));
		globles.add(new Global("Init."+"TAU"+channel+"Common" + "_Create", "Function", "R_"+"TAU"+channel+"_Create"));
		return globles;
	}
}
