/*
 * Restores an allocatable from a Memento in two passes. testDeserialize walks the option, input
 * socket, output socket and child entries in that order and builds a tracker tree. For each entry
 * it records either the tracker from the matching part's own deserializer or a mismatch tracker
 * when the part or its deserializer is absent. deserialize then replays that tree and applies only
 * the entries whose part and deserializer can still be found. Children recurse through their own
 * IAllocatableDeserializer adapters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractAllocatableDeserializer implements IAllocatableDeserializer {

	/**
	 * The allocatable this deserializer reads into; both passes resolve options, sockets and
	 * children against it.
	 */
	private Allocatable allocatable;

	public AbstractAllocatableDeserializer(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {

		// Resolved once and passed to every option and socket step of this pass.
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);

		AllocatableMatchTracker allocatableTracker = new AllocatableMatchTracker(allocatable, allocatableMemento);

		// Memento children are grouped by type name: "option", "isocket", "osocket" and
		// "allocatable"; this method reads no other child type.
		for (Memento optionMemento : allocatableMemento.getChildren("option")) {
			testOptionDeserialize(optionMemento, optionSource, allocatableTracker);
		}

		for (Memento inputMemento : allocatableMemento.getChildren("isocket")) {
			testInputSocketDeserialize(inputMemento, optionSource, allocatableTracker);
		}

		for (Memento outputMemento : allocatableMemento.getChildren("osocket")) {
			testOutputSocketDeserialize(outputMemento, optionSource, allocatableTracker);
		}

		for (Memento childMemento : allocatableMemento.getChildren("allocatable")) {
			testChildDeserialize(allocatable, allocatableTracker, childMemento);
		}

		return allocatableTracker;
	}

	private void testOutputSocketDeserialize(Memento outputMemento, IAllocatableOptionSource optionSource,
			IAllocatableSerializeTracker allocatableTracker) {

		// Sockets are matched by the memento's id. An unknown id, or a socket without an
		// IOutputSocketDeserializer, is kept as a mismatch tracker, so the entry is reported
		// rather than dropped.
		IOutputSocket outputSocket = optionSource.getOutputSocket(outputMemento.getId());
		if (outputSocket == null) {
			allocatableTracker.addOutputSocketTracker(new OutputSocketMismatchTracker(outputMemento));
			return;
		}

		IOutputSocketDeserializer socketDeserializer = outputSocket.getAdapter(IOutputSocketDeserializer.class);
		if (socketDeserializer == null) {
			allocatableTracker.addOutputSocketTracker(new OutputSocketMismatchTracker(outputMemento));
			return;
		}

		IOutputSocketSerializeTracker socketTracker = socketDeserializer.testDeserialize(outputMemento);
		allocatableTracker.addOutputSocketTracker(socketTracker);
	}

	private void testInputSocketDeserialize(Memento inputMemento, IAllocatableOptionSource optionSource,
			IAllocatableSerializeTracker allocatableTracker) {

		// Same rule as for output sockets: a missing socket or deserializer becomes an
		// InputSocketMismatchTracker.
		IInputSocket inputSocket = optionSource.getInputSocket(inputMemento.getId());
		if (inputSocket == null) {
			allocatableTracker.addInputSocketTracker(new InputSocketMismatchTracker(inputMemento));
			return;
		}

		IInputSocketDeserializer socketDeserializer = inputSocket.getAdapter(IInputSocketDeserializer.class);
		if (socketDeserializer == null) {
			allocatableTracker.addInputSocketTracker(new InputSocketMismatchTracker(inputMemento));
			return;
		}

		IInputSocketSerializeTracker socketTracker = socketDeserializer.testDeserialize(inputMemento);
		allocatableTracker.addInputSocketTracker(socketTracker);
	}

	protected void testOptionDeserialize(Memento optionMemento, IAllocatableOptionSource optionSource,
			IAllocatableSerializeTracker allocatableTracker) {

		// An option id unknown to the source, or an option with no IOptionDeserializer adapter,
		// becomes an OptionMismatchTracker built from the memento.
		IOption option = optionSource.getOption(optionMemento.getId());
		if (option == null) {
			allocatableTracker.addOptionTracker(new OptionMismatchTracker(optionMemento));
			return;
		}

		IOptionDeserializer optionDeserializer = option.getAdapter(IOptionDeserializer.class);
		if (optionDeserializer == null) {
			allocatableTracker.addOptionTracker(new OptionMismatchTracker(optionMemento));
			return;
		}

		IOptionSerializeTracker optionTracker = optionDeserializer.testDeserialize(optionMemento);
		allocatableTracker.addOptionTracker(optionTracker);
	}

	protected void testChildDeserialize(Allocatable parentAllocatable, IAllocatableSerializeTracker parentTracker,
			Memento childMemento) {

		// With the default no-op hook, an unknown child id becomes an AllocatableMismatchTracker;
		// an override that adds the child lets the lookup below succeed and recurse.
		recoverChild(parentAllocatable, childMemento);

		Allocatable childAllcoatable = parentAllocatable.getChild(childMemento.getId());
		if (childAllcoatable == null) {
			parentTracker.addchild(new AllocatableMismatchTracker(childMemento));
			return;
		}

		IAllocatableDeserializer childDeserializer = childAllcoatable.getAdapter(IAllocatableDeserializer.class);
		if (childDeserializer == null) {
			parentTracker.addchild(new AllocatableMismatchTracker(childMemento));
			return;
		}

		// The child's own deserializer runs its full test pass on the child memento, and its
		// tracker is attached under this one, mirroring the memento tree.
		IAllocatableSerializeTracker childSerializeTracker = childDeserializer.testDeserialize(childMemento);
		parentTracker.addchild(childSerializeTracker);
	}

	// Hook for subclasses to recreate a missing child before it is looked up
	protected void recoverChild(Allocatable parentAallocatable, Memento childMemento) {
	}

	@Override
	public void deserialize(IAllocatableSerializeTracker allocatableTracker) {

		// Looked up afresh rather than kept from the test pass, so this pass works against the
		// allocatable as it is now.
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);

		// Trackers are replayed in the same category order as the test pass: options, input
		// sockets, output sockets, then children.
		for (IOptionSerializeTracker optionTracker : allocatableTracker.getOptionTrackers()) {
			deserializeOption(optionTracker, optionSource);
		}

		for (IInputSocketSerializeTracker socketTracker : allocatableTracker.getInputSocketTrackers()) {
			deserializeInputSocket(socketTracker, optionSource);
		}

		for (IOutputSocketSerializeTracker socketTracker : allocatableTracker.getOutputSocketTrackers()) {
			deserializeOutputSocket(socketTracker, optionSource);
		}

		for (IAllocatableSerializeTracker childTrakcer : allocatableTracker.getChildren()) {
			deserializeChild(allocatable, allocatableTracker, childTrakcer);
		}
	}

	private void deserializeOutputSocket(IOutputSocketSerializeTracker socketTracker,
			IAllocatableOptionSource optionSource) {
		// Each part is looked up again by the tracker's key, and a part that is gone or has no
		// deserializer is skipped without error.
		IOutputSocket socket = optionSource.getOutputSocket(socketTracker.getSocketKey());
		if (socket == null) {
			return;
		}

		IOutputSocketDeserializer socketDeserializer = socket.getAdapter(IOutputSocketDeserializer.class);
		if (socketDeserializer == null) {
			return;
		}

		socketDeserializer.deserialize(socketTracker);
	}

	private void deserializeInputSocket(IInputSocketSerializeTracker socketTracker,
			IAllocatableOptionSource optionSource) {

		IInputSocket socket = optionSource.getInputSocket(socketTracker.getSocketKey());
		if (socket == null) {
			return;
		}

		IInputSocketDeserializer socketDeserializer = socket.getAdapter(IInputSocketDeserializer.class);
		if (socketDeserializer == null) {
			return;
		}

		socketDeserializer.deserialize(socketTracker);
	}

	protected void deserializeOption(IOptionSerializeTracker optionTracker, IAllocatableOptionSource optionSource) {

		IOption option = optionSource.getOption(optionTracker.getId());
		if (option == null) {
			return;
		}

		IOptionDeserializer optionDeserializer = option.getAdapter(IOptionDeserializer.class);
		if (optionDeserializer == null) {
			return;
		}

		optionDeserializer.deserialize(optionTracker);
	}

	protected void deserializeChild(Allocatable parentAallocatable, IAllocatableSerializeTracker parentTracker,
			IAllocatableSerializeTracker childTracker) {

		// This overload of the hook takes the tracker instead of the memento, so a subclass that
		// recreates children has to override both versions to cover both passes.
		recoverChild(parentAallocatable, childTracker);

		Allocatable childAllocatable = parentAallocatable.getChild(childTracker.getAllocatableId());
		if (childAllocatable == null) {
			return;
		}

		IAllocatableDeserializer childDeserializer = childAllocatable.getAdapter(IAllocatableDeserializer.class);
		if (childDeserializer == null) {
			return;
		}

		// Each child applies its own recorded tracker, recursing down the same tree that
		// testDeserialize built.
		childDeserializer.deserialize(childTracker);
	}

	// Hook for subclasses to recreate a missing child before it is looked up
	protected void recoverChild(Allocatable parentAallocatable, IAllocatableSerializeTracker childTracker) {
	}
}
