/*
 * Loads saved delay-count settings after first rewriting an outdated input-source value, so the
 * inherited deserializer sees the current selection id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

public class F23F24DelayCountDeserializer extends AbstractAllocatableDeserializer
{
    public F23F24DelayCountDeserializer(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento)
    {
    	// This runs before the parent's check because it edits the memento in place; the parent
    	// then reads the converted selection.
    	backwardConverter(allocatableMemento);

        return super.testDeserialize(allocatableMemento);
    }

    /**
     * Converts old parameters to new ones. <br>
     * @param allocatableMemento
     */
    protected void backwardConverter(Memento allocatableMemento)
    {
    	Memento option = allocatableMemento.getChild("option", "InputSrc");

    	if(option == null){
    		return;
    	}
    	
    	// An InputSrc entry that already has a name attribute is left untouched. Otherwise an
    	// "Elc" selection is renamed to "ELCInput", the item id the input-source option uses.
    	if (option.contains("name")) {
    		return;
    	} 
    	   	
    	if("Elc".equals(option.getString("selection"))) {
    		option.putString("selection", "ELCInput");
    	}

    }
}
