/*
 * Carries the changed diagram data source to each IDiagramDataSourceModifyListener.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public class DiagramDataSourceModifyEvent {
	private IDiagramDataSource diagramDataSource;

	public DiagramDataSourceModifyEvent(IDiagramDataSource diagramDataSource) {
		this.diagramDataSource = diagramDataSource;
	}
	
	public IDiagramDataSource getDiagramDataSource() {
		return diagramDataSource;
	}
}
