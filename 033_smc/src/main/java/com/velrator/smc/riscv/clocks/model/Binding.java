package com.velrator.smc.riscv.clocks.model;

import com.velrator.smc.riscv.clocks.binding.ClockCapabilityBinding;
import com.velrator.smc.riscv.clocks.binding.PinBinding;
import com.velrator.smc.riscv.clocks.common.Constants;
import com.velrator.smc.riscv.clocks.model.listener.ConditionEvent;
import com.velrator.smc.riscv.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.riscv.clocks.utils.JavaScriptUtils;
import com.velrator.smc.riscv.clocks.utils.Utils;
import com.velrator.smc.service.problem.IProblemServiceEntry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/** Description: Binding
 * This class process 5 types:
 * 	<ul>
 * 	<li>bsp: binding module</li>
 * 	<li>clock: if enable module clock</li>
 * 	<li>evdd: if enable module power</li>
 *  <li>pin: Update pin status </li>
 *  <li>name: output config name </li>
 *  </ul>
 * 
 */
@XmlAccessorType ( value=XmlAccessType.FIELD)
@XmlRootElement(name = "binding")
public class Binding extends Parent<Object> implements ICallable {
	
	/** binding id */
	@XmlAttribute
	private String	id;
	
	/** the binding type. */
	@XmlAttribute
	private	String		type;
	
	@XmlAttribute
	private String name;
		
	/** the binding key */
	@XmlAttribute
	private	String		key;
	
	/** the binding value which is not updated from others. */
	@XmlAttribute
	private	String		cgvalue;

	/** the binding value which is updated from others. */
	@XmlAttribute
	private	String		value;

	/** Any formula to test on to calculate binding value using condition. */
	@XmlAttribute
	private	String	actualValueFormula;

	/** binding condition */
	@XmlElement
	private Condition condition;
	
	/** binding condition test */
	@XmlTransient
	private boolean	enabled;
	
	/** the binded capability */
	@XmlTransient
	private ClockCapabilityBinding capability;
	
	@XmlTransient
	private PinBinding pinBinding;
	
	/**
	 * Initial binding config.
	 */
	public void initialize(){
		if(actualValueFormula != null){
			JavaScriptUtils.formFormulaBinding(actualValueFormula, getSettingServiceEntry(), this);
		}
		// With no condition the binding is always enabled and no listener is added, so only
		// optionStatusChange calls handleBinding.
		if(condition == null){
			enabled =  true;
			return;
		}
		condition.initialize();
		// The initial state is copied without calling handleBinding. Capability and pin only
		// change on later notifications or status changes.
		enabled = condition.getIsValid();
		condition.addIsValidListener(new ConditionIsValidListener() {
				
			@Override
			public void isValidChanged(ConditionEvent event) {
				boolean isValid = true;
				// A null event counts as valid.
				if (event != null) {
					isValid = event.getCondition().getIsValid();
				}
				
				// Only actions containing "disable" react. Other actions leave enabled and the
				// bound targets untouched.
				if(!condition.getAction().contains(Constants.DISABLE)) {
					return;
				} else {
					setEnabled(isValid);
					handleBinding(isValid);
				}
			}
		});
		
	}
	
	/**
	 * Process binding data.
	 * @param isValid
	 *        true if condition is meet
	 */
	private void handleBinding(boolean isValid) {
		// Binding capability change
		if(capability != null && (Constants.BSPBIND.equals(type) || Constants.CLOCKBIND.equals(type) || type.equals(Constants.EVDDBIND)) ){
			// Only clock bindings pass validity to the capability; bsp and evdd receive just the
			// value.
			if (type.equals(Constants.CLOCKBIND)) {
				try {
					if(getActualValue().matches("^\\d+(\\.\\d+)?$")) {
						// A numeric value is scaled by 1,000,000, so "2.5" becomes 2500000.0.
						// Other text is passed on unchanged as a string.
						Double clock = Double.valueOf(getActualValue()) * 1000000;
						capability.setAttribute(Constants.OUTPUTVALUE, clock);
						capability.setEffective(isValid);
					} else {
						capability.setAttribute(Constants.OUTPUTVALUE, getActualValue());
						capability.setEffective(isValid);
					}
				} catch (NumberFormatException ne) {
					Utils.logException(ne);
				}
			} else {
				capability.setAttribute(Constants.OUTPUTVALUE, getActualValue());
			}
		}
		
		// Binding Pin change
		if(pinBinding != null && Constants.PINBIND.equals(type)){
			pinBinding.setEffective(isValid);
			
			IProblemServiceEntry problemEntry = Utils.getProblemServiceEntry(getClockAllocator().getSmcProject());
			if(problemEntry != null){
				problemEntry.autoCheck();
			}
		}
	}

	/**
	 * @param isValid the isValid to set
	 */
	public void setEnabled(boolean isValid) {
		this.enabled = isValid;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the enabled
	 */
	public boolean getEnabled() {
		return this.enabled;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		// Returns the stored value even when a formula is set; use getActualValue for the
		// effective value.
		return value;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * @return the actualValue
	 */
	public String getActualValue() {
		String output = value;
		// A formula overrides the stored value and is evaluated again on every call.
		if(actualValueFormula != null) {
			output = JavaScriptUtils.testFormulaOutput(actualValueFormula, getClockAllocator());
		}
		return output;
	}

	/**
	 * @param capability the capability to set
	 */
	public void setCapability(ClockCapabilityBinding capability) {
		this.capability = capability;
	}

	/**
	 * @return the capability
	 */
	public ClockCapabilityBinding getCapability() {
		return capability;
	}
	
	/**
	 * @param pinBinding the pinBinding to set
	 */
	public void setPinBinding(PinBinding pinBinding) {
		this.pinBinding = pinBinding;
	}

	/**
	 * @return the pinBinding
	 */
	public PinBinding getPinBinding() {
		return pinBinding;
	}

	@Override
	public void optionStatusChange() {
		if(condition == null) {
			handleBinding(true);
		} else {
			handleBinding(condition.checkIsValided());
		}
	}
}
