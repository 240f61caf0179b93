/*
 * Holds while at least one child allocatable of the attached allocatable has the item named by
 * getItem active in the option named by getOption. A listener on the allocatable's child list adds
 * or removes selection listeners on each child's option as children come and go. Both that event
 * and any option selection change recompute effectiveness. Subclasses can exclude children from
 * counting by overriding calculateEnable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IChildChangedListener;

public abstract class AbstractAttachToChildrenCondition extends AbstractComplexCondition {
	private String optionId;
	private String itemId;

	/**
	 * Both abstract getters run from this constructor, before subclass fields are initialized, so
	 * their results must not depend on subclass instance state.
	 */
	public AbstractAttachToChildrenCondition() {
		this.optionId = getOption();
		this.itemId = getItem();
	}

	protected abstract String getOption();

	protected abstract String getItem();

	@Override
	protected boolean calculateEffective() {
		// Stops at the first enabled child whose item is active; an allocatable with no children
		// gives false.
		for (Allocatable childAllocatalbe : getAllocatalbe().getChildren()) {
			if (calculateEnable(childAllocatalbe) && calculateEffective(childAllocatalbe)) {
				return true;
			}

		}

		return false;
	}

	protected boolean calculateEnable(Allocatable childAllocatalbe) {
		return true;
	}

	protected final boolean calculateEffective(Allocatable childAllocatalbe) {
		IAllocatableOptionSource optionSource = childAllocatalbe.getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption(optionId);
		// A child that lacks the option counts as not matching rather than failing.
		if (option == null) {
			return false;
		}

		if (!option.isActive(itemId)) {
			return false;
		}

		return true;
	}

	@Override
	protected void registerConditionTriggers() {
		// Listens on the allocatable first, so children added later are covered, then hooks the
		// options of the children already present.
		registerTrigger(getAllocatalbe());
		for (Allocatable chilldAllocatalbe : getAllocatalbe().getChildren()) {
			registerActiveTrigger(chilldAllocatalbe);
		}
	}

	private void registerTrigger(Allocatable allocatalbe) {
		allocatalbe.addChildListener(new IChildChangedListener() {
			@Override
			public void childChanged(ChildChangedEvent event) {
				if (event.getType() == ChildChangedEvent.EventType.Added) {
					// Added children get their option listened to and removed ones lose it; the
					// same listener instance is used both ways, so removal matches the earlier
					// add.
					registerActiveTrigger(event.getChild());
				}
				else {
					unregisterActiveTrigger(event.getChild());
				}

				// Recomputes after every add or remove, since the set of children that can match
				// has changed.
				setEffective(calculateEffective());
			}
		});
	}

	private void registerActiveTrigger(Allocatable chilldAllocatalbe) {
		IAllocatableOptionSource optionSource = chilldAllocatalbe.getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption(optionId);
		if (option != null) {
			option.addSelectionListener(this.optionSelectionListener);
		}
	}

	private void unregisterActiveTrigger(Allocatable chilldAllocatalbe) {
		IAllocatableOptionSource optionSource = chilldAllocatalbe.getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption(optionId);
		if (option != null) {
			option.removeSelectionListener(this.optionSelectionListener);
		}
	}

	/**
	 * Separate from the private listener of the same name in AbstractCondition; this one
	 * recomputes effectiveness but fires no check event.
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			setEffective(calculateEffective());
		}
	};

}
