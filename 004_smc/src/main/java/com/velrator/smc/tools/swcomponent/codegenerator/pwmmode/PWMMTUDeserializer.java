/*
 * Adds ADSM0 and ADSM1 option children to a saved memento when it holds the matching AdSrc option
 * but not the ADSM one, then lets the base class deserialize the result. Each new ADSM child is
 * marked enabled, and its selection comes from the AdSrc selection. An existing ADSM child is
 * never overwritten, so running the conversion on an already converted memento changes nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

public class PWMMTUDeserializer extends AbstractAllocatableDeserializer {

	public PWMMTUDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	
	@Override
	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
		// Runs first so the added children are present when the memento reaches the base class.
		backwardConverterAdSrc(allocatableMemento);
		return super.testDeserialize(allocatableMemento);
	}
	
	// Creates missing ADSM options from the older AdSrc options
	protected void backwardConverterAdSrc(Memento allocatableMemento) {
	    Memento adSrc0 = allocatableMemento.getChild("option", "AdSrc0");
	    Memento adSrc1 = allocatableMemento.getChild("option", "AdSrc1");
	    Memento adsm0 = allocatableMemento.getChild("option", "ADSM0");
	    Memento adsm1 = allocatableMemento.getChild("option", "ADSM1");
        if(adSrc0 != null && adsm0 == null) {
            String adSrc0Selection = adSrc0.getString("selection");
            adsm0 = new Memento("option", "ADSM0");
            adsm0.putString("enabled", "true");
            // Example: an AdSrc0 selection of NoSrc gives an ADSM0 selection of Disable; any other
            // AdSrc0 value gives Enable.
            if(adSrc0Selection.equals("NoSrc")) {
                adsm0.putString("selection", "Disable");
            }else{
                adsm0.putString("selection", "Enable");
            }
            allocatableMemento.putChild(adsm0);
        }
        if(adSrc1 != null && adsm1 == null) {
            String adSrc1Selection = adSrc1.getString("selection");
            adsm1 = new Memento("option", "ADSM1");
            adsm1.putString("enabled", "true");
            if(adSrc1Selection.equals("NoSrc")) {
                adsm1.putString("selection", "Disable");
            }else{
                adsm1.putString("selection", "Enable");
            }
            allocatableMemento.putChild(adsm1);
        }        
	}	
}
