/*
 * Abstract base for allocatable deserializers. It declares two hooks that subclasses must supply:
 * one applies an option's saved memento to an allocatable, the other applies an option's import
 * tracker to it.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.export.ISettingImportTracker;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;

public abstract class AbstractAllocatableDeserializer implements IDeserializer {

	// deseralize the option
	protected abstract void optionDeserialize(Memento optionMemento,
			AbstractAllocatable option);
	
	/**
	 * Counterpart of the memento overload, used when settings come from an import tracker instead
	 * of a saved memento; the parameter keeps the name optionMemento although it is an
	 * ISettingImportTracker.
	 */
	protected abstract void optionDeserialize(ISettingImportTracker optionMemento,
			AbstractAllocatable option);

}
