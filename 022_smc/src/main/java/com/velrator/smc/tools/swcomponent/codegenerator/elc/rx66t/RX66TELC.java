/*
 * ELC allocatable that reuses RX651ELC with its own template folder, composite source and
 * deserializer. getAdapter returns a new RX66TELCDeserializer for each deserializer request and
 * passes other types to the parent class. That deserializer calls back into addChildLink, which
 * creates an RX66TELCLink, sets its tab type and Level1 channel, and attaches it to the given
 * parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELC;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx66t.ui.RX66TELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;

public class RX66TELC extends RX651ELC {

	public RX66TELC() {
		templateFolder = "resource/template/RX66T/";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TELCCompositeSource(this);
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IAllocatableDeserializer.class) {	
			return (T) new RX66TELCDeserializer(this);
		}
		return super.getAdapter(adapterType);
	}

	public void addChildLink(Allocatable parentAllocatable, String childChannel,String tabType)
	{
		RX66TELCLink link = new RX66TELCLink();
		link.setTabType(tabType);
		link.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(link);
	}
	
}
