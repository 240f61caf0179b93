/*
 * A settings item that holds a numeric runtime value and a string input, each with its own default
 * and its own listener set. setValue and setInput store only an actual change and then notify. An
 * input change also marks the attached configuration dirty and sends sync and async
 * setting-changed events; a value change does not. Re-entrancy flags make a setter called from
 * inside its own listener loop return without effect. An optional value calculator is attached and
 * detached along with the item and is exposed through getAdapter.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 
 * @description 运行时值发生改变的设置项
 * @scope public
 */
public class DynamicItem extends Item implements IDynamicItem {

	private String input;
	private String defaultInput;
	
	private double value;
	private double defaultValue;
	
	/**
	 * Optional; while it is null, attach and detach skip it and getAdapter falls through to the
	 * superclass.
	 */
	private IItemValueCalculator valueCalculator;
	
	/**
	 * Each flag is set only during its matching notify loop, so a listener that calls the same
	 * setter cannot recurse.
	 */
	private boolean inNotifyInputChanged;
	private boolean inNotifyValueChanged;
	/**
	 * Both sets are created lazily on first add; while a set is null, the matching notify skips
	 * the listener loop.
	 */
	private Set<IItemInputListener> inputListeners;
	private Set<IItemValueListener> valueListeners;

	@Override
	public void attachTo(IConfiguration configuration) {
		super.attachTo(configuration);
		if(valueCalculator != null){
			valueCalculator.attachTo(this);
		}
	}
	
	@Override
	public void dettachFrom(IConfiguration configuration) {
		super.dettachFrom(configuration);
		if(valueCalculator != null){
			valueCalculator.dettachFrom(this);
		}
	}

	/**
	 * Only stores the calculator; one set after attachTo is not attached until the next attachTo
	 * call.
	 */
	public void setValueCalculator(IItemValueCalculator valueCalculator) {
		this.valueCalculator = valueCalculator;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if(IItemValueCalculator.class == adapter && valueCalculator != null){
			return (T) valueCalculator;
		}
		return super.getAdapter(adapter);
	}
	
	/**
	 * Every parent change resets value and input to their defaults and does so without notifying
	 * any listener.
	 */
	@Override
	public void setParent(Option parent) {
		super.setParent(parent);
		value = defaultValue;
		input = defaultInput;
	}
	
	@Override
	public double getValue() {
		return value;
	}

	@Override
	public void setValue(double value) {
		if(inNotifyValueChanged){
			return;
		}
		
		// Exact double comparison: 0.0 and -0.0 count as equal, so no event is sent, while NaN
		// never equals itself, so setting NaN always notifies.
		if(this.value == value){
			return;
		}
		this.value = value;
		notifyValueChanged();
	}
	
	private void notifyValueChanged() {
		if(valueListeners != null){
			try {
				inNotifyValueChanged = true;
				ItemValueEvent event = new ItemValueEvent(this);
				for (IItemValueListener listener : valueListeners) {
					try{
						listener.valueChanged(event);
					}catch(Exception e){
						SMSPlugin.logException(e);
					}
				}
			} finally {
				inNotifyValueChanged = false;
			}
		}
	}

	@Override
	public double getDefaultValue() {
		return defaultValue;
	}

	/**
	 * The long widens to double; the current value picks up the new default only at the next
	 * setParent.
	 */
	public void setDefaultValue(long defaultValue) {
		this.defaultValue = defaultValue;
	}

	@Override
	public String getInput() {
		return input;
	}

	@Override
	public void setInput(String input) {
		if(inNotifyInputChanged){
			return;
		}
		
		// A null input is ignored, so after setParent this method cannot set the input to null.
		if(input == null){
			return ;
		}
		
		// While the current input is still null, equals returns false, so the first non-null input
		// is always stored.
		if(input.equals(getInput())){
			return ;
		}
		
		this.input = input;
		notifyInputChanged();
	}
	
	private void notifyInputChanged() {
		if(inputListeners != null){
			try {
				inNotifyInputChanged = true;
				ItemInputEvent event = new ItemInputEvent(this);
				for (IItemInputListener listener : inputListeners) {
					try{
						listener.inputChanged(event);
					}catch(Exception e){
						SMSPlugin.logException(e);
					}
				}
			} finally {
				inNotifyInputChanged = false;
			}
		}
		
		// Runs even when no input listener was ever added.
		if(configuration != null){
			//设为脏
			configuration.setDirty(true);
			//发送同步事件
			SynConfigurationSettingChangedEvent.sendEvent(configuration.getProject(),configuration);
			//发送异步事件
			AsynConfigurationSettingChangedEvent.postEvent(configuration.getProject(),configuration);
		}
	}
	
	@Override
	public String getDefaultInput() {
		return defaultInput;
	}

	/**
	 * Like the default value, this reaches the current input only at the next setParent.
	 */
	public void setDefaultInput(String defaultInput) {
		this.defaultInput = defaultInput;
	}

	@Override
	public void addValueListener(IItemValueListener listener) {
		// A LinkedHashSet delivers events in registration order and ignores a listener added
		// twice.
		if(valueListeners == null){
			valueListeners = new LinkedHashSet<IItemValueListener>();
		}
		valueListeners.add(listener);
	}

	@Override
	public void removeValueListener(IItemValueListener listener) {
		if(valueListeners == null){
			return;
		}
		valueListeners.remove(listener);
	}

	@Override
	public void addInputListener(IItemInputListener listener) {
		if(inputListeners == null){
			inputListeners = new LinkedHashSet<IItemInputListener>();
		}
		inputListeners.add(listener);
	}

	@Override
	public void removeInputListener(IItemInputListener listener) {
		if(inputListeners == null){
			return;
		}
		inputListeners.remove(listener);
	}

}
