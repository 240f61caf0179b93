/*
 * Models one input socket: a map of inputs keyed by id, the key of the selected input, a current
 * value, and an enabled flag, with listeners told of changes. Selecting a key copies the matching
 * input's value into the socket. Changes that touch the selected input also send synchronous and
 * asynchronous configuration-changed events to the attached configuration. The expected order is
 * addTo (binds peers, resets value to the default), then attachTo (binds source, condition, issue
 * checker and value calculator), then dettachFrom. Serializer and deserializer views come from
 * getAdapter and read or write this socket's fields directly.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.iosocket.AsynConfigurationInputChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.iosocket.SynConfigurationInputChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IInputSocketIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IInputSockectFullSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IInputSockectSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IInputSocketDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IInputSocketFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IInputSocketSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.InputSocketMatchTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConfigurationOptionSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InputSocket implements IInputSocket {

	// -------------- interface information
	private String socketKey;

	private String socketFunctionKey;

	private String name;

	private boolean masked;

	private boolean enabled;

	/**
	 * Current value, where null means "no value" for hasValue; setValue never stores null, so only
	 * addTo or the deserializer can put null back.
	 */
	private Object value;

	private Object defaultValue;

	private ValueType valueType;

	/**
	 * Key of the selected input, or null for none; it may name a key absent from inputs, in which
	 * case no value is copied over.
	 */
	private String selection;

	private ICondition condition;

	private IInputSocketIssueChecker issueChecker;

	private IInputSocketValueCalculator valueCalculator;

	@Override
	public String getKey() {
		return socketKey;
	}

	public void setKey(String key) {
		socketKey = key;
	}

	@Override
	public String getFunctionKey() {
		return socketFunctionKey;
	}

	public void setFunctionKey(String key) {
		socketFunctionKey = key;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean getMasked() {
		return masked;
	}

	/**
	 * Masking fires no event, unlike setEnabled; the early return only skips a redundant write.
	 */
	public void setMasked(boolean masked) {
		if (this.masked == masked) {
			return;
		}
		this.masked = masked;
	}

	@Override
	public boolean getEnabled() {
		return enabled;
	}

	/**
	 * Listeners hear only real transitions; setting the same flag twice returns before any
	 * notification.
	 */
	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled) {
			return;
		}
		this.enabled = enabled;

		notifyEnableChanged();
	}

	private void notifyEnableChanged() {
		if (null == enableListeners) {
			return;
		}

		InputSocketEnableEvent event = new InputSocketEnableEvent(this);
		for (IInputSocketEnableListener listener : enableListeners) {
			// Each listener is guarded, so one that throws is logged and the rest still get the
			// event; value and selection listeners have no such guard.
			try {
				listener.enableChanged(event);
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
		}
	}

	@Override
	public boolean hasValue() {
		if (null != value) {
			return true;
		}
		return false;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getValue() {
		// Unchecked cast: a mismatch surfaces as ClassCastException where the caller assigns the
		// result, not here.
		return (T) value;
	}

	@Override
	public <T> void setValue(T value) {
		// Null is ignored rather than stored, and an equal value fires no event; e.g. Integer 5
		// over Integer 5 does nothing, but Long 5 over Integer 5 replaces it because boxed equals
		// compares types too.
		if (null == value) {
			return;
		}
		if (value.equals(getValue())) {
			return;
		}
		this.value = value;

		notifyValueChanged();
	}

	private void notifyValueChanged() {
		if (null == valueListeners) {
			return;
		}

		InputSockectValueEvent event = new InputSockectValueEvent(this);
		for (IInputSocketValueListener listener : valueListeners) {
			listener.valueChanged(event);
		}
	}

	@Override
	public boolean hasDefaultValue() {
		if (null != defaultValue) {
			return true;
		}
		return false;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getDefaultValue() {
		return (T) defaultValue;
	}

	/**
	 * Null is ignored, and the current value is untouched; the default is only copied into value
	 * by addTo.
	 */
	public <T> void setDefaultValue(T value) {
		if (null == value) {
			return;
		}
		defaultValue = value;
	}

	/**
	 * Must be non-null before any serializer or deserializer runs, since their switch on a null
	 * enum throws NullPointerException.
	 */
	public void setValueType(ValueType valueType) {
		this.valueType = valueType;
	}

	public ValueType getValueType() {
		return valueType;
	}

	@Override
	public boolean isSelected(String inputKey) {
		// Throws NullPointerException on a null inputKey; a null selection just gives false.
		return inputKey.equals(getSelection());
	}

	@Override
	public boolean hasSelection() {
		if (null != selection) {
			return true;
		}
		return false;
	}

	@Override
	public String getSelection() {
		return selection;
	}

	@Override
	public void setSelection(String selection) {
		// Null is ignored, so a selection cannot be cleared through this method.
		if (null == selection) {
			return;
		}
		if (selection.equals(getSelection())) {
			return;
		}
		// Order matters: the field changes before activeEnter copies the new input's value, so
		// value listeners fire before selection listeners, which get the old key.
		activeLeave();
		String oldSelection = this.selection;
		this.selection = selection;
		activeEnter();
		notifySelectionChanged(oldSelection);
	}

	private void activeLeave() {
		if (!hasSelection()) {
			return;
		}
		String selection = getSelection();
		if (!this.containsInput(selection)) {
			return;
		}
	}

	private void activeEnter() {
		if (!hasSelection()) {
			return;
		}
		String selection = getSelection();
		if (!this.containsInput(selection)) {
			return;
		}
		// Goes through setValue, so a null input value keeps the old socket value and an equal one
		// fires no value event.
		IInput activeInput = getInput(selection);
		setValue(activeInput.getValue());
	}

	private void notifySelectionChanged(String oldSelection) {
		if (null != selectionListeners) {
			InputSockectSelectionEvent event = new InputSockectSelectionEvent(this, oldSelection);
			for (IInputSocketSelectionListener listener : selectionListeners) {
				listener.selectionChanged(event);
			}
		}
		// Configuration events go out only while attached, since dettachFrom nulls source; the
		// synchronous send precedes the asynchronous post.
		if (null != source) {
			IConfiguration configuration = source.getConfiguration();
			SynConfigurationInputChangedEvent.sendEvent(configuration.getProject(), configuration);
			AsynConfigurationInputChangedEvent.postEvent(configuration.getProject(), configuration);
		}
	}

	// ----------------- input information
	private Map<String, IInput> inputs = new HashMap<String, IInput>();

	@Override
	public boolean containsInput(String inputKey) {
		return inputs.containsKey(inputKey);
	}

	@Override
	public IInput getInput(String inputKey) {
		return inputs.get(inputKey);
	}

	@Override
	public Collection<IInput> getInputs() {
		// Read-only live view of the map values, so it reflects later add and remove calls.
		return Collections.unmodifiableCollection(inputs.values());
	}

	public void addInput(IInput input) {
		String inputKey = input.getId();

		// A duplicate id overwrites the map entry; only the new input receives addTo.
		inputs.put(inputKey, input);
		input.addTo(this);

		// If the selection was set before its input existed (as the deserializer can do), the
		// value is pulled in once the matching input arrives.
		if (inputKey.equals(getSelection())) {
			this.activeEnter();
		}

		notifyInputsAdded(input);
	}

	private void notifyInputsAdded(IInput input) {
		if (null != inputListeners) {
			InputSockectInputEvent event = InputSockectInputEvent.getAddedEvent(this, input);
			for (IInputSocketInputListener listener : inputListeners) {
				listener.inputChanged(event);
			}
		}

		// Adding a non-selected input notifies input listeners only; configuration events follow
		// only for the selected one.
		if (isSelected(input.getId())) {
			if (null != source) {
				IConfiguration configuration = source.getConfiguration();
				SynConfigurationInputChangedEvent.sendEvent(configuration.getProject(), configuration);
				AsynConfigurationInputChangedEvent.postEvent(configuration.getProject(), configuration);
			}
		}
	}

	public void removeInput(String inputKey) {
		// Removing an unknown key is a no-op with no events.
		if (!inputs.containsKey(inputKey)) {
			return;
		}

		if (hasSelection() && getSelection().equals(inputKey)) {
			activeLeave();
		}

		// Selection and value are left as they were, so the selection may go on naming the removed
		// key.
		IInput removedInput = inputs.remove(inputKey);
		removedInput.removeFrom(this);

		notifyInputRemoved(removedInput);
	}

	private void notifyInputRemoved(IInput input) {
		if (null != inputListeners) {
			InputSockectInputEvent event = InputSockectInputEvent.getRemovedEvent(this, input);
			for (IInputSocketInputListener listener : inputListeners) {
				listener.inputChanged(event);
			}
		}

		// The selection still names the removed key here, so removing the selected input triggers
		// configuration events.
		if (isSelected(input.getId())) {
			if (null != source) {
				IConfiguration configuration = source.getConfiguration();
				SynConfigurationInputChangedEvent.sendEvent(configuration.getProject(), configuration);
				AsynConfigurationInputChangedEvent.postEvent(configuration.getProject(), configuration);
			}
		}
	}

	// -------------- dependency information
	private IConfigurationOptionSource source;

	private AllocatableOptionSource peers;

	/**
	 * Set by addTo and handed to condition.attachTo, so addTo must run before attachTo whenever a
	 * condition is set.
	 */
	private Allocatable allocatable;

	@Override
	public IConfigurationOptionSource getSource() {
		return source;
	}

	@Override
	public AllocatableOptionSource getPeers() {
		return peers;
	}

	// ------------ serialize and deserilize information
	private class Serializer implements IInputSockectSerializer {

		@Override
		public Memento serialize() {
			// The memento is tagged with socketKey; selection is written only when present.
			Memento memento = new Memento("isocket", socketKey);

			if (null != selection) {
				memento.putString("selection", selection);
			}

			// get value
			switch (valueType) {
			case String:
				memento.putString("value", (String) getValue());
				break;
			case Integer:
				memento.putInteger("value", (Integer) getValue());
				break;
			case Long:
				memento.putLong("value", (Long) getValue());
				break;
			case Float:
				memento.putFloat("value", (Float) getValue());
				break;
			case Double:
				memento.putDouble("value", (Double) getValue());
				break;
			case Boolean:
				memento.putBoolean("value", (Boolean) getValue());
				break;
			default:
				break;
			}
			return memento;
		}
	}

	private class FullSerializer implements IInputSockectFullSerializer {

		private Serializer serializer;

		private FullSerializer() {
			this.serializer = new Serializer();
		}

		@Override
		public Memento serialize() {
			Memento memento = serializer.serialize();

			// Same memento as the basic form plus functionKey.
			memento.putString("functionKey", socketFunctionKey);

			return memento;
		}
	}

	private class Deserializer implements IInputSocketDeserializer {

		@Override
		public void deserialize(IInputSocketSerializeTracker socketTracker) {
			// A tracker whose transfer flag is false leaves the socket unchanged.
			if (!socketTracker.getTransfer()) {
				return;
			}

			Memento memento = socketTracker.getMemento();

			if (memento.contains("selection")) {
				// Fields are assigned directly, bypassing setSelection and setValue, so no
				// listeners, activeEnter or configuration events run here.
				selection = memento.getString("selection");
			}

			// get value
			switch (valueType) {
			case String:
				value = memento.getString("value");
				break;
			case Integer:
				value = memento.getInteger("value");
				break;
			case Long:
				value = memento.getLong("value");
				break;
			case Float:
				value = memento.getFloat("value");
				break;
			case Double:
				value = memento.getDouble("value");
				break;
			case Boolean:
				value = memento.getBoolean("value");
				break;
			default:
				break;
			}
		}

		@Override
		public IInputSocketSerializeTracker testDeserialize(Memento memento) {
			// Builds a match tracker for this socket and memento without changing any state; the
			// result is the kind of tracker deserialize takes.
			InputSocketMatchTracker inputTracker = new InputSocketMatchTracker(InputSocket.this, memento);

			return inputTracker;
		}
	}

	private class FullDeserializer implements IInputSocketFullDeserializer {

		Deserializer deserilizer;

		private FullDeserializer() {
			deserilizer = new Deserializer();
		}

		@Override
		public void deserialize(IInputSocketSerializeTracker socketTracker) {
			// Reads the same fields as the basic form, so functionKey is not read back.
			deserilizer.deserialize(socketTracker);
		}

		@Override
		public IInputSocketSerializeTracker testDeserialize(Memento memento) {
			return deserilizer.testDeserialize(memento);
		}
	}

	// ------------- initialize information
	public void addTo(AllocatableOptionSource peers) {
		this.peers = peers;
		// peers must be non-null here, since its allocatable is read at once.
		this.allocatable = peers.getAllocatable();
		// Value is reset to the default, or null if none, by direct assignment, so no value
		// listeners fire.
		if (null != defaultValue) {
			value = defaultValue;
		} else {
			value = null;
		}
	}

	@Override
	public void attachTo(Configuration configuration) {
		source = configuration.<IConfigurationOptionSource> getAdapter(IConfigurationOptionSource.class);

		if (null != condition) {
			// Uses the allocatable captured by addTo.
			condition.attachTo(allocatable);
			// A masked condition leaves the enabled flag alone. Otherwise the flag follows the
			// condition's effective state now and on every change until dettachFrom.
			if (!condition.getMasked()) {
				setEnabled(condition.getEffective());
				condition.addEffectiveListener(conditionListener);
			}
		}

		if (null != issueChecker) {
			issueChecker.attachTo(this);
		}

		if (null != valueCalculator) {
			valueCalculator.attachTo(this);
		}
	}

	@Override
	public void dettachFrom(IConfiguration configuraion) {
		// Clearing source stops configuration events from later selection and input changes.
		source = null;
		if (null != condition) {
			// Without the listener, enabled keeps whatever state it last had.
			condition.removeEffectiveListener(conditionListener);
		}
	}

	/**
	 * A single instance per socket, so attachTo and dettachFrom add and remove the same object; it
	 * re-reads the condition's state instead of reading the event.
	 */
	private IConditionEffectiveListener conditionListener = new IConditionEffectiveListener() {

		@Override
		public void effectiveChanged(ConditionEffectiveEvent event) {
			setEnabled(condition.getEffective());
		}
	};

	public void setCondition(ICondition condition) {
		this.condition = condition;
	}

	public void setIssueChecker(IInputSocketIssueChecker issueChecker) {
		this.issueChecker = issueChecker;
	}

	public void setValueCalculator(IInputSocketValueCalculator valueCalculator) {
		this.valueCalculator = valueCalculator;
	}

	// --------------- notify listen information
	private Set<IInputSocketEnableListener> enableListeners;

	private Set<IInputSocketInputListener> inputListeners;

	private Set<IInputSocketValueListener> valueListeners;

	private Set<IInputSocketSelectionListener> selectionListeners;

	@Override
	public void addEnableListener(IInputSocketEnableListener listener) {
		// Created lazily, which is why every notify method checks for null first; as a HashSet, a
		// listener added twice is called once.
		if (null == enableListeners) {
			enableListeners = new HashSet<IInputSocketEnableListener>();
		}
		enableListeners.add(listener);
	}

	@Override
	public void removeEnableListener(IInputSocketEnableListener listener) {
		// Removing before any add is a no-op.
		if (null == enableListeners) {
			return;
		}
		enableListeners.remove(listener);
	}

	@Override
	public void addInputListener(IInputSocketInputListener listener) {
		if (null == inputListeners) {
			inputListeners = new HashSet<IInputSocketInputListener>();
		}
		inputListeners.add(listener);
	}

	@Override
	public void removeInputListener(IInputSocketInputListener listener) {
		if (null == inputListeners) {
			return;
		}
		inputListeners.remove(listener);
	}

	@Override
	public void addValueListener(IInputSocketValueListener listener) {
		if (null == valueListeners) {
			valueListeners = new HashSet<IInputSocketValueListener>();
		}
		valueListeners.add(listener);
	}

	@Override
	public void removeValueListener(IInputSocketValueListener listener) {
		if (null == valueListeners) {
			return;
		}
		valueListeners.remove(listener);
	}

	@Override
	public void addSelectionListener(IInputSocketSelectionListener listener) {
		if (null == selectionListeners) {
			selectionListeners = new HashSet<IInputSocketSelectionListener>();
		}
		selectionListeners.add(listener);
	}

	@Override
	public void removeSelectionListener(IInputSocketSelectionListener listener) {
		if (null == selectionListeners) {
			return;
		}
		selectionListeners.remove(listener);
	}

	// --------------- adapter
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Matches exact Class objects only, not subtypes or supertypes; checker, calculator and
		// condition are returned as stored and may be null, and unknown types yield null.
		if (IInputSocketIssueChecker.class == adapter) {
			return (T) issueChecker;
		}
		if (IInputSocketValueCalculator.class == adapter) {
			return (T) valueCalculator;
		}
		if (ICondition.class == adapter) {
			return (T) condition;
		}
		if (IInputSockectSerializer.class == adapter) {
			// Each call builds a new view over this socket's live fields.
			return (T) new Serializer();
		}
		if (IInputSocketDeserializer.class == adapter) {
			return (T) new Deserializer();
		}
		if (IInputSockectFullSerializer.class == adapter) {
			return (T) new FullSerializer();
		}
		if (IInputSocketFullDeserializer.class == adapter) {
			return (T) new FullDeserializer();
		}
		return null;
	}
}
