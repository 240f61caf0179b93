/*
 * OSGi event handler for the configuration-added topic. For each configuration in the event, it
 * attaches the shared ConfigurationPeripheralSourceListener to that configuration's
 * ConfigurationPeripheralSource adapter. Null configurations and configurations without that
 * adapter are skipped.
 */
package com.velrator.smc.tools.swcomponent.fit.peripheral;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationAddedEvent;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

@Component(

	property = {
		EventConstants.EVENT_TOPIC + ":String=com/velrator/smc/swcomponent/syn/ConfigurationAdded"
	}

)
public class SynConfigurationAddedEvent_PeripheralHandler implements EventHandler {

	@Override
	public void handleEvent(Event event) {
		try {
			// An event of another class fails this cast, and the resulting exception is caught and
			// printed below, so nothing is attached.
			SynConfigurationAddedEvent ce = (SynConfigurationAddedEvent)event;
			for( IConfiguration configuration: ce.getConfiguration() ) {
				handlePeripheralSource(configuration);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void handlePeripheralSource(IConfiguration configuration) {
		if( configuration == null ) {
			return;
		}
		
		ConfigurationPeripheralSource peripheralSource = configuration.getAdapter(ConfigurationPeripheralSource.class);
		
		if( peripheralSource == null ) {
			return;
		}
		// Because the source keeps listeners in a set, repeated added events do not register the
		// shared listener twice.
		peripheralSource.addSourceListener(ConfigurationPeripheralSourceListener.configurationPeripheralSourceListener);
	}

}
