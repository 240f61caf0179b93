/*
 * Adds the interrupt-group globals that the level-0 channel needs on top of the inherited SCI
 * configuration globals. It keeps everything the superclass returns, then adds one Type entry for
 * GroupAL0 or GroupBL0 and the tags that addGlobalTags writes under the same namespace.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx72m;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.SCIConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class RX72MSCIConfigurationCBodyCode extends SCIConfigurationCBodyCode {
	
	public RX72MSCIConfigurationCBodyCode(final Allocatable allocatable){
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		// The switch compares exact strings, so "9" selects GroupAL0 while "09" falls to default
		// and gets GroupBL0. A null channel would make the switch throw NullPointerException.
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		boolean grpIntAL0 = false;
		
		//channels 7 to 11 use group interrupt AL0, the others BL0
		switch (channel) {
		case "7":
		case "8":
		case "9":
		case "10":
		case "11":
			grpIntAL0 = true;
			break;
		default:
			grpIntAL0 = false;
			break;
		}

		if (grpIntAL0) {
			final String namespace = "GroupAL0";
			globles.add(new Global(namespace,"Type","GroupAL0"));
			addGlobalTags(globles, channel, namespace, grpAL0IntKey);
		} else {
			final String namespace = "GroupBL0";
			globles.add(new Global(namespace,"Type","GroupBL0"));
			addGlobalTags(globles, channel, namespace, grpBL0IntKey);
		}

		return globles;
	}
	
}
