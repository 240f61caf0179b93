/*
 * Subscribes to the preference-update topic and, for each such event, refreshes the ModuleRegistry
 * singleton and then the static source setup, holding no state of its own.
 */
package com.velrator.smc.tools.swcomponent.fit.eventhandler;

import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.component.SourceInitialier;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * PreferenceUpdateHandler.java<br>
 * 
 * <pre>
 * When the preferences are updated, refresh the module block list
 * and reinitialize the sources.
 * </pre>
 */
@Component(property = "event.topics:String=" + "com/velrator/smc/tools/swcomponent/ui/onpreferenceupdate")
public class PreferenceUpdateHandler implements EventHandler {

    @Override
    public void handleEvent(Event event) {
        // The topic is checked again, so an event on any other topic is ignored even if it is
        // delivered here.
        if ("com/velrator/smc/tools/swcomponent/ui/onpreferenceupdate".equals(event.getTopic())) {
            ModuleRegistry.getInstance().updateBlockList();
            SourceInitialier.reinitialize();
        }
    }
}
