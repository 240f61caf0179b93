/*
 * Adds U2C-specific tag bindings of a child allocatable to a collection supplied by the caller.
 * Each hook adapts the child to IAllocatableTagSource, looks tags up by id and appends only those
 * found, so a child without a tag adds nothing and raises no error.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractTagCollectionCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;

import java.util.Collection;

public class U2CTagCollectionCustomize extends AbstractTagCollectionCustomize {

	
	protected void addLimitIntEnableTagBinding(Collection<ITagBinding> tagBindings, Allocatable child)
	{
		// The adapter result is used without a null check, so the child must provide an
		// IAllocatableTagSource.
		IAllocatableTagSource childTagSourceTagSource = child
				.getAdapter(IAllocatableTagSource.class);
		ITagBinding limitIntEnableTagBinding = childTagSourceTagSource
				.getTag("limitIntEnable");
		if (limitIntEnableTagBinding != null) {
			tagBindings.add(limitIntEnableTagBinding);
		}
	}
	
	/**
	 * Despite the reused variable name, this hook reads the GTMScanGroupEnable tag.
	 */
	protected void addGTMEntryEnableTagBinding(Collection<ITagBinding> tagBindings, Allocatable child)
	{
		IAllocatableTagSource childTagSourceTagSource = child
				.getAdapter(IAllocatableTagSource.class);
		ITagBinding limitIntEnableTagBinding = childTagSourceTagSource
				.getTag("GTMScanGroupEnable");
		if (limitIntEnableTagBinding != null) {
			tagBindings.add(limitIntEnableTagBinding);
		}
	}
	
	/**
	 * Tries the rising, falling and both edge tags in that order and appends each one found; if
	 * only falling and both exist, two bindings are added, falling first.
	 */
	protected void addValidEdgeTagBinding(Collection<ITagBinding> tagBindings, Allocatable child)
	{
		IAllocatableTagSource childTagSourceTagSource = child
				.getAdapter(IAllocatableTagSource.class);
		ITagBinding limitIntEnableTagBinding = childTagSourceTagSource
				.getTag("risingEdgeADC0_1");
		if (limitIntEnableTagBinding != null) {
			tagBindings.add(limitIntEnableTagBinding);
		}
		limitIntEnableTagBinding = childTagSourceTagSource
				.getTag("fallingEdgeADC0_1");
		if (limitIntEnableTagBinding != null) {
			tagBindings.add(limitIntEnableTagBinding);
		}
		limitIntEnableTagBinding = childTagSourceTagSource
				.getTag("bothEdgeADC0_1");
		if (limitIntEnableTagBinding != null) {
			tagBindings.add(limitIntEnableTagBinding);
		}
	}
	
	public U2CTagCollectionCustomize(Allocatable allocatable) {
		super(allocatable);
	}

}
