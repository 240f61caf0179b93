/*
 * Event link model built on the RX231 model. It creates its own link children, screen and
 * deserializer, keeps six tags from reaching the parent's tag initialization, and replaces the
 * parent's tag update step with one that does nothing.
 */
package com.velrator.smc.swc.cg.rx.elc.rx23ea;

import com.velrator.smc.swc.cg.elc.rx23ea.ui.RX23EAELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.RX231ELC;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23EAELC extends RX231ELC {
	/**
	 * Static, so the deserializer and the screen can build links without an instance; the tab type
	 * and Level1 channel are set before the link is attached.
	 */
	public static void addChildLink(Allocatable parentAllocatable, String childChannel, String tabType) {
		RX23EAELCLink item = new RX23EAELCLink();
		item.setTabType(tabType);
		item.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(item);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23EAELCCompositeSource(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IAllocatableDeserializer.class) {
			return (T) new RX23EAELCDeserializer(this);
		}
		return super.getAdapter(adapterType);
	}

	/**
	 * A binding in the cut list is never passed to the parent, so that tag gets no initialization
	 * here.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		if (false == cutRX23EAtag(binding)) {
			super.initializeTag(tagSource, binding);
		}
	}

	/**
	 * Checks the binding id against six names in two groups, and the second group is checked only
	 * when the first finds no match. Example: PORT_GRP2 matches none of the first three names,
	 * then matches the second group and returns true.
	 */
	private boolean cutRX23EAtag(TagBinding binding) {
		boolean cut = false;

		cut = binding.getId().equals("PDBF1_MASK") || binding.getId().equals("PDBF2_MASK")
				|| binding.getId().equals("PORT_GRP1");
		if (false == cut) {
			cut = binding.getId().equals("PORT_GRP2") || binding.getId().equals("PGR1_VAL")
					|| binding.getId().equals("PGR2_VAL");
		}
		return cut;
	}

	/**
	 * Does nothing, so the parent's ELC tag update never runs for this model.
	 */
	@Override
	protected void updateElcTags() {
		return;
	}

}
