/*
 * Converts code-generator configurations to and from Memento trees for a project, and hooks
 * component registration and the per-project synchronization service into the source lifecycle.
 * serialize and fullSerialize return the stored memento of configurations that could not be
 * restored; for any other configuration they build a "configuration" memento holding a "component"
 * child, the allocator's memento and optional adapter output. deserialize runs a fixed chain of
 * checks and returns a tracker naming the first failure, or a tracker for a new configuration.
 * supportDeserialize and the three-argument deserialize update an existing configuration in place,
 * and serializeForQE walks the allocatable tree into nested Category and Setting mementos.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.serialize.NewConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.serialize.UpdateConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AllocatorNotMatchConfiguration;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AllocatorNotMatchConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AllocatorNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AllocatorNotSupportConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.ComponentNotSupportConfiguration;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.ComponentNotSupportConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.ComponentUnistalledConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynService;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.ISource;
import com.velrator.smc.tools.swcomponent.serialize.ConfigurationMementoUtility;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;

/**
 * Code Generator converted as Source
 *
 */
public class CGSource implements ISource {

    /**
     * supportDeserialize compares this id against both the live configuration's source and the
     * memento's source, and an in-place update needs both to match it.
     */
    private static String CG_SOURCE_ID = "com.velrator.smc.tools.swcomponent.codegenerator.source";

    /**
     * Called from loadComponent; hands the IComponentService to Component.parseComponent, which
     * loads every component declared through the extension point into that service.
     */
    private void registerComponent() {
        ServiceWriter<IComponentService> parserComponent = new ServiceWriter<IComponentService>(
                IComponentService.class) {

            @Override
            protected void operation(IComponentService service) {
                Component.parseComponent(service);
            }

        };
        parserComponent.run();
    }

    /**
     * The three placeholder configuration types keep the memento they were read from and return it
     * unchanged, so configurations that could not be restored are written back exactly as they
     * were loaded.
     */
    @Override
    public Memento serialize(ISMCProject project, final IConfiguration configuration) {
        if (configuration instanceof ComponentNotSupportConfiguration) {
            ComponentNotSupportConfiguration loseConfiguration = (ComponentNotSupportConfiguration) configuration;
            return loseConfiguration.getMemento();
        }
        if (configuration instanceof AllocatorNotSupportConfiguration) {
            AllocatorNotSupportConfiguration loseConfiguration = (AllocatorNotSupportConfiguration) configuration;
            return loseConfiguration.getMemento();
        }
        if (configuration instanceof AllocatorNotMatchConfiguration) {
            AllocatorNotMatchConfiguration loseConfiguration = (AllocatorNotMatchConfiguration) configuration;
            return loseConfiguration.getMemento();
        }
        // Anything that reaches this point must be a Configuration; any other IConfiguration type
        // throws ClassCastException here.
        final Configuration cgConfiguration = (Configuration) configuration;
        Memento configurationMemento = new Memento("configuration", cgConfiguration.getId());
        configurationMemento.putString("name", cgConfiguration.getName());
        configurationMemento.putBoolean("inuse", cgConfiguration.getInuse());
        configurationMemento.putString("apiMode", cgConfiguration.getAPIMode().toString());
        // false marks the partial form; fullSerialize writes true here and asks for
        // IAllocatableFullSerializer instead of IAllocatableSerializer.
        configurationMemento.putBoolean("fullSerialize", false);
        // The component is looked up in the service by the id the configuration stores, so
        // display, description and version come from the installed component, not from the
        // configuration itself.
        ServiceReader<IComponentService, IComponent> getComponent = new ServiceReader<IComponentService, IComponent>(
                IComponentService.class) {

            @Override
            protected IComponent operation(IComponentService service) {
                return service.getComponent(cgConfiguration.getComponent());
            }

        };
        IComponent component = getComponent.run();
        Memento componentMemento = new Memento("component", component.getId());
        componentMemento.putString("display", component.getDisplay());
        componentMemento.putString("description", component.getDescription());
        componentMemento.putString("detailDescription", component.getDetailDescription());
        componentMemento.putString("version", component.getVersion());
        configurationMemento.putChild(componentMemento);
        // Child order is component, then allocator, then the optional serializer output;
        // deserialize later reads the allocator back with getChild("allocator").
        Allocatable allocatable = cgConfiguration.getAllocatable();
        Allocator allocator = allocatable.getAllocator();
        configurationMemento.putChild(allocator.serialize());
        // The adapter may be absent; when it is null, no extra child is written and the memento
        // carries only the identity fields, the component and the allocator.
        IAllocatableSerializer serializer = allocatable
                .getAdapter(IAllocatableSerializer.class);
        if (serializer != null) {
            configurationMemento.putChild(serializer.serialize());
        }
        return configurationMemento;
    }

    /**
     * Builds the same layout as serialize, except that it sets fullSerialize to true and takes its
     * last child from the full-serializer adapter.
     */
    @Override
    public Memento fullSerialize(ISMCProject project, final IConfiguration configuration) {
        if (configuration instanceof ComponentNotSupportConfiguration) {
            ComponentNotSupportConfiguration loseConfiguration = (ComponentNotSupportConfiguration) configuration;
            return loseConfiguration.getMemento();
        }
        if (configuration instanceof AllocatorNotSupportConfiguration) {
            AllocatorNotSupportConfiguration loseConfiguration = (AllocatorNotSupportConfiguration) configuration;
            return loseConfiguration.getMemento();
        }
        if (configuration instanceof AllocatorNotMatchConfiguration) {
            AllocatorNotMatchConfiguration loseConfiguration = (AllocatorNotMatchConfiguration) configuration;
            return loseConfiguration.getMemento();
        }
        final Configuration cgConfiguration = (Configuration) configuration;
        Memento configurationMemento = new Memento("configuration", cgConfiguration.getId());
        configurationMemento.putString("name", cgConfiguration.getName());
        configurationMemento.putBoolean("inuse", cgConfiguration.getInuse());
        configurationMemento.putString("apiMode", cgConfiguration.getAPIMode().toString());
        configurationMemento.putBoolean("fullSerialize", true);
        ServiceReader<IComponentService, IComponent> getComponent = new ServiceReader<IComponentService, IComponent>(
                IComponentService.class) {

            @Override
            protected IComponent operation(IComponentService service) {
                return service.getComponent(cgConfiguration.getComponent());
            }

        };
        IComponent component = getComponent.run();
        Memento componentMemento = new Memento("component", component.getId());
        componentMemento.putString("display", component.getDisplay());
        componentMemento.putString("description", component.getDescription());
        componentMemento.putString("detailDescription", component.getDetailDescription());
        componentMemento.putString("version", component.getVersion());
        configurationMemento.putChild(componentMemento);
        Allocatable allocatable = cgConfiguration.getAllocatable();
        Allocator allocator = allocatable.getAllocator();
        configurationMemento.putChild(allocator.serialize());
        // A null adapter again means no extra child, so a full memento can be the same shape as a
        // partial one apart from the flag.
        IAllocatableFullSerializer serializer = allocatable
                .getAdapter(IAllocatableFullSerializer.class);
        if (serializer != null) {
            configurationMemento.putChild(serializer.serialize());
        }
        return configurationMemento;
    }

    /**
     * Runs its checks in a fixed order: component installed, component supported by the project,
     * allocator found, allocator matches the memento. Each failure returns its own tracker holding
     * the raw memento; only when every check passes is an Allocatable built. For example, an
     * installed component whose contexts all reject the project yields
     * ComponentNotSupportConfigurationSerializeTracker without reading the allocator child at all.
     */
    @Override
    public IConfigurationSerializeTracker deserialize(ISMCProject project, Memento configurationMemento) {
        Memento componentMemento = configurationMemento.getChild("component");
        // Copied into a final local so the anonymous readers below can capture it.
        final Memento refComponentMemento = componentMemento;
        ServiceReader<IComponentService, Boolean> containsComponent = new ServiceReader<IComponentService, Boolean>(
                IComponentService.class) {

            @Override
            protected Boolean operation(IComponentService service) {
                return service.containsComponent(refComponentMemento.getId());
            }

        };
        if (!containsComponent.run()) {
            return new ComponentUnistalledConfigurationSerializeTracker(project, configurationMemento);
        }
        ServiceReader<IComponentService, Component> getComponent = new ServiceReader<IComponentService, Component>(
                IComponentService.class) {

            @Override
            protected Component operation(IComponentService service) {
                // The cast assumes that the service returns this package's Component for the ids
                // it holds, which holds for components loaded through parseComponent.
                return (Component) service.getComponent(refComponentMemento.getId());
            }

        };
        Component component = getComponent.run();
        if (!component.isSupport(project)) {
            return new ComponentNotSupportConfigurationSerializeTracker(project, configurationMemento);
        }
        // isSupport passed above, so a supporting descriptor exists and createContext returns that
        // descriptor's context rather than the null fallback.
        IAllocatorContext allocatorContext = component.createContext(project);
        Memento allocatorMemento = configurationMemento.getChild("allocator");
        // A null result means this context has no allocator for the memento, which is reported as
        // an unsupported allocator.
        Allocator allocator = allocatorContext.getAllocator(allocatorMemento);
        if (allocator == null) {
            return new AllocatorNotSupportConfigurationSerializeTracker(project, configurationMemento);
        }
        // An allocator exists but rejects the memento's contents; unlike the other failure
        // trackers, this one also receives the allocator.
        if (!allocator.isMatch(allocatorMemento)) {
            return new AllocatorNotMatchConfigurationSerializeTracker(project, allocator, configurationMemento);
        }
        // The allocatable is created from the allocator child alone; the configuration memento
        // goes to the tracker alongside it.
        Allocatable alloctable = allocator.createAllocatable(allocatorMemento);
        return new NewConfigurationSerializeTracker(project, configurationMemento, alloctable);
    }

    /**
     * Export and import are both accepted unconditionally, for any project and input.
     */
    @Override
    public boolean supportExport(ISMCProject project, IConfiguration configuration) {
        return true;
    }

    @Override
    public boolean supportImport(ISMCProject project, Memento configurationMemento) {
        return true;
    }

    /**
     * An update is allowed only when the configuration and the memento both come from this source
     * and name the same component id; any mismatch returns false before the later checks run.
     */
    @Override
    public boolean supportDeserialize(ISMCProject project, IConfiguration configuration, Memento configurationMemento) {
        if (!CG_SOURCE_ID.equals(configuration.getSource())) {
            return false;
        }
        if (!CG_SOURCE_ID.equals(ConfigurationMementoUtility.getSourceId(configurationMemento))) {
            return false;
        }
        if (!configuration.getComponent().equals(ConfigurationMementoUtility.getComponentId(configurationMemento))) {
            return false;
        }
        return true;
    }

    /**
     * Performs no source or component checks, since those live in supportDeserialize, and reuses
     * the configuration's existing Allocatable instead of creating a new one.
     */
    @Override
    public IConfigurationSerializeTracker deserialize(ISMCProject project, IConfiguration configuration,
            final Memento configurationMemento) {
        Configuration cgConfiguration = (Configuration) configuration;
        Allocatable allocatable = cgConfiguration.getAllocatable();
        return new UpdateConfigurationSerializeTracker(project, configurationMemento, allocatable);
    }

    /**
     * Input that is not a Configuration yields an empty-named memento with no children; otherwise
     * the root is a Category named by the allocatable's id.
     */
    @Override
    public Memento serializeForQE(ISMCProject project, IConfiguration configuration) {
        if (!(configuration instanceof Configuration)) {
            return new Memento("");
        }
        Allocatable allocatable = ((Configuration) configuration).getAllocatable();
        Memento allocatableCategory = new Memento("Category", allocatable.getId());
        serializeForQE(allocatableCategory, allocatable);
        return allocatableCategory;
    }

    /**
     * Recurses depth-first, writing each allocatable's options as Setting children before its
     * child allocatables as nested Categories. For example, a root with options A and B and one
     * child C gives Category(root){Setting A, Setting B, Category(C){…}}.
     */
    private void serializeForQE(Memento category, Allocatable allocatable) {
        IAllocatableOptionSource optionSource = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        for (IOption option : optionSource.getOptions()) {
            Memento setting = new Memento("Setting", option.getId());
            category.putChild(setting);
            IItem item = option.getSelection();
            // A dynamic item records the text the user entered, while any other item records the
            // id of the selected item.
            if (item instanceof IDynamicItem) {
                setting.putString("value", item.getInput());
            } else {
                setting.putString("value", item.getId());
            }
        }
        for (Allocatable subAllocatable : allocatable.getChildren()) {
            Memento subCategory = new Memento("Category", subAllocatable.getId());
            category.putChild(subCategory);
            serializeForQE(subCategory, subAllocatable);
        }

    }

    /**
     * Pairs with close: load registers the project's entry with ISynService and close releases it.
     */
    @Override
    public void load(final ISMCProject project) {
        ServiceWriter<ISynService> loadSyn = new ServiceWriter<ISynService>(ISynService.class) {

            @Override
            protected void operation(ISynService service) {
                service.loadServiceEntry(project);
            }

        };
        loadSyn.run();
    }

    @Override
    public void close(final ISMCProject project) {
        ServiceWriter<ISynService> releaseSyn = new ServiceWriter<ISynService>(ISynService.class) {

            @Override
            protected void operation(ISynService service) {
                service.releaseServiceEntry(project);
            }

        };
        releaseSyn.run();
    }

    @Override
    public void loadComponent() {
        registerComponent();
    }

    /**
     * This source offers no adapters and returns null for every requested type.
     */
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

}
