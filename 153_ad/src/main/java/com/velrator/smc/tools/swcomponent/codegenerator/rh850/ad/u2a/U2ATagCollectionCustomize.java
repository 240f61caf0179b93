/*
 * Adds a child allocatable's optional tag bindings to a collection the caller supplies, for three
 * hooks of the parent customizer. Each hook fetches the child's IAllocatableTagSource adapter,
 * looks tags up by fixed name, and appends only the ones it finds. A child that lacks a tag simply
 * contributes nothing for it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2.AbstractTagCollectionCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;

import java.util.Collection;

public class U2ATagCollectionCustomize extends
		AbstractTagCollectionCustomize {

	/**
	 * Only hands the allocatable to the parent constructor.
	 */
	public U2ATagCollectionCustomize(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void addLimitIntEnableTagBinding(
			Collection<ITagBinding> tagBindings, Allocatable child) {
		// The child must provide an IAllocatableTagSource adapter, because the result is
		// dereferenced without a null check.
		IAllocatableTagSource childTagSourceTagSource = child
		.getAdapter(IAllocatableTagSource.class);
		ITagBinding limitIntEnableTagBinding = childTagSourceTagSource.getTag("limitIntEnable");
		if (limitIntEnableTagBinding != null) {
			tagBindings.add(limitIntEnableTagBinding);
		}
	}

	@Override
	protected void addGTMEntryEnableTagBinding(
			Collection<ITagBinding> tagBindings, Allocatable child) {
		IAllocatableTagSource childTagSourceTagSource = child
		.getAdapter(IAllocatableTagSource.class);
		ITagBinding limitIntEnableTagBinding = childTagSourceTagSource.getTag("GTMScanGroupEnable");
		if (limitIntEnableTagBinding != null) {
			tagBindings.add(limitIntEnableTagBinding);
		}
		
	}

	@Override
	protected void addValidEdgeTagBinding(Collection<ITagBinding> tagBindings,
			Allocatable child) {
		IAllocatableTagSource childTagSourceTagSource = child
		.getAdapter(IAllocatableTagSource.class);
		
		// Each edge tag is checked on its own, so any subset of rising, falling and both may be
		// added, always in that order.
		ITagBinding risingEdgeTagBinding = childTagSourceTagSource.getTag("risingEdgeADC0_1");
		if (risingEdgeTagBinding != null) {
			tagBindings.add(risingEdgeTagBinding);
		}
		ITagBinding fallingEdgeTagBinding = childTagSourceTagSource.getTag("fallingEdgeADC0_1");
		if (fallingEdgeTagBinding != null) {
			tagBindings.add(fallingEdgeTagBinding);
		}
		ITagBinding bothEdgeTagBinding = childTagSourceTagSource.getTag("bothEdgeADC0_1");
		if (bothEdgeTagBinding != null) {
			tagBindings.add(bothEdgeTagBinding);
		}
	}

}
