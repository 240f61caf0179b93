/*
 * Checks a saved allocatable memento against a live allocatable, then applies it in a second pass.
 * testDeserialize builds lookup maps from the live allocatable's option source and children. It
 * matches each option, isocket, osocket and nested allocatable memento by function id or key,
 * recording either that item's own tracker or a mismatch tracker in an AllocatableMatchTracker,
 * and recurses through each child's IAllocatableFullDeserializer adapter. deserialize takes that
 * tracker tree, rebuilds the same maps and hands each tracker whose transfer flag is set to the
 * matching item's deserializer. The recoverChild hooks run before each child lookup in both passes
 * and do nothing unless a subclass overrides them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAllocatableFullDeserializer implements
               IAllocatableFullDeserializer {
	
    /**
     * The live allocatable whose options, sockets and children the mementos are matched against;
     * both passes read it.
     */
    private Allocatable allocatable;
	
	public AbstractAllocatableFullDeserializer(Allocatable allocatable) {
		
        this.allocatable = allocatable;
		
	}

	/**
	 * Builds the tracker in a fixed order: options, input sockets, output sockets, then child
	 * allocatables. Each memento entry is matched on its own, so an entry with no live counterpart
	 * yields a mismatch tracker instead of stopping the pass. Live items absent from the memento
	 * get no tracker at all.
	 */
	@Override
	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
		IAllocatableOptionSource optionSource = 
				allocatable.getAdapter(IAllocatableOptionSource.class);
		
		AllocatableMatchTracker allocatableTracker = 
				new AllocatableMatchTracker(allocatable, allocatableMemento);
		Map<String, IOption> optionMap = getOptionMap(optionSource);
		
		// The element names option, isocket and osocket are written out here as literals, so they
		// have to agree with the names the option and socket serializers emit.
		for(Memento optionMemento : allocatableMemento.getChildren("option")) {
			testOptionDeserialize(optionMemento, optionMap, allocatableTracker);
		}
		
		Map<String, IInputSocket> inputSocketMap = getInputSocketMap(optionSource);
		for(Memento inputMemento : allocatableMemento.getChildren("isocket")) {
			testInputSocketDeserialize(inputMemento, inputSocketMap, allocatableTracker);
		}
		
		Map<String, IOutputSocket> outputSocketMap = getOutputSocketMap(optionSource);
		for(Memento outputMemento : allocatableMemento.getChildren("osocket")) {
			testOutputSocketDeserialize(outputMemento, outputSocketMap, allocatableTracker);
		}
		
		Map<String, Allocatable> allocatableMap = getAllocatableMap(allocatable);
		for(Memento childMemento : allocatableMemento.getChildren(AllocatableMementoConstants.Ele_Allocatable)) {
			testChildDeserialize(allocatable, allocatableMap, allocatableTracker, childMemento);
		}
		
		
		return allocatableTracker;
	}

	/**
	 * Maps options by getFunctionId, the key testOptionDeserialize reads from the functionId
	 * attribute. If two options share an id, the one later in getOptions replaces the earlier, so
	 * only it can be matched.
	 */
	private Map<String, IOption> getOptionMap(IAllocatableOptionSource optionSource) {
		Map<String, IOption> optionMap = new HashMap<String, IOption>();
		for(IOption option : optionSource.getOptions()) {
			optionMap.put(option.getFunctionId(), option);
		}
		return optionMap;
	}
	
	/**
	 * Input sockets are keyed by getFunctionKey and matched against the memento's functionKey
	 * attribute; with duplicate keys the last socket wins.
	 */
	private Map<String, IInputSocket> getInputSocketMap(IAllocatableOptionSource optionSource) {
        Map<String, IInputSocket> inputSocketMap = new HashMap<String, IInputSocket>();
        for(IInputSocket inputSocket : optionSource.getInputSockets()) {
            inputSocketMap.put(inputSocket.getFunctionKey(), inputSocket);
        }
		return inputSocketMap;
	}
	
	/**
	 * Same keying as the input socket map, by function key, with the last socket winning on a
	 * duplicate key.
	 */
	private Map<String, IOutputSocket> getOutputSocketMap(IAllocatableOptionSource optionSource) {
        Map<String, IOutputSocket> outputSocketMap = new HashMap<String, IOutputSocket>();
        for(IOutputSocket inputSocket : optionSource.getOutputSockets()) {
            outputSocketMap.put(inputSocket.getFunctionKey(), inputSocket);
        }
        return outputSocketMap;
    }
	
	/**
	 * Keyed by child function id, which testChildDeserialize and deserializeChild compare with the
	 * functionId attribute that AbstractAllocatableFullSerializer writes.
	 */
	private Map<String, Allocatable> getAllocatableMap(Allocatable parentAllocatable) {
		Map<String, Allocatable> allocatableMap = new HashMap<String, Allocatable>();
        for(Allocatable child : parentAllocatable.getChildren()) {
        	allocatableMap.put(child.getFunctionId(), child);
        }
        return allocatableMap;
	}
	
	/**
	 * Records exactly one tracker per output socket memento. It records a mismatch tracker when no
	 * live socket has the memento's functionKey or the socket offers no
	 * IOutputSocketFullDeserializer, and otherwise the tracker that socket's deserializer returns.
	 */
	private void testOutputSocketDeserialize(Memento outputMemento,
			Map<String, IOutputSocket> outputSockets,
			IAllocatableSerializeTracker allocatableTracker) {
		IOutputSocket outputSocket = outputSockets.get(outputMemento.getString("functionKey"));
		if(null == outputSocket) {
			allocatableTracker.addOutputSocketTracker(new OutputSocketMismatchTracker(outputMemento));
			return;
		}
		
		IOutputSocketFullDeserializer socketDeserializer = 
				outputSocket.getAdapter(IOutputSocketFullDeserializer.class);
		if(null == socketDeserializer) {
			allocatableTracker.addOutputSocketTracker(new OutputSocketMismatchTracker(outputMemento));
			return;
		}
		
		IOutputSocketSerializeTracker socketTracker = 
				socketDeserializer.testDeserialize(outputMemento);
		allocatableTracker.addOutputSocketTracker(socketTracker);
	}
	

	/**
	 * Same pattern as the output socket case, using the input socket map and
	 * IInputSocketFullDeserializer.
	 */
	private void testInputSocketDeserialize(Memento inputMemento,
			Map<String, IInputSocket> inputSockets,
			IAllocatableSerializeTracker allocatableTracker) {
		IInputSocket inputSocket = inputSockets.get(inputMemento.getString("functionKey"));
		if(null == inputSocket) {
			allocatableTracker.addInputSocketTracker(new InputSocketMismatchTracker(inputMemento));
			return;
		}
		
		IInputSocketFullDeserializer socketDeserializer = 
				inputSocket.getAdapter(IInputSocketFullDeserializer.class);
		if(null == socketDeserializer) {
			allocatableTracker.addInputSocketTracker(new InputSocketMismatchTracker(inputMemento));
			return;
		}
		
		IInputSocketSerializeTracker socketTracker = socketDeserializer.testDeserialize(inputMemento);
		allocatableTracker.addInputSocketTracker(socketTracker);
		
	}

	/**
	 * Protected so subclasses can change option matching. Example: a memento option with
	 * functionId A, checked against a map holding only B, gives an OptionMismatchTracker for A;
	 * with A present and adaptable, the tracker comes from A's own testDeserialize.
	 */
	protected void testOptionDeserialize(Memento optionMemento, Map<String, IOption> options,
			IAllocatableSerializeTracker allocatableTracker) {
		IOption option = options.get(optionMemento.getString("functionId"));
		if(null == option) {
			allocatableTracker.addOptionTracker(new OptionMismatchTracker(optionMemento));
			return;
		}
		
		IOptionFullDeserializer optionDeserializer = option.getAdapter(IOptionFullDeserializer.class);
		if(null == optionDeserializer) {
			allocatableTracker.addOptionTracker(new OptionMismatchTracker(optionMemento));
			return;
		}
		IOptionSerializeTracker optionTracker = optionDeserializer.testDeserialize(optionMemento);
		allocatableTracker.addOptionTracker(optionTracker);
	}
	
	/**
	 * Matches a nested allocatable memento by its functionId and recurses into that child's own
	 * testDeserialize, so the returned tracker tree mirrors the memento's nesting. Unmatched or
	 * non-adaptable children become AllocatableMismatchTracker leaves, and nothing below them is
	 * examined.
	 */
	protected void testChildDeserialize(Allocatable parentAllocatable, Map<String, Allocatable> allocatableMap,
			IAllocatableSerializeTracker parentTracker, Memento childMemento) {
		// Called before the lookup for every child memento, matched or not.
		recoverChild(parentAllocatable, childMemento);
		
		String functionId = childMemento.getString(AllocatableMementoConstants.Att_Allocatable_FunctionId);
		Allocatable childAllcoatable = allocatableMap.get(functionId);
		if(null == childAllcoatable) {
			parentTracker.addchild(new AllocatableMismatchTracker(childMemento));
			return;
		}
		
		IAllocatableFullDeserializer childDeserializer = 
				childAllcoatable.getAdapter(IAllocatableFullDeserializer.class);
		if(null == childDeserializer) {
			parentTracker.addchild(new AllocatableMismatchTracker(childMemento));
			return;
		}
		
		IAllocatableSerializeTracker childSerializeTracker = childDeserializer.testDeserialize(childMemento);
		parentTracker.addchild(childSerializeTracker);
		
	}
	
	/**
	 * Empty hook for subclasses; during the test pass it receives the parent and the child
	 * memento.
	 */
	protected void recoverChild(Allocatable parentAallocatable, Memento childMemento) {
		
	}

	/**
	 * Expects the tracker that testDeserialize produced for this same allocatable. It walks the
	 * trackers in the order their getters return them and applies options, input sockets, output
	 * sockets and children in the same order as the test pass.
	 */
	@Override
	public void deserialize(IAllocatableSerializeTracker allocatableTracker) {
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		// The maps are rebuilt from the live allocatable instead of being carried over from
		// testDeserialize, so lookups reflect the allocatable's state at the time of this call.
		Map<String, IOption> optionMap = getOptionMap(optionSource);
		for(IOptionSerializeTracker optionTracker : allocatableTracker.getOptionTrackers()) {
			deserializeOption(optionTracker, optionMap);
		}
		
		Map<String, IInputSocket> inputSocketMap = getInputSocketMap(optionSource);
		for(IInputSocketSerializeTracker socketTracker : allocatableTracker.getInputSocketTrackers()) {
			deserializeInputSocket(socketTracker, inputSocketMap);
		}
		
		Map<String, IOutputSocket> outputSocketMap = getOutputSocketMap(optionSource);		
		for(IOutputSocketSerializeTracker socketTracker : allocatableTracker.getOutputSocketTrackers()) {
			deserializeOutputSocket(socketTracker, outputSocketMap);
		}
		
		Map<String, Allocatable> allocatableMap = getAllocatableMap(allocatable);
		for(IAllocatableSerializeTracker childTrakcer : allocatableTracker.getChildren()) {
			deserializeChild(allocatable, allocatableMap, allocatableTracker, childTrakcer);
		}
		
	}

	/**
	 * Returns without any record when the tracker is not marked for transfer, when no live socket
	 * has its function key, or when the socket has no full deserializer.
	 */
	private void deserializeOutputSocket(
			IOutputSocketSerializeTracker socketTracker,
			Map<String, IOutputSocket> outputSocketMap) {
		if(false == socketTracker.getTransfer()) {
			return;
		}
		
		IOutputSocket socket = outputSocketMap.get(socketTracker.getSocketFunctionKey());
		if(null == socket) {
			return;
		}
		
		IOutputSocketFullDeserializer socketDeserializer = socket.getAdapter(IOutputSocketFullDeserializer.class);
		if(null == socketDeserializer) {
			return;
		}
		socketDeserializer.deserialize(socketTracker);
		
	}

	/**
	 * Input socket counterpart of deserializeOutputSocket, with the same three silent skips.
	 */
	private void deserializeInputSocket(
			IInputSocketSerializeTracker socketTracker,
			Map<String, IInputSocket> inputSocketMap ) {
		if(false == socketTracker.getTransfer()) {
			return;
		}
		
		IInputSocket socket = inputSocketMap.get(socketTracker.getSocketFunctionKey());
		if(null == socket) {
			return;
		}
		
		IInputSocketFullDeserializer socketDeserializer = socket.getAdapter(IInputSocketFullDeserializer.class);
		if(null == socketDeserializer) {
			return;
		}
		socketDeserializer.deserialize(socketTracker);
		
	}

	/**
	 * Looks the option up by the tracker's function id; any failed check leaves the option
	 * untouched.
	 */
	protected void deserializeOption(IOptionSerializeTracker optionTracker, Map<String, IOption> optionMap) {
		if(false == optionTracker.getTransfer()) {
			return;
		}
		
		IOption option = optionMap.get(optionTracker.getFunctionId());
		if(null == option) {
			return;
		}
		
		IOptionFullDeserializer optionDeserializer = option.getAdapter(IOptionFullDeserializer.class);
		if(null == optionDeserializer) {
			return;
		}
		
		optionDeserializer.deserialize(optionTracker);
	}
	
	/**
	 * Recurses only when the tracker names a live child by function id and that child provides a
	 * full deserializer; the child then applies its own subtree from childTracker.
	 */
	protected void deserializeChild(Allocatable parentAallocatable, Map<String, Allocatable> allocatableMap,
			IAllocatableSerializeTracker parentTracker, IAllocatableSerializeTracker childTracker) {
		recoverChild(parentAallocatable, childTracker);
		Allocatable childAllocatable = allocatableMap.get(childTracker.getAllocatableFunctionId());
		if(null == childAllocatable) {
			return;
		}
		IAllocatableFullDeserializer childDeserializer = 
				childAllocatable.getAdapter(IAllocatableFullDeserializer.class);
		if(null == childDeserializer) {
			return;
		}
		childDeserializer.deserialize(childTracker);
	}
	
	/**
	 * Empty hook, the tracker-based counterpart of the memento overload, called once per child
	 * tracker before its lookup.
	 */
	protected void recoverChild(Allocatable parentAallocatable, IAllocatableSerializeTracker childTracker) {
		
	}

	

}
