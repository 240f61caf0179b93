/*
 * Event naming the binding whose effective flag changed; TagBinding passes itself when it notifies
 * listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

public class TagEffectiveChangedEvent {
    
    private ITagBinding binding;
    
    public TagEffectiveChangedEvent(ITagBinding binding) {
        this.binding = binding;
    }
    
    public ITagBinding getBinding() {
        return this.binding;
    }
    
}
