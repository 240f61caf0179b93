package com.velrator.smc.tools.swcomponent.fit.model.mdf;

/**
 * Event to notify relevant Editor(s) that the NodeModel has been updated.
 */
public interface INodeUpdatedEventListener {
	/**
	 * Triggered when a node model has been updated
	 * 
	 * @param nodeModel The node model that has been updated
	 */
	public void nodeUpdated(BaseNodeModel nodeModel);
}
