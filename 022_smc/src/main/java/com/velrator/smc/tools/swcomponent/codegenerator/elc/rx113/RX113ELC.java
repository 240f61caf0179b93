/*
 * RX113 variant of the RX130 ELC component. It swaps in RX113 templates, its own composite source
 * and a deserializer that builds RX113ELCLink children. It also moves the ELSR8 interrupt to
 * ELSR19I in both the tag source and the interrupt bindings. addChildLink is the shared factory
 * that the deserializer and the settings composite both use, so loaded links and links the user
 * adds are the same type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx113.ui.RX113ELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.RX130ELC;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX113ELC extends RX130ELC {
	public RX113ELC(){
		// This runs after the RX130 constructor, so this folder replaces the RX130 one.
		templateFolder = "resource/template/RX113/";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX113ELCCompositeSource(this);
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IAllocatableDeserializer.class) {
			// A new deserializer is made on every request, and it creates RX113ELCLink children.
			return (T) new RX113ELCDeserializer(this);
		}
		return super.getAdapter(adapterType);
	}

	/**
	 * Static function to add new child link
	 *
	 * @param parentAllocatable
	 * @param tabType
	 * @param childChannel
	 */
	public static void addChildLink(Allocatable parentAllocatable, String childChannel, String tabType) {
		RX113ELCLink link = new RX113ELCLink();
		link.setTabType(tabType);
		// The channel is stored at Level1 before the link is attached to the parent.
		link.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(link);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.RX130ELC#initializeTagSource(com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource)
	 */
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		/* Update tags */
		TagBinding tab = tagSource.getTag("INTL_VECT");
		// This overwrites the INTL_VECT value set by the superclass, so that tag must already
		// exist.
		tab.setValue("ELSR19I");
	}

	/* Rename the ELSR8I interrupt binding to ELSR19I */
	protected void initializeIntSource(AllocatableInterruptSource interruptSource) {
		// The ELSR8I binding must already be registered, because the result is used without a null
		// check.
		InterruptBinding intL = interruptSource.getBinding("ELSR8I");
		intL.setName("ELSR19I");
		intL.setFunctionId("ELC_ELSR19I");
		intL.setInterruptHanlder(new InterruptHandler("elsr19i_interrupt"));
	}

}
