/*
 * Notified with a DiagramDataSourceModifyEvent after a diagram data source changes.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public interface IDiagramDataSourceModifyListener {
	void sourceModified(DiagramDataSourceModifyEvent event);
}
