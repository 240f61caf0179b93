package com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IOption;

/**
 * to persist the allocatable's data to a new memento
 */
public class AllocatableSerializer implements ISerializer {

	// reference of allocatable
	private AbstractAllocatable allocatable;

	/**
	 * Initializes a new instance of <code>AllocatableSerializer</code> instance
	 * 
	 * @param allocatable
	 *            reference to <code>Allocatable</code>
	 */
	public AllocatableSerializer(AbstractAllocatable allocatable) {
		this.allocatable = allocatable;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.ISerializer#serialize()
	 */
	public Memento serialize() {

		// The allocatable id becomes the memento id. Name and type are stored as string attributes
		// under it.
		Memento allocatableMemento = new Memento(MementoConstants.ELE_ALLOCATABLE, allocatable.getId());
		allocatableMemento.putString(
				MementoConstants.ELE_ALLOCATABLE_NAME,
				allocatable.getName());
		allocatableMemento.putString(
				MementoConstants.ELE_ALLOCATABLE_TYPE,
				allocatable.getType());
		
		// The readonly flag is written only when true, so a missing attribute means the
		// allocatable is writable.
		if( allocatable.isReadOnly() )
		{
			allocatableMemento.putBoolean(
					MementoConstants.ELE_ALLOCATABLE_READONLY,
					allocatable.isReadOnly());
		}
		
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);

		// Without an option source, children are skipped as well as options. The memento then
		// holds only id, name, type and readonly.
		if (optionSource == null)
			return allocatableMemento;

		// Options are written before child allocatables, so option mementos come first among the
		// children.
		for (IOption option : optionSource.getOptions()) {
			this.serializeOption(option, allocatableMemento);
		}
		
		for (AbstractAllocatable allocatable: allocatable.getChildren()) {
			this.serializeChild(allocatable, allocatableMemento);;
		}

		return allocatableMemento;
	}

	/**
	 * serialize the option item data
	 * 
	 * @param option
	 *            the option item object
	 * @param allocatableMemento
	 *            the memento of allocatable
	 */
	protected void serializeOption(IOption option, Memento allocatableMemento) {

		// Options with no serializer adapter are left out of the memento without notice.
		ISerializer seriallzer = option.getAdapter(ISerializer.class);

		if (seriallzer == null)
			return;

		Memento optionMemento = seriallzer.serialize();
		allocatableMemento.putChild(optionMemento);
		
	}
	
	/**
	 * serialize the child allocatable's data into the given allocatable memento.
	 * 
	 * @param childAllocatable
	 *            the child allocatable
	 * @param allocatableMemento
	 *            the memento of allocatable
	 */
	protected void serializeChild( AbstractAllocatable childAllocatable, Memento allocatableMemento) {

		// Child allocatables with no serializer adapter are left out in the same way.
		ISerializer serializer = childAllocatable.getAdapter(ISerializer.class);

		if ( serializer == null)
			return;

		Memento memento = serializer.serialize();
		allocatableMemento.putChild(memento);
		
	}
}
