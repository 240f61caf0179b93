/*
 * Describes one allocatable choice declared by an extension element and builds allocatable
 * instances from it. Its id, display, description, type and icon come straight from the element's
 * attributes. createAllocatable asks the owning context for a fresh copy, finds the allocator with
 * the same id in that copy, restores the record into it, and hands it to a new instance of the
 * element's class. serialize and deserialize exchange a memento that holds these attributes and a
 * context child.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.component;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;

import java.net.URL;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;

public class Allocator implements IAdaptable
{
    private static final String       ATT_ID          = "id";
    private static final String       ATT_DISPLAY     = "display";
    private static final String       ATT_DESCRIPTION = "description";
    private static final String       ATT_CLASS       = "class";
    private static final String       ATT_ICON        = "icon";
    private static final String       ATT_TYPE        = "type";

    /**
     * The owning context; the no-argument constructor leaves it and element unset, so subclasses
     * built that way override the getters that read them.
     */
    private AbstractComponentContext  context;
    private IConfigurationElement     element;

    public Allocator(AbstractComponentContext context,
            IConfigurationElement element)
    {
        this.context = context;
        this.element = element;
    }

    public Allocator()
    {

    }

    public String getId()
    {
        return element.getAttribute(ATT_ID);
    }

    public String getDisplay()
    {
        return element.getAttribute(ATT_DISPLAY);
    }

    public String getDescription()
    {
        return element.getAttribute(ATT_DESCRIPTION);
    }

    public String getType()
    {
        // A missing type attribute becomes an empty string, so callers such as the context's key
        // map never receive null.
        String type = element.getAttribute(ATT_TYPE);
        if (type == null)
        {
            type = "";
        }

        return type;
    }

    public URL getIcon()
    {
        // The icon path is resolved inside the bundle that contributed the element, not inside
        // this plugin.
        String symbolicName = element.getContributor().getName();
        String resourcePath = element.getAttribute(ATT_ICON);

        return RTOSConfiguratorPlugin.getEntry(symbolicName,resourcePath);
    }

    public AbstractAllocatable createAllocatable()
    {
        // Round-trips the current state, because the record is this allocator's own serialize
        // output.
        return createAllocatable(serialize());
    }

    public AbstractAllocatable createAllocatable(Memento allocatorRecord)
    {
        try
        {
            // A fresh context copy keeps each allocatable's allocator apart from this shared one;
            // the copy is the allocator found under the same id in the new context.
            Allocator newAllocator = newInstance();
            newAllocator.deserialize(allocatorRecord);

            AbstractAllocatable allocatable = (AbstractAllocatable) element
                    .createExecutableExtension(ATT_CLASS);
            allocatable.initialize(null, newAllocator);
            return allocatable;

        }
        catch (CoreException e)
        {
            // A failure to create the class is logged, and the method returns null instead of
            // throwing.
            RTOSConfiguratorPlugin.logException(e);
        }
        return null;
    }

    private Allocator newInstance()
    {
        AbstractComponentContext newContext = context.newInstance();
        return newContext.getAllocator(getId());
    }

    public void deserialize(Memento allocatorMemento)
    {
        // Reads the child named "context", the name AbstractComponentContext.serialize writes.
        Memento contextMemento = allocatorMemento.getChild("context");
        context.deserialize(contextMemento);
    }

    public Memento serialize()
    {
        // The memento type is "allocator" and its id is this allocator's id, which getMatch later
        // uses to find the allocator again.
        Memento allocatorMemento = new Memento("allocator", getId());

        allocatorMemento.putString(ATT_DISPLAY, getDisplay());
        allocatorMemento.putString(ATT_DESCRIPTION, getDescription());
        allocatorMemento.putString(ATT_TYPE, getType());
        allocatorMemento.putChild(context.serialize());

        return allocatorMemento;
    }

    public boolean isSupport()
    {
        return true;
    }

    @Override
    public <T> T getAdapter(Class<T> adapter)
    {
        return null;
    }

    public RTOSComponent getComponent()
    {
        return context.getComponent();
    }

}
