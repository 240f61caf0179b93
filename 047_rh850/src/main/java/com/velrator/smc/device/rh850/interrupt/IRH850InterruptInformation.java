package com.velrator.smc.device.rh850.interrupt;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;

import java.util.Collection;

/**
 * Extends the generic interrupt-information contract with a type, an exception source code,
 * related functions and two descriptive strings.
 */
public interface IRH850InterruptInformation extends IInterruptInformation
{
    public InterruptType getType( );

    public String getExceptionSourceCode( );

    /**
     * Links one interrupt entry to any number of functions typed by the interface from this
     * package.
     */
    public Collection<IRH850InterruptFunction> getNormalFunctions( );
    
    public String getCPUSupport();
    
    public String getSupportFunction();
    

}
