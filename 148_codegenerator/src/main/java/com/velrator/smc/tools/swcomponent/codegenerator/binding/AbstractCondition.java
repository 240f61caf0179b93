/*
 * Base for the binding condition tree: each condition holds sub-conditions, an attached
 * allocatable, a masked flag and a cached effective flag. attachTo walks the tree depth first, so
 * sub-conditions settle their mask and effective value before the parent reads them. An unmasked
 * condition then subscribes to its unmasked sub-conditions and to any sources a subclass
 * registers. When it is the root, it also subscribes to the allocatable's in-use and enable
 * changes. Every trigger funnels into setEffective(calculateEffective()), which notifies only on a
 * real change, so updates climb through the parents until a value stops changing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.binding;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IChildChangedListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInput;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputEffectiveChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * user should care about getMasked and getEffective.
 * 
 */
abstract class AbstractCondition implements ICondition {

	/**
	 * Set only when calculateMasked reports true during attachTo. A masked condition registers no
	 * trigger and never recomputes its value.
	 */
	private boolean masked;
	/**
	 * Starts false. Writing it other than through setEffective skips the listener notification.
	 */
	protected boolean effective;

	/**
	 * Null for the root; addChild sets it. Only the root listens to the allocatable itself.
	 */
	private ICondition parent;

	/**
	 * Keeps insertion order, which matters to subclasses that read only the first child.
	 */
	private Collection<ICondition> subConditions;

	private Allocatable allocatable;

	// lazy init.
	private Set<IConditionEffectiveListener> effectiveListeners;

	public AbstractCondition() {

		subConditions = new LinkedList<ICondition>();
	}

	@Override
	public void setParent(ICondition parent) {
		this.parent = parent;
	}

	protected ICondition getParent() {
		return parent;
	}

	public void addChild(ICondition subCondition) {
		// The back link tells the child it is not a root. A child added after attachTo is neither
		// attached nor observed.
		subConditions.add(subCondition);
		subCondition.setParent(this);
	}

	public void addChild(String optionId, String valueId) {
		ICondition subCondition = new SelectionCondition(optionId, valueId);
		addChild(subCondition);
	}

	protected Collection<ICondition> getChildren() {
		return subConditions;
	}

	@Override
	public boolean getEffective() {
		return effective;
	}

	/**
	 * Example: with effective false, passing false returns silently. Passing true stores it and
	 * notifies, which may cascade into parent recomputation.
	 */
	protected void setEffective(boolean newValue) {
		// the value is not changed.
		if (effective == newValue) {
			return;
		}

		effective = newValue;

		notifyEffectiveChanged();
	}

	/**
	 * One event per change is handed to every listener. Before the first listener is added the set
	 * is still null and nothing happens.
	 */
	protected void notifyEffectiveChanged() {
		if (effectiveListeners != null) {
			ConditionEffectiveEvent event = new ConditionEffectiveEvent(this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(event);
			}
		}
	}

	protected abstract boolean calculateEffective();

	protected Allocatable getAllocatalbe() {
		return allocatable;
	}

	protected void setAllocatable(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public boolean getMasked() {
		return masked;
	}

	protected void setMasked(boolean masked) {
		this.masked = masked;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		// Sub-conditions are attached before this one reads their mask or effective value.
		setAllocatable(allocatable);

		// attach to sub.
		for (ICondition subCondition : subConditions) {
			subCondition.attachTo(allocatable);
		}

		// A masked condition returns here with no listeners, so its effective value stays as it
		// was, false by default.
		if (calculateMasked()) {
			setMasked(true);
			return;
		}

		// register listener.
		for (ICondition subCondition : subConditions) {
			// Only unmasked children get a listener, so a masked child's changes never trigger a
			// recomputation here.
			if (!subCondition.getMasked()) {
				registerTrigger(subCondition);
			}
		}

		// A hook for subclasses to subscribe to options, items, sockets or child lists. It runs
		// after setAllocatable, so getAllocatalbe is usable inside it.
		registerConditionTriggers();

		// Nested conditions rely on the root to react to in-use and enable changes. The root's
		// calculateEffective in the shown subclasses checks both.
		if (parent == null) {
			registerTrigger(allocatable);
		}

		// Computes the first value; listeners hear of it only if it differs from false or from the
		// earlier value.
		setEffective(calculateEffective());
	}

	/**
	 * Example: children [masked, unmasked] give false and [masked, masked] give true. No children
	 * give false, so a leaf is not masked by this default.
	 */
	protected boolean calculateMasked() {
		boolean masked = false;
		if (!subConditions.isEmpty()) {
			masked = true;
			for (ICondition subCondition : subConditions) {
				if (!subCondition.getMasked()) {
					masked = false;
				}
			}
			return masked;
		} else {
			return masked;
		}
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Returns null for every adapter type unless a subclass overrides it.
		return null;
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Created on first add. As a HashSet, adding the same listener twice keeps one entry, and
		// the notification order is unspecified.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}

		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any add does nothing.
		if (effectiveListeners == null) {
			return;
		}

		effectiveListeners.remove(listener);
	}

	protected void registerConditionTriggers() {
		// do nothing
	}

	/**
	 * Each call creates two new anonymous listeners and keeps no reference to them.
	 */
	private void registerTrigger(Allocatable allocatalbe) {
		allocatalbe.addInuseListener(new IAllocatableInuseListener() {

			@Override
			public void inuseChanged(AllocatableInuseEvent event) {
				setEffective(calculateEffective());
			}
		});

		allocatalbe.addEnableListener(new IAllocatableEnableListener() {

			@Override
			public void enableChanged(AllocatableEnableEvent event) {
				setEffective(calculateEffective());
			}
		});
	}

	/**
	 * Used for each unmasked sub-condition, so a child's change recomputes this condition.
	 */
	private void registerTrigger(ICondition child) {
		child.addEffectiveListener(new IConditionEffectiveListener() {

			@Override
			public void effectiveChanged(ConditionEffectiveEvent event) {
				setEffective(calculateEffective());
			}
		});
	}

	/**
	 * These overloads reuse one listener field per source kind, each of which recomputes the
	 * effective value. Subclasses call them from registerConditionTriggers.
	 */
	protected final void registerConditionTrigger(Allocatable allocatalbe) {
		allocatalbe.addChildListener(allocatableChildListener);
	}

	protected final void registerConditionTrigger(IOption option) {
		option.addSelectionListener(optionSelectionListener);
	}

	protected final void registerConditionTrigger(IItem item) {
		item.addInputListener(itemInputListener);
	}

	/**
	 * Besides the socket's selection and input-list events, the currently selected input is
	 * watched for value and effective changes. A socket without a selection gets only the two
	 * socket listeners.
	 */
	protected final void registerConditionTrigger(IInputSocket inputSocket) {
		inputSocket.addSelectionListener(socketSelectionListener);
		inputSocket.addInputListener(socketInputListener);

		if (inputSocket.hasSelection()) {
			IInput currentInput = inputSocket.getInput(inputSocket.getSelection());
			if (currentInput != null) {
				currentInput.addValueListener(socketInputValueListener);
				currentInput.addEffectiveListener(socketInputEffectiveListener);
			}
		}
	}

	private IChildChangedListener allocatableChildListener = new IChildChangedListener() {

		@Override
		public void childChanged(ChildChangedEvent event) {
			setEffective(calculateEffective());
		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			setEffective(calculateEffective());
		}
	};

	private IItemInputListener itemInputListener = new IItemInputListener() {

		@Override
		public void inputChanged(ItemInputEvent event) {
			setEffective(calculateEffective());
		}
	};

	private IInputSocketInputListener socketInputListener = new IInputSocketInputListener() {

		@Override
		public void inputChanged(InputSockectInputEvent event) {
			IInput input = event.getInput();
			IInputSocket socket = event.getInputSocket();

			// Only an input whose id equals the socket's current selection matters. An added or
			// removed input that is not selected triggers nothing.
			if (input.getId().equals(socket.getSelection())) {
				// Example: the selection is X. When X is added, its listeners are attached; when X
				// is removed, they are detached. Other event types on X still recompute.
				if (event.getType() == InputSockectInputEvent.EventType.Added) {
					input.addValueListener(socketInputValueListener);
					input.addEffectiveListener(socketInputEffectiveListener);
				} else if (event.getType() == InputSockectInputEvent.EventType.Removed) {
					input.removeValueListener(socketInputValueListener);
					input.removeEffectiveListener(socketInputEffectiveListener);
				}

				setEffective(calculateEffective());
			}
		}
	};

	private IInputSocketSelectionListener socketSelectionListener = new IInputSocketSelectionListener() {

		@Override
		public void selectionChanged(InputSockectSelectionEvent event) {

			// Moves the value and effective listeners from the previously selected input to the
			// newly selected one. Either lookup may return null and is then skipped.
			IInputSocket socket = event.getInputScocket();

			IInput currentInput = socket.getInput(socket.getSelection());
			if (currentInput != null) {
				currentInput.addValueListener(socketInputValueListener);
				currentInput.addEffectiveListener(socketInputEffectiveListener);
			}

			IInput oldInput = socket.getInput(event.getOldSelection());
			if (oldInput != null) {
				oldInput.removeValueListener(socketInputValueListener);
				oldInput.removeEffectiveListener(socketInputEffectiveListener);
			}

			setEffective(calculateEffective());
		}
	};

	/**
	 * Shared by every watched input, so removing it by identity matches the earlier add.
	 */
	private IInputValueListener socketInputValueListener = new IInputValueListener() {

		@Override
		public void valueChanged(InputValueEvent event) {
			setEffective(calculateEffective());
		}
	};

	private IInputEffectiveListener socketInputEffectiveListener = new IInputEffectiveListener() {

		@Override
		public void effectiveChanged(InputEffectiveChangedEvent event) {
			setEffective(calculateEffective());
		}
	};
}
