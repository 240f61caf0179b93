package com.velrator.smc.service.peripheral;

import java.util.HashSet;
import java.util.Set;

/**
 * Provide basic function to all class that implement the interface <code>IPeripheralBinding</code>.
 * User can implement his own class.
 *
 */
public abstract class AbstractPeripheralBinding implements IPeripheralBinding 
{
    /**
     *  Peripheral id
     */
    private String peripheralId;
    
    /**
     * effective
     */
    private boolean effective;
    
    /**
     * A set of peripheral effective listeners
     */
    private Set<IPeripheralBindingEffectiveListener> effectiveChangedListeners;
    
    /**
     * Source object
     */
    private IPeripheralSource source;
    
    /**
     * service entry object
     */
    private IPeripheralServiceEntry serviceEntry;
    
    
    public String getPeripheralId()
    {
        return peripheralId;
    }
    
    /**
     * Set peripheral id
     */
    public void setPeripheralId(String peripheralId)
    {
        this.peripheralId = peripheralId;
    }
    
    /**
     * Get peripheral source
     */
    public IPeripheralSource getSource()
    {
        return source;
    }
    
    /**
     * set peripheral source
     */
    public void setSource(IPeripheralSource source)
    {
        this.source = source;
    }
    
    public boolean getEffective()
    {
        return effective;
    }
    
    /**
     * Set <tt>effective</tt> property of peripheral binding object
     */
    public void setEffective(boolean enable)
    {
        // Repeated values return early, so listeners hear only real changes. The field starts
        // false, so setEffective(false) on a new binding notifies nobody.
        if(effective==enable) 
        {
            return ;
        }
        
        // The field is set before notifying, so listeners calling getEffective see the new value.
        effective=enable;
        notifyEffectiveChanged();
    }
    
    /**
     * Notify effective changed listener when <tt>effective</tt> property is changed.
     */
    private void notifyEffectiveChanged()
    {
        // The listener set is created on the first add. Null here means no listener was ever
        // added.
        if(effectiveChangedListeners != null)
        {
            // One event object is shared by every listener.
            PeripheralBindingEffectiveEvent event=new PeripheralBindingEffectiveEvent(this);
            // HashSet order is unspecified. Adding or removing listeners from inside
            // effectiveChanged would end this loop with ConcurrentModificationException.
            for(IPeripheralBindingEffectiveListener listener: effectiveChangedListeners)
            {
                listener.effectiveChanged(event);
            }
        }
    }
    
    /**
     * Do all the initializing procedure then the peripheral is added to service entry.
     *
     * @param entry the entry object which will hold this pheripheral binding object
     */
    public void initialize(IPeripheralServiceEntry entry)
    {
        this.serviceEntry=entry;
    }
    
    /**
     * Do all deinitializing procedure then the peripheral is removeed from service entry.
     *
     * @param entry the entry object which held this pheripheral binding object
     */
    public void deinitialize(IPeripheralServiceEntry entry)
    {
        // The argument is not checked, so the stored entry is cleared whichever entry is passed.
        this.serviceEntry=null;
    }
    
    /**
     * Get service entry
     *
     */
    protected IPeripheralServiceEntry getServiceEntry()
    {
        // Null before initialize and after deinitialize.
        return serviceEntry;
    }

    public void addEffectiveChangedListener(IPeripheralBindingEffectiveListener listener)
    {
        if(effectiveChangedListeners == null)
        {
            // A set ignores repeat adds, so a listener added twice is still notified once.
            effectiveChangedListeners=new HashSet<IPeripheralBindingEffectiveListener>();
        }
        effectiveChangedListeners.add(listener);
    }
    
    public void removeEffectiveChangedListener(IPeripheralBindingEffectiveListener listener)
    {
        // Removing before any add does nothing.
        if(effectiveChangedListeners == null)
        {
            return;
        }
        effectiveChangedListeners.remove(listener);
    }
}
