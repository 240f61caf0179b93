/*
 * Holds one configurable input's key, value, default and enabled state, and tells registered
 * listeners when the enabled state or the value changes. Package code fills it in through the
 * setters. addTo then binds the socket to its peer group and copies the default into the value,
 * and attachTo connects an optional condition whose effectiveness drives the enabled flag. A value
 * change goes first to the value listeners and then, once a peer group is bound, out as
 * configuration input change events for the configuration of the group's element.
 */
package com.velrator.smc.tools.swcomponent.sms.iosocket;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ICondition;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.IConditionEffectiveListener;

import java.util.HashSet;
import java.util.Set;

public class InputSocket implements IInputSocket {
	private String socketKey;
	private boolean masked;
	private boolean enabled;
	private String dependenceKey;

	private Object value;
	private Object defaultValue;
	private ValueType valueType;
	private ICondition condition;

	private IElementGroupSource groupSource;
	private IElementConnectable element;

	/**
	 * Both sets are created on the first add and stay null until then. Being HashSets, they keep
	 * one entry per equal listener and notify in no fixed order.
	 */
	private Set<IInputSocketEnableListener> enableListeners;
	private Set<IInputSocketValueListener> valueListeners;

	@Override
	public String getKey() {
		return socketKey;
	}

	void setSocketKey(String key) {
		socketKey = key;
	}

	@Override
	public String getDependenceKey() {
		return dependenceKey;
	}

	void setDependenceKey(String dependenceKey) {
		this.dependenceKey = dependenceKey;
	}

	@Override
	public boolean getMasked() {
		return masked;
	}

	void setMasked(boolean masked) {
		this.masked = masked;
	}

	@Override
	public boolean getEnabled() {
		return enabled;
	}

	void setEnabled(boolean enabled) {
		// Only a real change notifies, so setting the current state again fires nothing.
		if (this.enabled == enabled)
			return;

		this.enabled = enabled;

		notifyEnableChanged();
	}

	private void notifyEnableChanged() {
		if (enableListeners != null) {
			InputSocketEvent event = new InputSocketEvent(this);
			for (IInputSocketEnableListener listener : enableListeners) {
				// Each listener is isolated: an exception is logged and the loop goes on with the
				// rest.
				try {
					listener.enableChanged(event);
				} catch (Exception e) {
					SMSPlugin.logException(e);
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getValue() {
		return (T) value;
	}

	@Override
	public <T> void setValue(T value) {
		// Null and equal values are both ignored, so setValue can never clear the value back to
		// null and listeners only hear real changes.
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
		if (valueListeners != null) {
			InputSocketEvent event = new InputSocketEvent(this);
			// These listener calls are not wrapped in a catch, so an exception reaches the
			// setValue caller before the configuration events are sent.
			for (IInputSocketValueListener listener : valueListeners) {
				listener.valueChanged(event);
			}
		}
		if (groupSource != null) {
			// The configuration comes from the peer group's element.
			// SynConfigurationInputChangedEvent is sent before AsynConfigurationInputChangedEvent
			// is posted, and both are scoped to that configuration's project.
			IConfiguration configuration=groupSource.getElement().getConfiguration();
			SynConfigurationInputChangedEvent.sendEvent(configuration.getProject(), configuration);
			AsynConfigurationInputChangedEvent.postEvent(configuration.getProject(), configuration);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getDefaultValue() {
		return (T) defaultValue;
	}

	<T> void setDefaultValue(T value) {
		if (value == null) {
			// No change
			return;
		}
		defaultValue = value;
	}

	public ValueType getValueType() {
		return valueType;
	}

	void setValueType(ValueType valueType) {
		this.valueType = valueType;
	}

	@Override
	public IElementGroupSource getPeers() {
		return groupSource;
	}

	@Override
	public void attachTo(IConfiguration configuration) {
		// The element is set by addTo, so addTo must run before attachTo for the condition to see
		// it. Without a condition, enabled stays as it was set.
		if (condition != null) {
			condition.attachTo(element, null);
			// A masked condition is attached but neither sets nor tracks enabled. Otherwise
			// enabled takes the current effectiveness now and follows every later effectiveness
			// change.
			if (!condition.getMasked()) {
				setEnabled(condition.getEffective());
				condition.addEffectiveListener(new IConditionEffectiveListener() {
					@Override
					public void effectiveChanged(ConditionEffectiveEvent event) {
						setEnabled(condition.getEffective());
					}
				});
			}
		}
	}

	void setCondition(ICondition condition) {
		this.condition = condition;
	}

	@Override
	public void dettachFrom(IConfiguration configuration) {
	}

	@Override
	public void addEnableListener(IInputSocketEnableListener listener) {
		if (enableListeners == null) {
			enableListeners = new HashSet<IInputSocketEnableListener>();
		}
		enableListeners.add(listener);
	}

	@Override
	public void removeEnableListener(IInputSocketEnableListener listener) {
		if (enableListeners == null) {
			return;
		}
		enableListeners.remove(listener);
	}

	@Override
	public void addValueListener(IInputSocketValueListener listener) {
		if (valueListeners == null) {
			valueListeners = new HashSet<IInputSocketValueListener>();
		}
		valueListeners.add(listener);
	}

	@Override
	public void removeValueListener(IInputSocketValueListener listener) {
		if (valueListeners == null) {
			return;
		}
		valueListeners.remove(listener);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Only the condition is exposed this way; any other adapter class yields null.
		if (ICondition.class == adapter) {
			return (T) condition;
		}

		return null;
	}

	/**
	 * Binds the socket to its peers and writes the default straight into the value, so no listener
	 * or configuration event fires. setDefaultValue must come first, or the value starts null.
	 */
	public void addTo(IElementGroupSource peers) {
		groupSource = peers;
		element = (IElementConnectable) peers.getElement();
		value = defaultValue;
	}

}
