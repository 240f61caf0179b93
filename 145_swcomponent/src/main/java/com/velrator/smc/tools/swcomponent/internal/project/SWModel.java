/*
 * Drives one project's software-component model through the component service. It loads and
 * releases the project's service entry, opens and closes its sources, writes and reads
 * configurations under a "tool"/"SWComponent" memento, checks them, and starts or stops event
 * monitoring. Every service access goes through a ServiceWriter or ServiceReader subclass whose
 * operation receives the IComponentService. Order matters: initializeService loads the entry that
 * the serialize, deserialize, dispose and checkup methods look up, and deinitializeService
 * releases it. Deserialization can run as a test that yields one tracker per configuration, and
 * configurations can then be built from those trackers.
 */
package com.velrator.smc.tools.swcomponent.internal.project;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.Source;
import com.velrator.smc.tools.swcomponent.internal.code.MessageHandler;
import com.velrator.smc.tools.swcomponent.internal.problem.AsynComponentProblemHandler;
import com.velrator.smc.tools.swcomponent.internal.problem.AsynConfigurationProblemHandler;
import com.velrator.smc.tools.swcomponent.internal.serialize.SWComponentSerializer_V1_0_0_0;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class SWModel {

    private ISMCProject project;

    public SWModel(ISMCProject project){
        this.project = project;
    }

    /**
     * The project's service entry is loaded first, in a separate run, and only after that is every
     * source opened for the project.
     */
    public void initializeService(){
        //create component service
        ServiceWriter<IComponentService> createComponentService = new ServiceWriter<IComponentService>(IComponentService.class){
            protected void operation(IComponentService service){
                service.loadServiceEntry(project);
            }
        };
        createComponentService.run();

        //create source
        ServiceWriter<IComponentService> initializeSourceService = new ServiceWriter<IComponentService>(IComponentService.class){
            protected void operation(IComponentService service){
                for (Source source : service.getSources()){
                    source.open(project);
                }
            }
        };
        initializeSourceService.run();
    }

    /**
     * Mirrors initializeService in reverse: every source is closed for this project first, and
     * only then is the project's service entry released.
     */
    public void deinitializeService(){
        //close source
        ServiceWriter<IComponentService> deinitializeSourceService = new ServiceWriter<IComponentService>(IComponentService.class){
            protected void operation(IComponentService service){
                for (Source source : service.getSources()){
                    source.close(project);
                }
            }
        };
        deinitializeSourceService.run();

        //release component service
        ServiceWriter<IComponentService> releaseComponentService = new ServiceWriter<IComponentService>(IComponentService.class){
            protected void operation(IComponentService service){
                service.releaseServiceEntry(project);
            }
        };
        releaseComponentService.run();
    }

    /**
     * An existing tool child is emptied and refilled in place, keeping that memento object;
     * without one, a new memento is built. Either way, the result is then put under rootMemento.
     */
    public void serializeModel(final Memento rootMemento){
        final Memento toolMemento = rootMemento.getChild("tool", "SWComponent");
        ServiceReader<IComponentService,Memento> serializeConfigurations = new ServiceReader<IComponentService,Memento>(IComponentService.class){
            protected Memento operation(IComponentService service){
                if (toolMemento == null){
                    return serializeModel(project,service.getServiceEntry(project).getConfigurations());
                }
                else{
                    // Old children are removed first, so that only the current configurations are
                    // written under this memento.
                    toolMemento.cleanChildren();
                    return serializeModel(project,service.getServiceEntry(project).getConfigurations(), toolMemento);
                }

            }
        };
        rootMemento.putChild(serializeConfigurations.run());
    }

    public void fullSerializeModel(Memento rootMemento){
        ServiceReader<IComponentService,Memento> serializeConfigurations = new ServiceReader<IComponentService,Memento>(IComponentService.class){
            protected Memento operation(IComponentService service){
                return fullSerializeModel(project,service.getServiceEntry(project).getConfigurations());
            }
        };
        rootMemento.putChild(serializeConfigurations.run());
    }

    /**
     * Public entry for callers holding a configuration collection: it returns a new tool memento
     * filled by the private overload.
     */
    public static Memento serializeModel(ISMCProject project, Collection<IConfiguration> configurations){
        Memento swMemento = new Memento("tool", "SWComponent");
        serializeModel(project, configurations, swMemento);
        return swMemento;
    }

    /**
     * Writes the serializer's version string, then one child per configuration in the collection's
     * order; an empty collection leaves just the version.
     */
    private static Memento serializeModel(ISMCProject project, Collection<IConfiguration> configurations, Memento swMemento){
        SWComponentSerializer_V1_0_0_0 serializer = new SWComponentSerializer_V1_0_0_0();
        swMemento.putString("version", serializer.getVersion());

        for (IConfiguration configuration : configurations){
            swMemento.putChild(serializer.serializeConfiguration(project, configuration));
        }

        return swMemento;
    }

    /**
     * Same layout as serializeModel, but each child comes from fullSerializeConfiguration, and the
     * tool memento is always new rather than an existing one reused.
     */
    public static Memento fullSerializeModel(ISMCProject project, Collection<IConfiguration> configurations){
        Memento swMemento = new Memento("tool", "SWComponent");
        SWComponentSerializer_V1_0_0_0 serializer = new SWComponentSerializer_V1_0_0_0();
        swMemento.putString("version", serializer.getVersion());

        for (IConfiguration configuration : configurations){
            swMemento.putChild(serializer.fullSerializeConfiguration(project, configuration));
        }

        return swMemento;
    }

    public void disposeModel(){
        ServiceWriter<IComponentService> unloadConfigurations = new ServiceWriter<IComponentService>(IComponentService.class){
            protected void operation(IComponentService service){
                IComponentServiceEntry componentSercieEntry = service.getServiceEntry(project);
                // A snapshot list is handed over rather than the entry's own collection, so what
                // is passed does not change if unloading alters that collection.
                Collection<IConfiguration> configurations = new LinkedList<IConfiguration>();
                configurations.addAll(componentSercieEntry.getConfigurations());
                componentSercieEntry.unloadConfigurations(configurations);
            }
        };
        unloadConfigurations.run();
    }

    /**
     * With no tool child in the memento, the result is an empty list, which the reporter shows as
     * having no configurations.
     */
    public Collection<IConfigurationSerializeTracker> testDeserializeModel(Memento rootMemento){
        final Memento toolMemento = rootMemento.getChild("tool", "SWComponent");
        if (toolMemento == null){
            return Collections.emptyList();
        }
        return testDeserializeModel(project, toolMemento);
    }

    /**
     * Tests each "configuration" child on its own: a null tracker is dropped, and an exception is
     * logged and skipped. For example, three children where the second throws give two trackers.
     */
    public static Collection<IConfigurationSerializeTracker> testDeserializeModel(ISMCProject project, Memento toolMemento){
        Collection<IConfigurationSerializeTracker> configuraitonTrackers = new LinkedList<IConfigurationSerializeTracker>();
        SWComponentSerializer_V1_0_0_0 serializer = new SWComponentSerializer_V1_0_0_0();
        for (Memento configurationMemento : toolMemento.getChildren("configuration")){
            try{
                IConfigurationSerializeTracker configTracker = serializer.testDeserializeConfiguration(project, configurationMemento);
                if (configTracker!=null){
                    configuraitonTrackers.add(configTracker);
                }
            }
            catch (Exception e){
                SWPlugin.logException(e);
            }
        }

        return configuraitonTrackers;

    }

    /**
     * Loads in one pass: each configuration is tested and, if the test gives a tracker, built at
     * once, while failures are logged and that configuration is left out. All that survive are
     * loaded into the entry in a single call. With no tool child, nothing is loaded.
     */
    public void deserializeModel(Memento rootMemento){
        final Memento toolMemento = rootMemento.getChild("tool", "SWComponent");
        if (toolMemento == null){
            return;
        }

        final Collection<IConfiguration> configuraitons = new LinkedList<IConfiguration>();
        SWComponentSerializer_V1_0_0_0 serializer = new SWComponentSerializer_V1_0_0_0();
        for (Memento configurationMemento : toolMemento.getChildren("configuration")){
            try{
                IConfigurationSerializeTracker serializeTracker = serializer.testDeserializeConfiguration(project, configurationMemento);
                if (serializeTracker!=null){
                    IConfiguration configuraion = serializer.deserializeConfiguration(project,serializeTracker);
                    configuraitons.add(configuraion);
                }
            }
            catch (Exception e){
                SWPlugin.logException(e);
            }
        }

        ServiceWriter<IComponentService> loadConfigurations = new ServiceWriter<IComponentService>(IComponentService.class){
            protected void operation(IComponentService service){
                IComponentServiceEntry componentSercieEntry = service.getServiceEntry(project);
                componentSercieEntry.loadConfigurations(configuraitons);
            }
        };
        loadConfigurations.run();

    }

    /**
     * Builds configurations from the trackers of an earlier test pass instead of reading the
     * memento again. An exception from deserializeConfiguration propagates here, so
     * loadConfigurations is not reached and nothing is loaded.
     */
    public void deserializeModel(Memento rootMemento, Collection<IConfigurationSerializeTracker> configurationsTrackers){
        final Collection<IConfiguration> configurations = deserializeModel(project,configurationsTrackers);
        ServiceWriter<IComponentService> loadConfigurations = new ServiceWriter<IComponentService>(IComponentService.class){
            protected void operation(IComponentService service){
                IComponentServiceEntry componentSercieEntry = service.getServiceEntry(project);
                componentSercieEntry.loadConfigurations(configurations);
            }
        };
        loadConfigurations.run();
    }

    /**
     * Builds one configuration per tracker, in the trackers' order, without null checks or
     * exception handling.
     */
    public static Collection<IConfiguration> deserializeModel(ISMCProject project, Collection<IConfigurationSerializeTracker> configurationsTrackers){
        final Collection<IConfiguration> configurations = new LinkedList<IConfiguration>();
        SWComponentSerializer_V1_0_0_0 serializer = new SWComponentSerializer_V1_0_0_0();
        for (IConfigurationSerializeTracker configurationTracker : configurationsTrackers){
            IConfiguration configuraion = serializer.deserializeConfiguration(project, configurationTracker);
            configurations.add(configuraion);
        }
        return configurations;
    }

    /**
     * Runs in two passes: every source first checks its model for the project, then each
     * configuration's issue checker runs muteCheck. Configurations without an
     * IConfigurationIssueChecker adapter are skipped.
     */
    public void checkupModel(){
        ServiceWriter<IComponentService> checkSourceModel = new ServiceWriter<IComponentService>(IComponentService.class){
            protected void operation(IComponentService service){
                for (Source source : service.getSources()){
                    source.checkModel(project);
                }
            }
        };
        checkSourceModel.run();

        ServiceWriter<IComponentService> checkIssue = new ServiceWriter<IComponentService>(IComponentService.class){
            protected void operation(IComponentService service){
                IComponentServiceEntry serviceEntry = service.getServiceEntry(project);
                for (IConfiguration configuration : serviceEntry.getConfigurations()){
                    IConfigurationIssueChecker issueChecker = configuration.getAdapter(IConfigurationIssueChecker.class);
                    if (issueChecker!=null){
                        issueChecker.muteCheck();
                    }
                }
            }
        };
        checkIssue.run();
    }

    /**
     * Set by startMonitorModel and reset to null by stopMonitorModel; null means that handler is
     * not registered.
     */
    private MessageHandler messageHandler = null;
    private AsynConfigurationProblemHandler configurationProblemHandler = null;
    private AsynComponentProblemHandler componentProblemHandler = null;

    /**
     * Sources start monitoring first, then the three handlers are each created for their own topic
     * list and registered with the plugin's context.
     */
    public void startMonitorModel(){
        ServiceWriter<IComponentService> startMonitorService = new ServiceWriter<IComponentService>(IComponentService.class){
            protected void operation(IComponentService service){
                for (Source source : service.getSources()){
                    source.startMonitorModel(project);
                }
            }
        };
        startMonitorService.run();

        messageHandler = new MessageHandler(project, new String[]{"com/velrator/smc/swcomponent/syn/ConfigurationFileGenerated", "com/velrator/smc/swcomponent/syn/GeneralFileGenerated"});
        messageHandler.register(SWPlugin.getInstance().getContext());

        configurationProblemHandler = new AsynConfigurationProblemHandler(project, new String[]{"com/velrator/smc/swcomponent/asyn/ConfigurationAdded", "com/velrator/smc/swcomponent/asyn/ConfigurationRemoved", "com/velrator/smc/swcomponent/asyn/ConfigurationInuse", "com/velrator/smc/swcomponent/asyn/ConfigurationRename"});
        configurationProblemHandler.register(SWPlugin.getInstance().getContext());

        componentProblemHandler  = new AsynComponentProblemHandler(project, new String[]{"com/velrator/smc/swcomponent/asyn/ComponentAdded", "com/velrator/smc/swcomponent/asyn/ComponentRemoved"});
        componentProblemHandler.register(SWPlugin.getInstance().getContext());
    }

    /**
     * Sources are stopped on every call. Each handler is unregistered only if it is set, and is
     * then cleared, so calling stop without start, or twice, leaves nothing to do for the
     * handlers.
     */
    public void stopMonitorModel(){
        ServiceWriter<IComponentService> stopMonitorService = new ServiceWriter<IComponentService>(IComponentService.class){
            protected void operation(IComponentService service){
                for (Source source : service.getSources()){
                    source.stopMonitorModel(project);
                }
            }
        };
        stopMonitorService.run();

        if (messageHandler!=null){
            messageHandler.unregister();
            messageHandler = null;
        }

        if (configurationProblemHandler!=null){
            configurationProblemHandler.unregister();
            configurationProblemHandler = null;
        }

        if (componentProblemHandler!=null){
            componentProblemHandler.unregister();
            componentProblemHandler = null;
        }
    }
}
