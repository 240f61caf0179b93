/*
 * Turns a live allocatable and its enabled descendants into a memento tree. serialize writes an
 * allocatable element carrying the id, name and functionId. It then appends one child memento per
 * option, input socket and output socket that has a full serializer adapter, and one per enabled
 * child allocatable, obtained by recursing through that child's IAllocatableFullSerializer. Items
 * without an adapter are left out without notice.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractAllocatableFullSerializer
		implements IAllocatableFullSerializer {
	
	private Allocatable allocatable;
	
	public AbstractAllocatableFullSerializer(Allocatable allocatable) {
		
		this.allocatable = allocatable;
	}

	@Override
	public Memento serialize() {
		// Initialize allocatable memento.
		Memento allocatableMemento = new Memento(
				AllocatableMementoConstants.Ele_Allocatable, allocatable.getId());
		allocatableMemento.putString(AllocatableMementoConstants.Att_Allocatable_Name, 
				allocatable.getName());
		// The full deserializer and AllocatableMatchTracker later read this functionId attribute
		// to pair a nested memento with a live child.
		allocatableMemento.putString(AllocatableMementoConstants.Att_Allocatable_FunctionId,
				allocatable.getFunctionId());
		
		// Option source holds the allocatable's options and sockets.
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		// Returning here also skips the child loop, so an allocatable without an option source is
		// saved without any of its children.
		if(null == optionSource) {
			return allocatableMemento;
		}
		
		// Serialize the options.
		for(IOption option : optionSource.getOptions()) {
			serializeOption(option, allocatableMemento);
		}
		
		// Serialize the input sockets.
		for(IInputSocket inputSocket : optionSource.getInputSockets()) {
			serializeInputSocket(inputSocket, allocatableMemento);
		}
		
		// Serialize the output sockets.
		for(IOutputSocket outputSocket : optionSource.getOutputSockets()) {
			serializeOutputSocket(outputSocket, allocatableMemento);
		}
		
		// Serialize the children allocatables.
		for(Allocatable child : allocatable.getChildren()) {
			serializeChild(allocatableMemento, child);
		}
		
		return allocatableMemento;
	}

	/**
	 * Protected so subclasses can change how each option is written; option mementos are appended
	 * in the order getOptions returns them, ahead of all socket mementos.
	 */
	protected void serializeOption(IOption option, Memento allocatableMemento) {
		IOptionFullSerializer serializer = option.getAdapter(IOptionFullSerializer.class);
		if(null == serializer) {
			return;
		}
		Memento optionMemento = serializer.serialize();
		allocatableMemento.putChild(optionMemento);		
	}
	
	protected void serializeInputSocket(IInputSocket inputSocket, Memento allocatableMemento) {
		IInputSockectFullSerializer serializer = inputSocket.getAdapter(IInputSockectFullSerializer.class);
		if(null == serializer) {
			return;
		}
		Memento inputSocketMemento = serializer.serialize();
		allocatableMemento.putChild(inputSocketMemento);
	}
	

	protected void serializeOutputSocket(IOutputSocket outputSocket, Memento allocatableMemento) {
		IOutputSockectFullSerializer serializer = outputSocket.getAdapter(IOutputSockectFullSerializer.class);
		if(null == serializer) {
			return;
		}
		Memento outputSocketMemento = serializer.serialize();
		allocatableMemento.putChild(outputSocketMemento);		
	}
	
	
	/**
	 * A disabled child is dropped along with its whole subtree, because recursion happens only
	 * through the child's own serializer.
	 */
	protected void serializeChild(Memento parentMemento, Allocatable child) {
		if(false == child.getEnable()) {
			return;
		}
		
		// The child's IAllocatableFullSerializer decides the child's memento, so a subclass chosen
		// per child can add attributes there.
		IAllocatableFullSerializer serializer = child.getAdapter(IAllocatableFullSerializer.class);
		if(null == serializer) {
			return;
		}
		
		Memento childMemento = serializer.serialize();
		parentMemento.putChild(childMemento);
	}

}
