/*
 * Wraps one parsed binding from a section and keeps it in step with its optional condition. The
 * constructor copies the id, key, value, type and value formula. setSystemModel then builds a
 * ConditionDao child, and initialize binds the formula and, when a condition exists, seeds enabled
 * from it and listens for validity changes. Calls must go setParent, setSystemModel, initialize,
 * because setSystemModel hands this object to the condition as its parent and initialize reads
 * both the condition and the parent section. A validity change or an option change ends in
 * handleBinding, which pushes the result to a pin binding or an ocd capability.
 */
package com.velrator.smc.tools.system.riscv.model.service;

import com.velrator.smc.service.dependence.AbstractCapability;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.system.riscv.JavaScriptUtils;
import com.velrator.smc.tools.system.riscv.SystemUtility;
import com.velrator.smc.tools.system.riscv.binding.PinBinding;
import com.velrator.smc.tools.system.riscv.model.SystemModel;
import com.velrator.smc.tools.system.riscv.model.parser.SectionsPaser;
import com.velrator.smc.tools.system.riscv.model.service.listener.ConditionEvent;
import com.velrator.smc.tools.system.riscv.model.service.listener.ConditionIsValidListener;

public class BindingDao extends Parent<Object> implements ICallable {

    private String id;
    
    private String type;
    
    private String key;
    
    private String value;
    
    private String actualValueFormula;
    
    private ConditionDao condition;
    
    private AbstractCapability capability;
    
    /**
     * Starts false. initialize sets it to true when there is no condition, and otherwise copies
     * the condition's first evaluated validity.
     */
    private boolean enabled;
    
    private PinBinding pinBinding;
    
    /**
     * Parsed source object, used to build the condition in setSystemModel and for the ocd type
     * check in handleBinding. deInitialize clears it.
     */
    private SectionsPaser.Section.Binding binding;

    public BindingDao(SectionsPaser.Section.Binding binding) {
        this.binding = binding;
        
        this.id = this.binding.getId();
        this.key = this.binding.getKey();
        this.value = this.binding.getValue();
        this.type = this.binding.getType();
                
        this.actualValueFormula = this.binding.getActualValueFormula();
    }

    @Override
    public void setParent(Object parent) {
        super.setParent(parent);
    }

    @Override
    public void setSystemModel(SystemModel systemModel) {
        super.setSystemModel(systemModel);
        // The condition is built here rather than in the constructor because
        // ConditionDao.setSystemModel finds the enclosing section through the parent chain, which
        // needs this object's parent to be set first.
        if (binding.getCondition() != null) {
            this.condition = new ConditionDao(binding.getCondition());
            this.condition.setParent(this);
            this.condition.setSystemModel(systemModel);
        }
    }

    public void initialize() {
        if (actualValueFormula != null) {
        	// The parent must be a SectionDao, since its id scopes the formula; this object is
        	// passed along as the ICallable whose optionStatusChange reacts to the formula.
        	SectionDao parentDao = (SectionDao) getParent();
        	JavaScriptUtils.formFormulaBinding(actualValueFormula, getSectionsService(), this, parentDao.getId());
        }
        if (condition == null) {
            this.enabled = true;
            return;
        }
        condition.initialize();
        this.enabled = condition.getIsValid();
        // The listener is registered after condition.initialize, so the first evaluation there
        // does not call back into this binding.
        condition.addIsValidListener(new ConditionIsValidListener() {

            @Override
            public void isValidChanged(ConditionEvent event) {

                // A null event is treated as valid.
                boolean isValid = true;

                if (event != null) {

                    isValid = event.getCondition().getIsValid();
                }
                // Only actions whose text contains disable affect the binding; any other action
                // leaves enabled and the pin or capability unchanged.
                if (!BindingDao.this.condition.getAction().contains("disable")) {
                    return;
                }

                BindingDao.this.setEnabled(isValid);
                BindingDao.this.handleBinding(isValid);
            }

        });
    }
    
    /**
     * Once the pin binding and the parsed binding are null, later handleBinding calls skip both
     * the pin and the ocd branch; the condition also drops its listeners.
     */
    public void deInitialize() {
    	pinBinding = null;
        binding = null;
        if (condition != null) {
            condition.deInitialize();
        }
    }
    
    private void handleBinding(boolean isValid) {

        // Pin bindings are matched on the cached type field. After the pin is toggled, the
        // project's problem entry, when there is one, is asked to re-check.
        if (pinBinding != null && "pin".equals(type)) {
            pinBinding.setEffective(isValid);

            IProblemServiceEntry problemEntry = SystemUtility.getProblemServiceEntry(getSystemModel().getProject());
            if (problemEntry != null) {
                problemEntry.autoCheck();
            }
        }
        // For ocd bindings the capability first receives the current actual value as its
        // outputValue attribute and then its effective flag. If a NumberFormatException is thrown,
        // it is logged and the effective flag is left as it was. A capability must have been set
        // through setCapability.
        if (binding != null && binding.getType().equals("ocd")) {
            try {

                capability.setAttribute("outputValue", getActualValue());
                capability.setEffective(isValid);
            } catch (NumberFormatException e) {
                SystemUtility.logExceptionWithMessage(e, "");
            }

        }
    }

    public void setEnabled(boolean isValid) {
        this.enabled = isValid;
    }
    
    public boolean getEnabled() {
        return this.enabled;
    }

    public void setCapability(AbstractCapability capability) {
        this.capability = capability;
    }

    public AbstractCapability getCapability() {
        return capability;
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
	 * Get the current actual Value
	 * 
	 * @return Actual Value String
	 */
	public String getActualValue() {
		// Without a formula the stored value is returned. With one, the formula is evaluated
		// afresh on each call against the system model, scoped to the parent section's id, and its
		// output replaces value.
		String output = value;
		if (actualValueFormula != null) {
			SectionDao parentDao = (SectionDao) getParent();
			output = JavaScriptUtils.testFormulaOutput(actualValueFormula, getSystemModel(), parentDao.getId());
		}
		return output;
	}

	public void setPinBinding(PinBinding pinBinding) {
        this.pinBinding = pinBinding;
    }

    public PinBinding getPinBinding() {
        return pinBinding;
    }

    /**
     * Applies the current validity to the pin or capability only. With no condition it counts as
     * valid; otherwise the formula is re-checked, but neither enabled nor the condition's stored
     * validity is updated.
     */
    @Override
    public void optionStatusChange() {
        if (condition == null) {
            handleBinding(true);
        }else{
	        boolean isValid = condition.checkIsValided();
	        handleBinding(isValid);
        }
    }

}
