package com.velrator.smc.tools.swcomponent.dependence;

/**
 * <P>
 * DESCRIPTION : The configuration's dependence source listener.
 * </P>
 */
public interface IDependenceSourceInuseListener {
	/**
	 * Called with an event naming the source whose in-use state changed.
	 */
	void inuseChanged(DependenceSourceInuseEvent event);
}
