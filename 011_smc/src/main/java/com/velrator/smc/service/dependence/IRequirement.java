package com.velrator.smc.service.dependence;

import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;

/**
 * 
 * The <code>IRequirement</code> represents something required by the software module.  
 * <p>
 * A requirement have its own namespace, directive and attribute.
 * When it have been added in the dependent service, it will be impossible to add
 * or remove directive or attribute, only the change operation on them will be valid.
 * <p>
 * Every requirement can not be initized, if it is anonymous requirement. The 
 * related ID will not be current ID handle.
 * 
 * @see IDependenceService
 * 
 *
 */
public interface IRequirement extends IDependenceNamespaceListener, IAdaptable
{
    /**
     * Gets the namespace of the requirement.
     *
     * @return a string representing the requirements's namespace.
     */
    String getNamespace();
    
    /**
     * Determines if the requirement contains an directive with the
     * given <code>directive</code> argument.
     * 
     * @param directive
     *      identifies the directive with which to search.
     * @return
     *      <code>true</code> if the requirement contains the given, 
     *      <code>directive</code>, <code>false</code> can not be find in the requirement.
     */
    boolean containsDirective(String directive);
    
    /**
     * Gets the value of an directive from the requirement.
     *
     * @param directive
     *      identifies the directive for which to look.
     * @return
     *      The value of the directive. Return null if no directive can be find.
     */
    String getDirective(String directive);
    
    /**
     * Returns an unmodifiable Map of the requirement's directives.
     *
     * @return an unmodifiable map of directives
     */
    Map<String, String> getDirectives();
    
    /**
     * Determines if the requirement contains an attribute with the
     * given <code>attribute</code> argument.
     * 
     * @param attribute
     *      identifies the attribute with which to search.
     * @return
     *      <code>true</code> if the requirement contains the given, 
     *      <code>attribute</code>, <code>false</code> can not be find in the requirement.
     */
    boolean containsAttribute(String attribute);
    
    /**
     * Gets the value of an attribute from the requirement.
     *
     * @param attribute
     *      identifies the attribute for which to look.
     * @return
     *      The value of the attribute. Return null if no attribute can be find.
     */
    Object getAttribute(String attribute);
    
    /**
     * Returns an unmodifiable Map of the requirement's attributes.
     *
     * @return an unmodifiable map of attributes
     */
    Map<String, Object> getAttributes();
    
    /**
     * Returns the <code>IDependenceSource</code> that serves as the source for the requirement. If the 
     * requirement is static, its resource will not be null.
     *
     * @return the source for the dependence.  Returns <code>null</code> if
     *         the requirement does not have a source.
     */
    IDependenceSource getResource();
    
    /**
     * Gets the unique id of the requirement.
     *
     * @return the unique id of the requirement.
     */
    String getId();
    
    /**
     * Gets the effective of the requirement. Static requirement's
     * effective is always false.
     *
     * @return the effective of the requirement.
     */
    boolean getEffective();
    
    /**
     * Determines if the <code>capability</code>'s namespace can be filtered by the <code>requirement</code>'s
     * namespace and the <code>capability</code>'s and its attributes can also satisfy
     * the matching criteria.
     * 
     * @param capability
     *      the capability to match against
     * @return 
     *      <code>true</code> if both the namespace and matching attribute criteria are satisfied.
     */
    boolean match(ICapability capability);
    
    /**
     * Is called when the requirement is added in the dependence 
     * service. It also indicate that the requirement can not be updated 
     * in the entry any more.
     * <p>
     * The requirement will be blocked if it will be represented by other resource,
     * if the requirement is blocked, it can not be added into the dependent 
     * service until it be deinitized.
     * 
     * @param serviceEntry
     *      the dependent service with which the requirement will be registered
     */
    void initialize(IDependenceServiceEntry serviceEntry);
        
    /**
     * Is called when the requirement will be removed from the dependence
     * service. Good time for clearing cache data and disposing other
     * resource.
     * <p>
     * After this method run, the requirement can be added into the dependent 
     * service in the future.
     * 
     * @param serviceEntry
     *      the dependent service with which the requirement will be registered.
     */
    void deinitialize(IDependenceServiceEntry serviceEntry);
    
    /**
     * Adds a requirement listener to the requirement.
     * 
     * @param listener
     *      a requirement listener for the requirement.
     */
    void addRequirementListener(IRequirementListener listener);
    
    /**
     * Removes a requirement listener from the requirement --
     * the reverse operation of <tt>addRequirementListener()</tt>.
     * 
     * @param listener
     *      the listener to be remove.
     */
    void removeRequirementListener(IRequirementListener listener);
}
