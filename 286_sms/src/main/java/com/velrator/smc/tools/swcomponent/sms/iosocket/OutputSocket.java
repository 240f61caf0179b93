/*
 * Holds one output's key, name, value, default and enabled state, and reports enable and value
 * changes to registered listeners. Setters fill it in, addTo binds it to its peer group and copies
 * the default into the value, and attachTo connects an optional condition, issue checker and value
 * calculator. getAdapter is the one point through which those helpers, and a serializer and
 * deserializer made on each call, are reached.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ICondition;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.sms.issue.IOutputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOutputSocketDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOutputSocketSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOutputSocketSerializer;

import java.util.HashSet;
import java.util.Set;

public class OutputSocket implements IOutputSocket {
	private String socketKey;
	private String name;
	private boolean masked;
	private boolean enabled;

	private Object value;
	private Object defaultValue;
	private ValueType valueType;
	private ICondition condition;

	private IOutputSocketIssueChecker issueChecker;
	private IOutputSocketValueCalculator valueCalculator;

	private IElementGroupSource peers;
	private IBaseElement element;

	/**
	 * Created on the first add. Being HashSets, they keep one entry per equal listener and notify
	 * in no fixed order.
	 */
	private Set<IOutputSocketEnableListener> enableListeners;
	private Set<IOutputSocketValueListener> socketListeners;

	public void setKey(String key) {
		socketKey = key;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean getMasked() {
		return masked;
	}

	public void setMasked(boolean masked) {
		// Masking only stores the flag; no listener is notified.
		if (this.masked == masked) {
			return;
		}
		this.masked = masked;
	}

	@Override
	public String getKey() {
		return socketKey;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		// Listeners fire only on a real change.
		if (this.enabled == enabled)
			return;

		this.enabled = enabled;
		notifyEnableChanged();
	}

	private void notifyEnableChanged() {
		if (enableListeners != null) {
			OutputSocketEvent event = new OutputSocketEvent(this);
			for (IOutputSocketEnableListener listener : enableListeners) {
				// An exception from one listener is logged and the rest still run.
				try {
					listener.enableChanged(event);
				} catch (Exception e) {
					SMSPlugin.logException(e);
				}
			}
		}
	}

	@Override
	public boolean hasValue() {
		// False until a non-null value arrives, for example after addTo when no default was set.
		if (value != null) {
			return true;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getValue() {
		return (T) value;
	}

	@Override
	public <T> void setValue(T value) {
		// Null and equal values are ignored, so the value cannot be cleared and listeners hear
		// only real changes.
		if (value == null) {
			return;
		}

		if (value.equals(getValue())) {
			return;
		}
		this.value = value;
		notifyValueChanged();
	}

	private void notifyValueChanged() {
		if (socketListeners != null) {
			OutputSocketEvent event = new OutputSocketEvent(this);
			for (IOutputSocketValueListener listener : socketListeners) {
				// As with enable changes, a failing value listener is logged without stopping the
				// others.
				try {
					listener.valueChanged(event);
				} catch (Exception e) {
					SMSPlugin.logException(e);
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getDefaultValue() {
		return (T) defaultValue;
	}

	/**
	 * Null is ignored, so a default once set cannot be cleared.
	 */
	public <T> void setDefaultValue(T value) {
		if (value == null) {
			return;
		}
		this.defaultValue = value;
	}

	public void setValueType(ValueType valueType) {
		this.valueType = valueType;
	}

	public ValueType getValueType() {
		return valueType;
	}

	@Override
	public IElementGroupSource getPeers() {
		return peers;
	}

	@Override
	public void attachTo(IConfiguration configuration) {
		if (condition != null) {
			// Unlike InputSocket, the masked flag is not checked and enabled is not set from the
			// current effectiveness; it changes only when the condition later reports a change.
			// The element comes from addTo, which must run first.
			condition.attachTo(element, null);
			condition.addEffectiveListener(new IConditionEffectiveListener() {
				@Override
				public void effectiveChanged(ConditionEffectiveEvent event) {
					setEnabled(condition.getEffective());
				}
			});
		}

		// The checker and the calculator are attached after the condition, and each receives this
		// socket.
		if (issueChecker != null) {
			issueChecker.attachTo(this);
		}

		if (valueCalculator != null) {
			valueCalculator.attachTo(this);
		}
	}

	@Override
	public void dettachFrom(IConfiguration configuration) {
	}

	public void setIssueChecker(IOutputSocketIssueChecker checker) {
		this.issueChecker = checker;
	}

	public void setValueCalculator(IOutputSocketValueCalculator valueCalculator) {
		this.valueCalculator = valueCalculator;
	}

	public void setCondition(ICondition condition) {
		this.condition = condition;
	}

	@Override
	public void addEnableListener(IOutputSocketEnableListener listener) {
		if (enableListeners == null) {
			enableListeners = new HashSet<IOutputSocketEnableListener>();
		}
		enableListeners.add(listener);
	}

	@Override
	public void removeEnableListener(IOutputSocketEnableListener listener) {
		if (enableListeners == null) {
			return;
		}
		enableListeners.remove(listener);
	}

	@Override
	public void addValueListener(IOutputSocketValueListener listener) {
		if (socketListeners == null) {
			socketListeners = new HashSet<IOutputSocketValueListener>();
		}
		socketListeners.add(listener);
	}

	@Override
	public void removeValueListener(IOutputSocketValueListener listener) {
		if (socketListeners == null) {
			return;
		}
		socketListeners.remove(listener);
	}

	public void addTo(IElementGroupSource peers) {
		this.peers = peers;
		this.element = peers.getElement();
		// The default is written straight into the value without notifying listeners, so
		// setDefaultValue must come first.
		value = defaultValue;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Adapters are matched by exact class identity. The serializer and deserializer are new
		// inner instances on each call, and any other class gives null.
		if (IOutputSocketIssueChecker.class == adapter) {
			return (T) issueChecker;
		}

		if (IOutputSocketValueCalculator.class == adapter) {
			return (T) valueCalculator;
		}

		if (ICondition.class == adapter) {
			return (T) condition;
		}

		if (IOutputSocketSerializer.class == adapter) {
			return (T) new Serializer();
		}

		if (IOutputSocketDeserializer.class == adapter) {
			return (T) new Deserializer();
		}
		return null;
	}

	private class Deserializer implements IOutputSocketDeserializer {
		@Override
		public void deserialize(IOutputSocketSerializeTracker tracker) {
		}

		@Override
		public IOutputSocketSerializeTracker testDeserialize(Memento memento) {
			return null;
		}
	}

	private class Serializer implements IOutputSocketSerializer {
		@Override
		public Memento serialize() {
			return null;
		}
	}
}
