/*
 * Answers whether an allocator's resources include a given pin, interrupt, peripheral or register.
 * The constructor has the allocator create one Allocatable tree, and every later query reuses it.
 * Each query asks a node for the matching source adapter and checks it, then walks the children
 * depth-first and stops at the first match. A node without the adapter is not a miss, because its
 * children are still searched. queryResourcePeripheral prefers an IResourcePeripheralQuery adapter
 * on the root and falls back to the tree walk only when none is offered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.component;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.component.IAllocatorResourceQuery;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.register.IAllocatableRegisterSource;

public class AllocatorResourceQuery implements IAllocatorResourceQuery {
	
	private Allocatable allocatable;
	
	public AllocatorResourceQuery(Allocator allocator){
		// The tree is built once here and held for the whole life of this query object.
		allocatable = allocator.createAllocatable();
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.component.IAllocatorResourceQuery#queryPin(java.lang.String)
	 */
	@Override
	public boolean queryPin(String functionId) {
		return queryPin(allocatable, functionId);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.component.IAllocatorResourceQuery#queryInterrupt(java.lang.String)
	 */
	@Override
	public boolean queryInterrupt(String functionId) {
		return queryInterrupt(allocatable, functionId);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.component.IAllocatorResourceQuery#queryPeripheral(java.lang.String)
	 */
	@Override
	public boolean queryPeripheral(String peripheralId) {
		return queryPeripheral(allocatable, peripheralId);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.component.IAllocatorResourceQuery#queryResourcePeripheral(java.lang.String)
	 */
	@Override
	public boolean queryResourcePeripheral(String peripheralId) {
		IResourcePeripheralQuery allocatorPeripheralQuery = allocatable.getAdapter(IResourcePeripheralQuery.class);
		// When the root offers this adapter its answer is final, even when it is false, and the
		// child walk is not tried.
		if(allocatorPeripheralQuery != null){
			return allocatorPeripheralQuery.queryResourcePeripheral(peripheralId);	
		}
		return queryPeripheral(allocatable, peripheralId);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.component.IAllocatorResourceQuery#queryRegister(java.lang.String)
	 */
	@Override
	public boolean queryRegister(String registerId) {
		return queryRegister(allocatable, registerId);
	}

	/**
	 * Example: the root has no pin source, child A's source lacks the function, and A's child B
	 * has it. The root check is skipped, A's own check fails, recursion into B returns true, and
	 * each caller then returns true at once.
	 */
	private boolean queryPin(Allocatable allocatable, String functionId){
		IAllocatablePinSource pinSource = allocatable.getAdapter(IAllocatablePinSource.class);
		if(pinSource != null){
			if(pinSource.containsPin(functionId)){
				return true;
			}
		}
		
		// Recursion depth follows the depth of the Allocatable tree, and a false result means that
		// no node at any level matched.
		for(Allocatable child : allocatable.getChildren()){
			if(queryPin(child, functionId)){
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Follows the same pattern as queryPin, but uses the interrupt source adapter and its
	 * containsInterrupt check.
	 */
	private boolean queryInterrupt(Allocatable allocatable, String functioinId){
		IAllocatableInterruptSource interruptSource = allocatable.getAdapter(IAllocatableInterruptSource.class);
		if(interruptSource != null){
			if(interruptSource.containsInterrupt(functioinId)){
				return true;
			}
		}
		
		for(Allocatable child : allocatable.getChildren()){
			if(queryInterrupt(child, functioinId)){
				return true;
			}
		}
		
		return false;
	}

	/**
	 * This walk also serves as the fallback for queryResourcePeripheral when the root has no
	 * resource query adapter.
	 */
	private boolean queryPeripheral(Allocatable allocatable, String peripheralId){
		IAllocatablePeripheralSource peripheralSource = allocatable.getAdapter(IAllocatablePeripheralSource.class);
		if(peripheralSource != null){
			if(peripheralSource.containsPeripheral(peripheralId)){
				return true;
			}
		}
		
		for(Allocatable child : allocatable.getChildren()){
			if(queryPeripheral(child, peripheralId)){
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Follows the same pattern as the other walks, checking each node's register source and then
	 * its children.
	 */
	private boolean queryRegister(Allocatable allocatable, String registerId){
		IAllocatableRegisterSource registerSource = allocatable.getAdapter(IAllocatableRegisterSource.class);
		if(registerSource != null){
			if(registerSource.containsRegister(registerId)){
				return true;
			}
		}
		
		for(Allocatable child : allocatable.getChildren()){
			if(queryRegister(child, registerId)){
				return true;
			}
		}
		
		return false;
	}
}
