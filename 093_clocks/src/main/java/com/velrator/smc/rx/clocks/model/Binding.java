/*
 * Models one JAXB-mapped binding element: an id, type and key, a stored value or a formula that
 * computes the actual value, and an optional condition that can enable or disable it. After
 * initialize, a change in the condition's validity with a disable action flips enabled. It also
 * pushes the new state to what the binding is attached to: a capability attribute for macro and
 * clock types, or pin effectiveness for the pin type. As an ICallable, it lets the formula binding
 * set up by initialize repeat that push through optionStatusChange.
 */
package com.velrator.smc.rx.clocks.model;

import com.velrator.smc.rx.clocks.binding.ClockCapabilityBinding;
import com.velrator.smc.rx.clocks.binding.PinBinding;
import com.velrator.smc.rx.clocks.model.listener.ConditionEvent;
import com.velrator.smc.rx.clocks.model.listener.ConditionIsValidListener;
import com.velrator.smc.rx.clocks.utils.JavaScriptUtils;
import com.velrator.smc.rx.clocks.utils.Utils;
import com.velrator.smc.service.problem.IProblemServiceEntry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * With field access, JAXB reads and writes the fields directly. enabled, capability and pinBinding
 * are marked transient and are set at run time instead.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "binding")
public class Binding extends Parent<Object> implements ICallable {

	@XmlAttribute
	private String id;

	@XmlAttribute
	private String type;

	@XmlAttribute
	private String key;

	@XmlAttribute
	private String cgvalue;// Default is null.

	@XmlAttribute
	private String value;

	@XmlAttribute
	private String actualValueFormula;

	@XmlElement
	private Condition condition;

	@XmlTransient
	private boolean enabled;

	@XmlTransient
	private ClockCapabilityBinding capability;

	@XmlTransient
	private PinBinding pinBinding;

	private boolean masked = false;

	public boolean getMasked() {
		return masked;
	}

	public void setMasked(boolean masked) {
		this.masked = masked;
	}

	/**
	 * Must run before the binding is used. It registers the formula, if any, and sets the initial
	 * enabled state. Without a condition the binding starts enabled and no listener is added.
	 */
	public void initialize() {
		if (actualValueFormula != null) {
			JavaScriptUtils.formFormulaBinding(actualValueFormula, getSettingServiceEntry(), this);
		}
		if (condition == null) {
			this.enabled = true;
			return;
		}
		// The condition is initialized first, so getIsValid reflects its formula before enabled
		// copies it.
		condition.initialize();
		this.enabled = condition.getIsValid();

		// A new listener is added on every call, so initializing the same binding twice registers
		// two listeners that both react.
		condition.addIsValidListener(new ConditionIsValidListener() {
			@Override
			public void isValidChanged(ConditionEvent event) {
				boolean isValid = true;
				// A null event is treated as valid.
				if (event != null) {
					isValid = event.getCondition().getIsValid();
				}

				// Only actions containing disable affect the binding, and Condition.initialize
				// defaults a missing action to disable. Any other action leaves enabled and the
				// attachments untouched.
				if (!condition.getAction().contains("disable")) {
					return;
				}

				setEnabled(isValid);
				handleBinding(isValid);
			}
		});
	}

	/**
	 * Capability output is written only while valid, so an invalid binding keeps the last value it
	 * pushed. Pin bindings receive both valid and invalid states and then trigger a problem
	 * recheck.
	 */
	private void handleBinding(boolean isValid) {
		if (capability != null && ("macro".equals(type) || "clock".equals(type)) && isValid) {
			if (type.equals("clock")) {
				try {
					// For the clock type, the actual value is parsed as a number, for example "12"
					// to 12.0, and converted by Utils.clockMHztoHz before being stored. A
					// non-numeric value is logged and nothing is written.
					Double valueHz = Utils.clockMHztoHz(Double.valueOf(getActualValue()));
					capability.setAttribute("outputValue", valueHz);
				} catch (NumberFormatException e) {
					Utils.logException(e);
				}
			} else {
				// Macro bindings pass the actual value on as unconverted text.
				capability.setAttribute("outputValue", getActualValue());
			}
		}
		if (pinBinding != null && "pin".equals(type)) {
			pinBinding.setEffective(isValid);

			// The recheck is skipped when no problem service entry is found for the project.
			IProblemServiceEntry problemEntry = Utils.getProblemServiceEntry(getClockAllocator().getSmcProject());
			if (problemEntry != null) {
				problemEntry.autoCheck();
			}

		}

	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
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

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * A formula, when present, takes precedence over the stored value. It is evaluated anew by
	 * JavaScriptUtils.testFormulaOutput on each call, so the result follows the current clock
	 * state.
	 */
	public String getActualValue() {
		String output = value;
		if (actualValueFormula != null) {
			output = JavaScriptUtils.testFormulaOutput(actualValueFormula, getClockAllocator());
		}
		return output;
	}

	public void setCapability(ClockCapabilityBinding capability) {
		this.capability = capability;
	}

	public ClockCapabilityBinding getCapability() {
		return capability;
	}

	public void setPinBinding(PinBinding pinBinding) {
		this.pinBinding = pinBinding;
	}

	public PinBinding getPinBinding() {
		return pinBinding;
	}

	/**
	 * Reapplies the current state, treating a binding with no condition as valid. Unlike the
	 * condition listener, this path neither checks the action nor changes enabled.
	 */
	@Override
	public void optionStatusChange() {
		if (condition == null) {
			handleBinding(true);
		} else {
			handleBinding(condition.getIsValid());
		}
	}
}
