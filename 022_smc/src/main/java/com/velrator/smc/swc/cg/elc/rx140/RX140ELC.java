/*
 * Model for one chip's event link settings: it creates link children, its settings screen and, on
 * request, a deserializer that rebuilds children through the same static helper.
 */
package com.velrator.smc.swc.cg.elc.rx140;

import com.velrator.smc.swc.cg.elc.rx140.ui.RX140ELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.RX130ELC;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;

public class RX140ELC extends RX130ELC {

	/**
	 * Used by both the deserializer and the settings screen, so loaded links and links added on
	 * screen get the same tab type and Level1 channel.
	 */
	public static void addChildLink(Allocatable parentAllocatable, String childChannel, String tabType) {
		RX140ELCLink item = new RX140ELCLink();
		item.setTabType(tabType);
		item.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(item);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX140ELCCompositeSource(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IAllocatableDeserializer.class) {
			return (T) new RX140ELCDeserializer(this);
		}
		// Any other adapter type falls through to the parent class.
		return super.getAdapter(adapterType);
	}

}
