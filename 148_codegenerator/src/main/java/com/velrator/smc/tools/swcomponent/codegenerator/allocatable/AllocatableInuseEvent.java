/*
 * Carries the Allocatable whose in-use flag changed; Allocatable builds a new one for each in-use
 * listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.allocatable;

public class AllocatableInuseEvent {
    
    private Allocatable allocatable;
    
    public AllocatableInuseEvent(Allocatable allocatable) {
        this.allocatable = allocatable;
    }
    
    public Allocatable getAllocatable() {
        return this.allocatable;
    }
    
}
