/*
 * Holds the binding id string that S1S4KeyReturn returns from getBindingId; the private
 * constructor prevents instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.f1kms1s4;

public final class S1S4KeyReturnConstants
{
    public static final String       F1KM_ADCA_BINDING_ID                         = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.kr.ip1.binding.f1kms1s4";

    private S1S4KeyReturnConstants()
    {
    }

}
