/*
 * Interrupt source as bindings see it: display text, description, the bindings tied to it, and
 * registration of name-change listeners.
 */
package com.velrator.smc.service.interrupt;

import java.util.Collection;

public interface IInterruptSource {
	
	public String getDisplay();
	
	public String getDescription();
	
	public Collection<IInterruptBinding> getBindings(); 
	
	public void addNameListener(IInterruptSourceNameListener listener);
	
	public void removeNameListener(IInterruptSourceNameListener listener);
}
