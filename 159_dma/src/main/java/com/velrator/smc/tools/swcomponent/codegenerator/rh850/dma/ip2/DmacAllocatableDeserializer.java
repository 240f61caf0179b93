/*
 * Deserializer for DMAC channels with one conversion step. When a saved channel holds both a
 * "scatterEnable" and a "gatherEnable" option, it builds a single "scatterAndGatherFunSelect"
 * option memento. That memento is then checked against the allocatable's option source through the
 * normal option test, using the same tracker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class DmacAllocatableDeserializer extends AbstractAllocatableDeserializer {
	/**
	 * Kept so the option source can be fetched during testDeserialize.
	 */
	private Allocatable allocatable;
	
	public DmacAllocatableDeserializer(Allocatable allocatable) {
		super(allocatable);
		this.allocatable = allocatable;
	}
	@Override
	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
		IAllocatableSerializeTracker allocatableTracker = super.testDeserialize(allocatableMemento);
		// Migrate scatterEnable option and gatherEnable option
		Memento memScatterEnable = allocatableMemento.getChild("option", "scatterEnable");
		Memento memGatherEnable = allocatableMemento.getChild("option", "gatherEnable");
		// If either option is absent, nothing is converted and the base tracker is returned as it
		// is.
		if(memScatterEnable == null || memGatherEnable == null) {
			return allocatableTracker;
		}
		Memento memScatterGather = createScatterGatherMemento(memScatterEnable, memGatherEnable);
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		testOptionDeserialize(memScatterGather, optionSource, allocatableTracker);
		return allocatableTracker;
	}
	/**
	 * Scatter "checked" gives enableScatterFun whatever gather says. Otherwise gather "checked"
	 * gives enableGatherFun, and anything else gives disableScatterAndGatherFun. For example,
	 * scatter "unchecked" with gather "checked" gives enableGatherFun, and both checked gives
	 * enableScatterFun.
	 */
	private Memento createScatterGatherMemento(Memento memScatterEnable, Memento memGatherEnable) {
		Memento memScatterGather = new Memento("option", "scatterAndGatherFunSelect");
		String scatterEnableSelection = memScatterEnable.getString("selection");
		String gatherEnableSelection = memGatherEnable.getString("selection");
		String scatterGatherFunSelection = "disableScatterAndGatherFun";
		if(scatterEnableSelection.equals("checked")) {
			scatterGatherFunSelection = "enableScatterFun";
		} else if(gatherEnableSelection.equals("checked")) {
			scatterGatherFunSelection = "enableGatherFun";
		}
		memScatterGather.putString("selection", scatterGatherFunSelection);
		// The memento lists two item children: enableScatterFun and enableGatherFun.
		memScatterGather.putChild(new Memento("item", "enableScatterFun"));
		memScatterGather.putChild(new Memento("item", "enableGatherFun"));
		return memScatterGather;
	}
}
