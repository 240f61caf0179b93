/*
 * Wraps an extension element that declares a component context: an optional context class, the
 * supported OS and device family, and child allocator elements. createContext instantiates the
 * declared class, or falls back to DefaultContext when none is declared or creation fails, and
 * then initializes it, which calls createAllocators. isSupport builds a throwaway context only to
 * run its checks.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class ContextDescriptor
{
    private static final String ATT_CLASS        = "class";
    private static final String ATT_FAMILY= "familySupport";
    private static final String ATT_OS = "os";

    private RTOSComponent           component;
    private IConfigurationElement   element;
    private String os;

    public ContextDescriptor(RTOSComponent component, IConfigurationElement element)
    {
        this.component = component;
        this.element   = element;
    }

    public Collection<Allocator> createAllocators(AbstractComponentContext context)
    {
        Collection<Allocator> allocators = new LinkedList<Allocator>();

        // Every child element becomes an Allocator bound to the given context, whatever its tag.
        for(IConfigurationElement allocatorElement : element.getChildren())
        {
            allocators.add(new Allocator(context, allocatorElement));
        }

        return allocators;
    }

    public String getSupportOS()
    {
        // Read lazily once; a missing attribute leaves os null, so the lookup repeats on each
        // call.
        if(os == null)
        {
            os = element.getAttribute(ATT_OS);
        }

        return os;
    }

    public RTOSComponent getComponent()
    {
        return component;
    }

    public boolean isSupport(ISMCProject project)
    {
        // A new context, with its allocators, is built on every call.
        AbstractComponentContext context = createContext(project);
        return context.isSupport();
    }

    public AbstractComponentContext createContext(ISMCProject project)
    {
        try
        {
            if(element.getAttribute(ATT_CLASS) != null)
            {
                AbstractComponentContext context = (AbstractComponentContext) element.createExecutableExtension(ATT_CLASS);
                context.initialize(this, project);
                return context;
            }
        }
        catch(CoreException e)
        {
            RTOSConfiguratorPlugin.logException(e);
        }

        // Reached when no class is declared or creating it threw; the default context keeps the
        // base behaviour.
        DefaultContext context = new DefaultContext();
        context.initialize(this, project);
        return context;
    }

    public String getContextDeviceFamilySupport() {
        // A null or empty value lets the context accept any device family.
        return element.getAttribute(ATT_FAMILY);
    }

    public static class DefaultContext extends AbstractComponentContext
    {

    }
}
