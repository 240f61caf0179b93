/*
 * Exposes two read-only boolean options, read through getHiden and getRelocate.
 */
package com.velrator.smc.tools.swcomponent.sms.relocate;

public interface IOptionRelocateProperty {
    boolean getHiden();
    
    boolean getRelocate();
}
