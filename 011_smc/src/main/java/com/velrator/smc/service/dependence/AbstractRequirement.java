/*
 * Holds a requirement's namespace, directives and attributes, tells IRequirementListener objects
 * of changed values, and decides whether a capability satisfies it. match first compares
 * namespaces exactly and then applies the OSGi filter held in the "filter" directive to the
 * capability's attributes. The id and effective flag live in the "id" and "effective" directives,
 * so setting them fires directive events, while namespace and source changes fire nothing. The
 * service entry set by initialize is cleared by deinitialize and read by subclasses.
 */
package com.velrator.smc.service.dependence;

import com.velrator.smc.SMCPlugin;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;

/**
 * The <code>AbstractRequirement</code> implements some basic functionalities from 
 * the interface <code>IRequirement</code>.
 * 
 *
 */
public abstract class AbstractRequirement implements IRequirement
{
    public static final String REQUIREMENT_EFFECTIVE_DIRECTIVE = "effective";
    public static final String REQUIREMENT_EFFECTIVE_DIRECTIVE_TRUE = "true";
    public static final String REQUIREMENT_EFFECTIVE_DIRECTIVE_FALSE = "false";
    
    public static final String REQUIREMENT_ID_DIRECTIVE = "id";
    /**
     * The value is an OSGi LDAP-style filter string such as "(name=foo)"; a missing or empty value
     * places no constraint on attributes.
     */
    public static final String REQUIREMENT_FILTER_DIRECTIVE = "filter";

    private String namespace;
    
    private Map<String, String> directives = new HashMap<>();
    private Map<String, Object> attributes = new HashMap<>();
    
    /**
     * Lazily created by addRequirementListener; while null, the notify methods return at once.
     */
    private Set<IRequirementListener> requirementListeners;
    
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
    
    @Override
    public Map<String, String> getDirectives()
    {
        return Collections.unmodifiableMap(directives);
    }

    public void setDirective(String directive, String value)
    {
        // value must not be null, since equals is called on it. An equal stored value means no
        // store and no event; otherwise the value is stored and listeners are told.
        if (value.equals(getDirective(directive)))
                return;
        
        directives.put(directive, value);
        notifyDirectiveUpdated(directive);
    }

    private void notifyDirectiveUpdated(String directive)
    {
        if (requirementListeners == null)
            return;
        
        RequirementDirectiveEvent event = new RequirementDirectiveEvent(this, directive);
        for (IRequirementListener listener : requirementListeners)
        {
            listener.requirementUpdate(event);
        }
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
        // A read-only view of the live map, so later setAttribute changes show through it.
        return Collections.unmodifiableMap(attributes);
    }

    public void setAttribute(String attribute, Object value)
    {
        if (value.equals(getAttribute(attribute)))
                return;
        
        attributes.put(attribute, value);
        notifyAttributeUpdated(attribute);
    }
    
    private void notifyAttributeUpdated(String attribute)
    {
        if (requirementListeners == null)
            return;
        
        RequirementAttributeEvent event = new RequirementAttributeEvent(this, attribute);
        for (IRequirementListener listener : requirementListeners)
        {
            listener.requirementUpdate(event);
        }
    }

    @Override
    public IDependenceSource getResource()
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
        return getDirective(REQUIREMENT_ID_DIRECTIVE);
    }

    public void setId(String id)
    {
        setDirective(REQUIREMENT_ID_DIRECTIVE, id);
    }

    @Override
    public boolean getEffective()
    {
        // A missing directive or anything other than the exact string "true" gives false.
        String effectiveSpec = getDirective(REQUIREMENT_EFFECTIVE_DIRECTIVE);
        if (REQUIREMENT_EFFECTIVE_DIRECTIVE_TRUE.equals(effectiveSpec))
            return true;
        
        return false;
    }

    public void setEffective(boolean effective)
    {
        setDirective(REQUIREMENT_EFFECTIVE_DIRECTIVE, effective ? 
                    REQUIREMENT_EFFECTIVE_DIRECTIVE_TRUE : REQUIREMENT_EFFECTIVE_DIRECTIVE_FALSE);
    }

    @Override
    public boolean match(ICapability capability)
    {
        // The namespace check runs first, so a capability from another namespace is rejected
        // without parsing the filter.
        if (!namespaceMatch(capability))
            return false;

        if (!filterMatch(capability))
            return false;
        
        return true;
    }

    private boolean namespaceMatch(ICapability capability)
    {
        // The requirement's namespace must be set before matching; a capability with a null
        // namespace simply does not match.
        if (namespace.equals(capability.getNamespace()))
            return true;
        
        return false;
    }

    private boolean filterMatch(ICapability capability)
    {
        String filterSpec = getDirective(REQUIREMENT_FILTER_DIRECTIVE);
        try
        {
            // With no filter, any capability in the same namespace matches, e.g. a requirement in
            // "cpu" with no filter matches every "cpu" capability.
            if (filterSpec == null || "".equals(filterSpec))
                return true;
            
            // The filter is parsed on every call and evaluated against the capability's attribute
            // map; for example "(name=foo)" matches attributes {name=foo} but not {name=bar} or a
            // map lacking name.
            if(!FrameworkUtil.createFilter(filterSpec).matches(capability.getAttributes()))
                return false;
        } catch (InvalidSyntaxException e)
        {
            // A filter that cannot be parsed is logged and treated as matching nothing.
            SMCPlugin.logException(e);
            return false;
        }
        
        return true;
    }

    @Override
    public void initialize(IDependenceServiceEntry serviceEntry)
    {
        this.serviceEntry = serviceEntry;
    }

    @Override
    public void deinitialize(IDependenceServiceEntry serviceEntry)
    {
        // Clears the entry regardless of which entry is passed.
        this.serviceEntry = null;
    }
    
    protected IDependenceServiceEntry getServiceEntry()
    {
        return serviceEntry;
    }
    
    @Override
    public void addRequirementListener(IRequirementListener listener)
    {
        if (requirementListeners == null)
        {
            requirementListeners = new HashSet<>();
        }
        
        requirementListeners.add(listener);
    }

    @Override
    public void removeRequirementListener(IRequirementListener listener)
    {
        if (requirementListeners == null)
            return;
        
        requirementListeners.remove(listener);
    }
}
