/*
 * Evaluates a formula attached to an option, item or binding and tracks whether it holds,
 * notifying registered listeners when that flag changes. initialize must run first: it splits the
 * formula on '$', turns "clock_" parts into requirement bindings registered with the project's
 * dependence service, subscribes to the owning option's selection changes for clock and interrupt
 * formulas, and binds the remaining parts to settings. Later checks evaluate the formula, set item
 * tooltips and report the outcome as an issue on the owning option or item, which raises
 * synchronous and asynchronous configuration-changed events. optionStatusChange re-runs the check
 * here and then across every option's conditions.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.pfg.component.logicparser.JavaScriptUtils;
import com.velrator.smc.tools.swcomponent.pfg.component.model.event.AsynConfigurationSettingChangedEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.event.SynConfigurationSettingChangedEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ConditionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.ConditionIsValidListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionEvent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.OptionSelectionListener;
import com.velrator.smc.tools.swcomponent.pfg.component.model.listener.RequirementBinding;
import com.velrator.smc.tools.swcomponent.pfg.issue.ConfigurationPfgInputIssue;
import com.velrator.smc.tools.swcomponent.pfg.serialize.Messages;
import com.velrator.smc.utility.ServiceReader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class Condition extends Parent<Object> implements ICallable {

	@XmlAttribute
	private String formula;

	@XmlAttribute
	private String action;

	/**
	 * Starts true; setIsValid notifies listeners only when the value actually changes.
	 */
	@XmlTransient
	private boolean isValid = true;

	@XmlTransient
	private Set<ConditionIsValidListener> isValidListeners;

	private ConfigurationPfgInputIssue issue = new ConfigurationPfgInputIssue();

	/**
	 * Maps each clock key to whether its requirement is effective; it stays null until the first
	 * clock part is registered.
	 */
	private Map<String, Boolean> requirementBindings;

	public void initialize() {

		// A missing action becomes "disable", which is what makes Binding's listener react.
		if (action == null) {
			action = "disable";
		}

		if ((formula != null) && (!formula.isEmpty())) {

			// Formula parts are separated by '$'; "clock_" parts become dependence requirements
			if (formula.contains("clock_")) {
				if (formula.contains("$")) {
					// Example: "clock_abc$x>1" yields the key "abc", registered as a requirement,
					// and "x>1", bound as an ordinary formula.
					String[] clockFormulas = formula.split("\\$");
					for (String string : clockFormulas) {
						if (string.contains("clock_")) {
							if (getParent() instanceof Item) {
								Item item = (Item) getParent();
								string = string.replace("clock_", "");
								// Each call adds its key to requirementBindings, so every clock
								// part keeps its key. A selection listener is added
								// for every part.
								createRequirementBindings(string);
								((Option) item.getParent()).addSelectionListener(new OptionSelectionListener() {

									@Override
									public void selectionChanged(OptionEvent event) {
										optionStatusChange();

									}
								});
							}
						} else {
							JavaScriptUtils.formFormulaBinding(string, getSettingServiceEntry(), this);
						}
					}
				} else {
					if (getParent() instanceof Item) {
						Item item = (Item) getParent();
						String string = formula.replace("clock_", "");
						createRequirementBindings(string);
						((Option) item.getParent()).addSelectionListener(new OptionSelectionListener() {

							@Override
							public void selectionChanged(OptionEvent event) {
								optionStatusChange();

							}
						});
					}
				}

			}

			else if (formula.contains("interrupt_")) {

				// One selection listener is added for the whole interrupt formula; without '$' no
				// part is bound, and with '$' only the parts lacking "interrupt_" are.
				if (getParent() instanceof Item) {
					Item item = (Item) getParent();
					((Option) item.getParent()).addSelectionListener(new OptionSelectionListener() {

						@Override
						public void selectionChanged(OptionEvent event) {
							optionStatusChange();

						}
					});
				}

				if (formula.contains("$")) {
					String[] interruptFormulas = formula.split("\\$");
					for (String string : interruptFormulas) {
						if (!string.contains("interrupt_")) {
							JavaScriptUtils.formFormulaBinding(string, getSettingServiceEntry(), this);
						}
					}
				}
			} else {
				JavaScriptUtils.formFormulaBinding(formula, getSettingServiceEntry(), this);
			}
		}

		// Each initialization ends with the flag set to true, notifying any listeners already
		// registered if it was false.
		setIsValid(true);
	}

	public String getAction() {
		return action;
	}

	public boolean getIsValid() {
		return isValid;
	}

	public void setIsValid(boolean isValid) {
		if (this.isValid == isValid) {
			return;
		}
		this.isValid = isValid;
		notifyIsValidChanged();
	}

	public void notifyIsValidChanged() {
		if (isValidListeners != null) {
			ConditionEvent conditionEvent = new ConditionEvent(this);
			for (ConditionIsValidListener listener : isValidListeners) {
				listener.isValidChanged(conditionEvent);
			}
		} else {
			return;
		}
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	/**
	 * Tests the formula as if the setting fromId held newValue; an absent or empty formula passes
	 * without reporting an issue, and conditions owned by a Binding never report one.
	 */
	public boolean checkIsValidedWithNewValue(String fromId, String newValue) {
		boolean result = true;
		if ((formula != null) && (!formula.isEmpty())) {
			if (JavaScriptUtils.testFormulaValid(true, getContext(), formula, fromId, newValue)) {
				result = true;
			} else {
				result = false;
			}
			if (!(getParent() instanceof Binding)) {
				addIssue(result);
			}
		}
		return result;

	}

	/**
	 * Looks up the dependence service entry for this project and registers a requirement whose id
	 * is the key and whose namespace is the codegenerator io package plus the key. The key is
	 * recorded in the map as effective.
	 */
	private void createRequirementBindings(String Key) {
		if (requirementBindings == null) {
			requirementBindings = new HashMap<String, Boolean>();
		}
		ServiceReader<IDependenceService, IDependenceServiceEntry> getDependceServiceEntry = new ServiceReader<IDependenceService, IDependenceServiceEntry>(
				IDependenceService.class) {
			@Override
			protected IDependenceServiceEntry operation(IDependenceService service) {
				return service.getServiceEntry(Condition.this.getContext().getProject());
			}
		};
		IDependenceServiceEntry iDependenceServiceEntry = getDependceServiceEntry.run();

		RequirementBinding requirementBinding = new RequirementBinding(this);
		requirementBinding.setNamespace("com.velrator.smc.tools.swcomponent.codegenerator.io." + Key);
		requirementBinding.setId(Key);
		requirementBinding.setEffective(true);
		requirementBindings.put(Key, true);
		iDependenceServiceEntry.addRequirement(requirementBinding);
	}

	public void setRequirementBindingEffective(boolean effective, String key) {
		// Only keys registered during initialize are updated; the map must already exist, so this
		// needs a prior clock formula.
		if (requirementBindings.containsKey(key)) {
			requirementBindings.put(key, effective);
		}
	}

	private void setOptionToolTip(Item item, String message, boolean result) {
		// The tooltip is written only when result is true; a false result leaves the previous
		// text.
		if (item != null && result) {
			item.setTooltip(message);
		}
	}

	public boolean checkIsinitalValided() {
		boolean result = true;

		// An empty formula counts as not valid here, unlike in checkIsValidedWithNewValue.
		if (formula.isEmpty()) {
			return false;
		}

		result = JavaScriptUtils.testFormulaValid(false, getContext(), formula);

		return result;
	}

	/**
	 * For a plain formula the return value is the negated formula test, so a formula that
	 * evaluates true returns false; for a single clock key it is that key's capability status.
	 */
	public boolean checkIsValided() {

		boolean result = true;
		Item item = null;
		if (getParent() instanceof Item) {
			item = (Item) this.getParent();
		}

		if (formula.contains("clock_")) {
			if (formula.contains("$")) {
				String[] formuals = formula.split("\\$");
				// result1 keeps the status of the last clock part, and result2 keeps the last
				// non-clock test, which evaluates the whole split array.
				boolean result1 = false;
				boolean result2 = true;
				for (String sformual : formuals) {
					if (sformual.contains("clock_")) {

						sformual = sformual.replace("clock_", "");

						result1 = checkCapabilityStatus(sformual);
						setOptionToolTip(item, Messages.ClockErrorMessage, !result1);
					}

					else {
						Option option = (Option) item.getParent();
						if (sformual.contains(option.getId() + "_controller")) {
							result2 = JavaScriptUtils.testFormulaValid(false, getContext(), formuals);
							setOptionToolTip(item, Messages.ItemOccupiedOrNotExistString, result2);
						} else {
							result2 = JavaScriptUtils.testFormulaValid(false, getContext(), formuals);
							setOptionToolTip(item, Messages.ItemOccupiedString, result2);
						}
					}
				}

				if (!(getParent() instanceof Binding)) {
					addIssue(!result1 | result2);
				}

				// Returns true only when the clock capability holds and the formula test fails,
				// e.g. result1 true and result2 false gives true; the issue flag passed above is
				// the negation of that.
				return !(!result1 | result2);
			} else {
				result = checkCapabilityStatus(formula.replace("clock_", ""));
				if (!(getParent() instanceof Binding)) {
					setOptionToolTip(item, Messages.ClockErrorMessage, !result);
					addIssue(!result);
				}
				return result;
			}
		} else if ((formula != null) && (!formula.isEmpty())) {
			if (JavaScriptUtils.testFormulaValid(false, getContext(), formula)) {
				result = true;
			} else {
				result = false;
			}
			// Tooltips and issues are produced only when the condition sits under an Item; the
			// message depends on whether the formula mentions the option id followed by
			// "_controller".
			if (item != null) {

				Option option = (Option) item.getParent();
				if (formula.contains(option.getId() + "_controller")) {

					setOptionToolTip(item, Messages.ItemOccupiedOrNotExistString, result);
				} else {
					setOptionToolTip(item, Messages.ItemOccupiedString, result);
				}
				if (!(getParent() instanceof Binding)) {
					addIssue(result);
				}

			}
		}

		return !result;
	}

	public String getFormula() {
		return formula;
	}

	public boolean checkCapabilityStatus(String key) {
		// Keys that were never registered report false.
		if (requirementBindings.get(key) != null) {
			return requirementBindings.get(key);
		}

		return false;

	}

	public IIssue getIIssue() {
		return issue;
	}

	/**
	 * Reports under the owning Item through its Option, or directly under an Option together with
	 * the action; nothing is reported when the option has no data model.
	 */
	public void addIssue(boolean error) {

		if ((getParent(this) instanceof Item)) {

			Item item = (Item) getParent(this);
			if (item == null) {
				return;
			}
			Option option = (Option) item.getParent();
			if (option.getDataModel() != null) {
				option.addIssueForOptionItem(error, item, issue);
				requestEvent(option.getDataModel().getConfiguraiton());
			}
		}

		if (getParent(this) instanceof Option) {
			Option option = (Option) getParent(this);
			if (option == null) {
				return;
			}
			if (option.getDataModel() != null) {
				option.addIssueForOption(error, action);
				requestEvent(option.getDataModel().getConfiguraiton());
			}
		}
	}


	private void requestEvent(IConfiguration configuration) {
		SynConfigurationSettingChangedEvent.sendEvent(context.getProject(), configuration);

		AsynConfigurationSettingChangedEvent.postEvent(context.getProject(), configuration);
	}

	/**
	 * Called with this condition; the type tests look at this condition's own parent, so the
	 * result is that parent when it is an Option or Item.
	 */
	private Parent<Object> getParent(Parent<Object> child) {
		if (child.getParent() == null) {
			return null;
		}

		if (getParent() instanceof Option) {
			return (Option) child.getParent();
		} else if (getParent() instanceof Item) {
			return (Item) child.getParent();
		} else if (child.getParent() instanceof Parent) {
			return getParent((Parent<Object>) child.getParent());
		}
		return null;
	}

	public void addIsValidListener(ConditionIsValidListener listener) {
		if (isValidListeners == null) {
			isValidListeners = new HashSet<ConditionIsValidListener>();
		}
		isValidListeners.add(listener);
	}

	public void removeIsValidListener(ConditionIsValidListener listener) {
		if (isValidListeners == null) {
			return;
		}
		isValidListeners.remove(listener);
	}

	@Override
	public void optionStatusChange() {

		// setIsValid fires listeners only on an actual change, which keeps this sweep from
		// re-notifying unchanged conditions.
		setIsValid(checkIsValided());

		// Binding-owned conditions stop after updating themselves; others re-check every option's
		// condition and its selection's condition.
		if (getParent() instanceof Binding) {
			return;
		}
		for (Option op : getSettingServiceEntry().getOptions()) {
			if (op.getCondition() != null) {
				op.getCondition().setIsValid(op.getCondition().checkIsValided());
			}

			Condition c = op.getSelection().getCondition();
			if (c != null) {
				c.setIsValid(c.checkIsValided());
			}
		}

	}

	public void deInitialize() {
		// Dropping the set stops all further notifications; later additions create a fresh set.
		isValidListeners = null;
	}

}
