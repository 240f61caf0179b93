/*
 * Holds the peripheral source passed to its constructor so that IPeripheralSourceNameListener
 * callbacks can read it back.
 */
package com.velrator.smc.service.peripheral;

public class PeripheralSourceNameEvent 
{

    private IPeripheralSource source;
    
    public PeripheralSourceNameEvent(IPeripheralSource source){
        this.source=source;
    }

    public IPeripheralSource getSource(){
        return source;
    }
}
