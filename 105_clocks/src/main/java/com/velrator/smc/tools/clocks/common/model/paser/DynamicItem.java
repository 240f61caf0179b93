/*
 * Wraps a parsed Item and adds mutable state to it: a value, an actual value, an input, a default
 * input, an enabled flag and a mask flag, each seeded from the wrapped item's attributes. Type,
 * id, funId and tagValue are read from the wrapped item. Each setter ignores a value equal to the
 * current one, stores the new value and notifies its own listener set. The value, actual-value and
 * input notifications set a guard flag, so a listener that calls back into the same setter is
 * ignored, and they log listener exceptions instead of passing them on.
 */
package com.velrator.smc.tools.clocks.common.model.paser;

import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemActualValueListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemEnableListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemInputListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemValueListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.ItemActualValueEvent;
import com.velrator.smc.tools.clocks.common.model.service.listener.ItemEnableEvent;
import com.velrator.smc.tools.clocks.common.model.service.listener.ItemInputEvent;
import com.velrator.smc.tools.clocks.common.model.service.listener.ItemValueEvent;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.core.runtime.Status;

public class DynamicItem extends Options.Option.Item {
	/**
	 * The parsed item that supplies this object's type, id, funId and tag value.
	 */
	private Options.Option.Item item;
	private String dValue;
	private String actualValue;
	private boolean dEnabled;
	private String inputVaule;
	private boolean inNotifyValueChanged;
	private boolean inNotifyActualValueChanged;
	private boolean inNotifyInputChanged;
	/**
	 * The input that resetToDefault restores; it starts as the item's defaultInput and can be
	 * replaced through setDinputValue.
	 */
	private String dinputValue;

	private Set<IItemInputListener> inputListeners;
	private Set<IItemValueListener> valueListeners;
	private Set<IItemActualValueListener> actualValueListeners;
	private Set<IItemEnableListener> enableListeners;

	/**
	 * When true, OptionItem's lookups by id or funId return null for this item.
	 */
	private boolean masked;

	public DynamicItem(Options.Option.Item item) {
		super();
		this.item = item;
		this.dValue = item.getDefaultValue();
		// The actual value is seeded from defaultInput, the same attribute the input fields use,
		// not from defaultValue.
		this.actualValue = item.getDefaultInput();
		// parseBoolean gives true only for "true" in any letter case; a missing or other attribute
		// gives false.
		this.dEnabled = Boolean.parseBoolean(item.getEnabled());
		this.inputVaule = item.getDefaultInput();
		this.dinputValue = item.getDefaultInput();

		this.inNotifyValueChanged = false;
		this.inNotifyInputChanged = false;
	}

	public void setMasked(boolean masked) {
		this.masked = masked;
	}

	public boolean getMasked() {
		return this.masked;
	}

	public String getDinputValue() {
		return dinputValue;
	}

	public void setDinputValue(String dinputValue) {
		this.dinputValue = dinputValue;
	}

	@Override
	public String getTagValue() {
		return this.item.getTagValue();
	}

	@Override
	public String getType() {
		return this.item.getType();
	}

	@Override
	public String getId() {
		return this.item.getId();
	}

	@Override
	public String getFunId() {
		return this.item.getFunId();
	}

	/**
	 * Reads the value that the overridden setValue maintains, not the inherited value field.
	 */
	public String getVaule() {
		return this.dValue;
	}

	public String getActualValue() {
		return this.actualValue;
	}

	public boolean getEnable() {
		return this.dEnabled;
	}

	public String getInputVaule() {
		return this.inputVaule;
	}

	/**
	 * Unlike the value, actual-value and input setters, this has no guard flag, and a listener
	 * exception reaches the caller.
	 */
	public void setEnabled(boolean enabled) {
		if (dEnabled == enabled) {
			return;
		}
		this.dEnabled = enabled;
		notifyEnableChanged();
	}

	private void notifyEnableChanged() {
		if (enableListeners != null) {
			ItemEnableEvent event = new ItemEnableEvent(this);
			for (IItemEnableListener item : enableListeners) {
				item.enableChanged(event);
			}
		}
	}

	/***
	 * set default input
	 */
	public void resetToDefault() {
		setInput(getDinputValue());
	}

	public void setInput(String input) {
		// Prevent a endless loop. Callback listener may call this method.
		if (inNotifyInputChanged) {
			return;
		}

		// Fail safe.
		if (input == null) {
			return;
		}

		// An equal input returns early, so listeners see only real changes. For example, setting
		// "8" twice notifies once.
		if (input.equals(getInputVaule())) {
			return;
		}

		this.inputVaule = input;
		notifyInputChanged();
	}

	/**
	 * The guard is set for the whole loop and cleared in finally. A listener exception therefore
	 * skips the remaining listeners but still leaves setInput usable afterwards.
	 */
	private void notifyInputChanged() {
		if (inputListeners != null) {
			try {
				inNotifyInputChanged = true;

				ItemInputEvent e = new ItemInputEvent(this);

				for (IItemInputListener listenter : inputListeners) {
					listenter.inputChanged(e);
				}

			} catch (Exception e) {
				ClockPlugin.log(new Status(Status.ERROR, "com.velrator.smc.tools.clocks.rh850",
						e.getMessage(), e));
			} finally {
				inNotifyInputChanged = false;
			}
		}
	}

	@Override
	public void setValue(String value) {
		// Prevent a endless loop. Callback listener may call this method.
		if (inNotifyValueChanged) {
			return;
		}

		// An unchanged value returns early, so no ValueEvent fires.
		if (dValue.equals(value)) {
			return;
		}

		this.dValue = value;
		notifyValueChanged();
	}

	/**
	 * The same pattern as input notification: the guard is held during the loop, exceptions are
	 * logged, and the guard is cleared in finally.
	 */
	private void notifyValueChanged() {
		if (valueListeners != null) {
			try {
				inNotifyValueChanged = true;

				ItemValueEvent e = new ItemValueEvent(this);

				for (IItemValueListener listenter : valueListeners) {
					listenter.valueChanged(e);
				}

			} catch (Exception e) {
				ClockPlugin.log(new Status(Status.ERROR, "com.velrator.smc.tools.clocks.rh850",
						e.getMessage(), e));
			} finally {
				inNotifyValueChanged = false;
			}
		}
	}

	public void setActualValue(String actualValue) {
		// Prevent a endless loop. Callback listener may call this method.
		if (inNotifyActualValueChanged) {
			return;
		}

		// An unchanged actual value returns early, so listeners fire only on real changes.
		if (this.actualValue.equals(actualValue)) {
			return;
		}

		this.actualValue = actualValue;
		notifyActualValueChanged();
	}

	private void notifyActualValueChanged() {
		if (actualValueListeners != null) {

			try {
				inNotifyActualValueChanged = true;

				ItemActualValueEvent e = new ItemActualValueEvent(this);

				for (IItemActualValueListener listenter : actualValueListeners) {
					listenter.actualValueChanged(e);
				}

			} catch (Exception e) {
				ClockPlugin.log(new Status(Status.ERROR, "com.velrator.smc.tools.clocks.rh850",
						e.getMessage(), e));
			} finally {
				inNotifyActualValueChanged = false;
			}
		}
	}

	/**
	 * Listener sets are created on the first add. Each add method uses a LinkedHashSet, so
	 * listeners are notified in registration order and registering the same listener twice has no
	 * effect.
	 */
	public void addValueListerner(IItemValueListener listener) {
		if (valueListeners == null) {
			valueListeners = new LinkedHashSet<IItemValueListener>();
		}
		valueListeners.add(listener);
	}

	/**
	 * Removing before any listener was added is a no-op, because the set does not exist yet.
	 */
	public void removeValueListener(IItemValueListener listener) {
		if (valueListeners == null) {
			return;
		}
		valueListeners.remove(listener);
	}

	public void addActualValueListener(IItemActualValueListener listener) {
		if (actualValueListeners == null) {
			actualValueListeners = new LinkedHashSet<IItemActualValueListener>();
		}
		actualValueListeners.add(listener);
	}

	public void removeActualValueListener(IItemActualValueListener listener) {
		if (actualValueListeners == null) {
			return;
		}
		actualValueListeners.remove(listener);
	}

	public void addInputListener(IItemInputListener listener) {
		if (inputListeners == null) {
			inputListeners = new LinkedHashSet<IItemInputListener>();
		}
		inputListeners.add(listener);
	}

	public void removeInputListener(IItemInputListener listener) {
		if (inputListeners == null) {
			return;
		}
		inputListeners.remove(listener);
	}

	public void addEnableListener(IItemEnableListener listener) {
		if (enableListeners == null) {
			enableListeners = new LinkedHashSet<IItemEnableListener>();
		}
		enableListeners.add(listener);
	}

	public void removeEnableListener(IItemEnableListener listener) {
		if (enableListeners == null) {
			return;
		}
		enableListeners.remove(listener);
	}

}
