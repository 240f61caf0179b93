/*
 * Item holding a long value with a default and inclusive minimum and maximum bounds. setValue
 * stores only a changed value, sets or clears a resource overflow issue on the item's
 * IItemIssueChecker adapter by checking the bounds, then tells value listeners. Changing the
 * bounds does not recheck the current value.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.issue.ResourceOverflowIssue;

import java.util.HashSet;
import java.util.Set;

public class StatusItem extends Item implements IStatusItem {

	private long value;
	private long defaultValue;

	private long minValue;
	private long maxValue;

	/**
	 * True during notification; setValue calls made from listeners are ignored.
	 */
	private boolean inNotifyValueChanged;

	private Set<IItemValueListener> valueListeners;

	public long getMinValue() {
		return minValue;
	}

	public void setMinValue(long minValue) {
		this.minValue = minValue;
	}

	public long getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(long maxValue) {
		this.maxValue = maxValue;
	}

	public long getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(long defaultValue) {
		this.defaultValue = defaultValue;
	}

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		// An unchanged value skips both the issue check and notification.
		if (inNotifyValueChanged) {
			return;
		}

		if (this.value == value) {
			return;
		}

		this.value = value;
		checkItemIssue(value);
		notifyValueChanged();
	}

	private void checkItemIssue(long value) {
		// Bounds are inclusive and read at call time. For example, with min 0 and max 10, value 11
		// sets a ResourceOverflowIssue and value 10 clears it. With both bounds left at 0, any
		// nonzero value is flagged.
		if (value < getMinValue() || value > getMaxValue()) {
			getAdapter(IItemIssueChecker.class)
					.setIssue(new ResourceOverflowIssue());
		} else {
			getAdapter(IItemIssueChecker.class)
					.setIssue(null);
		}
	}

	private void notifyValueChanged() {
		if (valueListeners != null) {
			try {
				inNotifyValueChanged = true;

				ItemValueEvent event = new ItemValueEvent(this);
				for (IItemValueListener listener : valueListeners) {
					try {
						listener.valueChanged(event);
					} catch (Exception e) {
						SMSPlugin.logException(e);
					}
				}
			} finally {
				inNotifyValueChanged = false;
			}
		}
	}

	public void addValueListener(IItemValueListener listener) {
		if (valueListeners == null) {
			// With a HashSet, notification order is not defined and duplicates are ignored.
			valueListeners = new HashSet<IItemValueListener>();
		}
		valueListeners.add(listener);
	}

	public void removeValueListener(IItemValueListener listener) {
		if (valueListeners == null) {
			return;
		}

		valueListeners.remove(listener);
	}
}
