/*
 * Contract for an object exposing one pin binding and refreshing it.
 */
package com.velrator.smc.tools.clocks.association;

import com.velrator.smc.service.pin.IPinBinding;

public interface IPinAssociation {
    public IPinBinding getPinBinding();
    
    public void refresh();
}
