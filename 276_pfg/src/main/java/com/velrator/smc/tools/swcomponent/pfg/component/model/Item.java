/*
 * Models one configurable item that is loaded from XML through JAXB and whose enabled and valid
 * flags follow an optional Condition. Callers call initialize() before use and deInitialize() when
 * done, which drops every listener. setValue, setInput, setEnabled and setIsValid store the new
 * state and notify their own listener set only when the state changes. Each of these setters is
 * guarded by a flag that is set while its listeners run, so a listener that writes the same
 * property back is ignored. optionStatusChange recomputes the value by running actualValueFormula
 * against the context inherited from Parent.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model;

import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.PFGUtility;
import com.velrator.smc.tools.swcomponent.pfg.component.logicparser.JavaScriptUtils;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ConditionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ConditionIsValidListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ItemEnableListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ItemEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ItemInputListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ItemValueListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class Item extends Parent<Object> implements ICallable{
	@XmlAttribute
	protected String id; 
	
	@XmlAttribute
	protected String type;
	
	@XmlAttribute
	protected String defaultInput;
	
	@XmlAttribute
	protected String defaultValue;
	
	@XmlAttribute
	protected String group;
	
	@XmlAttribute
	protected String actrualId;
	
	@XmlAttribute
	protected String name;
	
	@XmlAttribute
	protected String jaName;
	
	@XmlAttribute
	protected String actualValueFormula;
	
	@XmlElement
	private Condition condition;
	
	@XmlAttribute
	private String tooltip;
	
	@XmlElement
	protected String code;
	
	@XmlAttribute
	private String unsupportPin;
	
	@XmlAttribute
	private String interruptNum;
	
	@XmlAttribute
	private String pinFuncionId;
	
	@XmlAttribute
	private String viewPath;
	
	@XmlAttribute
	private String regNum;
		
	/**
	 * Has no XML annotation of its own and is set only through setBinding; refreshBindingCondtion
	 * reads its condition.
	 */
	private Binding binding;
	
	/**
	 * Derived state rather than XML data: initialize seeds both flags from the condition, and the
	 * setters later change them with notification.
	 */
	protected boolean enabled;
	protected boolean isValid;
	/**
	 * Re-entry guards: each one is true only while its notify method is looping over listeners,
	 * and the matching setter returns early while it is set.
	 */
	private boolean inNotifyEnableChanged;
	private boolean inNotifyIsValidChanged;
	
	private Set<ItemEnableListener> enableListeners;
	private Set<ConditionIsValidListener> conditionIsValidListeners;
	
	/**
	 * Current value and input; unlike defaultValue and defaultInput they are not XML attributes,
	 * and they change through setValue and setInput.
	 */
	protected String value;
	protected String input;

	private boolean inNotifyValueChanged;
	private boolean inNotifyInputChanged;
	
	/**
	 * Created lazily by the add methods and set to null by deInitialize, so a null set means there
	 * is nothing to notify.
	 */
	private Set<ItemValueListener> valueListeners;
	private Set<ItemInputListener> inputListeners;
	
	public Item() {
	}
	
	/**
	 * Initializes the enabled and valid state from the condition.
	 */
	public void initialize(){
		// Clears the guards in case a previous notification was cut short, so the setters accept
		// changes again.
		inNotifyEnableChanged = false;
		inNotifyIsValidChanged = false;
		if (condition != null) {
			condition.initialize();
			// Both flags copy the condition's validity, so an item whose condition fails starts
			// out disabled as well as invalid; an item with no condition starts enabled and valid.
			enabled = condition.getIsValid();
			isValid = condition.getIsValid();
		}else {
			enabled = true;
			isValid = true;
		}
	}
	
	/**
	 * Drops all listeners and deinitializes the condition.
	 */
	public void deInitialize(){
		// Listeners added after this call get new sets, because the add methods create the set
		// again when it is null.
		enableListeners = null;
		conditionIsValidListeners = null;
		valueListeners = null;
		inputListeners = null;
		if (condition != null) {
			condition.deInitialize();
		}
	}
	
	/*-------------------Binding Field start-------------------*/
	public void setBinding(Binding binding) {
		this.binding = binding;
	}
	/*-------------------Binding Field end  -------------------*/
	/**
	 * Re-evaluates the item's own condition and the binding's condition.
	 */
	public void refreshBindingCondtion() {
	    if(condition!=null) {
	        // Writes the fresh result of checkIsValided back into the condition; the item's own
	        // isValid field is not changed here.
	        condition.setIsValid(condition.checkIsValided());
	    }
	    if(binding!=null) {
	        if (binding.getCondition() != null) {
	            Condition bindingCondtion = binding.getCondition();	            
	            bindingCondtion.setIsValid(bindingCondtion.checkIsValided());
	        }
	    }
	    
	}
	
	/*-------------------Condition Field start-------------------*/
	public void setCondition(Condition condition) {
		this.condition = condition;
	}
	public Condition getCondition() {
		return condition;
	}
	/*-------------------Condition Field end  -------------------*/
	
	/*-------------------Value Field start-------------------*/
	/**
	 * Get 'Value' Attribute 
	 */
	public String getValue() {
		return value;
	}
	/**
	 * Set Code section value.
	 * @param code 
	 */
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * Get Code section value.
	 */
	public String getCode(){
		return code;
	}

	/*-------------------Value Field end  -------------------*/
	public String getActrualId() {
		return actrualId;
	}

	public void setActrualId(String actrualId) {
		this.actrualId = actrualId;
	}
	
	/**
	 * Expands the register numbers, given either as a range "first-end" or as a comma separated list.
	 */
	public String[] getRegNums() {
		// Example: "3-5" splits into 3 and 5, and the loop gives {"3","4","5"}; "1,4" has no dash,
		// so the comma split gives {"1","4"}. The range form reads only the first two parts of the
		// split.
		if (regNum.contains("-")) {
			List<String> conts =new ArrayList<String>();
			String[] range = regNum.split("-");
			int first = Integer.parseInt(range[0]);
			int end = Integer.parseInt(range[1]);
			for (int i = first;i<=end;i++) {
				conts.add(String.valueOf(i));
			}
			
			return conts.toArray(new String[0]);
		}
		String[] numbers =regNum.split(",");

		return numbers;
	}
	public String getRegNum() {
		return regNum;
	}
	public void setRegNum(String regNum) {
		this.regNum = regNum;
	}
	
	public void setValue(String value) {
		//Prevention of infinite recursion
		if (inNotifyValueChanged) 
			return;
		// A value that is not a new object returns here and sends no notification.
		if (this.value == value)
			return;
		this.value = value;
		notifyValueChanged();
	}
	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		//Prevention of infinite recursion
		if (inNotifyInputChanged) 
			return;
		if (this.input == input)
			return;
		this.input = input;
		notifyInputChanged();
	}

	public String getName() {
		// The Japanese name is used only when PFGUtility.isJaEnv() is true and jaName is
		// non-empty; otherwise name is returned, which may be null.
		if (PFGUtility.isJaEnv() && jaName != null && !jaName.isEmpty()){
			return jaName;
		}
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getJaName() {
		return jaName;
	}

	public void setJaName(String jaName) {
		this.jaName = jaName;
	}

	public Boolean getEnabled() {
		return enabled;
	}
	
	public String getInterruptNum() {
		return interruptNum;
	}
	public void setInterruptNum(String interruptNum) {
		this.interruptNum = interruptNum;
	}
	/*
	 * set enable
	 */
	public void setEnabled(boolean value) {
		//Prevention of infinite recursion
		if (inNotifyEnableChanged) 
			return;
		if (enabled == value)
			return;
		enabled = value;
		notifyEnableChanged();
	}

	/**
	 * Sets the flag directly with no notification, and it is not blocked by the guard, so it suits
	 * restoring saved state.
	 */
	public void deserialize(boolean enabled) {
		this.enabled = enabled;
	}

	public String getId() {
		return id;
	}
	
	public void setId(String value) {
		id = value;
	}

	/*
	 * get default value
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/*
	 * set default value
	 */
	public void setDefaultValue(String value) {
		defaultValue = value;
	}

	/*
	 * get Group
	 */
	public String getGroup() {
		return group;
	}

	/*
	 * set Group
	 */
	public void setGroup(String group) {
		this.group = group;
	}

	/*
	 * get Default input
	 */
	public String getDefaultInput() {
		return defaultInput;
	}

	/*
	 * set Default input
	 */
	public void setDefaultInput(String input) {
		defaultInput = input;
	}
	
	/*
	 * Add listener to 'enable Change', trigger when value change
	 */
	public void addEnableListener(ItemEnableListener listener) {
		if (enableListeners == null)
			enableListeners = new HashSet<ItemEnableListener>();
		enableListeners.add(listener);
	}

	public String getUnsupportPin() {
		return unsupportPin;
	}

	public void setUnsupportPin(String unsupportPin) {
		this.unsupportPin = unsupportPin;
	}

	/*
	 * remove listener
	 */
	public void removeEnableListener(ItemEnableListener listener) {
		if (enableListeners == null)
			return;
		enableListeners.remove(listener);
	}

	/**
	 * Notifies the enable listeners of a change of the enabled state.
	 */
	private void notifyEnableChanged()
	{
		if (enableListeners != null) {
			try {
				inNotifyEnableChanged = true;
				ItemEvent event = new ItemEvent(this);
				// Each listener call has its own try/catch, so a listener that throws is logged
				// and the remaining listeners are still called.
				for (ItemEnableListener listener : enableListeners) {
					try {
						listener.enableChanged(event);
					} catch (Exception e) {
						PFGPlugin.logException(e);
					}

				}
			} finally {
				inNotifyEnableChanged = false;
			}
		}
	}
	
	public void addIsValidListener(ConditionIsValidListener listener) {
		if (conditionIsValidListeners == null)
			conditionIsValidListeners = new HashSet<ConditionIsValidListener>();
		conditionIsValidListeners.add(listener);
	}
	
	public void removeIsValidListener(ConditionIsValidListener listener) {
		if (conditionIsValidListeners == null)
			return;
		conditionIsValidListeners.remove(listener);
	}
	
	/**
	 * Notifies the condition listeners of a change of the valid state.
	 */
	private void notifyIsValidChanged()
	{
		if (conditionIsValidListeners != null) {
			try {
				inNotifyIsValidChanged = true;
				// The event carries the condition, not the item, and that condition is null when
				// the item has none.
				ConditionEvent event = new ConditionEvent(condition);
				for (ConditionIsValidListener listener : conditionIsValidListeners) {
					try {
						listener.isValidChanged(event);
					} catch (Exception e) {
						PFGPlugin.logException(e);
					}
	
				}
			} finally {
				inNotifyIsValidChanged = false;
			}
		}
	}
	
	/**
	 * set 'isValid'
	 * @param value
	 */
	public void setIsValid(boolean value) {
		//Prevention of infinite recursion
		if (inNotifyIsValidChanged) 
			return;
		if (isValid == value)
			return;
		isValid = value;
		notifyIsValidChanged();
	}
	
	public boolean getIsValid() {
		return isValid;
	}
	
	public String getType() {
		return type;
	}
	
	private void notifyValueChanged()
	{
		if (valueListeners == null)
			return;
		try { 
			inNotifyValueChanged = true;
			ItemEvent event = new ItemEvent(this);
			// One try block wraps the whole loop, so a listener that throws is logged and the
			// listeners after it in the set are skipped for this change.
			for (ItemValueListener listener : valueListeners) {
				listener.valueChanged(event);
			}
		}catch (Exception e) {
			PFGPlugin.logException(e);
		} finally {
			inNotifyValueChanged = false;
		}
	}

	private void notifyInputChanged()
	{
		if (inputListeners == null)
			return;
		try { 
			inNotifyInputChanged = true;
			ItemEvent event = new ItemEvent(this);
			// Same single try block as the value loop: an exception ends notification for the rest
			// of the set.
			for (ItemInputListener listener : inputListeners) {
				listener.inputChanged(event);
			}
		}catch (Exception e) {
			PFGPlugin.logException(e);
		} finally {
			inNotifyInputChanged = false;
		}
	}

	public void addValueListerner(ItemValueListener listener) {
		if (valueListeners == null)
			valueListeners = new HashSet<ItemValueListener>();
		valueListeners.add(listener);
	}

	public void removeValueListener(ItemValueListener listener) {
		if (valueListeners == null)
			return;
		valueListeners.remove(listener);
	}

	public void addInputListerner(ItemInputListener listener) {
		if (inputListeners == null)
			inputListeners = new HashSet<ItemInputListener>();
		inputListeners.add(listener);
	}

	public void removeInputListener(ItemInputListener listener) {
		if (inputListeners == null)
			return;
		inputListeners.remove(listener);
	}
	
	/**
	 * Recomputes the value from the actual value formula.
	 */
	@Override
	public void optionStatusChange() {
		// The formula runs against the context set through Parent; the result goes through
		// setValue, so value listeners fire only when the result differs.
		setValue(JavaScriptUtils.testFormulaOutput(actualValueFormula, getContext()));
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

    public String getViewPath() {
        return viewPath;
    }

    public void setViewPath(String viewPath) {
        this.viewPath = viewPath;
    }
}
