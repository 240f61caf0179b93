package com.velrator.smc.riscv.clocks.model;

import com.velrator.smc.riscv.clocks.common.Constants;
import com.velrator.smc.riscv.clocks.model.listener.ConditionEvent;
import com.velrator.smc.riscv.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.riscv.clocks.model.listener.ItemEnableListener;
import com.velrator.smc.riscv.clocks.model.listener.ItemEvent;
import com.velrator.smc.riscv.clocks.model.listener.ItemInputListener;
import com.velrator.smc.riscv.clocks.model.listener.ItemValueListener;
import com.velrator.smc.riscv.clocks.utils.JavaScriptUtils;
import com.velrator.smc.riscv.clocks.utils.Utils;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Description: This class is for item element in data file XML.
 *              including 3 type value: static, dynamic and condition
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class Item extends Parent<Object> implements ICallable {
	
	/** the item id. */
	@XmlAttribute
	protected String id;
	
	/** the item type. */
	@XmlAttribute
	protected String type;
	
	/** the default input */
	@XmlAttribute
	protected	String		defaultInput;
	
	/** the default value */
	@XmlAttribute
	protected	String		defaultValue;
	
	@XmlAttribute
	protected String name;
	
	/** Any formula to get value if type = dynamic. */
	@XmlAttribute
	protected	String	actualValueFormula;
	
	/** the condition */
	@XmlElement
	private Condition condition;
	
	@XmlAttribute
	private String tooltip;
	/** the enabled */
	protected boolean enabled;
	
	/** the isValid */
	protected boolean isValid;
	
	/** the in notify enable changed. */
	private boolean inNotifyEnableChanged;
	
	/** the in notify is valid changed. */
	private boolean inNotifyIsValidChanged;
	
	/** the enable listeners. */
	private Set<ItemEnableListener> enableListeners;
	
	/** the condition isValidListeners. */
	private Set<ConditionIsValidListener> conditionIsValidListeners;
	
	/** the value  */
	protected	String		value;
	
	/** the input  */
	protected	String		input;
	
	/** the in notify value changed. */
	private boolean inNotifyValueChanged;
	
	/** the in notify input changed. */
	private boolean inNotifyInputChanged;
	
	/** the value listeners. */
	private Set<ItemValueListener> valueListeners;
	
	/** the input listeners. */
	private Set<ItemInputListener> inputListeners;
	
	private boolean mask = false;
		
	/**
	 * This method will be executed after unmarshal class.
	 * 1. Set flag inNotifyEnableChanged = false 
	 * 2. inNotifyIsValidChanged = false
	 * 3. Add condition,add ConditionIsValidListener for this item.
	 *    -If condition != null: Set enabled and isValid = getIsValid of condition.
	 *    -If condition == null Set enabled and isValid = true
	 * 4. If the type of item is "dynamic": if value or input is not set, set them to defaultValue and defaultInput.
	 *    - Bind actualValueFormula if actualValueFormula <> null by call JavaScriptUtils.formFormulaBinding(actualValueFormula, getSettingServiceEntry(), this)
	 *    - inNotifyValueChanged = false
	 *    - inNotifyInputChanged = false
	 */
	public void initialize(){
		
		// Resets the reentrancy guards so a fresh item accepts setEnabled and setIsValid.
		inNotifyEnableChanged = false;
		inNotifyIsValidChanged = false;
		if (condition != null) {
			condition.initialize();
			condition.addIsValidListener(new ConditionIsValidListener() {
				
				@Override
				public void isValidChanged(ConditionEvent event) {
					// A null event counts as invalid here, unlike in Binding.
					boolean valid = false;
					if (event != null) {
						valid = event.getCondition().getIsValid();
					}
					// Action is never null after condition.initialize. Matching is exact, and only
					// "error" also clears isValid; unknown actions are ignored.
					if (condition.getAction().equals(Constants.DISABLE)) {
						setEnabled(valid);
					} else if (condition.getAction().equals(Constants.ERROR)) {
						setEnabled(valid);
						setIsValid(valid);
					} else if (condition.getAction().equals(Constants.SELECTION)) {
						setEnabled(valid);
					}
				}
			});
			// Read after the listener is added. The first evaluation in condition.initialize
			// notified no one.
			enabled = condition.getIsValid();
			isValid = condition.getIsValid();
		} else {
			enabled = true;
			isValid = true;
		}
		
		// type must be set in the data; a null type throws here.
		if (type.equals(Constants.DYNAMIC)) {
			
			// Empty strings count as unset. The default itself may be null.
			if (value == null || value.isEmpty())
				value = defaultValue;
			
			if (input == null || input.isEmpty())
				input = defaultInput;
			if(actualValueFormula != null) {
				JavaScriptUtils.formFormulaBinding(actualValueFormula, getSettingServiceEntry(), this);
			}
			
			inNotifyValueChanged = false;
			inNotifyInputChanged = false;
		}
		
	}
	
	/**
	 * Clear value.
	 */
	public void deInitialize() {
		// Also drops the condition's listeners, so condition changes no longer update enabled or
		// isValid.
		enableListeners = null;
		conditionIsValidListeners = null;
		valueListeners = null;
		inputListeners = null;
		if (condition != null) {
			condition.deInitialize();
		}
	}
	
	/** the mask */
	public boolean isMask() {
		// Only stored and returned here; it does not affect enabled or value.
		return mask;
	}
	
	/**
	 * Set mask value.
	 * @param flag
	 */
	public void setMask(boolean flag) {
		mask = flag;
	}
	
	/**
	 * Return condition of current item.
	 * @return the condition
	 */
	public Condition getCondition() {
		return condition;
	}
	
	/**
	 * Set or get value.
	 */
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		// Calls made from a value listener during notification are dropped, which stops feedback
		// loops between items.
		if (inNotifyValueChanged)
			return;
		if (this.value == value || (this.value != null && this.value.equals(value)))
			return;
		this.value = value;
		notifyValueChanged();
	}


	/**
	 * Set or get input.
	 */
	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		if (inNotifyInputChanged)
			return;
		if (this.input == input)
			return;
		this.input = input;
		notifyInputChanged();
	}


	/**
	 * Set or get item name.
	 */
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Remove condition of this item in case unlock.
	 */
	public void clearCondition() {
		// enabled and isValid keep their current values; later optionStatusChange on the item does
		// not touch them.
		this.condition = null;
	}

	/** Set or get enabled**/
	public Boolean getEnabled() {
		// Boxes the primitive, so the result is never null.
		return enabled;
	}
	
	public void setEnabled(boolean value) {
		
		// Calls made from an enable listener during notification are dropped.
		if (inNotifyEnableChanged)
			return;
		if (this.enabled == value)
			return;
		this.enabled = value;
		notifyEnableChanged();
		
	}
	
	/** Set or get item id. */
	public String getId() {
		return this.id;
	}
	
	public void setId(String value) {
		this.id = value;
	}
	
	/** Set or get item default value. */
	public String getDefaultValue() {
		return this.defaultValue;
	}
	
	public void setDefaultValue(String value) {
		this.defaultValue = value;
	}
	
	/** Set or get item default input. */
	public String getDefaultInput() {
		return this.defaultInput;
	}
	
	public void setDefaultInput(String input) {
		this.defaultInput = input;
	}
	
	/** add listener for enabled */
	public void addEnableListener(ItemEnableListener listener) {
		if (this.enableListeners == null) {
			this.enableListeners = new HashSet<ItemEnableListener>();
		}
		this.enableListeners.add(listener);
	}
	
	/** remove listener from enabled */
	public void removeEnableListener(ItemEnableListener listener) {
		if (this.enableListeners == null)
			return;
		this.enableListeners.remove(listener);
	}
	
	/**
	 * Notify if enable changed.
	 */
	private void notifyEnableChanged() {
		if (this.enableListeners == null)
			return;

		try {
			inNotifyEnableChanged = true;
			ItemEvent event = new ItemEvent(this);
			for (ItemEnableListener listener : enableListeners) {
				// Each listener's exception is logged on its own, so the remaining enable
				// listeners still run.
				try {
					listener.enableChanged(event);
				} catch (Exception e) {
					Utils.logException(e);
				}
				
			}
		} finally {
			inNotifyEnableChanged = false;
		}
	}

	/** add listener for condition */
	public void addIsValidListener(ConditionIsValidListener listener) {
		if (this.conditionIsValidListeners == null) {
			this.conditionIsValidListeners = new HashSet<ConditionIsValidListener>();
		}
		this.conditionIsValidListeners.add(listener);
	}
	
	/** remove listener from condition */
	public void removeIsValidListener(ConditionIsValidListener listener) {
		if (this.conditionIsValidListeners == null)
			return;
		this.conditionIsValidListeners.remove(listener);
	}
	
	/**
	 * Notify if valid changed.
	 */
	private void notifyIsValidChanged() {
		if (this.conditionIsValidListeners == null)
			return;
		try {
			inNotifyIsValidChanged = true;
			
			// The event carries the item's condition, which is null when the item has none.
			ConditionEvent event = new ConditionEvent(condition);
			for (ConditionIsValidListener listener : conditionIsValidListeners) {
				try {
					listener.isValidChanged(event);
				} catch (Exception e) {
					Utils.logException(e);
				}
				
			}
		} finally {
			inNotifyIsValidChanged = false;
		}

	}

	/** set isValid **/
	public void setIsValid(boolean value) {
		// Calls made from an isValid listener during notification are dropped.
		if (inNotifyIsValidChanged)
			return;
		if (this.isValid == value)
			return;
		this.isValid = value;
		notifyIsValidChanged();
	}
    
	/** get isValid **/
	public boolean getIsValid() {
		return isValid;
	}
	
	/** Get item type. */
	public String getType() {
		return type;
	}

	/**
	 * The method call when value is changed.
	 */
	private void notifyValueChanged() {
		if (this.valueListeners == null)
			return;
		try {
			inNotifyValueChanged = true;
			ItemEvent event = new ItemEvent(this);
			// The catch is outside the loop, so one failing value listener skips the rest.
			for (ItemValueListener listener : valueListeners) {
				listener.valueChanged(event);
			}
		} catch (Exception e) {
			Utils.logException(e);
		}
		finally {
			inNotifyValueChanged = false;
		}

	}

	/**
	 * The method call when input is changed.
	 */
	private void notifyInputChanged() {
		// With no input listeners the issue check below is skipped as well.
		if (this.inputListeners == null)
			return;
		try {
			inNotifyInputChanged = true;
			ItemEvent event = new ItemEvent(this);
			for (ItemInputListener listener : inputListeners) {
				listener.inputChanged(event);
			}
			// Runs only if every input listener returned normally.
			Utils.checkIssue(getClockAllocator());
		} catch (Exception e) {
			Utils.logException(e);
		}
		finally {
			inNotifyInputChanged = false;
		}

	}

	/** add listener for value */
	public void addValueListerner(ItemValueListener listener) {
		if (this.valueListeners == null) {
			this.valueListeners = new HashSet<ItemValueListener>();
		}
		this.valueListeners.add(listener);
	}

	/** remove listener from value */
	public void removeValueListener(ItemValueListener listener) {
		if (this.valueListeners == null)
			return;
		this.valueListeners.remove(listener);
	}

	/** add listener for input. */
	public void addInputListerner(ItemInputListener listener) {
		if (this.inputListeners == null) {
			this.inputListeners = new HashSet<ItemInputListener>();
		}
		this.inputListeners.add(listener);
	}
	
	/** remove listener from input. */
	public void removeInputListener(ItemInputListener listener) {
		if (this.inputListeners == null)
			return;
		this.inputListeners.remove(listener);
	}

	@Override
	public void optionStatusChange() {
		// Replaces the value with the formula output, notifying value listeners, and then rechecks
		// issues whatever the item type.
		setValue(JavaScriptUtils.testFormulaOutput(actualValueFormula, getClockAllocator()));
		Utils.checkIssue(getClockAllocator());
	}
	
	/** Get tooltip */
	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}
}
