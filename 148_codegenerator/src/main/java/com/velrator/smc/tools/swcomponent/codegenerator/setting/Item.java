/*
 * Holds one setting entry with a text input, a numeric value and an enabled flag, and tells its
 * own listener sets about each real change. Each setter drops a call that repeats the current
 * value, or that arrives while the same kind of notification is running, so a listener that writes
 * back cannot recurse. An input change also marks the owning configuration dirty and sends a
 * synchronous and an asynchronous change event. addTo stores the option that every input
 * notification reads, and that attachTo reads when a condition is set, so it comes first. attachTo
 * then wires the condition, issue checker and value calculator, and getAdapter hands out those
 * parts plus serializers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.setting.AsynConfigurationSettingChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.setting.SynConfigurationSettingChangedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IItemDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IItemFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IItemFullSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IItemSerializer;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Item implements IItem {

	
	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	@Override
	public String getFunctionId() {
		return functionId;
	}
	
	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public boolean getEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(boolean enabled) {
		// A listener that calls setEnabled while enable listeners are being notified is ignored,
		// so the flag keeps the value being announced.
		if ( inNotifyEnableChanged ) {
			return;
		}
		// Setting the current value again fires no event.
		if ( this.enabled == enabled) {
			return;
		}
		this.enabled = enabled;
		notifyEnableChanged();
	}

	private void notifyEnableChanged() {
		if ( enableListeners != null) {
			// Each listener's exception is logged so the remaining listeners still run; the
			// finally clears the guard even if an Error escapes. The HashSet gives no fixed
			// listener order.
			try {
				inNotifyEnableChanged = true;
				ItemEnableEvent event = new ItemEnableEvent(this);
				for (IItemEnableListener listener : enableListeners ) {
					try {
						listener.enableChanged(event);
					} catch (Exception e) {
						CGPlugin.logException(e);
					}
				}
			} finally {
				inNotifyEnableChanged = false;
			}
		}
	}
	
	public boolean getMasked() {
		return masked;
	}
	
	public void setMasked(boolean masked) {
		this.masked = masked;
	}
	
	@Override
	public String getInput() {
		return input;
	}
	
	@Override
	public void setInput(String input) {
		// Same re-entry guard as setEnabled, but only for input notifications; a value listener
		// can still change the input.
		if ( inNotifyInputChanged ) {
			return;
		}
		// A null input is ignored, so the setter can never clear the input; only addTo or
		// deserialization can leave it null.
		if ( input == null) {
			return;
		}
		// Compared with equals, so an equal but distinct string fires nothing.
		if (input.equals(getInput())) {
			return;
		}
		this.input = input;
		notifyInputChanged();
	}	
	
	private void notifyInputChanged() {
		if ( inputListeners != null) {
			try {
				inNotifyInputChanged = true;
				ItemInputEvent event = new ItemInputEvent(this);
				for (IItemInputListener listener : inputListeners ) {
					try {
						listener.inputChanged(event);
					} catch (Exception e) {
						CGPlugin.logException(e);
					}
				}
			} finally {
				inNotifyInputChanged = false;
			}
		}
		
		// This runs after the listeners, and it runs even when no input listener was ever added.
		// The sync event is sent before the async one is posted, and both come after the
		// configuration is marked dirty.
		IConfigurationOptionSource source = option.getSource();
		if ( source != null) {
			IConfiguration configuration = source.getConfiguration();
			configuration.setDirty(true);
			SynConfigurationSettingChangedEvent.sendEvent(configuration.getProject(), configuration);
			AsynConfigurationSettingChangedEvent.postEvent(configuration.getProject(), configuration);
		}
	}	
	
	@Override
	public String getDefaultInput() {
		return defaultInput;
	}
	
	public void setDefaultInput(String defaultInput) {
		this.defaultInput = defaultInput;
	}
	
	@Override
	public long getValue() {
		return value;
	}
	
	@Override
	public void setValue(long value) {
		// Same guard and same-value check as setInput, applied to value notifications.
		if ( inNotifyValueChanged ) {
			return;
		}
		if ( this.value == value) {
			return;
		}
		this.value = value;
		notifyValueChanged();
	}

	private void notifyValueChanged() {
		if ( valueListeners != null) {
			try {
				inNotifyValueChanged = true;
				ItemValueEvent event = new ItemValueEvent(this);
				for (IItemValueListener listener : valueListeners ) {
					try {
						listener.valueChanged(event);
					} catch (Exception e) {
						CGPlugin.logException(e);
					}
				}
			} finally {
				inNotifyValueChanged = false;
			}
		}
	}	
	
	@Override
	public long getDefaultValue() {
		return defaultValue;
	}
	
	public void setDefaultValue(long defaultValue) {
		this.defaultValue = defaultValue;
	}
	
	@Override
	public IOption getOption() {
		return option;
	}
	
	/**
	 * Writes the fields directly instead of using the setters, so no listener, dirty flag or event
	 * fires. For example, with defaultValue 5 and value 9, value silently becomes 5.
	 */
	public void addTo(Option option) {
		this.option = option;
		this.value = defaultValue;
		this.input = defaultInput;
	}
	
	public void setCondition(ICondition condition) {
		this.condition = condition;
	}
	
	public void setIssueChecker(IItemIssueChecker issueChecker) {
		this.issueChecker = issueChecker;
	}
	
	@Override
	public void attachTo(IConfiguration configuration) {
		// The condition is attached to the option's peers' allocatable. It drives the enabled flag
		// only when unmasked: first it syncs the flag once, then a listener keeps it in step. A
		// masked condition leaves enabled as it was.
		if ( condition != null ) {
			condition.attachTo(option.getPeers().getAllocatable());
			if ( !condition.getMasked() ) {
				setEnabled(condition.getEffective());
				condition.addEffectiveListener(effectiveListener);
			}
		}
		if ( issueChecker != null ) {
			issueChecker.attachTo(this);
		}
		if ( valueCalculator != null ) {
			valueCalculator.attachTo(this);
		}
	}
	
	/**
	 * Removes the same listener instance that attachTo added, so later condition changes stop
	 * toggling the enabled flag.
	 */
	@Override
	public void dettachFrom(IConfiguration configuration) {
		if ( condition != null ) {
			condition.removeEffectiveListener(effectiveListener);
		}
	}
	
	public void setValueCalculator(IItemValueCalculator valueCalculator) {
		this.valueCalculator = valueCalculator;
	}

	/**
	 * Registered adapters are checked first, so registerAdapter can override any built-in answer.
	 * Each serializer request builds a new inner instance bound to this item. An
	 * IItemValueCalculator request with no calculator set, and any unknown type, yields null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if ( adapters.containsKey(adapter)) {
			return (T)adapters.get(adapter);
		}
		if ( IItemIssueChecker.class == adapter ) {
			return (T)issueChecker;
		}
		if ( ICondition.class == adapter ) {
			return (T)condition;
		}
		if ( IItemSerializer.class == adapter ) {
			return (T)new Serializer();
		}
		if ( IItemDeserializer.class == adapter ) {
			return (T)new Deserializer();
		}
		if ( IItemValueCalculator.class == adapter && valueCalculator != null) {
			return (T)valueCalculator;
		}
		if ( IItemValueCalculator.class == adapter && valueCalculator != null) {
			return (T)valueCalculator;
		}
	
		if ( IItemFullSerializer.class == adapter) {
			return (T)new FullSerializer();
		}
		
		if ( IItemFullDeserializer.class == adapter) {
			return (T)new FullDeserializer();
		}
		
		return null;
	}
	
	/**
	 * Keyed by the exact Class object. Because lookup uses containsKey, registering a null object
	 * makes that type return null rather than fall through to the built-in answers.
	 */
	private Map<Class, Object> adapters = new HashMap<>();
	
	@SuppressWarnings("unchecked")
	public void registerAdapter(Class type_, Object object) {
		adapters.put(type_, object);
	}
	
	@Override
	public void addInputListener(IItemInputListener listener) {
		// The set is created on first use; adding the same listener twice has no extra effect.
		if ( inputListeners == null ) {
			inputListeners = new HashSet<>();
		}
		inputListeners.add(listener);
	}
	
	@Override
	public void removeInputListener(IItemInputListener listener) {
		// Removing before any add is a no-op.
		if ( inputListeners == null ) {
			return ;
		}
		inputListeners.remove(listener);
	}
	
	@Override
	public void addValueListener(IItemValueListener listener) {
		if ( valueListeners == null ) {
			valueListeners = new HashSet<>();
		}
		valueListeners.add(listener);
	}

	@Override
	public void removeValueListener(IItemValueListener listener) {
		if ( valueListeners == null ) {
			return ;
		}
		valueListeners.remove(listener);

	}
	
	@Override
	public void addEnableListener(IItemEnableListener listener) {
		if ( enableListeners == null ) {
			enableListeners = new HashSet<>();
		}
		enableListeners.add(listener);
	}

	@Override
	public void removeEnableListener(IItemEnableListener listener) {
		if ( enableListeners == null ) {
			return ;
		}
		enableListeners.remove(listener);

	}
	
	/**
	 * Writes only input and value under the item's id; the key strings must match those
	 * Deserializer reads back.
	 */
	private class Serializer implements IItemSerializer {

		@Override
		public Memento serialize() {
			Memento memento = new Memento("item", getId());
			memento.putString("input", input);
			memento.putLong("vlaue", value);
			return memento;
		}
		
	}
	
	/**
	 * Adds functionId and name to what Serializer writes, plus a type tag chosen by whether this
	 * runtime object implements IDynamicItem.
	 */
	private class FullSerializer implements IItemFullSerializer {
		public Memento serialize() {
			Memento memento = new Memento("item", getId());
			memento.putString("functionId", functionId);
			memento.putString("input", input);
			memento.putLong("vlaue", value);
			memento.putString("name", name);
			if ( Item.this instanceof IDynamicItem){
				memento.putString("type", "dynamic");
			} else  {
				memento.putString("type", "static");
			}
			return memento;
		}
	}
	
	/**
	 * Assigns the fields directly, so no listener runs, no dirty mark is set and the null and
	 * same-value checks are bypassed.
	 */
	private class Deserializer implements IItemDeserializer {
		@Override
		public void deserialize(Memento memento) {
			input = memento.getString("input");
			value = memento.getLong("vlaue");
		}
	}

	/**
	 * Delegates to a plain Deserializer, so it reads back the same two entries as the short form.
	 */
	private class FullDeserializer implements IItemFullDeserializer {
		Deserializer deserializer = new Deserializer();
		public void deserialize(Memento memento) {
		    deserializer.deserialize(memento);
		}
	}

	private String id;
	private String functionId;
	private String name;
	private boolean enabled ;
	private boolean masked;
	private String input;
	private String defaultInput;
	private long value;
	private long defaultValue;
	private Option option;
	private ICondition condition;
	/**
	 * Re-reads the condition's effective state instead of using the event, then feeds it through
	 * setEnabled, so an unchanged state fires nothing.
	 */
	private IConditionEffectiveListener effectiveListener = new IConditionEffectiveListener() {
		@Override
		public void effectiveChanged(ConditionEffectiveEvent event) {
			setEnabled(condition.getEffective());
		}
	};
	private IItemIssueChecker issueChecker;
	private IItemValueCalculator valueCalculator;
	/**
	 * Guard flags, one per notification kind, are set only while that kind's listeners run.
	 */
	private boolean inNotifyInputChanged;
	private boolean inNotifyValueChanged;
	private boolean inNotifyEnableChanged;
	
	private Set<IItemInputListener> inputListeners;
	private Set<IItemValueListener> valueListeners;
	private Set<IItemEnableListener> enableListeners;
}
