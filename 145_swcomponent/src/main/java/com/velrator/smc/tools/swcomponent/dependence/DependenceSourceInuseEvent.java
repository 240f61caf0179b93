/*
 * Wraps one IConfigurationDependenceSource, passed to IDependenceSourceInuseListener.inuseChanged;
 * the source is fixed at construction.
 */
package com.velrator.smc.tools.swcomponent.dependence;

public class DependenceSourceInuseEvent {
	private IConfigurationDependenceSource source;
	public DependenceSourceInuseEvent(IConfigurationDependenceSource source){
		this.source = source;
	}
	public IConfigurationDependenceSource getSource(){
		return this.source;
	}
}
