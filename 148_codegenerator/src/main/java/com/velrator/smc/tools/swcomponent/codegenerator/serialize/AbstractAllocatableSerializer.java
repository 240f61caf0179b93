/*
 * Builds a memento tree from a live allocatable using the plain serializer adapters. It follows
 * the same steps as AbstractAllocatableFullSerializer, but the allocatable element carries only
 * the id, with no name or functionId attributes. Options, sockets and children are looked up
 * through IOptionSerializer, IInputSockectSerializer, IOutputSockectSerializer and
 * IAllocatableSerializer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractAllocatableSerializer
		implements IAllocatableSerializer {
	
	private Allocatable allocatable;
	
	public AbstractAllocatableSerializer(Allocatable allocatable) {
		
		this.allocatable = allocatable;
	}

	@Override
	public Memento serialize() {
		// Initialize allocatable memento.
		Memento allocatableMemento = new Memento(
				AllocatableMementoConstants.Ele_Allocatable, allocatable.getId());
		
		// Option source holds the allocatable's options and sockets.
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		// Returning early also skips the child loop, so the children of an allocatable without an
		// option source are not saved.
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
	 * Options that do not adapt to IOptionSerializer are omitted; the rest are appended in
	 * getOptions order, ahead of any socket mementos.
	 */
	protected void serializeOption(IOption option, Memento allocatableMemento) {
		IOptionSerializer serializer = option.getAdapter(IOptionSerializer.class);
		if(null == serializer) {
			return;
		}
		Memento optionMemento = serializer.serialize();
		allocatableMemento.putChild(optionMemento);		
	}
	
	protected void serializeInputSocket(IInputSocket inputSocket, Memento allocatableMemento) {
		IInputSockectSerializer serializer = inputSocket.getAdapter(IInputSockectSerializer.class);
		if(null == serializer) {
			return;
		}
		Memento inputSocketMemento = serializer.serialize();
		allocatableMemento.putChild(inputSocketMemento);
	}
	

	protected void serializeOutputSocket(IOutputSocket outputSocket, Memento allocatableMemento) {
		IOutputSockectSerializer serializer = outputSocket.getAdapter(IOutputSockectSerializer.class);
		if(null == serializer) {
			return;
		}
		Memento outputSocketMemento = serializer.serialize();
		allocatableMemento.putChild(outputSocketMemento);		
	}
	
	
	/**
	 * Disabled children are skipped along with everything under them.
	 */
	protected void serializeChild(Memento parentMemento, Allocatable child) {
		if(false == child.getEnable()) {
			return;
		}
		
		// Recursion uses the child's IAllocatableSerializer, so a child that offers only the full
		// serializer adapter is left out of this tree.
		IAllocatableSerializer serializer = child.getAdapter(IAllocatableSerializer.class);
		if(null == serializer) {
			return;
		}
		
		Memento childMemento = serializer.serialize();
		parentMemento.putChild(childMemento);
	}

}
