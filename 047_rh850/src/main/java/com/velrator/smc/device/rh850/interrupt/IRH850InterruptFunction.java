/*
 * Adds getters to the generic interrupt-function contract: a type, a number held as a String, a
 * peripheral name, two boolean trigger flags and a trigger description.
 */
package com.velrator.smc.device.rh850.interrupt;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;

public interface IRH850InterruptFunction extends IInterruptFunction
{
    public InterruptFunctionType getType( );

    public String getNo( );

    public String getPeripheralName( );

    public boolean getDTCTrigger( );

    public boolean getDMACTrigger( );

    public String getTriggerDescription( );
}
