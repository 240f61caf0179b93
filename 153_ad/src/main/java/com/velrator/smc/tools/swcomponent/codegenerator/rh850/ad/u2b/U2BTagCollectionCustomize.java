/*
 * Collects U2B tag bindings for a child allocatable. Each hook asks the child for its
 * IAllocatableTagSource, looks up one or more tags by fixed name and appends each binding it finds
 * to the caller's collection. A tag the child does not define is skipped rather than added as
 * null, so the collection can be left unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractTagCollectionCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;

import java.util.Collection;

public class U2BTagCollectionCustomize extends AbstractTagCollectionCustomize {

	public U2BTagCollectionCustomize(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void addLimitIntEnableTagBinding(Collection<ITagBinding> tagBindings, Allocatable child) {
		// The adapter result is used without a check, so every child passed in must provide an
		// IAllocatableTagSource.
		IAllocatableTagSource childTagSourceTagSource  = child.getAdapter(IAllocatableTagSource.class);
		ITagBinding limitIntEnableTagBinding = childTagSourceTagSource.getTag("limitIntEnable");
		if (limitIntEnableTagBinding != null) {
			tagBindings.add(limitIntEnableTagBinding);
		}
	}

	@Override
	protected void addLimitIntDisableTagBinding(Collection<ITagBinding> tagBindings, Allocatable child) {
		IAllocatableTagSource childTagSourceTagSource  = child.getAdapter(IAllocatableTagSource.class);
		ITagBinding limitIntEnableTagBinding = childTagSourceTagSource.getTag("limitIntDisable");
		if (limitIntEnableTagBinding != null) {
			tagBindings.add(limitIntEnableTagBinding);
		}
	}

	@Override
	protected void addGTMEntryEnableTagBinding(Collection<ITagBinding> tagBindings, Allocatable child) {
		IAllocatableTagSource childTagSourceTagSource  = child.getAdapter(IAllocatableTagSource.class);
		// Despite the variable name, this hook binds the GTMScanGroupEnable tag, not a
		// limit-interrupt tag.
		ITagBinding limitIntEnableTagBinding = childTagSourceTagSource.getTag("GTMScanGroupEnable");
		if (limitIntEnableTagBinding != null) {
			tagBindings.add(limitIntEnableTagBinding);
		}
	}

	@Override
	protected void addValidEdgeTagBinding(Collection<ITagBinding> tagBindings, Allocatable child) {
		IAllocatableTagSource childTagSourceTagSource  = child.getAdapter(IAllocatableTagSource.class);
		// Up to three edge bindings are appended, always in the order rising, falling, both; a
		// child that defines only the falling-edge tag adds just one.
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
