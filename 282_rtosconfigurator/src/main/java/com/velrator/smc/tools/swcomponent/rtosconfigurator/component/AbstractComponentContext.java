/*
 * Holds the allocators that one component context offers a project, and decides whether that
 * context applies to the project. initialize stores the descriptor and project, then keeps each
 * allocator the descriptor builds whose isSupport is true, indexing it by id and by type.
 * isSupport needs both the project's platform family and its RTOS to match the descriptor's
 * attributes. newInstance rebuilds a context of the same runtime class from the same descriptor
 * and project, and Allocator uses it to give each allocatable its own allocator copy. initialize
 * must run first, because every other method reads the descriptor, the project or the maps it
 * fills.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.component;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractComponentContext implements IAllocatorContext
{
    /**
     * Keyed by allocator type only, so an allocator whose type repeats replaces the earlier one
     * here, while the id map keeps both if their ids differ.
     */
    private Map<String, Allocator> allocatorsKeyMap = new LinkedHashMap<>();
    /**
     * A linked map, so getAllocators lists allocators in the order the descriptor created them; if
     * an id repeats, the later allocator is kept.
     */
    private Map<String, Allocator> allocatorsIdMap  = new LinkedHashMap<>();

    private ISMCProject            project;
    private ContextDescriptor      contextDescriptor;

    public void initialize(ContextDescriptor contextDescriptor,
            ISMCProject project)
    {
        this.contextDescriptor = contextDescriptor;
        this.project = project;

        for (Allocator allocator : contextDescriptor
                .createAllocators(this))
        {
            addAllocator(allocator);
        }
    }

    private void addAllocator(Allocator allocator)
    {
        // Allocators that report no support are dropped before indexing, so neither lookup by id
        // nor getAllocators can return them.
        if (!allocator.isSupport())
        {
            return;
        }

        allocatorsIdMap.put(allocator.getId(), allocator);

        // getType turns a missing attribute into an empty string, so this key is never null for
        // the allocators shown.
        StringBuilder key = new StringBuilder();
        key.append(allocator.getType());
        allocatorsKeyMap.put(key.toString(), allocator);
    }

    public ISMCProject getProject()
    {
        return project;
    }

    @Override
    public RTOSComponent getComponent()
    {
        return contextDescriptor.getComponent();
    }

    @Override
    public boolean isMatch(Memento allocatorMemento)
    {
        return true;
    }

    @Override
    public Allocator getMatch(Memento allocatorMemento)
    {
        if (allocatorsIdMap.containsKey(allocatorMemento.getId()))
        {
            return allocatorsIdMap.get(allocatorMemento.getId());
        }

        return null;
    }

    @Override
    public void deserialize(Memento contextMemento)
    {
        // Nothing to restore
    }

    @Override
    public Memento serialize()
    {
        // Produces an empty child named "context", the name that Allocator.deserialize looks up
        // when restoring.
        return new Memento("context");
    }

    @Override
    public boolean containsAllocator(String allocatorId)
    {
        return allocatorsIdMap.containsKey(allocatorId);
    }

    @Override
    public Allocator getAllocator(String allocatorId)
    {
        return allocatorsIdMap.get(allocatorId);
    }

    @Override
    public Collection<Allocator> getAllocators()
    {
        return Collections.unmodifiableCollection(allocatorsIdMap.values());
    }

    AbstractComponentContext newInstance()
    {
        // Stays null when reflective construction fails; the exception is logged and not thrown,
        // so callers receive null.
        AbstractComponentContext newContext = null;
        try
        {
            // Uses the runtime class's no-argument constructor, so each concrete subclass needs
            // one; initialize then builds new Allocator objects bound to the new context.
            newContext = (AbstractComponentContext) getClass()
                    .getDeclaredConstructor().newInstance();

            newContext.initialize(contextDescriptor, project);
        }
        catch (Exception e)
        {
            RTOSConfiguratorPlugin.logException(e);
        }

        return newContext;
    }

    public boolean isSupport()
    {
        if (isPlatformMatch() && isOSSupport())
        {
            return true;
        }
        return false;
    }

    private boolean isPlatformMatch()
    {
        // Get Project Family
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class)
        {
            @Override
            protected IPlatform operation(IPlatformService service)
            {
                return service.getServiceEntry(project).getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();

        // An empty or missing familySupport attribute accepts any family; otherwise the family
        // must equal it exactly, with case counted.
        return isSupportedFamilyContext(platform.getFamily(),
                contextDescriptor.getContextDeviceFamilySupport());
    }

    private boolean isSupportedFamilyContext(String targetProjectFamily,
            String contextFamily)
    {
        if (contextFamily != null && !contextFamily.isEmpty())
        {
            return targetProjectFamily.equals(contextFamily);
        }
        return true;
    }

    public <T> T getAdapter(Class<T> adapter)
    {
        return null;
    }

    private boolean isOSSupport()
    {
        String rtosVersion = RTOSConfigDataUtility.getRTOSVersion(project);

        String rtosType = null;

        // Three known RTOS item ids map to fixed type names. Any other id falls back to the
        // version text before the first underscore, so "ABC_1_2" gives "ABC", and a version with
        // no underscore is used whole.
        if (RTOSConfigDataUtility.getRTOSItemID(project)
                .equalsIgnoreCase("com.velrator.smc.toolchain.option.rtos.freertos.kernel"))
        {
            rtosType = "FreeRTOS";
        }
        else if (RTOSConfigDataUtility.getRTOSItemID(project)
                .equalsIgnoreCase("com.velrator.smc.toolchain.option.rtos.azurertos"))
        {
            rtosType = "AzureRTOS";
        }
        else if (RTOSConfigDataUtility.getRTOSItemID(project)
                .equalsIgnoreCase("com.velrator.smc.toolchain.option.rtos.freertoslts"))
        {
            rtosType = "FreeRTOSLTS";
        }
        else
        {
            rtosType = rtosVersion.split("_")[0];
        }

        // Case is ignored here, so a descriptor os value of "freertos" matches "FreeRTOS".
        return rtosType.equalsIgnoreCase(contextDescriptor.getSupportOS());
    }
}
