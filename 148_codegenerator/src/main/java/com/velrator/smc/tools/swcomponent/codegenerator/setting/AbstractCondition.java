/*
 * Base for a tree of conditions bound to an allocatable, where each node holds sub-conditions, a
 * cached effective flag, a masked flag and lazily created listener sets. attachTo binds the tree
 * top-down and marks a node masked when all its sub-conditions are masked. Otherwise the node
 * subscribes to its unmasked sub-conditions, to sources chosen by subclasses through
 * registerConditionTriggers, and, at the root only, to enable changes of the allocatable. Each
 * trigger recomputes calculateEffective through setEffective, which notifies effective listeners
 * only on a real change. Most triggers also fire check events, which a parent forwards to its own
 * check listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChildChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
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

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

abstract class AbstractCondition implements ICondition {

	/**
	 * Set only by attachTo when every sub-condition is masked; a masked node registers no
	 * triggers, and parents skip it.
	 */
	private boolean masked;
	/**
	 * Cached result of calculateEffective; writing it directly instead of through setEffective
	 * skips listener notification.
	 */
	protected boolean effective;
	private ICondition parent;

	/**
	 * Insertion order is kept, and the subclasses' first-unmasked-child lookups depend on it.
	 */
	private Collection<ICondition> subConditions;
	private Allocatable allocatable;
	/**
	 * Both sets stay null until the first add, so the notify methods check for null first; as
	 * HashSets they ignore a duplicate add and notify in no fixed order.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	private Set<IConditionCheckListener> checkListeners;

	public AbstractCondition() {
		this.subConditions = new LinkedList<ICondition>();
	}

	public void setParent(ICondition parent) {
		this.parent = parent;
	}

	protected ICondition getParent() {
		return this.parent;
	}

	protected Collection<ICondition> getChildren() {
		return this.subConditions;
	}

	/**
	 * Also sets the child's parent back-pointer, which decides that only parentless nodes listen
	 * to allocatable enable changes. A child added after attachTo is neither attached nor listened
	 * to.
	 */
	public void addChild(ICondition condition) {
		this.subConditions.add(condition);
		condition.setParent(this);
	}

	/**
	 * Shortcut that wraps an option id and a value id in a SelectionCondition child.
	 */
	public void addChild(String optionId, String valueId) {
		ICondition equalCondition = new SelectionCondition(optionId, valueId);
		addChild(equalCondition);
	}

	public boolean getEffective() {
		return this.effective;
	}

	/**
	 * Returns early when the value is unchanged, so false to false is silent and false to true
	 * fires exactly one event.
	 */
	protected void setEffective(boolean effect) {
		if (this.effective == effect) {
			return;
		}

		this.effective = effect;

		notifyEffectiveChanged();
	}

	protected void notifyEffectiveChanged() {
		if (this.effectiveListeners == null) {
			return;
		}

		// A single event object is shared by all listeners of this change.
		ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
		for (IConditionEffectiveListener listener : this.effectiveListeners) {
			listener.effectiveChanged(conditionEvent);
		}
	}

	/**
	 * Evaluated once at the end of attachTo for the initial value and again by every trigger, so
	 * it must depend only on current state.
	 */
	protected abstract boolean calculateEffective();

	protected Allocatable getAllocatalbe() {
		return this.allocatable;
	}

	protected void setAllocatable(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	public boolean getMasked() {
		return this.masked;
	}

	protected void setMasked(boolean masked) {
		this.masked = masked;
	}

	public IFalseOperation getFalseOperation() {
		return null;
	}

	public ITrueOperation getTrueOperation() {
		return null;
	}

	/**
	 * Sub-conditions are attached first so that their masked and effective values exist before
	 * this node reads them.
	 */
	public void attachTo(Allocatable allocatable) {
		setAllocatable(allocatable);

		for (ICondition condition : this.subConditions) {
			condition.attachTo(allocatable);
		}

		// A masked node returns before registering any listener or computing effectiveness, so its
		// effective value stays as it was and no events fire.
		if (calculateMasked()) {
			setMasked(true);
			return;
		}

		for (ICondition condition : this.subConditions) {
			if (!condition.getMasked()) {
				registerTrigger(condition);
			}
		}

		// The subclass hook runs before the first evaluation, so the initial setEffective already
		// sees every source it registered.
		registerConditionTriggers();

		// Only a node without a parent subscribes to the allocatable's enable changes.
		if (this.parent == null) {
			registerTrigger(allocatable);
		}

		// Sets the initial value and notifies listeners if it differs from the current one.
		setEffective(calculateEffective());
	}

	/**
	 * Returns true only when there is at least one sub-condition and every one of them is masked,
	 * so [true, true] gives true, [true, false] gives false, and a node with no sub-conditions
	 * gives false.
	 */
	protected boolean calculateMasked() {
		boolean isAllSubMasked = false;

		if (!this.subConditions.isEmpty()) {
			isAllSubMasked = true;
			for (ICondition condition : this.subConditions) {
				if (!condition.getMasked()) {
					isAllSubMasked = false;
				}
			}
			return isAllSubMasked;

		}

		return isAllSubMasked;
	}

	/**
	 * By default no adapter is offered, so the result is null for any type.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (this.effectiveListeners == null) {
			this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}

		this.effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (this.effectiveListeners == null) {
			return;
		}

		this.effectiveListeners.remove(listener);
	}

	public void addCheckListener(IConditionCheckListener listener) {
		if (this.checkListeners == null) {
			this.checkListeners = new HashSet<IConditionCheckListener>();
		}

		this.checkListeners.add(listener);
	}

	public void removeCheckListener(IConditionCheckListener listener) {
		if (this.checkListeners == null) {
			return;
		}

		this.checkListeners.remove(listener);
	}

	protected void registerConditionTriggers() {

	}

	/**
	 * An enable change both recomputes effectiveness and fires a check event.
	 */
	private void registerTrigger(Allocatable allocatable) {
		allocatable.addEnableListener(new IAllocatableEnableListener() {
			public void enableChanged(AllocatableEnableEvent event) {
				setEffective(calculateEffective());
				notifyCheckTriggered();
			}
		});
	}

	/**
	 * A sub-condition's effective change only recomputes this node, while its check events are
	 * forwarded separately, one per check.
	 */
	private void registerTrigger(ICondition condition) {
		condition.addEffectiveListener(new IConditionEffectiveListener() {
			public void effectiveChanged(ConditionEffectiveEvent event) {
				setEffective(calculateEffective());
			}
		});
		condition.addCheckListener(new IConditionCheckListener() {
			public void checked(ConditionCheckEvent event) {
				notifyCheckTriggered();
			}
		});
	}

	/**
	 * These overloads subscribe shared listener fields, so the same instance can later be removed
	 * again.
	 */
	final protected void registerConditionTrigger(Allocatable allocatable) {
		allocatable.addChildListener(this.allocatableChildListener);
	}

	final protected void registerConditionTrigger(IOption option) {
		option.addSelectionListener(this.optionSelectionListener);
	}

	final protected void registerConditionTrigger(IItem item) {
		item.addInputListener(this.itemInputListener);
	}

	/**
	 * Besides selection and input-list changes, this also hooks the currently selected input so
	 * that its value and effective changes re-evaluate the condition; a socket with no selection
	 * gets those hooks only when a selection is made.
	 */
	final protected void registerConditionTrigger(IInputSocket parameter) {
		parameter.addSelectionListener(this.socketSelectionListener);
		parameter.addInputListener(this.socketInputListener);
		if (parameter.hasSelection()) {
			IInput currentPoint = parameter.getInput(parameter.getSelection());
			if (currentPoint != null) {
				currentPoint.addValueListener(this.socketInputValueListener);
				currentPoint.addEffectiveListener(this.socketInputEffectiveListener);
			}
		}
	}

	/**
	 * Sends one check event to each check listener, and does nothing before the first
	 * addCheckListener.
	 */
	private void notifyCheckTriggered() {
		if (this.checkListeners != null) {
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for (IConditionCheckListener listener : this.checkListeners) {
				listener.checked(event);
			}
		}

	}

	/**
	 * Adding or removing a child only recomputes effectiveness and fires no check event.
	 */
	private IChildChangedListener allocatableChildListener = new IChildChangedListener() {
		public void childChanged(ChildChangedEvent event) {
			setEffective(calculateEffective());
		}
	};

	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent event) {
			setEffective(calculateEffective());
			notifyCheckTriggered();
		}
	};

	private IItemInputListener itemInputListener = new IItemInputListener() {
		public void inputChanged(ItemInputEvent event) {
			setEffective(calculateEffective());
			notifyCheckTriggered();
		}
	};

	private IInputSocketInputListener socketInputListener = new IInputSocketInputListener() {
		public void inputChanged(InputSockectInputEvent event) {
			IInput input = event.getInput();
			IInputSocket inputSocket = event.getInputSocket();
			// Only changes to the currently selected input matter: the per-input listeners are
			// attached to or detached from it, and then the condition is re-evaluated; other
			// inputs are ignored.
			if (input.getId().equals(inputSocket.getSelection())) {
				if (event.getType() == InputSockectInputEvent.EventType.Added) {
					input.addValueListener(socketInputValueListener);
					input.addEffectiveListener(socketInputEffectiveListener);
				}
				else if (event.getType() == InputSockectInputEvent.EventType.Removed) {
					input.removeValueListener(socketInputValueListener);
					input.removeEffectiveListener(socketInputEffectiveListener);
				}

				setEffective(calculateEffective());
				notifyCheckTriggered();
			}
		}
	};

	/**
	 * Moves the per-input listeners from the old selection to the new one, so a change from A to B
	 * adds them to B and removes them from A; a missing input on either side is skipped.
	 */
	private IInputSocketSelectionListener socketSelectionListener = new IInputSocketSelectionListener() {
		public void selectionChanged(InputSockectSelectionEvent event) {
			IInputSocket inputSocket = event.getInputScocket();
			IInput newPoint = inputSocket.getInput(inputSocket.getSelection());
			if (newPoint != null) {
				newPoint.addValueListener(socketInputValueListener);
				newPoint.addEffectiveListener(AbstractCondition.this.socketInputEffectiveListener);
			}

			IInput oldPoint = inputSocket.getInput(event.getOldSelection());
			if (oldPoint != null) {
				oldPoint.removeValueListener(socketInputValueListener);
				oldPoint.removeEffectiveListener(AbstractCondition.this.socketInputEffectiveListener);
			}

			setEffective(calculateEffective());
			notifyCheckTriggered();

		}
	};

	/**
	 * Value and effective changes of the selected input are handled alike: recompute, then fire a
	 * check event.
	 */
	private IInputValueListener socketInputValueListener = new IInputValueListener() {
		public void valueChanged(InputValueEvent event) {
			setEffective(calculateEffective());
			notifyCheckTriggered();
		}
	};

	private IInputEffectiveListener socketInputEffectiveListener = new IInputEffectiveListener() {
		public void effectiveChanged(InputEffectiveChangedEvent event) {
			setEffective(calculateEffective());
			notifyCheckTriggered();
		}
	};

}
