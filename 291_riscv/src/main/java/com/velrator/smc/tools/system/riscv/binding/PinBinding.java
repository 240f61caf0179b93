/*
 * Pin binding that keeps all inherited behavior except getAdapter, which returns null for every
 * type.
 */
package com.velrator.smc.tools.system.riscv.binding;

import com.velrator.smc.service.pin.AbstractPinBinding;

public class PinBinding extends AbstractPinBinding {

    @Override
    public <T> T getAdapter(final Class<T> adapter) {
        return null;
    }

}
