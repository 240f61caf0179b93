/*
 * A tree node recording how one source allocatable maps onto a target during relocation: ids,
 * name, option trackers and child trackers, both kept in insertion order. Adding a child or option
 * tracker also sets that tracker's parent through addTo. relocate and unrelocate set the relocate
 * flag on every option tracker in the whole subtree.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.relocate;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractAllocatableRelocateTracker implements IAllocatableRelocateTracker
{
	private String sourceId;
	private String targetId;
	private String name;
	private IAllocatableRelocateTracker parent;
	/**
	 * Options are keyed by option id and children by source id. A duplicate key replaces the
	 * earlier tracker but keeps the original position in iteration order.
	 */
	private Map<String, IOptionRelocateTracker> options = new LinkedHashMap<String, IOptionRelocateTracker>();
	private Map<String, IAllocatableRelocateTracker> children = new LinkedHashMap<String, IAllocatableRelocateTracker>();

	public String getSourceId()
	{
		return this.sourceId;
	}

	public void setSourceId(String sourceId)
	{
		this.sourceId = sourceId;
	}

	public String getTargetId()
	{
		return this.targetId;
	}

	public void setTargetId(String targetId)
	{
		this.targetId = targetId;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * A null target id marks a tracker whose source has no counterpart, such as
	 * MissingTargetAllocatableRelocateTracker, and transferChild skips such trackers.
	 */
	public boolean hasTarget()
	{
		if (this.targetId != null)
		{
			return true;
		}

		return false;
	}

	public boolean hasParent()
	{
		if (this.parent != null)
		{
			return true;
		}

		return false;
	}

	public IAllocatableRelocateTracker getParent()
	{
		return this.parent;
	}

	public boolean containsChild(String childId)
	{
		return this.children.containsKey(childId);
	}

	public IAllocatableRelocateTracker getChild(String childId)
	{
		return this.children.get(childId);
	}

	/**
	 * Returns live map views, so callers see trackers added later.
	 */
	public Collection<IAllocatableRelocateTracker> getChildren()
	{
		return this.children.values();
	}

	public boolean containsOptionTracker(String optionId)
	{
		return this.options.containsKey(optionId);
	}

	public IOptionRelocateTracker getOptionTracker(String optionId)
	{
		return this.options.get(optionId);
	}

	public Collection<IOptionRelocateTracker> getOptionTrackers()
	{
		return this.options.values();
	}

	public void addOptionTracker(IOptionRelocateTracker optionTracker)
	{
		this.options.put(optionTracker.getId(), optionTracker);
		optionTracker.addTo(this);
	}

	public void addChild(IAllocatableRelocateTracker child)
	{
		this.children.put(child.getSourceId(), child);
		child.addTo(this);
	}

	public void addTo(IAllocatableRelocateTracker parent)
	{
		this.parent = parent;
	}

	/**
	 * Recurses depth first and changes only option flags; the child trackers' own fields stay as
	 * they were.
	 */
	public void relocate()
	{
		for (IOptionRelocateTracker optionTracker : this.options.values())
		{
			optionTracker.setRelocate(true);
		}

		for (IAllocatableRelocateTracker allocatableTracker : this.children.values())
		{
			allocatableTracker.relocate();
		}
	}

	public void unrelocate()
	{
		for (IOptionRelocateTracker optionTracker : this.options.values())
		{
			optionTracker.setRelocate(false);
		}

		for (IAllocatableRelocateTracker allocatableTracker : this.children.values())
		{
			allocatableTracker.unrelocate();
		}
	}
}
