/*
 * Holds a capability's namespace, string directives and object attributes, and tells registered
 * ICapabilityListener objects when a directive or attribute value changes. The id and effective
 * flag are stored as the "id" and "effective" directives, so setting them goes through
 * setDirective and fires a directive event. Namespace and source are plain fields whose changes
 * fire nothing. initialize and deinitialize set and clear the service entry that subclasses read
 * through getServiceEntry.
 */
package com.velrator.smc.service.dependence;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The <code>AbstractCapability</code> implements some basic functionalities from 
 * the interface <code>ICapability</code>.
 * 
 *
 */
public abstract class AbstractCapability implements ICapability
{
    /**
     * Directive keys and values; getEffective treats only the exact string "true" as set.
     */
    public static final String CAPABILITY_EFFECTIVE_DIRECTIVE = "effective";
    public static final String CAPABILITY_EFFECTIVE_DIRECTIVE_TRUE = "true";
    public static final String CAPABILITY_EFFECTIVE_DIRECTIVE_FALSE = "false";
    
    public static final String CAPABILITY_ID_DIRECTIVE = "id";

    private String namespace;
    
    private Map<String, String> directives = new HashMap<>();
    private Map<String, Object> attributes = new HashMap<>();

    /**
     * Created on the first addCapabilityListener call; while it is null the notify methods return
     * at once.
     */
    private Set<ICapabilityListener> capabilityListeners;
    
    private IDependenceSource source;
    private IDependenceServiceEntry serviceEntry;
    
    @Override
    public String getNamespace()
    {
        return namespace;
    }

    public void setNamespace(String namespace)
    {
        this.namespace = namespace;
    }

    @Override
    public boolean containsDirective(String directive)
    {
        return directives.containsKey(directive);
    }

    @Override
    public String getDirective(String directive)
    {
        return directives.get(directive);
    }
    
    /**
     * value must not be null, since equals is called on it. When the stored value already equals
     * value, nothing is stored and no listener is told; a new key or a changed value is stored and
     * then announced.
     */
    public void setDirective(String directive, String value)
    {
        if (value.equals(getDirective(directive)))
            return;
        
        directives.put(directive, value);
        notifyDirectiveUpdated(directive);
    }

    private void notifyDirectiveUpdated(String directive)
    {
        if (capabilityListeners == null )
            return;
        
        CapabilityDirectiveEvent event = new CapabilityDirectiveEvent(this, directive);
        // One event object is shared by all listeners, and as a HashSet the set calls them in no
        // fixed order.
        for (ICapabilityListener listener : capabilityListeners)
        {
            listener.capabilityUpdate(event);
        }
    }

    @Override
    public Map<String, String> getDirectives()
    {
        // A read-only view of the live map, so later setDirective changes show through it.
        return Collections.unmodifiableMap(directives);
    }

    @Override
    public boolean containsAttribute(String attribute)
    {
        return attributes.containsKey(attribute);
    }

    @Override
    public Object getAttribute(String attribute)
    {
        return attributes.get(attribute);
    }

    @Override
    public Map<String, Object> getAttributes()
    {
        return Collections.unmodifiableMap(attributes);
    }

    public void setAttribute(String attribute, Object value)
    {
        // Same rule as setDirective: a null value throws, and an equal value is neither stored nor
        // announced.
        if (value.equals(getAttribute(attribute)))
                return;
        
        attributes.put(attribute, value);
        notifyAttributeUpdated(attribute);
    }

    private void notifyAttributeUpdated(String attribute)
    {
        if (capabilityListeners == null )
            return;
        
        CapabilityAttributeEvent event = new CapabilityAttributeEvent(this, attribute);
        for (ICapabilityListener listener : capabilityListeners)
        {
            listener.capabilityUpdate(event);
        }
    }
    
    @Override
    public IDependenceSource getSource()
    {
        return source;
    }

    public void setSource(IDependenceSource source)
    {
        this.source = source;
    }

    @Override
    public String getId()
    {
        return getDirective(CAPABILITY_ID_DIRECTIVE);
    }

    public void setId(String id)
    {
        setDirective(CAPABILITY_ID_DIRECTIVE, id);
    }

    @Override
    public boolean getEffective()
    {
        // A missing directive or any value other than "true", such as "TRUE", gives false.
        String effectiveSpec = getDirective(CAPABILITY_EFFECTIVE_DIRECTIVE);
        if (CAPABILITY_EFFECTIVE_DIRECTIVE_TRUE.equals(effectiveSpec))
            return true;
        
        return false;
    }

    public void setEffective(boolean effective)
    {
        setDirective(CAPABILITY_EFFECTIVE_DIRECTIVE, effective ? 
                    CAPABILITY_EFFECTIVE_DIRECTIVE_TRUE : CAPABILITY_EFFECTIVE_DIRECTIVE_FALSE);
    }
    
    @Override
    public void initialize(IDependenceServiceEntry serviceEntry)
    {
        this.serviceEntry = serviceEntry;
    }

    @Override
    public void deinitialize(IDependenceServiceEntry serviceEntry)
    {
        // The argument is not checked; the stored entry is cleared whatever entry is passed.
        this.serviceEntry = null;
    }
    
    protected IDependenceServiceEntry getServiceEntry()
    {
        return serviceEntry;
    }

    @Override
    public void addCapabilityListener(ICapabilityListener listener)
    {
        if (capabilityListeners == null)
        {
            capabilityListeners = new HashSet<>();
        }
        
        // Adding the same listener twice keeps one copy, so it is notified once per change.
        capabilityListeners.add(listener);
    }

    @Override
    public void removeCapabilityListener(ICapabilityListener listener)
    {
        if (capabilityListeners == null)
            return;
        
        capabilityListeners.remove(listener);
    }
}
