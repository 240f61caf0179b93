/*
 * Tracks whether any child allocatable of the attached one has a given item active in a given
 * option, with both ids supplied by the subclass. On attach, it listens to the allocatable's child
 * list and to that option on every existing child. A child that is added or removed gets the
 * option listener added or removed, and the value is recomputed. Any selection change on a watched
 * option also triggers a full rescan of the children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IChildChangedListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * Effective when any enabled child allocatable has the item active.
 * 
 */
public abstract class AbstractAttachToChildrenCondition extends AbstractComplexCondition {

	private String optionId;
	private String itemId;

	public AbstractAttachToChildrenCondition() {
		// Both ids are read once here from the subclass hooks and are never re-read afterwards.
		optionId = getOption();
		itemId = getItem();
	}

	protected abstract String getOption();
	protected abstract String getItem();

	@Override
	protected boolean calculateEffective() {
		// Example: children [filtered out with the item active, enabled with it inactive] give
		// false; adding an enabled child with the item active gives true. With no children the
		// result is false.
		for (Allocatable childAllocatalbe : getAllocatalbe().getChildren()) {

			if (calculateEnable(childAllocatalbe) == false) {
				continue;
			}

			if (calculateEffective(childAllocatalbe)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Accepts every child by default; subclasses override it to choose which children count.
	 */
	protected boolean calculateEnable(Allocatable childAllocatalbe) {
		return true;
	}

	/**
	 * False when the child has no option with this id or the item is not active in it.
	 */
	protected final boolean calculateEffective(Allocatable childAllocatalbe) {
		IAllocatableOptionSource optionSource = childAllocatalbe.getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption(optionId);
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
		// Keeps the per-child subscriptions in step as children are added or removed after attach.
		registerTrigger(getAllocatalbe());

		for (Allocatable childAllocatalbe : getAllocatalbe().getChildren()) {
			registerActiveTrigger(childAllocatalbe);
		}
	}

	private void registerTrigger(Allocatable allocatalbe) {
		allocatalbe.addChildListener(new IChildChangedListener() {

			@Override
			public void childChanged(ChildChangedEvent event) {
				// Any event type other than Added is handled as a removal.
				if (event.getType() == ChildChangedEvent.EventType.Added) {
					registerActiveTrigger(event.getChild());
				} else {
					unregisterActiveTrigger(event.getChild());
				}

				setEffective(calculateEffective());
			}
		});

	}

	private void registerActiveTrigger(Allocatable childAllocatable) {
		IAllocatableOptionSource optionSource = childAllocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption(optionId);
		if (option != null) {
			option.addSelectionListener(optionSelectionListener);
		}
	}
	
	private void unregisterActiveTrigger(Allocatable childAllocatable) {
		IAllocatableOptionSource optionSource = childAllocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption(optionId);
		if (option != null) {
			option.removeSelectionListener(optionSelectionListener);
		}
	}

	/**
	 * A single shared instance, so the removal in unregisterActiveTrigger matches the listener
	 * that registerActiveTrigger added.
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			setEffective(calculateEffective());
		}
	};
}
