/*
 * Deserializes a normal-mode MTU allocatable after first upgrading its memento. When an AdSrc0 or
 * AdSrc1 option child exists without the matching ADSM0 or ADSM1 child, an enabled ADSM child is
 * added whose selection follows the source. The upgrade runs inside testDeserialize before the
 * base class reads the memento, so the base always sees the ADSM options. Existing ADSM children
 * are left untouched, and a second run adds nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

/**
 * Allocatable de-serializer for normal mode MTU.
 */
public class NMMTUDeserializer extends AbstractAllocatableDeserializer {

    /**
     * constructor.
     * @param allocatable related allocatable.
     */
    public NMMTUDeserializer(Allocatable allocatable) {
        super(allocatable);
    }
    
    /**
     * @param allocatableMemento allocatable memento
     * @return the new IAllocatableSerializeTracker
     */
    @Override
    public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
        // This must come before the super call, which would otherwise read a memento without the
        // derived ADSM options.
        backwardConverterAdSrc(allocatableMemento);
        
        return super.testDeserialize(allocatableMemento);
    }
    
    /**
     * @param allocatableMemento allocatable memento
     * adds missing ADSM0/ADSM1 options derived from the AdSrc0/AdSrc1 selections.
     */
    protected void backwardConverterAdSrc(Memento allocatableMemento) {
        Memento optADsrc0;
        Memento optADsrc1;
        Memento optADSM0;
        Memento optADSM1;
        
        optADsrc0 = allocatableMemento.getChild("option", "AdSrc0");
        optADsrc1 = allocatableMemento.getChild("option", "AdSrc1");
        optADSM0 = allocatableMemento.getChild("option", "ADSM0");
        optADSM1 = allocatableMemento.getChild("option", "ADSM1");

        // Only a memento with AdSrc0 but no ADSM0 is changed, so repeated calls do not add
        // duplicates.
        if ((optADsrc0 != null) && (optADSM0 == null)) {
            String txtAdSrc0Selection;
            String txtADSM0Selection;
            txtAdSrc0Selection = optADsrc0.getString("selection");
            optADSM0 = new Memento("option", "ADSM0");
            optADSM0.putString("enabled", "true");
            
            // Only "NoSrc" maps to "Disable"; any other source selection, for example "TRGA", maps
            // to "Enable".
            if (txtAdSrc0Selection.equals("NoSrc")) {
                txtADSM0Selection = "Disable";
            } else {
                txtADSM0Selection = "Enable";
            }
            optADSM0.putString("selection", txtADSM0Selection);
            allocatableMemento.putChild(optADSM0);
        }
        
        // Same conversion for AdSrc1 and ADSM1, done independently of the first pair.
        if ((optADsrc1 != null) && (optADSM1 == null)) {
            String txtAdSrc1Selection;
            String txtADSM1Selection;
            txtAdSrc1Selection = optADsrc1.getString("selection");
            optADSM1 = new Memento("option", "ADSM1");
            optADSM1.putString("enabled", "true");
            
            if (txtAdSrc1Selection.equals("NoSrc")) {
                txtADSM1Selection = "Disable";
            } else {
                txtADSM1Selection = "Enable";
            }
            optADSM1.putString("selection", txtADSM1Selection);
            allocatableMemento.putChild(optADSM1);
        }
    }
}
