/*
 * Plug-in activator that, on start, stores the bundle context and the shared instance, then
 * registers six event handlers with the OSGi framework. Each handler is bound to one topic through
 * the EventAdmin topic property. It also registers a tree viewer service. getService resolves
 * services through the stored context. The static log helpers write to the plug-in log only while
 * the shared instance is set, and stop clears it. So start must run before getService works or
 * logging has any effect.
 */
package com.velrator.smc.tools.swcomponent.ui;

import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent.AsynConfigurationAddedEventHandler;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent.SynConfigurationAddedEventHandler;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent.SynConfigurationInuseEventHandler;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent.SynConfigurationRemovedEventHandler;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent.SynConfigurationRenameEventHandler;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent.SynProblemCheckEventHandler;

import java.util.Dictionary;
import java.util.Hashtable;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.event.EventAdmin;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

/**
 * The activator class controls the plug-in life cycle
 */
@SuppressWarnings("deprecation")
public class ComponentUI extends AbstractUIPlugin {

    // The plug-in ID
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.ui"; //$NON-NLS-1$

    // The shared instance
    private static ComponentUI instance;

    /**
     * Assigned in start and not cleared in stop; getService reads it on every call.
     */
    public BundleContext smcUIContext;

    /**
     * Valid only after start() has stored the context; before that smcUIContext is null and this
     * throws a NullPointerException.
     */
    public <T> T getService(Class<T> classId) {
        ServiceReference<T> reference = smcUIContext.getServiceReference(classId);
        T service = smcUIContext.getService(reference);
        return service;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
        // The base class starts first, so its log is available by the time the shared instance is
        // published below.
        super.start(context);
        // Only a start with no current instance sets it; stop resets it to null, so a later
        // restart sets it again.
        if (instance == null) {
            setPlugin(this);
        }
        this.smcUIContext = context;
        context.getServiceReference(EventAdmin.class);

        // Each array holds one topic, and each of the four arrays is paired with one handler
        // below.
        String[] addedTopics = {"com/velrator/smc/swcomponent/syn/ConfigurationAdded"};
        String[] removedTopics = {"com/velrator/smc/swcomponent/syn/ConfigurationRemoved"};
        String[] renameTopics = {"com/velrator/smc/swcomponent/syn/ConfigurationRename"};
        String[] inuseTopics = {"com/velrator/smc/swcomponent/syn/ConfigurationInuse"};
        Hashtable<String, String[]> addedProperty = new Hashtable<String, String[]>();
        Hashtable<String, String[]> inuseProperty = new Hashtable<String, String[]>();
        Hashtable<String, String[]> renameProperty = new Hashtable<String, String[]>();
        Hashtable<String, String[]> removedProperty = new Hashtable<String, String[]>();

        // EVENT_TOPIC is the registration property that EventAdmin matches against posted event
        // topics; a handler registered without it receives no events.
        addedProperty.put(EventConstants.EVENT_TOPIC, addedTopics);
        inuseProperty.put(EventConstants.EVENT_TOPIC, inuseTopics);
        removedProperty.put(EventConstants.EVENT_TOPIC, removedTopics);
        renameProperty.put(EventConstants.EVENT_TOPIC, renameTopics);
        // No registration object is kept; the framework unregisters these services when the bundle
        // stops.
        context.registerService(EventHandler.class.getName(), new SynConfigurationAddedEventHandler(),
                addedProperty);
        context.registerService(EventHandler.class.getName(), new SynConfigurationRemovedEventHandler(),
                removedProperty);
        context.registerService(EventHandler.class.getName(), new SynConfigurationRenameEventHandler(),
                renameProperty);
        context.registerService(EventHandler.class.getName(), new SynConfigurationInuseEventHandler(),
                inuseProperty);
        // Registered under its own class with no properties, so
        // getService(ProvideTreeViewerService.class) can find it.
        context.registerService(ProvideTreeViewerService.class, new ProvideTreeViewerService(), null);

        // This topic differs from the synchronous added topic only in one path segment, so the two
        // added handlers receive separate events.
        String[] ASSUR_TOPICS = {"com/velrator/smc/swcomponent/asyn/ConfigurationAdded"};
        Hashtable<String, String[]> asynAddedProperty = new Hashtable<String, String[]>();
        asynAddedProperty.put(EventConstants.EVENT_TOPIC, ASSUR_TOPICS);
        context.registerService(EventHandler.class.getName(), new AsynConfigurationAddedEventHandler(),
                asynAddedProperty);
        // Here the topic is given as a single String rather than an array; EventAdmin accepts
        // either form for EVENT_TOPIC.
        Dictionary<String, Object> properties = new Hashtable<String, Object>();
        properties.put(EventConstants.EVENT_TOPIC, "com/velrator/smc/syn/ProblemCheck");
        context.registerService(EventHandler.class.getName(), new SynProblemCheckEventHandler(), properties);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // Clearing the instance first makes log a no-op during and after shutdown.
        setPlugin(null);
        super.stop(context);
    }

    private static void setPlugin(ComponentUI plugin) {
        instance = plugin;
    }

    /**
     * Returns the shared instance
     *
     * @return the shared instance
     */
    public static ComponentUI getInstance() {
        return instance;
    }

    /**
     * Returns an image descriptor for the image file at the given path
     *
     * @param path the path
     * @return the image descriptor
     */
    public static ImageDescriptor getImageDescriptor(String path) {
        // The path is resolved relative to this plug-in's bundle.
        return imageDescriptorFromPlugin(PLUGIN_ID, path);
    }

    public static void log(Status status) {
        // Both checks let logging before start or after stop drop the status silently instead of
        // throwing.
        if (getInstance() != null && getInstance().getLog() != null) {
            getInstance().getLog().log(status);
        }
    }

    public static void log(String msg) {
        log(new Status(Status.INFO, PLUGIN_ID, msg));
    }

    public static void logException(Exception e) {
        // ERROR severity, with the exception attached so its stack trace reaches the log.
        log(new Status(Status.ERROR, PLUGIN_ID, e.getMessage(), e));
    }

}
