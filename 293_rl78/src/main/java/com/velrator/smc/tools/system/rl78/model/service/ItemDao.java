/*
 * Runtime state of one parsed item inside an OptionDao. OptionDao creates it, stores it, sets its
 * default value, then calls setParent and setSystemModel. OptionDao.initialize later calls
 * initialize here. The calls must come in that order, because setSystemModel resolves the section
 * through the parent and builds the condition, and initialize uses both. The enabled flag, value
 * and input each have their own listener set and a guard flag that drops changes made while those
 * listeners are being told. Condition validity changes drive the enabled flag. A dynamic item with
 * a value formula recomputes its value through optionStatusChange.
 */
package com.velrator.smc.tools.system.rl78.model.service;

import com.velrator.smc.tools.system.rl78.JavaScriptUtils;
import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.parser.SectionsPaser;
import com.velrator.smc.tools.system.rl78.model.service.listener.ConditionEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.ConditionIsValidListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemEnableListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemEvent;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemInputListener;
import com.velrator.smc.tools.system.rl78.model.service.listener.ItemValueListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Runtime state of one item of an option. Its enabled flag follows its condition; a "dynamic"
 * item also holds a value and the user's input.
 */
public class ItemDao extends Parent<Object> implements ICallable {

	private SectionsPaser.Section.Option.Item item;
	/**
	 * Copied in the constructor, so the setters below change only these copies and never the
	 * parsed item; initialize() reads them for a dynamic item.
	 */
	private String defaultInput;
	private String defaultValue;
	private String actualValueFormula;
	private ConditionDao condition;
	/**
	 * Set in setSystemModel; its id scopes every formula this item binds or evaluates.
	 */
	private SectionDao sectionDao;
	/**
	 * False until initialize() sets it, either from the condition or to true.
	 */
	private boolean enabled;
	/**
	 * Only OptionDao reads this to hide the item from getItem and getItems; setting it fires no
	 * event.
	 */
	private boolean masked;
	private String value;
	private String input;

	/**
	 * Each is true only while its listeners are being told, so a listener cannot recursively
	 * change the same property.
	 */
	private boolean inNotifyEnableChanged;
	private boolean inNotifyValueChanged;
	private boolean inNotifyInputChanged;
	/**
	 * Null until the first listener is added, and null again after deInitialize(). As HashSets
	 * they ignore duplicate listeners, and the call order is unspecified.
	 */
	private Set<ItemEnableListener> enableListeners;
	private Set<ItemValueListener> valueListeners;
	private Set<ItemInputListener> inputListeners;

	public ItemDao(SectionsPaser.Section.Option.Item item) {
		this.item = item;
		this.defaultInput = item.getDefaultInput();
		this.defaultValue = item.getDefaultValue();
		this.actualValueFormula = item.getActualValueFormula();
	}

	/**
	 * The parent must be an OptionDao inside a SectionDao.
	 */
	@Override
	public void setSystemModel(SystemModel systemModel) {
		super.setSystemModel(systemModel);
		// Throws NullPointerException or ClassCastException unless setParent was called first with
		// an OptionDao whose parent is a SectionDao.
		this.sectionDao = (SectionDao) ((OptionDao) getParent()).getParent();
		// The condition is built here and not in the constructor, because
		// ConditionDao.setSystemModel climbs the parent chain to the section, so its parent must
		// be this item first.
		if (item.getCondition() != null) {
			condition = new ConditionDao(item.getCondition());
			condition.setParent(this);
			condition.setSystemModel(systemModel);
		}
	}

	/**
	 * Takes the first enabled state from the condition, without notifying. A dynamic item starts
	 * from its default value and input and makes its option editable.
	 */
	public void initialize() {
		inNotifyEnableChanged = false;
		inNotifyValueChanged = false;
		inNotifyInputChanged = false;

		if (condition != null) {
			// This runs before the listener is added, so the condition's first validity does not
			// reach setEnabled; the value is copied directly below instead.
			condition.initialize();
			condition.addIsValidListener(new ConditionIsValidListener() {
				@Override
				public void isValidChanged(ConditionEvent event) {
					String action = condition.getAction();
					// Only these three action strings drive the enabled flag; any other action
					// leaves it unchanged.
					if ("disable".equals(action) || "error".equals(action) || "selection".equals(action)) {
						setEnabled(event != null && event.getCondition().getIsValid());
					}
				}
			});
			enabled = condition.getIsValid();
		} else {
			enabled = true;
		}

		if (getType().equals("dynamic")) {
			value = defaultValue;
			input = defaultInput;
			// Registers this item against the options the formula names, so a change to one of
			// them calls optionStatusChange.
			if (actualValueFormula != null) {
				JavaScriptUtils.formFormulaBinding(actualValueFormula, getSectionsService(), this, sectionDao.getId());
			}
			((OptionDao) getParent()).setEditable(true);
		}
	}

	/**
	 * Also clears the condition's listeners, including the one added in initialize(), so
	 * initialize() must run again before validity changes reach setEnabled.
	 */
	public void deInitialize() {
		enableListeners = null;
		valueListeners = null;
		inputListeners = null;
		if (condition != null) {
			condition.deInitialize();
		}
	}

	public String getId() {
		return item.getId();
	}

	public String getType() {
		return item.getType();
	}

	/**
	 * A dynamic item shows the user's input as its name.
	 */
	public String getName() {
		if (getType().equals("dynamic")) {
			// For a dynamic item the displayed name follows setInput.
			return SystemUtility.convertString(input, systemModel);
		}
		return SystemUtility.convertString(item.getName(), systemModel);
	}

	public String getTooltip() {
		if (item.getTooltip() == null) {
			return null;
		}
		return SystemUtility.convertString(item.getTooltip(), systemModel);
	}

	public ConditionDao getCondition() {
		return condition;
	}

	public String getValue() {
		return value;
	}

	/**
	 * A change made by a value listener while it is being told is dropped.
	 */
	public void setValue(String value) {
		// The values are compared by reference, not with equals, so a new String with the same
		// text still counts as a change and notifies the listeners.
		if (inNotifyValueChanged || this.value == value) {
			return;
		}
		this.value = value;
		// The value is stored even when there are no listeners. Unlike setInput, this does not
		// mark the model dirty.
		if (valueListeners != null) {
			try {
				inNotifyValueChanged = true;
				ItemEvent event = new ItemEvent(this);
				for (ItemValueListener listener : valueListeners) {
					listener.valueChanged(event);
				}
			} catch (Exception e) {
				SystemUtility.logException(e);
			} finally {
				inNotifyValueChanged = false;
			}
		}
	}

	public String getInput() {
		return input;
	}

	/**
	 * The input is the user's entry, so a change marks the model dirty. After the input listeners
	 * have been told, the project is checked for issues.
	 */
	public void setInput(String input) {
		// The reference check covers both values being null, and equals covers equal text held in
		// different objects, so only a real change goes on.
		if (inNotifyInputChanged || this.input == input || (input != null && input.equals(this.input))) {
			return;
		}
		this.input = input;
		// This runs before and regardless of the listeners, so an input change marks the model
		// dirty even when nobody listens.
		notifyIsDirty();
		if (inputListeners != null) {
			try {
				inNotifyInputChanged = true;
				ItemEvent event = new ItemEvent(this);
				for (ItemInputListener listener : inputListeners) {
					listener.inputChanged(event);
				}
				// Reached only when at least one input listener exists and none of them threw.
				SystemUtility.checkIssue(systemModel);
			} catch (Exception e) {
				SystemUtility.logException(e);
			} finally {
				inNotifyInputChanged = false;
			}
		}
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getDefaultInput() {
		return defaultInput;
	}

	public void setDefaultInput(String defaultInput) {
		this.defaultInput = defaultInput;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		if (inNotifyEnableChanged || this.enabled == enabled) {
			return;
		}
		this.enabled = enabled;
		if (enableListeners != null) {
			try {
				inNotifyEnableChanged = true;
				ItemEvent event = new ItemEvent(this);
				for (ItemEnableListener listener : enableListeners) {
					// Each listener has its own catch, so one failure does not stop the others;
					// the guard is cleared in finally.
					try {
						listener.enableChanged(event);
					} catch (Exception e) {
						SystemUtility.logException(e);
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

	public void addEnableListener(ItemEnableListener listener) {
		if (enableListeners == null) {
			enableListeners = new HashSet<ItemEnableListener>();
		}
		enableListeners.add(listener);
	}

	public void removeEnableListener(ItemEnableListener listener) {
		if (enableListeners != null) {
			enableListeners.remove(listener);
		}
	}

	public void addValueListerner(ItemValueListener listener) {
		if (valueListeners == null) {
			valueListeners = new HashSet<ItemValueListener>();
		}
		valueListeners.add(listener);
	}

	public void addInputListener(ItemInputListener listener) {
		if (inputListeners == null) {
			inputListeners = new HashSet<ItemInputListener>();
		}
		inputListeners.add(listener);
	}

	public void removeInputListener(ItemInputListener listener) {
		if (inputListeners != null) {
			inputListeners.remove(listener);
		}
	}

	/**
	 * An option named in the actual value formula has changed: the value is computed again.
	 */
	@Override
	public void optionStatusChange() {
		// Reached only through the binding made in initialize(), so the formula is non-null. Going
		// through setValue notifies the value listeners before the project is checked for issues.
		setValue(JavaScriptUtils.testFormulaOutput(actualValueFormula, systemModel, sectionDao.getId()));
		SystemUtility.checkIssue(systemModel);
	}
}
