/*
 * OSGi event handler for the configuration-removed topic, mirroring the added handler. For each
 * configuration in the event, it detaches the shared ConfigurationPeripheralSourceListener from
 * that configuration's ConfigurationPeripheralSource adapter, skipping nulls and configurations
 * without the adapter.
 */
package com.velrator.smc.tools.swcomponent.fit.peripheral;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationRemovedEvent;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;

@Component(

	property = {
		EventConstants.EVENT_TOPIC + ":String=com/velrator/smc/swcomponent/syn/ConfigurationRemoved"
	}

)
public class SynConfigurationRemovedEvent_PeripheralHandler implements EventHandler {

	@Override
	public void handleEvent(Event event) {
		try {
			// An event of another class fails this cast; the exception is caught and printed
			// below, and no listener is detached.
			SynConfigurationRemovedEvent ce = (SynConfigurationRemovedEvent)event;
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
		
		// A no-op when the listener was never added, including when the source's listener set has
		// not yet been created.
		peripheralSource.removeSourceListener(ConfigurationPeripheralSourceListener.configurationPeripheralSourceListener);
	}

}
