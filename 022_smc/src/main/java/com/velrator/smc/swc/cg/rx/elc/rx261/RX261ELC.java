/*
 * Ties the RX261 event-link model to its link, deserializer and composite source; the deserializer
 * and the RX261 composite both create children through addChildLink, so links get the RX261 link
 * type whichever path adds them.
 */
package com.velrator.smc.swc.cg.rx.elc.rx261;

import com.velrator.smc.swc.cg.rx.elc.rx261.ui.RX261ELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.RX231ELC;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;

public class RX261ELC extends RX231ELC {
	public RX261ELC() {

	}

	/**
	 * Each call makes a new RX261ELCLink; tab type and Level1 channel are set before it joins
	 * parent.
	 */
	public static void addChildLink(Allocatable parent, String child_no, String tabType) {
		RX261ELCLink newLink = new RX261ELCLink();
		newLink.setTabType(tabType);
		newLink.setChannel(ChannelLevel.Level1, child_no);
		parent.addChild(newLink);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX261ELCCompositeSource(this);
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IAllocatableDeserializer.class) {
			return (T) new RX261ELCDeserializer(this);
		}

		return super.getAdapter(adapter);
	}

}
