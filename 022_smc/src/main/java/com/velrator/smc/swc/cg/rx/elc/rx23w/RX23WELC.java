/*
 * Ties the RX23W event-link model to its link, deserializer and composite source types; the
 * deserializer creates children through the static addChildLink, and getAdapter returns a new
 * deserializer on each request.
 */
package com.velrator.smc.swc.cg.rx.elc.rx23w;

import com.velrator.smc.swc.cg.elc.rx23w.ui.RX23WELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.RX231ELC;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;

public class RX23WELC extends RX231ELC {

	public RX23WELC() {

	}

	/**
	 * Builds a new RX23WELCLink, sets its tab type and Level1 channel, then adds it under parent.
	 */
	public static void addChildLink(Allocatable parent, String child_no, String tabType) {
		RX23WELCLink newLink = new RX23WELCLink();
		newLink.setTabType(tabType);
		newLink.setChannel(ChannelLevel.Level1, child_no);
		parent.addChild(newLink);
	}
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23WELCCompositeSource(this);
	}
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Identity comparison: only IAllocatableDeserializer.class gets this override, and other
		// types go to the superclass.
		if (adapter == IAllocatableDeserializer.class) {
			return (T) new RX23WELCDeserializer(this);
		}

		return super.getAdapter(adapter);
	}

}
