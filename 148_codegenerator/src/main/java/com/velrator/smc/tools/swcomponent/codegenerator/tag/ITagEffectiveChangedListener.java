/*
 * Callback fired when a tag binding's effective flag flips.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

public interface ITagEffectiveChangedListener {
    
    public void effectiveChanged(TagEffectiveChangedEvent event);
    
}
