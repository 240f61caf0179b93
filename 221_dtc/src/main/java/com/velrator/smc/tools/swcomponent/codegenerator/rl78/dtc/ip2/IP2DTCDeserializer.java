package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

import java.util.Collection;
import java.util.LinkedList;

/**
 * DeserializeDTC for IP
 * 
 */
public class IP2DTCDeserializer extends AbstractAllocatableDeserializer {

	/**
	 * constructor - DTC Serialize
	 * 
	 * @param allocatable
	 *            object deserializable value
	 */
	public IP2DTCDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Memento data both with and without an "allocatable"/"DTCD" child is accepted. When that
	 * child is absent, the content is wrapped into one, so the base class always sees the same
	 * layout.
	 */
	@Override
	public IAllocatableSerializeTracker testDeserialize(
			Memento allocatableMemento) {
		// get DTCD memento
		Memento childMemeno = allocatableMemento.getChild(
				"allocatable", "DTCD");
		// have already "DTCD" identifier
		if (childMemeno != null) {
			return (super.testDeserialize(allocatableMemento));
		}
		// The new child gets every child and every attribute of the given memento, attributes
		// copied key by key.
		Memento memento = new Memento("allocatable", "DTCD");
		// put all child information attached to allocatable
		memento.putChildren(allocatableMemento.getChildren());
		// put all attribute key value
		for (String key : allocatableMemento.getAttributeKeys()) {
			memento.putString(key, allocatableMemento.getString(key));
		}
		// create type memento
		Memento mementoParent = new Memento(allocatableMemento.getType());
		// put child memento
		mementoParent.putChild(memento);
		// The wrapper, which has the same type as the input, is passed on; the given memento
		// itself is not changed here.
		return super.testDeserialize(mementoParent);
	}

	/**
	 * convert child ID
	 * 
	 * @param allocatableMemento
	 *            memento to convert
	 */
	protected void forwardConverter(Memento allocatableMemento) {
		// store collection config memento
		Collection<Memento> configMementos = new LinkedList<Memento>();
		// put DTCD memento
		Memento newChild = new Memento("allocatable", "DTCD");
		// get allocatable memento
		for (Memento childMemento : allocatableMemento
				.getChildren("allocatable")) {
			// get allocatable ID
			String childID = childMemento.getId();
			// is of "DTCD"?
			if (childID.startsWith("DTCD")) {
				// get all children
				configMementos = allocatableMemento.getChildren();
				// put all child
				newChild.putChildren(configMementos);
			}
		}
		// put child information
		allocatableMemento.putChild(newChild);

	}
}
