/*
 * Callback interface notified after a configuration's diagram is replaced.
 */
package com.velrator.smc.tools.swcomponent.sms.component;

public interface IConfigurationDiagramChangedListener {

	void diagramChanged(ConfigurationDiagramChangedEvent event);
}
