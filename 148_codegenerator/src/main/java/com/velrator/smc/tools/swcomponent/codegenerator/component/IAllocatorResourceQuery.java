/*
 * Adds to the resource query a yes-or-no check for a peripheral given by its id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.component;

import com.velrator.smc.tools.swcomponent.component.IResourceQuery;

public interface IAllocatorResourceQuery extends IResourceQuery{
	boolean queryResourcePeripheral(String pid);
}
