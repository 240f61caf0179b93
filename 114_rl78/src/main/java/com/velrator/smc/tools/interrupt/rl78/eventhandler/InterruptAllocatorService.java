package com.velrator.smc.tools.interrupt.rl78.eventhandler;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.rl78.model.InterruptController;

import java.util.HashMap;

/**
 * The service class which is singleton manages interrupt allocators for
 * different projects.
 * 
 * 
 */
public class InterruptAllocatorService {

    /**
     * The hash map contains mainting the mapping from project to allocator.
     */
    private static HashMap<ISMCProject, InterruptController> projectAllocatorMap = new HashMap<ISMCProject, InterruptController>();

    /**
     * The private constructor.
     */
    private InterruptAllocatorService() {
    }

    /**
     * The function returns allocator based on the input project.
     * 
     * @param project
     *            The project based on which to find allocator.
     * @return The allocator for the input project.
     */
    public static InterruptController getAllocator(ISMCProject project) {
        // A null project gives null without a map lookup. The map never holds null values, so null
        // always means no allocator is registered.
        if (project != null) return projectAllocatorMap.get(project);
        return null;
    }

    /**
     * The function sets allocator based on input project.
     * 
     * @param project
     *            The project based on which to set allocator.
     * @param allocator
     *            The allocator.
     */
    public static void setAllocatorByProject(ISMCProject project,
            InterruptController allocator) {
        // Null arguments are ignored silently. A later call for the same project replaces the
        // earlier allocator.
        if (project == null || allocator == null) return;
        projectAllocatorMap.put(project, allocator);
    }

    /**
     * the function removes the allocator based on input project.
     * 
     * @param project
     *            The project based on which to remove allocator.
     */
    public static void releaseAllocator(ISMCProject project) {
        // Entries stay until this is called, so each project's controller stays reachable until
        // released. Removing an absent project does nothing.
        if (projectAllocatorMap.containsKey(project)) {
            projectAllocatorMap.remove(project);
        }
    }

}
