/*
 * Holds the binding id string that F1KHKeyReturn returns from getBindingId; the private
 * constructor prevents instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.f1kh;

public final class F1KHKeyReturnConstants
{
    public static final String       F1KH_ADCA_BINDING_ID                         = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.kr.ip1.binding.f1kh";

    private F1KHKeyReturnConstants()
    {
    }

}
