/*
 * Models one selectable item of an option: whether it is enabled and valid and, for dynamic items,
 * its current value and user input. Setup goes setParent first. setSystemModel then resolves the
 * enclosing section through the option parent and builds the item's ConditionDao, and initialize
 * seeds the flags from the condition and subscribes to it. A condition change is mapped by its
 * action onto enabled and isValid, and dynamic items also have their value recomputed from a
 * formula whenever optionStatusChange fires. Each of the four properties has its own listener set
 * and a flag that blocks re-entrant setter calls while its listeners run.
 */
package com.velrator.smc.tools.system.riscv.model.service;

import com.velrator.smc.tools.system.riscv.JavaScriptUtils;
import com.velrator.smc.tools.system.riscv.SystemUtility;
import com.velrator.smc.tools.system.riscv.model.SystemModel;
import com.velrator.smc.tools.system.riscv.model.parser.SectionsPaser;
import com.velrator.smc.tools.system.riscv.model.service.listener.ConditionEvent;
import com.velrator.smc.tools.system.riscv.model.service.listener.ConditionIsValidListener;
import com.velrator.smc.tools.system.riscv.model.service.listener.ItemEnableListener;
import com.velrator.smc.tools.system.riscv.model.service.listener.ItemEvent;
import com.velrator.smc.tools.system.riscv.model.service.listener.ItemInputListener;
import com.velrator.smc.tools.system.riscv.model.service.listener.ItemValueListener;

import java.util.HashSet;
import java.util.Set;

public class ItemDao extends Parent<Object> implements ICallable {

    /**
     * Seeded from the parsed item; for dynamic items, initialize copies it into input.
     */
    protected String defaultInput;

    protected String defaultValue;

    /**
     * Formula whose output becomes value in optionStatusChange. It is bound during initialize only
     * for dynamic items.
     */
    protected String actualValueFormula;

    /**
     * Type text from the parsed item. It must be non-null, because initialize and getName call
     * equals on it.
     */
    private String type;

    private ConditionDao condition;

    protected boolean enabled;

    protected boolean isValid;

    /**
     * Each inNotify flag is true only while its matching listeners run. While it is set, the
     * matching setter returns at once, so a listener cannot re-trigger the same notification.
     */
    private boolean inNotifyEnableChanged;

    private boolean inNotifyIsValidChanged;

    private Set<ItemEnableListener> enableListeners;

    private Set<ConditionIsValidListener> conditionIsValidListeners;

    protected String value;

    protected String input;

    /**
     * A plain flag stored for callers; nothing in this class reads it.
     */
    private boolean masked;

    private boolean inNotifyValueChanged;

    private boolean inNotifyInputChanged;

    private Set<ItemValueListener> valueListeners;
    private Set<ItemInputListener> inputListeners;

    private SectionsPaser.Section.Option.Item item;

    /**
     * Grandparent section, resolved in setSystemModel; its id scopes formula evaluation.
     */
    private SectionDao sectionDao;

    public ItemDao(SectionsPaser.Section.Option.Item item) {

        this.item = item;
        this.defaultInput = item.getDefaultInput();
        this.defaultValue = item.getDefaultValue();
        this.actualValueFormula = item.getActualValueFormula();
        this.type = item.getType();
    }

    public void initialize() {
        // The guards start cleared so the setters are not blocked.
        this.inNotifyEnableChanged = false;
        this.inNotifyIsValidChanged = false;

        if (condition != null) {
            condition.initialize();
            // The listener is subscribed after condition.initialize, so the condition's first
            // evaluation does not reach it.
            condition.addIsValidListener(new ConditionIsValidListener() {
                @Override
                public void isValidChanged(ConditionEvent event) {
                    // A null event counts as invalid, whereas BindingDao treats a null event as
                    // valid.
                    boolean valid = false;

                    if (event != null) {
                        valid = event.getCondition().getIsValid();
                    }

                    // disable and selection only toggle enabled, while error also updates isValid.
                    // Any other action is ignored.
                    if (ItemDao.this.condition.getAction().equals("disable")) {
                        ItemDao.this.setEnabled(valid);
                    } else if (ItemDao.this.condition.getAction().equals("error")) {

                        ItemDao.this.setEnabled(valid);
                        ItemDao.this.setIsValid(valid);

                    } else if(ItemDao.this.condition.getAction().equals("selection")){
                        ItemDao.this.setEnabled(valid);
                    }
                }
            });

            // The initial flags are copied straight from the condition, without notifying this
            // item's listeners.
            this.enabled = condition.getIsValid();
            this.isValid = condition.getIsValid();

        } else {
            this.enabled = true;
            this.isValid = true;
        }

        // Only dynamic items have value and input seeded; for other types both are left unset
        // here.
        if (type.equals("dynamic")) {

            this.value = defaultValue;
            this.input = defaultInput;
            if (actualValueFormula != null) {
                JavaScriptUtils.formFormulaBinding(actualValueFormula, getSectionsService(), this, sectionDao.getId());
            }
            // so this options has dynamic item. 
            ((OptionDao) getParent()).setEditable(true);

            inNotifyValueChanged = false;
            inNotifyInputChanged = false;
        }

    }

    @Override
    public void setSystemModel(SystemModel systemModel) {
        super.setSystemModel(systemModel);

        // Requires the parent to be an OptionDao whose own parent is a SectionDao, otherwise the
        // casts fail.
        this.sectionDao = (SectionDao) ((OptionDao) getParent()).getParent();

        // The condition is built only once the parent is set, because ConditionDao.setSystemModel
        // walks up through this item to find the section.
        if (item.getCondition() != null) {
            condition = new ConditionDao(item.getCondition());
            condition.setParent(this);
            condition.setSystemModel(systemModel);
        }
    }

    /**
     * Drops all four listener sets and the condition's listeners, so later changes update the
     * fields without notifying anyone.
     */
    public void deInitialize() {
        enableListeners = null;
        conditionIsValidListeners = null;

        valueListeners = null;
        inputListeners = null;

        if (condition != null) {
            condition.deInitialize();
        }
    }

    public ConditionDao getCondition() {
        return condition;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        // Ignored while value listeners run, so a listener cannot change the value in the middle
        // of a notification.
        if (inNotifyValueChanged) {
            return;
        }

        if (this.value == value) {
            return;
        }

        this.value = value;
        notifyValueChanged();
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        if (inNotifyInputChanged) {
            return;
        }

        if (this.input == input) {
            return;
        }

        this.input = input;
        // in this , the user has assign value to input so it mean user update project already
        notifyIsDirty(); 

        // The dirty notice comes before the input listeners run, and notifyInputChanged runs the
        // issue check after them.
        notifyInputChanged();
    }

    public String getName() {
        // Dynamic items show the user's input as their name and other items show the parsed name;
        // both pass through SystemUtility.convertString with the system model.
        if (type.equals("dynamic")) {
            return SystemUtility.convertString(input, getSystemModel());
        }
        return SystemUtility.convertString(item.getName(), getSystemModel());
    }

    /**
     * Returns a boxed Boolean built from the primitive field, so it is never null.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {

        if (inNotifyEnableChanged) {
            return;
        }

        if (this.enabled == value) {
            return;
        }

        this.enabled = value;
        notifyEnableChanged();
    }

    public String getId() {
        return item.getId();
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String value) {
        this.defaultValue = value;
    }

    public String getDefaultInput() {
        return defaultInput;
    }

    public void setDefaultInput(String input) {
        this.defaultInput = input;
    }

    public void addEnableListener(ItemEnableListener listener) {
        if (enableListeners == null) {
            enableListeners = new HashSet<ItemEnableListener>();
        }

        enableListeners.add(listener);
    }

    public void removeEnableListener(ItemEnableListener listener) {
        if (enableListeners == null) {
            return;
        }

        enableListeners.remove(listener);
    }

    /**
     * A listener that throws is logged and the others still run, and the finally block always
     * clears the guard.
     */
    private void notifyEnableChanged() {
        if (enableListeners != null) {
            try {
                this.inNotifyEnableChanged = true;
                ItemEvent event = new ItemEvent(this);
                for (ItemEnableListener listener : enableListeners) {
                    try {
                        listener.enableChanged(event);
                    } catch (Exception e) {
                        SystemUtility.logExceptionWithMessage(e, "");
                    }

                }
            } finally {
                this.inNotifyEnableChanged = false;
            }

        }
    }

    public void addIsValidListener(ConditionIsValidListener listener) {
        if (conditionIsValidListeners == null) {
            conditionIsValidListeners = new HashSet<ConditionIsValidListener>();
        }

        conditionIsValidListeners.add(listener);
    }

    public void removeIsValidListener(ConditionIsValidListener listener) {

        if (conditionIsValidListeners == null) {
            return;
        }

        conditionIsValidListeners.remove(listener);
    }

    private void notifyIsValidChanged() {
        if (conditionIsValidListeners != null) {
            try {
                this.inNotifyIsValidChanged = true;
                // The event carries the item's condition, which is null for items that have none.
                ConditionEvent event = new ConditionEvent(condition);
                for (ConditionIsValidListener listener : conditionIsValidListeners) {
                    try {
                        listener.isValidChanged(event);
                    } catch (Exception e) {
                        SystemUtility.logExceptionWithMessage(e, "");
                    }

                }
            } finally {
                this.inNotifyIsValidChanged = false;
            }

        }
    }

    /**
     * With the error action, the condition listener calls this alongside setEnabled.
     */
    public void setIsValid(boolean value) {

        if (inNotifyIsValidChanged) {
            return;
        }

        if (this.isValid == value) {
            return;
        }

        this.isValid = value;
        notifyIsValidChanged();
    }

    public boolean getIsValid() {
        return isValid;
    }

    public String getType() {
        return item.getType();
    }

    private void notifyValueChanged() {

        if (valueListeners != null) {

            // Unlike the enable and valid notifications, a single try wraps the whole loop, so one
            // throwing listener stops the remaining ones. The guard is still cleared in finally.
            try {
                this.inNotifyValueChanged = true;
                ItemEvent event = new ItemEvent(this);
                for (ItemValueListener listener : valueListeners) {
                    listener.valueChanged(event);
                }

                return;
            } catch (Exception e) {
                SystemUtility.logExceptionWithMessage(e, "");
            } finally {
                this.inNotifyValueChanged = false;
            }

        }
    }

    private void notifyInputChanged() {

        if (inputListeners != null) {

            try {
                this.inNotifyInputChanged = true;
                ItemEvent event = new ItemEvent(this);
                for (ItemInputListener listener : inputListeners) {
                    listener.inputChanged(event);
                }
                // Project issues are re-checked only after every input listener has succeeded; if
                // one throws, the remaining listeners and this check are skipped.
                SystemUtility.checkIssue(getSystemModel());
                return;
            } catch (Exception e) {
                SystemUtility.logExceptionWithMessage(e, "");
            } finally {
                this.inNotifyInputChanged = false;
            }

        }
    }

    /**
     * Creates the set lazily; duplicate listeners collapse to one entry.
     */
    public void addValueListerner(ItemValueListener listener) {
        if (valueListeners == null) {
            valueListeners = new HashSet<ItemValueListener>();
        }

        valueListeners.add(listener);
    }

    public void removeValueListener(ItemValueListener listener) {
        if (valueListeners == null) {
            return;
        }

        valueListeners.remove(listener);
    }

    public void addInputListener(ItemInputListener listener) {
        if (inputListeners == null) {
            inputListeners = new HashSet<ItemInputListener>();
        }

        inputListeners.add(listener);
    }

    public void removeInputListener(ItemInputListener listener) {
        if (inputListeners == null) {
            return;
        }

        inputListeners.remove(listener);
    }

    /**
     * Recomputes value from actualValueFormula within the section's scope. setValue notifies value
     * listeners only when the result differs, and the issue check runs either way.
     */
    @Override
    public void optionStatusChange() {
        // When option's status is changed,dynamic item's value may changed.
        setValue(JavaScriptUtils.testFormulaOutput(actualValueFormula, getSystemModel(), sectionDao.getId()));

        SystemUtility.checkIssue(this.getSystemModel());
    }

    public String getTooltip() {

        // Returns null when the parsed item has no tooltip; otherwise the text is converted in the
        // same way as the name.
        if (this.item.getTooltip() == null) {
            return null;
        }

        return SystemUtility.convertString(item.getTooltip(), getSystemModel());
    }

    public boolean getMasked() {
        return masked;
    }

    public void setMasked(boolean masked) {
        this.masked = masked;
    }
}
