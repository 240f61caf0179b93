/*
 * Rewrites an older spelling of the saved StartTrigger selection to the current one, then
 * deserializes as usual. For the four pairs numbered 0 to 3, the upper-case "NOR" between the two
 * trigger names becomes "Nor". Any other selection, or a memento without that option, reaches the
 * base deserializer unchanged.
 */
package com.velrator.smc.swc.cg.rx.csm.ip6;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

/**
 * IP6 AllocatableDeserializer
 *
 */
public class CSMAllocatableDeserializer6 extends AbstractAllocatableDeserializer
{
    /**
     * constructor of CSMAllocatableDeserializer
     * @param allocatable
     */
    public CSMAllocatableDeserializer6(Allocatable allocatable)
    {
        super(allocatable);
    }

    /**
     * To modified trigger selection item old like "GTADTRA0NORGTADTRB0N" to new "GTADTRA0NorGTADTRB0N"
     */
    @Override
    public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento)
    {
        // With no StartTrigger option child, nothing is rewritten.
        Memento optionMemento = allocatableMemento.getChild("option", "StartTrigger");
        if (optionMemento != null)
        {
            String mementoedSelection = optionMemento.getString("selection");

            // Each check compares against the value read once above, so at most one rewrite
            // happens; for example, "GTADTRA2NORGTADTRB2N" is stored back as
            // "GTADTRA2NorGTADTRB2N".
            if ("GTADTRA0NORGTADTRB0N".equals(mementoedSelection))
            {
                optionMemento.putString("selection", "GTADTRA0NorGTADTRB0N");
            }
            if ("GTADTRA1NORGTADTRB1N".equals(mementoedSelection))
            {
                optionMemento.putString("selection", "GTADTRA1NorGTADTRB1N");
            }
            if ("GTADTRA2NORGTADTRB2N".equals(mementoedSelection))
            {
                optionMemento.putString("selection", "GTADTRA2NorGTADTRB2N");
            }
            if ("GTADTRA3NORGTADTRB3N".equals(mementoedSelection))
            {
                optionMemento.putString("selection", "GTADTRA3NorGTADTRB3N");
            }
        }
        // Runs after the rewrite, so the base deserializer sees the new spelling.
        return super.testDeserialize(allocatableMemento);
    }

}
