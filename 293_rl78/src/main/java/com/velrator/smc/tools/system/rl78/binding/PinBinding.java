/*
 * Pin binding that keeps all behaviour from AbstractPinBinding and returns null for every adapter
 * request.
 */
package com.velrator.smc.tools.system.rl78.binding;

import com.velrator.smc.service.pin.AbstractPinBinding;

public class PinBinding extends AbstractPinBinding {

    public PinBinding() {
        super();
    }
    
    
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }
}
