/*
 * Gives one-call access to the project-scoped services a component needs: component, pin and
 * interrupt information, project, dependence and problem services, plus the component page service
 * and message output. Each method wraps a single lookup in an anonymous ServiceReader, or in a
 * ServiceWriter when nothing is returned, and hands back what run() produces. No state is kept
 * between calls. getComponentNotFoundConfigs goes further, building on getComponentServiceEntry to
 * filter that entry's configurations.
 */
package com.velrator.smc.tools.swcomponent.fit.utility;

import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.serialize.ComponentNotFoundConfiguration;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The utility class for smc service.
 */
public class SmcServiceUtil {
    private SmcServiceUtil() {
    }

    public static IComponentServiceEntry getComponentServiceEntry(ISMCProject project) {
        // The anonymous reader captures the project parameter, so it must stay effectively final;
        // the same applies to every wrapper in this class.
        ServiceReader<IComponentService, IComponentServiceEntry> serviceReader = new ServiceReader<IComponentService, IComponentServiceEntry>(
                IComponentService.class) {

            @Override
            protected IComponentServiceEntry operation(IComponentService service) {
                return service.getServiceEntry(project);
            }
        };
        return serviceReader.run();
    }

    public static IComponentService getComponentService(ISMCProject project) {
        ServiceReader<IComponentService, IComponentService> serviceReader = new ServiceReader<IComponentService, IComponentService>(
                IComponentService.class) {

            @Override
            protected IComponentService operation(IComponentService service) {
                // Returns the service object itself rather than a project entry, and the project
                // argument goes unused.
                return service;
            }
        };
        return serviceReader.run();
    }

    public static IPinInformationServiceEntry getPinInformationServiceEntry(ISMCProject project) {
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> serviceReader = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {

            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService service) {
                return service.getServiceEntry(project);
            }
        };
        return serviceReader.run();
    }

    public static IInterruptInformationServiceEntry getInterruptInformationServiceEntry(ISMCProject project) {
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> serviceReader = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
                IInterruptInformationService.class) {

            @Override
            protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
                return service.getServiceEntry(project);
            }
        };
        return serviceReader.run();
    }

    public static Object getProjectServiceKey(ISMCProject project) {
        ServiceReader<IProjectService, Object> serviceReader = new ServiceReader<IProjectService, Object>(
                IProjectService.class) {

            @Override
            protected Object operation(IProjectService service) {
                // The result is the project service's attachment for this project. It is typed
                // only as Object, so callers must know its real type and cast it.
                return service.getAttachment(project);
            }
        };
        return serviceReader.run();
    }

    public static IDependenceServiceEntry getDependenceServiceEntry(ISMCProject project) {
        ServiceReader<IDependenceService, IDependenceServiceEntry> projectService = new ServiceReader<IDependenceService, IDependenceServiceEntry>(
                IDependenceService.class) {

            @Override
            protected IDependenceServiceEntry operation(IDependenceService service) {
                return service.getServiceEntry(project);
            }
        };
        return projectService.run();
    }

    public static IProblemServiceEntry getProblemServiceEntry(ISMCProject project) {
        ServiceReader<IProblemService, IProblemServiceEntry> projectService = new ServiceReader<IProblemService, IProblemServiceEntry>(
                IProblemService.class) {

            @Override
            protected IProblemServiceEntry operation(IProblemService service) {
                return service.getServiceEntry(project);
            }
        };
        return projectService.run();
    }

    public static List<ComponentNotFoundConfiguration> getComponentNotFoundConfigs(ISMCProject project) {
        // Keeps only the ComponentNotFoundConfiguration instances among the component entry's
        // configurations, in the collection's iteration order.
        Collection<IConfiguration> configs = getComponentServiceEntry(project).getConfigurations();
        Iterator<IConfiguration> iterator = configs.iterator();
        // A new list is built on each call, so adding to it or removing from it leaves the entry's
        // configurations unchanged. With no matches, the list is empty rather than null.
        List<ComponentNotFoundConfiguration> componentNotFoundConfigList = new ArrayList<ComponentNotFoundConfiguration>();
        while (iterator.hasNext()) {
            IConfiguration config = iterator.next();
            if (config instanceof ComponentNotFoundConfiguration) {
                componentNotFoundConfigList.add((ComponentNotFoundConfiguration) config);
            }
        }
        return componentNotFoundConfigList;
    }

    public static void sendMessage(String message, int linkOffset, int linkLength, String filePath) {
        // ServiceWriter is used because nothing is returned. The message, link offset, link length
        // and file path go to the message service unchanged.
        ServiceWriter<IMessageService> getService = new ServiceWriter<IMessageService>(
                IMessageService.class) {
            @Override
            protected void operation(IMessageService service) {
                service.sendMessage(message, linkOffset, linkLength, filePath);
            }
        };
        getService.run();
    }

    public static ComponentPageService getComponentPageService(ISMCProject project) {
        ServiceReader<ProvideTreeViewerService, ComponentPageService> treeViewerService = new ServiceReader<ProvideTreeViewerService, ComponentPageService>(
                ProvideTreeViewerService.class) {

            @Override
            protected ComponentPageService operation(ProvideTreeViewerService service) {
                // The page service comes from ProvideTreeViewerService for the given project, not
                // from the component service.
                return service.getComponentPageService(project);
            }
        };
        return treeViewerService.run();
    }
}
