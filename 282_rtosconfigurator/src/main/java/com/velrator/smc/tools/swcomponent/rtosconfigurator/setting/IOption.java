/*
 * Contract for one configurable option: identity, current, default and previous values, attachment
 * to a configuration, constraints with error state and message, and a duplicate flag. Because it
 * is adaptable, an option can be asked for related objects through getAdapter.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.issue.Constraint;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

public interface IOption extends IAdaptable {
    String getId();
    String getName();
    void setName(String name);
    String getDefaultValue();    
    String getValue();    
    void setValue(String value);    
    void attachTo(IConfiguration configuraion);
   
    String getOldValue();
    void setOldValue(String oldValue);
    
    void setError(boolean isError);
    boolean isError();
    
    Collection<Constraint> getConstraints();
    void addConstraint(Constraint contraint);
    void addConstraint(Collection<Constraint> contraints);

    String getErrorMsg();
    void setErrorMsg(String errmsg);
    
    boolean isDuplicateData();
    void setDuplicateData(boolean isDuplicate);
    
    void validate();
}
