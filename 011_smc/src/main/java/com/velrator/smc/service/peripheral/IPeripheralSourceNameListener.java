/*
 * Callback that receives a PeripheralSourceNameEvent carrying the affected source.
 */
package com.velrator.smc.service.peripheral;

public interface IPeripheralSourceNameListener
{
    public void nameChanged(PeripheralSourceNameEvent event);
}
