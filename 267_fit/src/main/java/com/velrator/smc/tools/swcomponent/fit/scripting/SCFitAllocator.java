/*
 * Creates FIT configurations for scripting. createConfiguration first creates, depth first, a
 * configuration for each dependency module that has none in the project yet. It then creates the
 * component's own configuration and wraps it in an SCFitConfiguration. Dependencies come from the
 * first package of the component's reference info and are matched by module name against the
 * components IComponentService reports, preferring a version the dependency lists. Each
 * configuration is registered through addConfiguration before its module info is initialised.
 */
package com.velrator.smc.tools.swcomponent.fit.scripting;

import com.velrator.smc.configuration.scripting.api.AbstractSCAllocator;
import com.velrator.smc.configuration.scripting.api.ISCConfiguration;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.packs.DepInfo;
import com.velrator.smc.tools.swcomponent.fit.utility.ModuleInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.VersionUtil;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

public class SCFitAllocator extends AbstractSCAllocator {
    private FitComponent fComponent;
    private ISMCProject fProject;

    public SCFitAllocator(IComponentContext componentContext, String channel) {
        super(componentContext, channel);
        // The cast throws ClassCastException if the context holds any other component;
        // SCFitAllocatorContextFactory builds allocators only for FIT components.
        fComponent = (FitComponent) componentContext.getComponent();
        fProject = componentContext.getProject();
    }

    @Override
    public ISCConfiguration createConfiguration(String name) {
        // The requested name is not used; the configuration is named after the component
        IConfiguration configuration = createWithDependencies(fComponent);
        return new SCFitConfiguration(configuration);
    }

    /**
     * A dependency is created only when the project has no configuration for its component id, so
     * one already configured is not duplicated. All dependency configurations exist before the
     * requested one, and only the requested one is returned.
     */
    private IConfiguration createWithDependencies(FitComponent component) {
        for (FitComponent dependencyComponent : getDependencies(component)) {
            if (getConfigurations(dependencyComponent).isEmpty()) {
                createWithDependencies(dependencyComponent);
            }
        }
        return doCreateConfiguration(component);
    }

    private FitConfiguration doCreateConfiguration(FitComponent component) {
        // The null argument is cast to String so the compiler picks the intended constructor
        // overload.
        FitConfiguration configuration =
                new FitConfiguration(component.getDisplay(), true, component, (String) null);
        addConfiguration(configuration);
        ModuleInfoUtil.initModuleInfo(configuration);
        return configuration;
    }

    private List<FitComponent> getDependencies(FitComponent component) {
        List<FitComponent> dependencies = new ArrayList<>();
        // Only the first package's dep list is read. A dependency that resolves to null or to a
        // non-FIT component is skipped, because instanceof is false for both.
        for (DepInfo depInfo : component.getRefInfo().packages.get(0).dep) {
            IComponent resolve = findComponent(depInfo);
            if (resolve instanceof FitComponent) {
                FitComponent dependencyComponent = (FitComponent)resolve;
                dependencies.add(dependencyComponent);
            }
        }
        return dependencies;
    }

    /**
     * Among FIT components whose first package name equals the dependency module, keeps the one
     * listed in depInfo.versions that VersionUtil.compare ranks highest. Until a listed one is
     * found, the highest version seen so far is kept as a fallback. Returns null when no component
     * carries the module name.
     */
    private IComponent findComponent(DepInfo depInfo) {
        Optional<IComponent> availableFitComponent = Optional.empty();
        String availableFitComponentVersion = "";
        IComponent outdatedFitComponent = null;
        String outdatedFitComponentVersion = "";
        for (IComponent component : getComponents()) {
            if (component instanceof FitComponent) {
                FitComponent fitComponent = (FitComponent) component;
                if (fitComponent.getRefInfo().packages.get(0).name.equals(depInfo.module)) {
                    String fitComponentVersion = VersionUtil.extractVersionFromComponent(component);
                    if (depInfo.versions.contains(fitComponentVersion)) {
                        if (VersionUtil.compare(fitComponentVersion, availableFitComponentVersion) > 0) {
                            availableFitComponentVersion = fitComponentVersion;
                            availableFitComponent = Optional.of(component);
                        }
                    }
                    // This check runs after the listed-version update, so a component that has
                    // just become available is not also recorded as the fallback.
                    if (availableFitComponent.isEmpty()) {
                        if (VersionUtil.compare(fitComponentVersion, outdatedFitComponentVersion) > 0) {
                            outdatedFitComponentVersion = fitComponentVersion;
                            outdatedFitComponent = component;
                        }
                    }
                }
            }
        }
        return availableFitComponent.orElse(outdatedFitComponent);
    }

    private Collection<IComponent> getComponents() {
        ServiceReader<IComponentService, Collection<IComponent>> componentsReader =
                new ServiceReader<IComponentService, Collection<IComponent>>(IComponentService.class) {
                    @Override
                    protected Collection<IComponent> operation(IComponentService service) {
                        return service.getComponents();
                    };
                };
        return componentsReader.run();
    }

    /**
     * Configurations are looked up by component id within the allocator's project. An empty result
     * counts as not yet configured.
     */
    private Collection<IConfiguration> getConfigurations(IComponent component) {
        ServiceReader<IComponentService, Collection<IConfiguration>> configurationsReader =
                new ServiceReader<IComponentService, Collection<IConfiguration>>(IComponentService.class) {
                    @Override
                    protected Collection<IConfiguration> operation(IComponentService service) {
                        return service.getServiceEntry(fProject).getConfigurations(component.getId());
                    };
                };
        return configurationsReader.run();
    }
}
