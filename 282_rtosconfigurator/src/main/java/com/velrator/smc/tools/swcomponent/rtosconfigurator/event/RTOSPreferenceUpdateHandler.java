/*
 * On the preference-update topic, reloads the RTOS model and then reinitializes RTOSSource,
 * ignoring the event's content. The order matches the reload after a download in the
 * editor-initialized handler.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.event;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = {
	"event.topics:String=com/velrator/smc/tools/swcomponent/ui/onpreferenceupdate"
})
public class RTOSPreferenceUpdateHandler implements EventHandler {

	@Override
	public void handleEvent(Event event) {
		RTOSManager.reloadRtos();
		RTOSSource.reinitialize();
	}

}
