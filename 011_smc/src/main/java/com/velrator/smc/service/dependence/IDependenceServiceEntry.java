package com.velrator.smc.service.dependence;

import com.velrator.smc.service.ISMCServiceEntry;

import java.util.Collection;

/**
 * 
 * The <code>IDependenceServiceEntry</code> represents the registered dependence service. 
 * Different namespace will separate different entry data.
 * <p>
 * Every dependence can be added to a service entry. Any capability or requirement
 * will be kept in the service system when it is added in the entry. This
 * action will trigger a listener event. Registered capability can only 
 * be removed by remove action managed by the entry or be removed 
 * when a listened capability service event been received.
 * 
 *
 */
public interface IDependenceServiceEntry extends ISMCServiceEntry
{
    /**
     * Gets all the registered capabilities in this entry.
     *
     * @return
     *     an unmodifiable Collection of registered capabilities.
     */
    Collection<ICapability> getCapabilities();
    
    /**
     * Gets all the registered capabilities with the given <code>namespace</code> in this entry.
     * 
     * @param namespace
     *     identifies the namespace associated with the capabilities.
     * @return
     *     an unmodifiable Collection of registered capabilities.
     */
    Collection<ICapability> getCapabilities(String namespace);

    /**
     * Gets registered capabilities which will be matched by the given <code>requirement</code>.
     * 
     * @param requirement
     *          the requirement to match against.
     * @return
     *          an unmodifiable Collection of registered capabilities.
     */
    Collection<ICapability> getMatchedCapabilities(IRequirement requirement);

    /**
     * Adds the given <code>capability</code> into the entry.
     * 
     * @param capability
     *          The capability to be added to the service entry.
     *          If the capability is in use by another entry, it will not be added to this entry.
     */
    void addCapability(ICapability capability);

    /**
     * Adds a collection of <code>capability</code> into the entry.
     * 
     * @param capabilities
     *          The capabilities to be added to the service entry.
     *          If a capability is in use by another entry, it will not be added to this entry.
     */
    void addCapabilities(Collection<ICapability> capabilities);

    /**
     * Removes the given <code>capability</code> from the entry.
     * 
     * @param capability
     *          The capability to be removed from the service entry.
     *          If the capability is not in use by this entry, it will not be removed.
     */
    void removeCapability(ICapability capability);

    /**
     * Removes a collection of <code>capability</code> from the entry.
     * 
     * @param capabilities
     *          The capabilities to be removed from the service entry.
     *          If a capability is not in use by this entry, it will not be removed.
     */
    void removeCapabilities(Collection<ICapability> capabilities);
    
    /**
     * Collects all capabilities of the given <code>capability</code> and its children's effecitve.
     * <p>
     * This method is made available to support parallel execution of service
     * load and unload operations of the given capabilities.
     * 
     * @param capability
     *          an capability associated with the service entry. 
     */
    void loadCapability(ICapability capability);
    
    /**
     * Collects all capabilities of every given <code>capability</code>.
     * <p>
     * This method is made available to support parallel execution of service
     * load and unload operations of the given capabilities.
     * 
     * @param capabilities
     *          the capabilities associated with the service entry. 
     */
    void loadCapabilities(Collection<ICapability> capabilities);
    
    /**
     * Decollects all capabilities of the given <code>capability</code> and its children's effecitve.
     * <p>
     * This method is made available to support parallel execution of service
     * load and unload operations of the given capabilities.
     * 
     * @param capability
     *          an capability associated with the service entry. 
     */
    void unloadCapability(ICapability capability);
    
    /**
     * decollects all capabilities of every given <code>capability</code>.
     * <p>
     * This method is made available to support parallel execution of service
     * load and unload operations of the given capabilities.
     * 
     * @param capabilities
     *          the capabilities associated with the service entry. 
     */
    void unloadCapabilities(Collection<ICapability> capabilities);
    
    /**
     * Gets all the registered requirements in this entry.
     *
     * @return
     *     an unmodifiable Collection of registered requirements.
     */
    Collection<IRequirement> getRequirments();
    
    /**
     * Gets all the registered requirements with the given <code>namespace</code> in this entry.
     * 
     * @param namespace
     *     identifies the namespace associated with the requirements.
     * @return
     *     an unmodifiable Collection of registered requirements.
     */
    Collection<IRequirement> getRequirments(String namespace);

    /**
     * Gets registered requirements which will be matched by the given <code>capability</code>.
     * 
     * @param capability
     *          the capability to match against.
     * @return
     *          an unmodifiable Collection of registered requirements.
     */
    Collection<IRequirement> getMatchedRequirments(ICapability capability);

    /**
     * Adds the given <code>requirement</code> into the entry.
     * <p>
     * If the requirement is in use by another entry, it will not be added to this entry.
     * 
     * @param requirement
     *          The requirement to be added to the service entry.
     */
    void addRequirement(IRequirement requirement);

    /**
     * Adds a collection of <code>requirement</code> into the entry. 
     * <p>
     * If a requirement is in use by another entry, it will not be added to this entry.
     * 
     * @param requirements
     *          The requirements to be added to the service entry.
     */
    void addRequirementes(Collection<IRequirement> requirements);
    
    /**
     * Removes the given <code>requirement</code> from the entry.
     * <p>
     * If the requirement is not in use by this entry, it will not be removed.
     * 
     * @param requirement
     *          The requirement to be removed from the service entry.
     */
    void removeRequirement(IRequirement requirement);

    /**
     * Removes a collection of <code>requirement</code> from the entry.
     * <p>
     * If a requirement is not in use by this entry, it will not be removed.
     * 
     * @param requirements
     *          The requirements to be removed from the service entry.
     */
    void removeRequirementes(Collection<IRequirement> requirements);
    
    /**
     * Collects all requirements of the given <code>requirement</code> and its children's effecitve.
     * <p>
     * This method is made available to support parallel execution of service
     * load and unload operations of the given requirements.
     * 
     * @param requirement
     *          an requirement associated with the service entry. 
     */
    void loadRequirement(IRequirement requirement);
    
    /**
     * Collects all requirements of every given <code>requirement</code>.
     * <p>
     * This method is made available to support parallel execution of service
     * load and unload operations of the given requirements.
     * 
     * @param requirements
     *          the requirements associated with the service entry. 
     */
    void loadRequirementes(Collection<IRequirement> requirements);
    
    /**
     * Decollects all requirements of the given <code>requirement</code> and its children's effecitve.
     * <p>
     * This method is made available to support parallel execution of service
     * load and unload operations of the given requirements.
     * 
     * @param requirement
     *          an requirement associated with the service entry. 
     */
    void unloadRequirement(IRequirement requirement);
    
    /**
     * decollects all requirements of every given <code>requirement</code>.
     * <p>
     * This method is made available to support parallel execution of service
     * load and unload operations of the given requirements.
     * 
     * @param requirements
     *          the requirements associated with the service entry. 
     */
    void unloadRequirementes(Collection<IRequirement> requirements);
}
