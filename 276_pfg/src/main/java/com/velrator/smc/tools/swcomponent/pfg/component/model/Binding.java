/*
 * Models a serialized binding that ties a pin, peripheral or interrupt binding to an optional
 * Condition and an optional value formula. After JAXB fills the attributes, initialize must run:
 * it registers the formula and hooks a listener on the condition. When the condition's validity
 * flips and its action includes "disable", that listener updates the binding's enabled flag and
 * the matching hardware binding's effective flag. The type attribute decides which of the three
 * attached bindings is touched, and each change asks the project's problem service to re-check.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model;

import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.swcomponent.pfg.PFGUtility;
import com.velrator.smc.tools.swcomponent.pfg.component.logicparser.JavaScriptUtils;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ConditionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ConditionIsValidListener;
import com.velrator.smc.tools.swcomponent.pfg.interupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.pfg.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.pfg.pin.PinBinding;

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
	private String key;

	@XmlAttribute
	private String cgvalue;

	@XmlAttribute
	private String value;

	@XmlAttribute
	private String actualValueFormula;

	@XmlElement
	private Condition condition;

	/**
	 * Runtime links that are not serialized; handleBinding touches one of them only when type is
	 * "pin", "peripheral" or "interrupt" respectively.
	 */
	@XmlTransient
	private PinBinding pinBinding;
	@XmlTransient
	private PeripheralBinding peripheralBinding;
	@XmlTransient
	private InterruptBinding interruptBinding;

	@XmlTransient
	private boolean enabled;

	public void initialize() {
		if (actualValueFormula != null) {

			JavaScriptUtils.formFormulaBinding(actualValueFormula, getSettingServiceEntry(), this);

		}

		if (condition == null) {
			enabled = true;
			return;
		}
		// Condition.initialize finishes with setIsValid(true), so getIsValid is true here and the
		// binding starts disabled; the listener is added afterwards, so that initial change never
		// reaches it.
		condition.initialize();
		enabled = !condition.getIsValid();

		condition.addIsValidListener(new ConditionIsValidListener() {

			@Override
			public void isValidChanged(ConditionEvent event) {

				boolean isValid = true;
				// A null event is treated as a valid condition, which disables the binding.
				if (event != null) {
					isValid = event.getCondition().getIsValid();
				}
				// Only conditions whose action includes "disable" drive the binding; Condition
				// turns a missing action into "disable".
				if (!condition.getAction().contains("disable")) {
					return;
				}

				setEnabled(!isValid);

				handleBinding(!isValid);
			}
		});
	}

	/**
	 * The flag is the binding's enabled state; a hardware binding becomes effective only when that
	 * is true and it is in use, e.g. true with isUsed false gives false.
	 */
	private void handleBinding(boolean isValid) {
		if (pinBinding != null && "pin".equals(type)) {
			pinBinding.setEffective(isValid && pinBinding.isUsed());
			IProblemServiceEntry problemEntry = PFGUtility.getProblemServiceEntry(getContext().getProject());
			if (problemEntry != null) {
				problemEntry.autoCheck();
			}
		}

		if (peripheralBinding != null && "peripheral".equals(type)) {
			peripheralBinding.setEffective(isValid && peripheralBinding.isUsed());
			IProblemServiceEntry problemEntry = PFGUtility.getProblemServiceEntry(getContext().getProject());
			if (problemEntry != null) {
				problemEntry.autoCheck();
			}
		}

		if (interruptBinding != null && "interrupt".equals(type)) {
			interruptBinding.setEffective(isValid && interruptBinding.isUsed());
			IProblemServiceEntry problemEntry = PFGUtility.getProblemServiceEntry(getContext().getProject());
			if (problemEntry != null) {
				problemEntry.autoCheck();
			}
		}
	}

	public void setEnabled(boolean isValid) {
		enabled = isValid;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public Condition getCondition() {
		return condition;
	}

	public void setCondition(Condition condition) {
		this.condition = condition;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setKey(String key) {
		this.key = key;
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
	 * A formula, when present, replaces the stored value, and its output is computed from the
	 * current context on each call.
	 */
	public String getActualValue() {

		String output = value;
		if (actualValueFormula != null) {
			output = JavaScriptUtils.testFormulaOutput(actualValueFormula, getContext());
		}

		return output;
	}

	public void setPeripheralBinding(PeripheralBinding peripheralBinding) {
		this.peripheralBinding = peripheralBinding;
	}

	public PeripheralBinding getPeripheralBinding() {
		return peripheralBinding;
	}

	public void setInterruptBinding(InterruptBinding interruptBinding) {
		this.interruptBinding = interruptBinding;

	}

	public InterruptBinding getInterruptBinding() {
		return interruptBinding;
	}

	public void setPinBinding(PinBinding pinBinding) {
		this.pinBinding = pinBinding;
	}

	public PinBinding getPinBinding() {
		return pinBinding;
	}

	@Override
	public void optionStatusChange() {
		// Without a condition the hardware binding is enabled; otherwise the negated result of
		// checkIsValided decides it, matching the listener path.
		if (condition == null) {

			handleBinding(true);
		} else {
			handleBinding(!condition.checkIsValided());
		}
	}
}
