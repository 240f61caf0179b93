package com.velrator.smc.service.dependence;

/**
 * The <code>DependenceSourceNameEvent</code> represents an event about the updating
 *  operation on a <code>IDependenceSource</code>. Typical update operation will
 *  include the changing of the resource name, etc.
 * 
 *
 */
public class DependenceSourceNameEvent
{
    private IDependenceSource source;
    
    /**
     * The event carries only the source. Listeners read the current name from it, because no old
     * or new value is kept.
     */
    public DependenceSourceNameEvent(IDependenceSource source)
    {
        this.source = source;
    }
    
    public IDependenceSource getSource()
    {
        return source;
    }
}
