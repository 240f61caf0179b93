/*
 * Base for calculators that keep a dynamic item's value in step with its input. attachTo stores
 * the item, fetches its issue checker adapter and registers an input listener before running the
 * first calculation; detaching removes that listener. Each trigger (item input, option selection
 * or input socket value) reruns calculate. calculate lets the subclass compute the value, falls
 * back to the item's default when the current issue is an error, then lets the subclass derive the
 * actual input text. That text is broadcast to calculator listeners only when it changes, and
 * socket changes also recheck the whole configuration's issues.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.sms.iosocket.InputSocketEvent;
import com.velrator.smc.tools.swcomponent.sms.issue.IItemIssueChecker;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractItemValueCalculator implements IItemValueCalculator {
	private long minValue;
	private long maxValue;
	private String actualInput;
	private IDynamicItem item;
	private IItemIssueChecker issueChecker;
	private Set<IItemValueCalculatorListener> calculatorListeners;

	/**
	 * Each trigger listener is a single instance per calculator, so the object passed to remove is
	 * the same one that was added.
	 */
	private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener(){
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			calculate();
		}
	};

	private IItemInputListener itemInputListener = new IItemInputListener(){
		@Override
		public void inputChanged(ItemInputEvent event) {
			calculate();
		}
	};

	private IInputSocketValueListener inputSocketValueListener = new IInputSocketValueListener(){
		@Override
		public void valueChanged(InputSocketEvent event) {
			// The socket listener recalculates first and then rechecks the configuration's issues
			// through updateElementErr.
			calculate();
			updateElementErr();
		}

	};

	@Override
	public void attachTo(IDynamicItem item) {
		this.item = item;
		// The issue checker must be fetched before calculate runs, because calculate reads
		// getIssue through it.
		issueChecker = this.item.getAdapter(IItemIssueChecker.class);
		registerCalculateTriggers();
		calculate();
	}

	@Override
	public void dettachFrom(IDynamicItem item) {
		// Only the item input listener is removed. The stored item is used, not the argument.
		unregisterCalculateTriggers();
	}

	protected void setIssue(IIssue issue) {
		issueChecker.setIssue(issue);
	}

	protected IIssue getIssue() {
		return issueChecker.getIssue();
	}

	protected void setValue(double value) {
		item.setValue(value);
	}

	@Override
	public double getValue() {
		return this.item.getValue();
	}

	protected long getMinValue() {
		return minValue;
	}

	protected void setMinValue(long minValue) {
		this.minValue = minValue;
	}

	protected long getMaxValue() {
		return maxValue;
	}

	protected void setMaxValue(long maxValue) {
		this.maxValue = maxValue;
	}

	protected void setActualInput(String input) {
		// Null and unchanged input are ignored, so listeners hear only about real changes. For
		// example, setting "5" twice notifies once.
		if (input == null) {
			return;
		}

		if (input.equals(actualInput)) {
			return;
		}

		actualInput = input;

		notifyActualInputChanged();
	}

	private void notifyActualInputChanged() {
		// The listener set is created on the first add, so null here simply means no listeners.
		if (calculatorListeners == null) {
			return;
		}

		ItemValueCalculatorEvent event = new ItemValueCalculatorEvent(this);

		for (IItemValueCalculatorListener listener : calculatorListeners) {
			listener.actualInputChanged(event);
		}
	}

	@Override
	public String getActualInput() {
		return actualInput;
	}

	protected IDynamicItem getItem() {
		return item;
	}

	protected void registerCalculateTriggers() {
		registerCalculateTrigger(this.item);
	}

	protected void unregisterCalculateTriggers() {
		unregisterCalculateTrigger(this.item);
	}

	protected void calculate() {

		// calculateInput runs first so the issue check below sees its result. calculateActualInput
		// runs last so it sees the value after any reset to the default.
		calculateInput();

		IIssue issue = getIssue();
		if (issue != null && issue.getType() == SeverityType.Error) {
			this.setValue(item.getDefaultValue());
		}

		calculateActualInput();
	}

	protected abstract void calculateInput();

	protected abstract void calculateActualInput();

	protected final void registerCalculateTrigger(IOption option) {
		if (option == null) {
			return;
		}

		option.addSelectionListener(optionSelectionListener);
	}

	protected final void registerCalculateTrigger(IDynamicItem item) {
		if (item == null) {
			return;
		}

		item.addInputListener(itemInputListener);
	}

	protected final void unregisterCalculateTrigger(IDynamicItem item) {
		if (item == null) {
			return;
		}

		item.removeInputListener(itemInputListener);
	}

	protected void registerCalculateTrigger(IInputSocket inputSocket) {
		if (inputSocket == null) {
			return;
		}

		inputSocket.addValueListener(inputSocketValueListener);
	}

	@Override
	public void addItemValueCalculatorListener(IItemValueCalculatorListener listener) {
		if (calculatorListeners == null) {
			// The HashSet ignores a listener added twice, and the order in which listeners are
			// notified is unspecified.
			calculatorListeners = new HashSet<IItemValueCalculatorListener>();
		}

		calculatorListeners.add(listener);

	}

	@Override
	public void removeItemValueCalculatorListener(IItemValueCalculatorListener listener) {
		if (calculatorListeners == null) {
			return;
		}

		calculatorListeners.remove(listener);

	}

	/**
	 * Re-checks the issues of the configuration the element of this item belongs to.
	 */
	private void updateElementErr() {
		// Walks from the item to its option, the element adapter, the configuration and then its
		// checker. It returns quietly if the option does not adapt to an element or the
		// configuration has no checker.
		IBaseElement element = getItem().getOption().getAdapter(IBaseElement.class);
		if (element == null) {
			return;
		}
		IConfigurationIssueChecker issueChecker = element.getConfiguration().getAdapter(IConfigurationIssueChecker.class);
		if (issueChecker != null) {
			issueChecker.check();
		}
	}

}
