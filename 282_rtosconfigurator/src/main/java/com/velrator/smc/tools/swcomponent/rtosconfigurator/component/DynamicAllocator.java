/*
 * An allocator that needs no extension element: it reports an empty id, display and description,
 * the fixed type "gridConfiguration", and no icon. createAllocatable ignores any record and
 * returns an editor-generated allocatable whose name, id, setting id, binding id and composite
 * source are all null. That allocatable is initialized with this allocator itself, not with a
 * context copy.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.component;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatableeditor.EditorGeneratedAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ICompositeSource;

import java.net.URL;

import org.eclipse.core.runtime.IConfigurationElement;

public class DynamicAllocator extends Allocator
{
    public DynamicAllocator(AbstractComponentContext context, IConfigurationElement element)
    {
        super(context,element);
    }

    public DynamicAllocator()
    {

    }

    @Override
    public String getId()
    {
        return "";
    }

    @Override
    public String getDisplay()
    {
        return "";
    }

    @Override
    public String getDescription()
    {
        return "";
    }

    @Override
    public String getType()
    {
        // Replaces the element lookup, so every instance reports the same type.
        return "gridConfiguration";
    }

    @Override
    public URL getIcon()
    {
        return null;
    }

    @Override
    public AbstractAllocatable createAllocatable()
    {
        // No record is passed here, and the overload below ignores its argument anyway.
        return createAllocatable(null);
    }

    @Override
    public AbstractAllocatable createAllocatable(Memento allocatorRecord)
    {
        AbstractAllocatable allocatable = new EditorGeneratedAllocatable()
        {
            @Override
            protected ICompositeSource initializeComposite()
            {
                return null;
            }

            @Override
            public String getName()
            {
                return null;
            }

            @Override
            public String getId()
            {
                return null;
            }

            @Override
            protected String getSettingId()
            {
                return null;
            }

            @Override
            protected String getBindingId()
            {
                return null;
            }
        };

        // Passes this allocator directly, so every allocatable built from it shares one allocator,
        // unlike Allocator.createAllocatable, which uses a fresh copy.
        allocatable.initialize(null,this);

        return allocatable;
    }

}
