/*
 * Holds the binding id that F22InputCapture returns from getBindingId; the private constructor
 * blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f22;

public class F22InputCaptureConstants
{

    public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f22";
    
    private F22InputCaptureConstants()
    {
        
    }
}
