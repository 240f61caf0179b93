/*
 * Describes an interrupt request owned by a diagram element: it carries an id and a function id,
 * reports whether it is effective, attaches to or detaches from a configuration, and notifies
 * listeners of effective changes.
 */
package com.velrator.smc.tools.swcomponent.sms.interrupt;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import org.eclipse.core.runtime.IAdaptable;

public interface IInterruptRequest extends IAdaptable
{
    
    public String getId();
    
    public String getFunctionId();
    
    /**
     * A Boolean that may be null; InterruptBinding counts only TRUE as effective.
     */
    public Boolean getEffective();
    
    public IBaseElement getElement();
    
    public void attachTo(IConfiguration configuration);
    
    public void dettachFrom(IConfiguration configuration);
    
    public void addEffectiveListener(IInterruptRequestEffectiveListener listener);
    
    public void removeEffectiveListener(IInterruptRequestEffectiveListener listener);
}
