/*
 * Contract for one tag: its id, key and value, an effective flag with change listeners, the peer
 * source it belongs to, and initialize/deinitialize calls that bracket its active use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

import org.eclipse.core.runtime.IAdaptable;

public interface ITagBinding extends IAdaptable {
    
    public String getId();
    
    public String getKey();
    
    public String getValue();
    
    public boolean getEffective();
    
    public IAllocatableTagSource getPeers();
    
    public void initialize();
    
    public void deinitialize();
    
    public void addEffectiveChangedListener(ITagEffectiveChangedListener listener);
    
    public void removeEffectiveChangedListener(ITagEffectiveChangedListener listener);
    
}
