/*
 * Origin of register bindings, giving display text, a description and its bindings.
 */
package com.velrator.smc.service.register;

import java.util.Collection;

public interface IRegisterSource {
	String getDisplay();
  
	String getDescription();
  
	Collection<IRegisterBinding> getBindings();
}
