/*
 * Reacts to content-generated events by warning about WDT configurations whose processor element
 * is marked unused. It first checks the project's platform series. It then walks the project's WDT
 * configurations. For each configuration that is in use and has a level-0 channel other than "0"
 * or "A", it reads the "Used" global of that channel's system-info namespace. If the value ends in
 * "false", it sends an error message. The fields channel and configName carry the current
 * configuration from the loop into getMessage, so getMessage is only meaningful during that loop.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.event.AsynContentGeneratedEvent;
import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2.ui.MessagesIP2UI;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = { "event.topics:String=com/velrator/smc/asyn/ContentGenerated" })
public class AsynGeneratedEventHandler implements EventHandler {
    // Must equal the topic in the component's event.topics property, because the null-project
    // check below compares against it.
    protected static final String Topic = "com/velrator/smc/asyn/ContentGenerated";
    protected static final String SmcProject = "Project";

    /** 异步组件channel */
    protected String channel;
    /** 组件名 */
    protected String configName;

    @Override
    public void handleEvent(final Event event) {
        // The project comes from the event property keyed "Project" and is captured by the service
        // readers below.
        final ISMCProject project = (ISMCProject) event.getProperty(SmcProject);

        // The null-project return applies only to this topic; events with any other topic go on
        // with project as read.
        if (event.getTopic().equals(Topic)) {
            if (project == null) {
                return;
            }
        }

        ServiceReader<IPlatformService, IPlatform> platform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                return service.getServiceEntry(project).getPlatform();
            }
        };
        IPlatform form = platform.run();

        // A null platform does not stop handling; only a known series other than the expected one
        // returns early.
        if (form != null && !"RH850U2x".equals(form.getSeries())) {
            return;
        }

        ServiceReader<IComponentService, IComponentServiceEntry> getComponent = new ServiceReader<IComponentService, IComponentServiceEntry>(
                IComponentService.class) {

            @Override
            protected IComponentServiceEntry operation(IComponentService service) {
                return service.getServiceEntry(project);
            }
        };
        IComponentServiceEntry entry = getComponent.run();

        // Built once and run once for each failing configuration, so every run sends the message
        // for the channel and configName set at that moment.
        ServiceReader<IMessageService, Boolean> getId = new ServiceReader<IMessageService, Boolean>(
                IMessageService.class) {
            @Override
            protected Boolean operation(IMessageService service) {

                service.sendMessage(getMessage());
                return true;
            }

        };

        Collection<IConfiguration> configs = entry
                .getConfigurations("com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt");

        for (IConfiguration iConfiguration : configs) {
            if (iConfiguration.getAdapter(Allocatable.class) == null)
                continue;
            else {
                // The channel is stored before the in-use test because getMessage reads it later.
                channel = iConfiguration.getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
                if (!iConfiguration.getInuse() || "0".equals(channel) || "A".equals(channel))
                    continue;
                else {
                    configName = iConfiguration.getName();
                    Globals globals = ((AsynContentGeneratedEvent) event).getGlobals();
                    // For example, channel "1" gives the namespace "PE1_System_Info".
                    String namespace = "PE#n_System_Info".replaceAll("#n", channel);
                    Global info = globals.getGlobal(namespace, "Used");
                    // Any value with the suffix "false" counts as unused.
                    if (info.getValue().endsWith("false"))
                        getId.run();
                }
            }
        }
    }

    protected String getMessage() {
        // Every "#n" in the message template becomes the channel, and every "WDT" becomes the
        // configuration name.
        return MessagesIP2UI.errorMessage.replace("#n", channel).replace("WDT", configName);
    }
}
