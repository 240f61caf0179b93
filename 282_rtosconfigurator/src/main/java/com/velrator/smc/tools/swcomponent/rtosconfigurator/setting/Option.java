/*
 * Stores one named option value with its default, its previous value and its constraints. A value
 * change marks the attached configuration dirty, which needs attachTo to have run first; before
 * that, changes are recorded without notice. validate rebuilds the error state on each call from
 * every constraint and the duplicate flag, joining all failure messages into one string.
 * getAdapter returns the owning allocatable or a new serializer that writes the value into a
 * memento.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.setting;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.Constraint;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.ConstraintEvaluator;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.ISerializer;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;

import java.util.Collection;
import java.util.LinkedList;

public class Option implements IOption {
    private String id;
    private String name;
    private String value;
    private String defaultValue;
    /**
     * Set by AllocatableOptionSource.addOption and null until the option has been added to a
     * source.
     */
    private AbstractAllocatable allocatable;
    
    private boolean isError;
    private Collection<Constraint> constraints;
    private String errorMsg;
    private boolean isDuplicateData;
    
    /**
     * Set by attachTo; while it is null, value changes mark nothing dirty.
     */
    private IConfigurationOptionSource source;
    /**
     * Only stored and returned here; setValue does not write it.
     */
    private String oldValue;
    
    public Option() {
	this.isError = false;
        this.constraints = new LinkedList<Constraint>();
        this.isDuplicateData = false;
    }
    
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        // A null id is ignored and the previous id stays in place.
        if (id == null) return;
        this.id = id;
    }
    
    public void setAllocatable(AllocatableOptionSource allocatable) {
        this.allocatable = allocatable.getAllocatable();
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // Compares class objects by identity, so any other class token falls through to null.
        if (AbstractAllocatable.class == adapter) {
            return (T) allocatable;
        }
        if (ISerializer.class == adapter) {
            // Each request returns a new serializer bound to this option.
            return (T) new OptionSerializer();
        }
        return null;
    }
    
    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        if (name == null) return;
        this.name = name;
    }

    @Override
    public void setValue(String value) {
	// Null and unchanged values return early, so setting the same value twice marks the
	// configuration dirty only once.
	if(value == null) return;
	if(value.equals(this.value)) return;
        this.value = value;
        this.notifyInputChanged();
    }

    private void notifyInputChanged(){
	if(this.source != null){
	    IConfiguration configuration = this.source.getConfiguration();
	    // Uses the configuration behind the source that attachTo stored.
	    configuration.setDirty(true);
	}
    }
    
    @Override
    public String getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setDefaultValue(String defaultValue) {
        if (defaultValue == null) return;
        this.defaultValue = defaultValue;
    }
    
    @Override
    public void attachTo(IConfiguration configuraion) {
        this.source = configuraion.getAdapter(IConfigurationOptionSource.class);
    }
    
    private class OptionSerializer implements ISerializer {
	@Override
	public Memento serialize() {
	    // The memento has type "option" and is keyed by the option id.
	    Memento memento = new Memento("option", Option.this.getId());
	    memento.putString("value", Option.this.value);
	    // The default value is written only when non-empty, while the value is written as it is.
	    if(!Option.this.defaultValue.isEmpty()){
		memento.putString("defaultValue", Option.this.defaultValue);
	    }
	    return memento;
	}	
    }

    @Override
    public String getOldValue() {
	return oldValue;
    }

    @Override
    public void setOldValue(String oldValue) {
	this.oldValue = oldValue;
    }

    @Override
    public boolean isError() {
	return isError;
    }

    @Override
    public void setError(boolean isError) {
	this.isError = isError;
    }

    @Override
    public Collection<Constraint> getConstraints() {
	return this.constraints;
    }

    @Override
    public void addConstraint(Constraint contraint) {
	this.constraints.add(contraint);
    }

    @Override
    public void addConstraint(Collection<Constraint> contraints) {
	this.constraints.addAll(contraints);
    }

    @Override
    public String getErrorMsg() {
	return this.errorMsg;
    }

    @Override
    public void setErrorMsg(String errmsg) {
	this.errorMsg = errmsg;
    }

    @Override
    public boolean isDuplicateData() {
	return this.isDuplicateData;
    }

    @Override
    public void setDuplicateData(boolean isDuplicateData) {
	this.isDuplicateData = isDuplicateData;
    }
    
    @Override
    public void validate() {
	ConstraintEvaluator evaluator = ConstraintEvaluator.getInstance();
        StringBuilder msg = new StringBuilder();
        // The flag is cleared first so that a value that now passes loses the error from an
        // earlier run.
        this.isError = false;
        
        for (Constraint constraint : constraints) {
            String expression = constraint.getExpression();
            // Replaces the "%data%" token in each constraint's expression with the current value
            // before evaluation.
            expression = ConstraintEvaluator.replaceData(expression, "%data%", this.getValue());
            boolean isSatisfied = evaluator.isSatisfied(expression);
            if (isSatisfied == false) {
        	this.isError = true;
                // Messages are separated by newlines; for example, two failing constraints give
                // "first\nsecond".
                if (msg.length() != 0) {
                    msg.append("\n");
                }

                String msgError = ConstraintEvaluator.replaceData(constraint.getErrMsg(), "%data%", this.getValue());
                msgError = evaluator.replaceData(msgError);
                msg.append(msgError);
            }
        }

        if (this.isDuplicateData) {
            this.isError = true;
            if (msg.length() != 0) {
                msg.append("\n");
            }
            // The duplicate message is looked up by the keys "0013" and "E" and formatted with a
            // "${%data%}" placeholder, which the next line fills with the value.
            String msgDupError = String.format(MessageUtility.getMsg("0013", "E"), "${%data%}");
            msgDupError = ConstraintEvaluator.replaceData(msgDupError, "%data%", this.getValue());
            
            msg.append(msgDupError);
        }

        // An option with no failures ends with an empty message rather than null.
        this.setErrorMsg(msg.toString());
	
    }
}
