/*
 * Combines the resource queries of every allocator in a component context into one IResourceQuery.
 * The constructor takes, once, the IResourceQuery adapter of each allocator the context returns
 * and skips allocators offering none, so allocators added later are not consulted. Each query
 * method returns true as soon as any collected query reports the resource. It returns false when
 * none do, including when no allocator offered an adapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.component;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.component.IResourceQuery;

import java.util.Collection;
import java.util.LinkedList;

public class ComponentResourceQuery implements IResourceQuery {
	
	private Collection<IResourceQuery> queries;
	
	public ComponentResourceQuery(AbstractComponentContext allocatorContext){
		queries = new LinkedList<IResourceQuery>();
		initialize(allocatorContext);
	}
	
	private void initialize(AbstractComponentContext allocatorContext){
		for(Allocator allocator : allocatorContext.getAllocators()){
			IResourceQuery query = allocator.getAdapter(IResourceQuery.class);
			if(query != null){
				queries.add(query);
			}
		}
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.component.IResourceQuery#queryPin(java.lang.String)
	 */
	@Override
	public boolean queryPin(String functionId) {
		// Queries run in the context's allocator order; the first true stops the scan, so later
		// queries are not called.
		for(IResourceQuery query : queries){
			if(query.queryPin(functionId)){
				return true;
			}
		}
		return false;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.component.IResourceQuery#queryInterrupt(java.lang.String)
	 */
	@Override
	public boolean queryInterrupt(String functionId) {
		for(IResourceQuery query : queries){
			if(query.queryInterrupt(functionId)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.component.IResourceQuery#queryPeripheral(java.lang.String)
	 */
	@Override
	public boolean queryPeripheral(String peripheralId) {
		for(IResourceQuery query : queries){
			if(query.queryPeripheral(peripheralId)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.component.IResourceQuery#queryRegister(java.lang.String)
	 */
	@Override
	public boolean queryRegister(String registerId) {
		for(IResourceQuery query : queries){
			if(query.queryRegister(registerId)){
				return true;
			}
		}
		return false;
	}
}
