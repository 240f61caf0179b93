/*
 * Builds one RegisterService per register and indexes them by register id, so the bindings kept on
 * those services can be looked up by id.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers;

import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.registers.Registers;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistersService {

    private Map<String,RegisterService> registersServices;
    
    public RegistersService(Registers registers) {
        // Insertion order is kept, so getRegisterServices iterates in source order. A repeated id
        // replaces the earlier service but keeps the first position.
        this.registersServices = new LinkedHashMap<String, RegisterService>();
        for (Registers.Register register : registers.getRegister()) {
            registersServices.put(register.getId(), new RegisterService(register));
        }
    }
    
    /**
     * Returns null for an unknown id.
     */
    public RegisterService getRegistersService(String id) {
        return this.registersServices.get(id);
    }
    
    public Collection<RegisterService> getRegisterServices() {
        return this.registersServices.values();
    }
}
