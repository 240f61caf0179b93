/*
 * Base for component contexts that decide whether a component applies to a project. initialize
 * must run first to bind the descriptor and the project. isSupport then compares the descriptor's
 * device list with the project's platform and its toolchain list with the project's active
 * toolchain. Subclasses supply the data model, the composite source and the code source for a
 * configuration.
 */
package com.velrator.smc.tools.swcomponent.qe.component;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;

public abstract class AbstractComponentContext implements IComponentContext {

    private ContextDescriptor contextDescriptor;
    private ISMCProject project;

    public void initialize(ContextDescriptor contextDescriptor, ISMCProject project) {
        this.contextDescriptor = contextDescriptor;
        this.project = project;
    }

    @Override
    public ISMCProject getProject() {
        return this.project;
    }

    @Override
    public QEComponent getComponent() {
        return contextDescriptor.getComponent();
    }

    abstract public DataModel createModel();

    abstract public IConfigurationCompositeSource createCompositeSource(IConfiguration configuration);

    abstract public IConfigurationFileSource createCodeSource(IConfiguration configuration);

    /**
     * Both checks must pass. An empty list on either side places no limit, so a descriptor with no
     * device and no toolchain entries supports every project.
     */
    public boolean isSupport() {
        if (isPlatformMatch() && isToolchainMatch()) {
            return true;
        }
        return false;
    }

    private boolean isPlatformMatch() {
        Collection<String> devices = this.contextDescriptor.getSupportDevices();
        if (devices.isEmpty()) {
            return true;
        }
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            protected IPlatform operation(IPlatformService service) {
                return service.getServiceEntry(project).getPlatform();
            }
        };
        // The platform comes from the platform service entry of the bound project, so project must
        // have been set by initialize.
        IPlatform platform = getPlatform.run();
        // A match on any of four identifiers is enough, tried as id, group, series, then family;
        // for example devices {A} accepts a platform whose family is A even when its id differs.
        if (devices.contains(platform.getId()) || devices.contains(platform.getGroup())) {
            return true;
        } else {
            if (devices.contains(platform.getSeries()) || devices.contains(platform.getFamily())) {
                return true;
            }
        }

        return false;
    }

    private boolean isToolchainMatch() {
        Collection<String> toolchains = this.contextDescriptor.getSupportToolchains();
        if (toolchains.isEmpty()) {
            return true;
        }
        ServiceReader<IToolchainService, String> getToolchainName = new ServiceReader<IToolchainService, String>(IToolchainService.class) {
            protected String operation(IToolchainService service) {
                IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(project);
                return toolchianServiceEntry.getActive().getToolchain().getName();
            }
        };
        String toolchainName = getToolchainName.run();
        // Exact, case-sensitive comparison of the active toolchain's name against the listed
        // names.
        return toolchains.contains(toolchainName);
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

}
