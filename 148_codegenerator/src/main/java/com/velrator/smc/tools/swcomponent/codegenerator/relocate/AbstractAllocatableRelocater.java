/*
 * Moves option settings from a source allocatable tree onto the target allocatable in two passes.
 * testRelocate walks the source tree and builds a tracker tree, matching options by id and
 * children through getTargetChild, and uses Missing* trackers wherever no counterpart exists.
 * relocate then walks that tracker tree and passes each flagged option tracker to the target
 * option's IOptionRelocater. The caller can set relocate flags between the passes. Subclasses can
 * override recoverTargetChild and getTargetChild to change how child targets are found.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.relocate;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractAllocatableRelocater implements IAllocatableRelocater
{
	private Allocatable targetAllocatable;

	public AbstractAllocatableRelocater(Allocatable allocatable)
	{
		this.targetAllocatable = allocatable;
	}

	protected final Allocatable getTargetAllocatable()
	{
		return this.targetAllocatable;
	}

	/**
	 * Example: source options A and B, target lacking B, gives one tracker from target option A's
	 * relocater (if it has one) plus a MissingTargetOptionRelocateTracker for B.
	 */
	public IAllocatableRelocateTracker testRelocate(Allocatable sourceAllocatable)
	{
		AllocatableRelocateTracker allocatableTracker = new AllocatableRelocateTracker(sourceAllocatable, this.targetAllocatable);
	
		testOptionRelocate(sourceAllocatable, this.targetAllocatable, allocatableTracker);
		testChildRelocate(sourceAllocatable, this.targetAllocatable, allocatableTracker);
	
		return allocatableTracker;
	}

	/**
	 * Options are matched by id, and target options with no source counterpart get no tracker.
	 */
	protected final void testOptionRelocate(Allocatable sourceAllocatable, Allocatable targetAllocatable, IAllocatableRelocateTracker allocatableTracker)
	{
		IAllocatableOptionSource sourcOptionSource = sourceAllocatable.getAdapter(IAllocatableOptionSource.class);
		IAllocatableOptionSource targetOptionSource = targetAllocatable.getAdapter(IAllocatableOptionSource.class);
	
		for (IOption sourceOption : sourcOptionSource.getOptions())
		{
			IOption targetOption = targetOptionSource.getOption(sourceOption.getId());
	
			addOptionTracker(sourceOption, targetOption, allocatableTracker);
		}
	}

	private void addOptionTracker(IOption sourceOption, IOption targetOption, IAllocatableRelocateTracker allocatableTracker)
	{
		if (targetOption == null)
		{
			MissingTargetOptionRelocateTracker optionTracker = new MissingTargetOptionRelocateTracker(sourceOption);
			allocatableTracker.addOptionTracker(optionTracker);
		}
		else
		{
			IOptionRelocater optionRelocater = targetOption.getAdapter(IOptionRelocater.class);
	
			// A target option without a relocater adapter gets no tracker at all, unlike a missing
			// option.
			if (optionRelocater != null)
			{
				allocatableTracker.addOptionTracker(optionRelocater.testRelocate(sourceOption));
			}
		}
	}

	/**
	 * Used for sources with no target: every option becomes a MissingTargetOptionRelocateTracker
	 * without any lookup.
	 */
	private void testOptionRelocate(Allocatable sourceAllocatable, IAllocatableRelocateTracker allocatableTracker)
	{
		IAllocatableOptionSource sourcOptionSource = sourceAllocatable.getAdapter(IAllocatableOptionSource.class);
	
		for (IOption sourceOption : sourcOptionSource.getOptions())
		{
			MissingTargetOptionRelocateTracker optionTracker = new MissingTargetOptionRelocateTracker(sourceOption);
			allocatableTracker.addOptionTracker(optionTracker);
		}
	}

	protected final void testChildRelocate(Allocatable sourceAllocatable, Allocatable targetAllocatable, IAllocatableRelocateTracker allocatableTracker)
	{
		for (Allocatable childSourceAllocatable : sourceAllocatable.getChildren())
		{
			// Disabled source children are skipped and get no tracker, so their settings are never
			// carried over.
			if (childSourceAllocatable.getEnable() == false)
			{
				continue;
			}
	
			// Runs before the lookup so a subclass can create or restore the target child that
			// getTargetChild then finds; the base version does nothing.
			recoverTargetChild(targetAllocatable, childSourceAllocatable);
	
			Allocatable childTargetAllocatable = getTargetChild(targetAllocatable, childSourceAllocatable);
	
			if (childTargetAllocatable == null)
			{
				MissingTargetAllocatableRelocateTracker missTargetTracker = new MissingTargetAllocatableRelocateTracker(childSourceAllocatable);
				testOptionRelocate(childSourceAllocatable, missTargetTracker);
				testChildRelocate(childSourceAllocatable, missTargetTracker);
				allocatableTracker.addChild(missTargetTracker);
			}
			else
			{
				// A found target child must provide an IAllocatableRelocater adapter, and
				// recursion goes through that child's own relocater, which may match differently.
				IAllocatableRelocater childTargetRelocater = childTargetAllocatable.getAdapter(IAllocatableRelocater.class);
				allocatableTracker.addChild(childTargetRelocater.testRelocate(childSourceAllocatable));
			}
		}
	}

	/**
	 * Unlike the protected overload, this one does not skip disabled children and records the
	 * whole subtree as missing.
	 */
	private void testChildRelocate(Allocatable sourceAllocatable, IAllocatableRelocateTracker allocatableTracker)
	{
		for (Allocatable childSourceAllocatable : sourceAllocatable.getChildren())
		{
			MissingTargetAllocatableRelocateTracker childAllocatableTracker = new MissingTargetAllocatableRelocateTracker(childSourceAllocatable);
			testOptionRelocate(childSourceAllocatable, childAllocatableTracker);
			testChildRelocate(childSourceAllocatable, childAllocatableTracker);
			allocatableTracker.addChild(childAllocatableTracker);
		}
	}

	protected void recoverTargetChild(Allocatable targetAllocatable, Allocatable childSourceAllocatable)
	{
	}

	/**
	 * Default match is by equal id.
	 */
	protected Allocatable getTargetChild(Allocatable targetAllocatable, Allocatable childSourceAllocatable)
	{
		return targetAllocatable.getChild(childSourceAllocatable.getId());
	}

	public void relocate(IAllocatableRelocateTracker allocatableTracker)
	{
		transferOption(this.targetAllocatable, allocatableTracker);
		transferChild(this.targetAllocatable, allocatableTracker);
	}

	protected final void transferOption(Allocatable targetAllocatable, IAllocatableRelocateTracker allocatableTracker)
	{
		IAllocatableOptionSource targetOptionSource = targetAllocatable.getAdapter(IAllocatableOptionSource.class);
	
		for (IOptionRelocateTracker optionTracker : allocatableTracker.getOptionTrackers())
		{
			IOption targetOption = targetOptionSource.getOption(optionTracker.getId());
	
			relocateOption(optionTracker, targetOption);
		}
	}

	/**
	 * Skips trackers not flagged for relocation, options the target lacks and options without a
	 * relocater.
	 */
	private void relocateOption(IOptionRelocateTracker optionTracker, IOption targetOption)
	{
		if (optionTracker.getRelocate() == false)
		{
			return;
		}
	
		if (targetOption == null)
		{
			return;
		}
	
		IOptionRelocater optionRelocater = targetOption.getAdapter(IOptionRelocater.class);
	
		if (optionRelocater == null)
		{
			return;
		}
	
		optionRelocater.relocate(optionTracker);
	}

	protected final void transferChild(Allocatable targetAllocatable, IAllocatableRelocateTracker allocatableTracker)
	{
		for (IAllocatableRelocateTracker childAllocatableTracker : allocatableTracker.getChildren())
		{
			// Trackers without a target id have nothing to receive their settings.
			if (!childAllocatableTracker.hasTarget())
			{
				continue;
			}
	
			recoverTargetChild(targetAllocatable, childAllocatableTracker);
	
			// Looks up by the stored target id rather than through getTargetChild, so a target
			// child not reachable by id through getChild is skipped.
			Allocatable childAllocatable = targetAllocatable.getChild(childAllocatableTracker.getTargetId());
	
			if (childAllocatable == null)
			{
				continue;
			}
	
			IAllocatableRelocater childRelocater = childAllocatable.getAdapter(IAllocatableRelocater.class);
	
			childRelocater.relocate(childAllocatableTracker);
		}
	}

	protected void recoverTargetChild(Allocatable targetAllocatable, IAllocatableRelocateTracker childTracker)
	{
	}
}
