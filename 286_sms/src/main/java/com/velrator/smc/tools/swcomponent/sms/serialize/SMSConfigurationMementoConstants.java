package com.velrator.smc.tools.swcomponent.sms.serialize;

/**
 * this class is used to store the configuration value of component.
 * 
 *
 */
public class SMSConfigurationMementoConstants
{
    
    /**
     * the attribute of api mode
     */
    public static final String Att_Configuration_APIMode = "apiMode";
    
    /**
     * Constants only; never instantiated.
     */
    private SMSConfigurationMementoConstants()
    {
        
    }
}
