/*
 * Models one binding element read from XML by JAXB through field access. Its attributes identify
 * it, an optional formula computes its actual value, and an optional nested Condition can switch
 * it on and off. initialize() hands any formula to JavaScriptUtils.formFormulaBinding, seeds
 * enabled from the condition, and listens for validity changes. When the condition's action
 * contains "disable", a change flips enabled and pushes state to the capability or pin binding.
 * optionStatusChange() performs the same push on demand. The capability and pin binding are
 * transient and must be set before pushes can reach them.
 */
package com.velrator.smc.rl78.clocks.model;

import static com.velrator.smc.rl78.clocks.common.Constants.BSPBIND;
import static com.velrator.smc.rl78.clocks.common.Constants.CLOCKBIND;
import static com.velrator.smc.rl78.clocks.common.Constants.DISABLE;
import static com.velrator.smc.rl78.clocks.common.Constants.EVDDBIND;
import static com.velrator.smc.rl78.clocks.common.Constants.OUTPUTVALUE;
import static com.velrator.smc.rl78.clocks.common.Constants.PINBIND;

import com.velrator.smc.rl78.clocks.binding.ClockCapabilityBinding;
import com.velrator.smc.rl78.clocks.binding.PinBinding;
import com.velrator.smc.rl78.clocks.model.listener.ConditionEvent;
import com.velrator.smc.rl78.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.rl78.clocks.utils.JavaScriptUtils;
import com.velrator.smc.rl78.clocks.utils.Utils;
import com.velrator.smc.service.problem.IProblemServiceEntry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "binding")
public class Binding extends Parent<Object> implements ICallable {
	@XmlAttribute
	private String id;

	@XmlAttribute
	private String type;

	@XmlAttribute
	private String name;

	@XmlAttribute
	private String key;
	
	@XmlAttribute
	private String cgvalue;

	@XmlAttribute
	private String value;
	
	/**
	 * When present, getActualValue ignores the stored value and evaluates this formula on every
	 * call.
	 */
	@XmlAttribute
	private String actualValueFormula;

	@XmlElement
	private Condition condition;

	/**
	 * Not read from XML. It stays false until initialize() runs.
	 */
	@XmlTransient
	private boolean enabled;
	
	@XmlTransient
	private ClockCapabilityBinding capability;
	
	@XmlTransient
	private PinBinding pinBinding;

	public void initialize() {
	    if (actualValueFormula != null) {
	        JavaScriptUtils.formFormulaBinding(actualValueFormula, getSettingServiceEntry(), this);
        }
	    
		// Without a condition the binding is permanently enabled and registers no listener.
		if (condition == null) {
			enabled = true;
			return;
		}

		// The condition is initialized before its listener is attached, so its first computed
		// state is read directly rather than delivered as an event.
		condition.initialize();
		enabled = condition.getIsValid();
		
		condition.addIsValidListener(new ConditionIsValidListener() {
			@Override
			public void isValidChanged(ConditionEvent event) {
				boolean isValid = true;
				// A null event is treated as valid.
				if (event != null) {
					isValid = event.getCondition().getIsValid();
				}

				// For actions that do not contain "disable", changes are ignored, and enabled and
				// the outputs keep their last state.
				if (!condition.getAction().contains(DISABLE)) {
					return;
				}

				setEnabled(isValid);
				
				// update output binding to the status of the condition visible or invisible
				handleBinding(isValid);
			}
		});
	}
	
	private void handleBinding(boolean isValid) {
			if( capability != null &&  ( BSPBIND.equals(type) || CLOCKBIND.equals(type) || type.equals(EVDDBIND)) ) {
				if(type.equals(CLOCKBIND)) {
					try {
						// Plain decimal strings are taken as MHz and converted to Hz; for example
						// "24" becomes 24 × 1000000 = 24000000.0. Any other text is stored
						// unchanged. Each getActualValue call here evaluates the formula again.
						if(getActualValue().matches("^\\d+(\\.\\d+)?$")){
							Double valueHz = Double.valueOf(getActualValue())*1000000;
							capability.setAttribute(OUTPUTVALUE, valueHz);
							capability.setEffective(isValid);
						} else {
							capability.setAttribute(OUTPUTVALUE, getActualValue());
							capability.setEffective(isValid);
						}
					} catch(NumberFormatException e){
						Utils.logException(e);
					}
				} else {
					// For bsp and evdd types only the output value is updated. Effectiveness is
					// left as it was.
					capability.setAttribute(OUTPUTVALUE, getActualValue());
				}
			
				
			}
				
			// Pin bindings become effective or ineffective, and then the project's problem entry,
			// if one exists, re-runs its automatic checks.
			if (  pinBinding != null && PINBIND.equals(type)) {
			    pinBinding.setEffective(isValid);
			    IProblemServiceEntry problemEntry = Utils.getProblemServiceEntry( getClockAllocator().getSmcProject());
			    if( problemEntry != null) {
			        problemEntry.autoCheck();
			    }
			}
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
	
	public void setValue(String value){
		this.value=value;
	}

	public String getActualValue() {
	    String output = value;
	    
	    if(actualValueFormula ==null){
	    	return this.value;
	    }

	        // The result comes from evaluating the formula against the clock allocator at the
	        // moment of the call, so it can differ between calls.
	        output = JavaScriptUtils.testFormulaOutput(actualValueFormula, getClockAllocator());

	    return output;
	}
	
	public void setCapability(ClockCapabilityBinding capability){
		this.capability=capability;
	}
	
	public ClockCapabilityBinding getCapability(){
		return this.capability;
	}
	
	public void setPinBinding(PinBinding pinBinding){
		this.pinBinding=pinBinding;
	}
	
	public PinBinding getPinBinding(){
		return this.pinBinding;
	}

	/**
	 * Validity is recomputed through checkIsValided instead of the condition's cached isValid. The
	 * enabled flag is not changed here; only the capability or pin binding is updated.
	 */
	@Override
	public void optionStatusChange() {
		if(condition == null) {
			handleBinding(true);	
		} else {
			handleBinding(condition.checkIsValided());
		}	
	}
	
}
