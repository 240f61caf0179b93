package com.velrator.smc.tools.swcomponent.fit.component;

import com.velrator.smc.service.project.ISMCProject;

/**
 * Interface to define operation to check if contexts/context support functionality are supported
 *
 */
public interface IContextSupport
{
    /**
     * Checks if the context is supported in the project
     *
     * @param context the context to check
     * @param project the Smart configurator project
     * @return True if supported, otherwise false.
     */
    public boolean isSupport(ContextDescriptor context, ISMCProject project);
}
