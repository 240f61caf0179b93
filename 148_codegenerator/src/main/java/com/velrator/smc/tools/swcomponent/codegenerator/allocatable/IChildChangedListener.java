/*
 * Single-method callback interface that receives each ChildChangedEvent passed to childChanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.allocatable;

public interface IChildChangedListener {
	void childChanged(ChildChangedEvent event);
}
