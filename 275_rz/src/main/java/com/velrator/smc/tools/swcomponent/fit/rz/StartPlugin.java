/*
 * At start, subscribes two handlers to the software-component generation events by registering
 * each one as an OSGi EventHandler service whose topic property holds its single topic.
 */
package com.velrator.smc.tools.swcomponent.fit.rz;

import com.velrator.smc.tools.swcomponent.fit.rz.events.SynPreSWCGeneratingEventHandler;
import com.velrator.smc.tools.swcomponent.fit.rz.events.SynSWCGeneratedEventHandler;
import com.velrator.smc.ui.Activator;
import com.velrator.smc.ui.page.IStartPlugin;

import java.util.Hashtable;

import org.eclipse.jdt.annotation.NonNull;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

public class StartPlugin implements IStartPlugin {
    @Override
    public void start() {
        registerEvent("com/velrator/smc/swcomponent/syn/SWCGenerating", new SynPreSWCGeneratingEventHandler());
        registerEvent("com/velrator/smc/swcomponent/syn/SWCGenerated", new SynSWCGeneratedEventHandler());
    }

    private void registerEvent(String topic, @NonNull Object eventHandler) {
        String[] topics = { topic };
        Hashtable<String, String[]> topicProperty = new Hashtable<String, String[]>();
        topicProperty.put(EventConstants.EVENT_TOPIC, topics);
        // The bundle context comes from the bundle that holds Activator, so the registrations
        // belong to that bundle; when the context is null, as for a bundle not yet started, the
        // handler is skipped without any message.
        BundleContext context = FrameworkUtil.getBundle(Activator.class).getBundleContext();
        if (null != context) {
            context.registerService(EventHandler.class.getName(), eventHandler, topicProperty);
        }
    }
}
