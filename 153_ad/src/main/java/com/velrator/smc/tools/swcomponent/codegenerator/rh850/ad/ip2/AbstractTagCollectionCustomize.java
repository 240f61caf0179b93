/*
 * Extends the inherited tag bindings with additions for each child. getBindings takes the base
 * collection, then walks the allocatable's children twice. Each ADCJ_VIRTUAL_CHANNEL child goes to
 * addLimitIntEnableTagBinding, and each Scan group child goes to addValidEdgeTagBinding and then
 * addGTMEntryEnableTagBinding. Subclasses implement all three hooks and write into the collection
 * they receive.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;

/**
 * This class implements to add customize TagBinding for virtual channel and scan group items.
 */
public abstract class AbstractTagCollectionCustomize extends TagCollection {

	public AbstractTagCollectionCustomize(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	public Collection<ITagBinding> getBindings() {
		// The hooks append straight into the collection obtained from the superclass, and that
		// same collection is returned.
		Collection<ITagBinding> tagBindings = super.getBindings();
		
		addVirtualChanTagBinding(tagBindings);
		addScanGrpTagBinding(tagBindings);
		
		return tagBindings;
	}

	private void addVirtualChanTagBinding(Collection<ITagBinding> tagBindings) {
		for (Allocatable child : getAllocatalbe().getChildren()) {
			String type = child.getType();
			
			// Children of any other type get no extra binding. equals is called on the type, so
			// each child must report a non-null type.
			if (!type.equals("ADCJ_VIRTUAL_CHANNEL"))
				continue;
			
			addLimitIntEnableTagBinding(tagBindings, child);			
			
		}
	}
	
	private void addScanGrpTagBinding(Collection<ITagBinding> tagBindings) {
		for (Allocatable child : getAllocatalbe().getChildren()) {
			String type = child.getType();
			
			if (!type.equals("Scan group"))
				continue;
			
			// For each scan group, valid-edge bindings go in before GTM-entry bindings.
			addValidEdgeTagBinding(tagBindings, child);
			addGTMEntryEnableTagBinding(tagBindings, child);
		}
	}

	protected abstract void addLimitIntEnableTagBinding(
			Collection<ITagBinding> tagBindings, Allocatable allocatable);
	
	protected abstract void addGTMEntryEnableTagBinding(
			Collection<ITagBinding> tagBindings, Allocatable allocatable);
	
	protected abstract void addValidEdgeTagBinding(
			Collection<ITagBinding> tagBindings, Allocatable allocatable);
}
