/*
 * Wraps one register, exposing its id and name, and holds an optional register binding.
 * bindingRegister stores the binding, replacing any earlier one, unBindingRegister sets it back to
 * null, and isBinding reports whether a binding is currently stored.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers;

import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.registers.Registers;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.RegisterBinding;

public class RegisterService {

    private Registers.Register register;
    
    private RegisterBinding registerBinding;
    
    public RegisterService(Registers.Register register) {
        this.register = register;
    }
    
    public String getId() {
        return this.register.getId();
    }
    
    public String getName() {
        return this.register.getName();
    }
    
    public void bindingRegister(RegisterBinding registerBinding) {
        this.registerBinding = registerBinding;
    }
    
    public void unBindingRegister() {
        this.registerBinding = null;
    }
    
    public RegisterBinding getRegisterBinding() {
        return this.registerBinding;
    }
    
    /**
     * True exactly when getRegisterBinding would return a non-null binding.
     */
    public boolean isBinding() {
        if (this.registerBinding != null) {
            return true;
        }
        return false;
    }
}
