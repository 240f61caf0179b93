package com.velrator.smc.service;

/**
 * 
 * The <code>ISMCServiceEntry</code> represents a SMC resource that
 *  consists of a wide range of SMC services data. The lifecycle
 *  of the service entry matches that of the SMC resource. 
 * 
 *
 */
public interface ISMCServiceEntry
{
    /**
     * Releases this entry.
     * <p>
     * This method is made available to support parallel execution of service
     * load and unload operations.
     */
    void release();
}
