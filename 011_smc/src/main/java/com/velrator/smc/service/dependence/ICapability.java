package com.velrator.smc.service.dependence;

import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;

/**
 * 
 * The <code>ICapability</code> represents something that a software module can provide or publish.   
 * The capability can also be a configuration resource, a code variable and so on.  
 * And when the capability was based on configuration system, each configuration 
 * will relate to an id.   
 * A capability belongs to a namespace and the examples of namespace 
 * can be something like 'configuration', 'cpu', 'rtos', etc.
 * <p>
 * A capability have its own namespace and both directive and attribute.
 * When it have been added in the dependent service, it will be impossible to add
 * or remove directive or attribute, only the change operation on them will be valid.
 * <p>
 * Every capability can not be initized, if it is anonymous capability. The 
 * related ID will not be current ID handle.
 * 
 * @see IDependenceService
 * 
 *
 */
public interface ICapability extends IDependenceNamespaceListener, IAdaptable
{
    /**
     * Gets the namespace of the capability.
     *
     * @return a string representing the capability's namespace.
     */
    String getNamespace();

    /**
     * Determines if the capability contains a directive with the
     * given <code>directive</code> argument.
     * 
     * @param directive
     *      identifies the directive with which to search.
     * @return
     *      <code>true</code> if the capability contains the given, 
     *      <code>directive</code>, <code>false</code> can not be find in the capability.
     */
    boolean containsDirective(String directive);
    
    /**
     * Gets the value of directive from the capability.
     *
     * @param directive
     *      identifies the directive for which to look.
     * @return
     *      The value of the directive. Return null if no directive can be find.
     */
    String getDirective(String directive);
    
    /**
     * Gets all the directives and their values from the capability.
     *
     * @return
     *      an unmodifiable Map of the capability's directives.
     */
    Map<String, String> getDirectives();
    
    /**
     * Determines if the capability contains an attribute with the
     * given <code>attribute</code> argument.
     * 
     * @param attribute
     *      identifies the attribute with which to search.
     * @return
     *      <code>true</code> if the capability contains the given, 
     *      <code>attribute</code>, <code>false</code> can not be find in the capability.
     */
    boolean containsAttribute(String attribute);
    
    /**
     * Gets the value of an attribute from the capability.
     *
     * @param attribute
     *      identifies the attribute for which to look.
     * @return
     *      The value of the attribute. Return null if no attribute can be find.
     */
    Object getAttribute(String attribute);
    
    /**
     * Gets all the attributes and their values from the capability.
     *
     * @return
     *      an unmodifiable Map of the capability's attributes.
     */
    Map<String, Object> getAttributes();
    
    /**
     * Returns the <code>IDependenceSource</code> that serves as the source for the capability. 
     * If the capability is static, its resource will not be null.
     *
     * @return the source for the dependence.  Returns <code>null</code> if
     *         the capability does not have a source.
     */
    IDependenceSource getSource();
    
    /**
     * Gets the unique id for the capability.
     *
     * @return the unique id for the capability.
     */
    String getId();
    
    /**
     * Gets the effective of the capability. Static capability's
     * effective is always false.
     *
     * @return the effective of the capability.
     */
    boolean getEffective();
    
    /**
     * Is called when the capability is added in the dependence 
     * service. It is an insurance that the capability will 
     * use the same dependent service during its lifecycle. 
     * It also indicate that the capability can not be updated 
     * in the entry any more.
     * <p>
     * The capability will be blocked if it will be represented by other resource,
     * if the capability is blocked, it can not be added into the dependent 
     * service until it be deinitized.
     * 
     * @param serviceEntry
     *      the dependent service with which the capability will be registered
     */
    void initialize(IDependenceServiceEntry serviceEntry);
    
    /**
     * Is called when the capability will be removed from the dependence
     * service. Good time for clearing cache data and disposing other
     * resource.
     * <p>
     * After this method run, the capability can be added into the dependent 
     * service in the future.
     * 
     * @param serviceEntry
     *      the dependent service with which the capability will be registered.
     */
    void deinitialize(IDependenceServiceEntry serviceEntry);
    
    /**
     * Adds a capability listener to the capability.
     * 
     * @param listener
     *      a capability listener for the capability.
     */
    void addCapabilityListener(ICapabilityListener listener);
    
    /**
     * Removes a capability listener from the capability.
     * 
     * @param listener
     *      the listener to be remove.
     */
    void removeCapabilityListener(ICapabilityListener listener);
}
