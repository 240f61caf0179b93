/*
 * Extends the tag bindings of TagCollection. getBindings takes the superclass collection and
 * appends to it through three subclass hooks. It first handles each virtual-channel child of the
 * allocatable, then each scan-group child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

import java.util.Collection;

public abstract class AbstractTagCollectionCustomize extends TagCollection {

	public AbstractTagCollectionCustomize(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<ITagBinding> getBindings() {
		// The hooks add to this same collection, so the collection returned by super must accept
		// additions.
		Collection<ITagBinding> tagBindings = super.getBindings();
		addVirtualChanTagBinding(tagBindings);
		addScanGrpTagBinding(tagBindings);
		return tagBindings;
	}

	private void addVirtualChanTagBinding(Collection<ITagBinding> tagBindings) {
		for (Allocatable child : this.getAllocatalbe().getChildren()) {
			// Children are picked by exact type string, and children of any other type add
			// nothing.
			if (!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")) {
				continue;
			}
			addLimitIntEnableTagBinding(tagBindings, child);
		}

	}

	private void addScanGrpTagBinding(Collection<ITagBinding> tagBindings) {
		for (Allocatable child : this.getAllocatalbe().getChildren()) {
			if (!child.getType().equals("Scan group")) {
				continue;
			}
			// For each scan group, the valid-edge binding is added before the GTM-entry binding.
			addValidEdgeTagBinding(tagBindings, child);
			addGTMEntryEnableTagBinding(tagBindings, child);
		}

	}

	protected abstract void addLimitIntEnableTagBinding(
			Collection<ITagBinding> tagBindings, Allocatable allocate);

	protected abstract void addGTMEntryEnableTagBinding(
			Collection<ITagBinding> tagBindings, Allocatable allocate);

	protected abstract void addValidEdgeTagBinding(
			Collection<ITagBinding> tagBindings, Allocatable allocate);

}
