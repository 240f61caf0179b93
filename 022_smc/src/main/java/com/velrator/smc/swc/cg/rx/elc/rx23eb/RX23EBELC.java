/*
 * Ties the RX23EB event-link model to its own link, deserializer and composite source types: the
 * UI composite and the deserializer both create children through the static addChildLink, and
 * getAdapter hands out a deserializer bound to this instance.
 */
package com.velrator.smc.swc.cg.rx.elc.rx23eb;

import com.velrator.smc.swc.cg.rx.elc.rx23eb.ui.RX23EBELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.RX231ELC;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;

public class RX23EBELC extends RX231ELC {

	public RX23EBELC() {

	}

	/**
	 * Creates a fresh RX23EBELCLink per call, setting tab type and then the Level1 channel before
	 * attaching it to parent.
	 */
	public static void addChildLink(Allocatable parent, String child_no, String tabType) {
		RX23EBELCLink newLink = new RX23EBELCLink();
		newLink.setTabType(tabType);
		newLink.setChannel(ChannelLevel.Level1, child_no);
		parent.addChild(newLink);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23EBELCCompositeSource(this);
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IAllocatableDeserializer.class) {
			return (T) new RX23EBELCDeserializer(this);
		}

		return super.getAdapter(adapter);
	}

}
