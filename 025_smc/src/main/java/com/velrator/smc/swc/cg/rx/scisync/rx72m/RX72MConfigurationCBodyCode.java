/*
 * Builds the global list for the generated sci.c body. It first copies every global from the
 * parent implementation, then adds a Type global and further tags chosen by the Level0 channel.
 * Channels 7 through 11 go to GroupAL0 with grpAL0IntKey. Any other channel string goes to
 * GroupBL0 with grpBL0IntKey.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx72m;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.SCIConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class RX72MConfigurationCBodyCode extends SCIConfigurationCBodyCode{

	public RX72MConfigurationCBodyCode(Allocatable alloc) {
		super(alloc);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.SCIConfigurationCBodyCode#getGlobal()
	 */
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles =new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		String workMode = this.getWorkMode();
		String chn = getAllocatable().getChannel(ChannelLevel.Level0);
		String type;
		// A switch on a String throws NullPointerException if the channel is null.
		switch(chn){
		case "7":
		case "8":
		case "9":
		case "10":
		case "11":
			type="GroupAL0";
			globles.add(new Global(type,"Type",type));
			addGlobalTags(globles,workMode,chn,type,grpAL0IntKey);
			break;
		default:
			type="GroupBL0";
			globles.add(new Global(type,"Type",type));
			addGlobalTags(globles,workMode,chn,type,grpBL0IntKey);
			break;
		}
		return globles;
	}
}
