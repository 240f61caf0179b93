/*
 * Contract for one node of the relocation tracker tree built by testRelocate: source and target
 * ids, a parent link, child trackers looked up by source id and option trackers by option id.
 * relocate and unrelocate set the relocate flag across the node's subtree.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.relocate;

import java.util.Collection;

public abstract interface IAllocatableRelocateTracker
{

	String getSourceId();

	String getTargetId();

	String getName();

	boolean hasTarget();

	boolean hasParent();

	IAllocatableRelocateTracker getParent();

	boolean containsChild(String childId);

	IAllocatableRelocateTracker getChild(String childId);

	Collection<IAllocatableRelocateTracker> getChildren();

	boolean containsOptionTracker(String optionId);

	IOptionRelocateTracker getOptionTracker(String optionId);

	Collection<IOptionRelocateTracker> getOptionTrackers();

	public abstract void addOptionTracker(IOptionRelocateTracker optionTracker);

	public abstract void addChild(IAllocatableRelocateTracker child);

	public abstract void relocate();

	public abstract void unrelocate();

	public abstract void addTo(IAllocatableRelocateTracker parent);
}
