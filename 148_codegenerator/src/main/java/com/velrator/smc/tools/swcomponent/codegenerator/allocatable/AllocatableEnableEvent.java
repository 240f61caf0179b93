/*
 * Carries the Allocatable whose enable flag changed; Allocatable builds a new one for each enable
 * listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.allocatable;

public class AllocatableEnableEvent {
    
    private Allocatable allocatable;
    
    public AllocatableEnableEvent(Allocatable allocatable) {
        this.allocatable = allocatable;
    }
    
    public Allocatable getAllocatable() {
        return this.allocatable;
    }
    
}
