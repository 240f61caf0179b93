/*
 * When configurations are removed from an RX project, works out for each removed one the module
 * names it depended on, keeps only the names still matched by a configuration in the project, and
 * if any remain sends a console message built from message "0014" with the removed configuration's
 * name and those names. Dependencies come from a FIT configuration's first package or from an RTOS
 * configuration's package and, when enabled, its application settings. Other configuration types
 * contribute nothing.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.event;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationRemovedEvent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.ApplicationNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = "event.topics=com/velrator/smc/swcomponent/syn/ConfigurationRemoved")
public class SynConfigurationRemovedEventHandler implements EventHandler {

    @Override
    public void handleEvent(Event event) {
        // The cast assumes the event on this topic is a SynConfigurationRemovedEvent.
        SynConfigurationRemovedEvent removedEvent = (SynConfigurationRemovedEvent)event;
        ISMCProject project = removedEvent.getProject();
        if (!PlatformInfoUtil.isRxProject(project)) {
            return;
        }
        // Each removed configuration is handled on its own, so one removal event can send several
        // messages.
        for (IConfiguration configuration : removedEvent.getConfiguration()) {
            List<String> dependency = getDependency(configuration);
            List<String> newDependency = filterListDependency(project, dependency);
            if (!(newDependency.isEmpty())) {
                logMessage(configuration.getName(), newDependency);
            }
        }

    }

    /**
     * Returns an empty list for configurations that are neither FIT nor RTOS, or that lack the
     * data to read.
     */
    private List<String> getDependency(IConfiguration configuration) {
        List<String> dependency = new ArrayList<>();
        if (configuration instanceof FitConfiguration) {
            FitConfiguration fitConfiguration = (FitConfiguration)configuration;
            if (fitConfiguration.getFitComponent() == null || fitConfiguration.getFitComponent().getRefInfo() == null) {
                return dependency;
            }
            // Only the first package is read, and its dependencies skip null modules and "r_bsp";
            // names are not de-duplicated on this path.
            PackageInfo package1 = fitConfiguration.getFitComponent().getRefInfo().packages.get(0);
            package1.dep.forEach(depinfo -> {
                if (depinfo.module != null && !"r_bsp".equals(depinfo.module)) {
                    dependency.add(depinfo.module);
                }
            });
        } else if (configuration instanceof RTOSConfiguration) {
            RTOSConfiguration rtosConfiguration = (RTOSConfiguration)configuration;
            RTOS rtos = null;
            if (rtosConfiguration.getRtosComponent() != null && rtosConfiguration.getRtosComponent().getRTOSInfo() != null) {
                rtos = rtosConfiguration.getRtosComponent().getRTOSInfo();
            }
            // Package dependencies are added first, in order, skipping null module names.
            if (rtos != null && rtos.getPackage() != null && rtos.getPackage().getDependencies() != null) {
                rtos.getPackage().getDependencies().forEach(dep -> {
                    if (dep.getModule() != null) {
                        dependency.add(dep.getModule());
                    }
                });
            }
            if (rtos != null && rtos.getPackage() != null && rtos.getPackage().getAppNode() != null) {
                ApplicationNode appNode = rtos.getPackage().getAppNode();
                // Application dependencies count only when the setting is exactly the string
                // "true"; their component names are added only if not already in the list.
                if ("true".equals(appNode.getApplicationSetting())) {
                    for (Application app : appNode.getAppList()) {
                        app.getDependency().forEach(dep -> {
                            dep.getComponents().forEach(com -> {
                                if (!(dependency.contains(com.getName()))) {
                                    dependency.add(com.getName());
                                }
                            });
                        });
                    }
                    return dependency;
                }
            }
        }

        return dependency;
    }

    /**
     * Keeps each name that matches a FIT configuration by configuration name or an RTOS
     * configuration by component name. The break stops at the first match, so each input entry
     * yields at most one output entry and order is kept; for ["a", "b"] with only a FIT
     * configuration named "a" left, the result is ["a"].
     */
    private List<String> filterListDependency(ISMCProject project, List<String> dependency) {
        IComponentService componentService = RTOSConfigDataUtility.getService(IComponentService.class);
        IComponentServiceEntry componentEntry = componentService.getServiceEntry(project);
        List<String> newDependency = new ArrayList<>();
        for (String dep : dependency) {
            for (IConfiguration iConfiguration : componentEntry.getConfigurations()) {
                if (iConfiguration instanceof FitConfiguration) {
                    if (dep.equals(iConfiguration.getName())) {
                        newDependency.add(dep);
                        break;
                    }
                } else if (iConfiguration instanceof RTOSConfiguration) {
                    RTOSConfiguration rtosConfig = (RTOSConfiguration)iConfiguration;
                    // RTOS configurations without a component are skipped rather than compared.
                    if (rtosConfig.getRtosComponent() != null && dep.equals(rtosConfig.getRtosComponent().getComponentName())) {
                        newDependency.add(dep);
                        break;
                    }
                }
            }
        }

        return newDependency;
    }

    /**
     * The list goes in through its toString, so it appears bracketed, for example "[a, b]".
     */
    private void logMessage(String configurationName, List<String> newDependency) {
        String consoleMsg = MessageFormat.format(MessageUtility.getMsg("0014", "M"), 
                configurationName, newDependency.toString());
        MessageUtility.sendMessage(consoleMsg);
    }

}
