/*
 * Upgrades a saved allocatable memento to the current option layout before the inherited
 * deserialization test runs. testDeserialize first adds an Externalclock option built from older
 * phase options, then adds ADSM0/ADSM1 options derived from the AdSrc0/AdSrc1 options, and only
 * then delegates to the superclass. Each converter adds an option only when it is absent, so a
 * memento already in the new layout passes through unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip1;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

public class PCMDeserializer extends AbstractAllocatableDeserializer {

    public PCMDeserializer(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
        // The conversions must run before super.testDeserialize so the inherited check sees the
        // converted options rather than only the legacy ones.
        backwardConverterExtClock(allocatableMemento);
        backwardConverterAdSrc(allocatableMemento);
        return super.testDeserialize(allocatableMemento);
    }

    protected void backwardConverterExtClock(Memento allocatableMemento) {
        Memento extClkMemento = allocatableMemento.getChild("option", "Externalclock"); //$NON-NLS-1$ //$NON-NLS-2$
        // An existing Externalclock option means the memento is already converted, so nothing is
        // changed.
        if(extClkMemento != null) return;
        // Default kept for ids other than MTU1 and MTU2, which get no phase lookup and are given
        // this selection directly.
        String selection = "ExtAB";
        if(allocatableMemento.getId().equals("MTU1")){ //$NON-NLS-1$
            Memento phaseA = allocatableMemento.getChild("option", "PhaseA"); //$NON-NLS-1$ //$NON-NLS-2$
            Memento phaseB = allocatableMemento.getChild("option", "PhaseB"); //$NON-NLS-1$ //$NON-NLS-2$
            // If either legacy phase option is missing, no Externalclock option is added at all.
            if(phaseA == null || phaseB == null) return;

            selection = getExtClkSelection(phaseA, phaseB);
        }else if(allocatableMemento.getId().equals("MTU2")){ //$NON-NLS-1$
            Memento phaseA2 = allocatableMemento.getChild("option", "PhaseA2"); //$NON-NLS-1$ //$NON-NLS-2$
            Memento phaseB2 = allocatableMemento.getChild("option", "PhaseB2"); //$NON-NLS-1$ //$NON-NLS-2$
            if(phaseA2 == null || phaseB2 == null) return;

            selection = getExtClkSelection(phaseA2, phaseB2);
            // Channel 2 uses C/D clock names, so letters are swapped after mapping: "ExtA#B"
            // becomes "ExtC#B" and then "ExtC#D".
            selection = selection.replace("A", "C");
            selection = selection.replace("B", "D");
        }
        extClkMemento = new Memento("option", "Externalclock");
        extClkMemento.putString("enabled", "true");
        extClkMemento.putString("selection", selection);
        allocatableMemento.putChild(extClkMemento);
    }

    /**
     * Combines the two legacy phase selections into one value where "#" follows an inverted phase;
     * for example ClkAInv with ClkB gives "ExtA#B". Any combination not listed falls back to
     * "ExtAB".
     */
    private String getExtClkSelection(Memento phaseA, Memento phaseB){
        String phaseASelection = phaseA.getString("selection");
        String phaseBSelection = phaseB.getString("selection");
        String selection = "ExtAB";
        if(phaseASelection.equals("ClkA") && phaseBSelection.equals("ClkB")){ //$NON-NLS-1$  //$NON-NLS-2$
            selection = "ExtAB";
        } else if(phaseASelection.equals("ClkAInv") && phaseBSelection.equals("ClkB")){ //$NON-NLS-1$  //$NON-NLS-2$
            selection = "ExtA#B";
        } else if(phaseASelection.equals("ClkA") && phaseBSelection.equals("ClkBInv")){ //$NON-NLS-1$  //$NON-NLS-2$
            selection = "ExtAB#";
        } else if(phaseASelection.equals("ClkAInv") && phaseBSelection.equals("ClkBInv")){ //$NON-NLS-1$  //$NON-NLS-2$
            selection = "ExtA#B#";
        }
        return selection;
    }

    /**
     * Channels 0 and 1 are handled independently; each legacy AdSrc option yields an enabled ADSM
     * option only when that ADSM option is not yet present, with "NoSrc" mapped to "Disable" and
     * any other selection to "Enable".
     */
    protected void backwardConverterAdSrc(Memento allocatableMemento) {
        Memento adSrc0 = allocatableMemento.getChild("option", "AdSrc0"); //$NON-NLS-1$ //$NON-NLS-2$
        Memento adSrc1 = allocatableMemento.getChild("option", "AdSrc1"); //$NON-NLS-1$ //$NON-NLS-2$
        Memento adsm0 = allocatableMemento.getChild("option", "ADSM0"); //$NON-NLS-1$ //$NON-NLS-2$
        Memento adsm1 = allocatableMemento.getChild("option", "ADSM1"); //$NON-NLS-1$ //$NON-NLS-2$
        if(adSrc0 != null && adsm0 == null){
            String adSrc0Selection = adSrc0.getString("selection"); //$NON-NLS-1$
            adsm0 = new Memento("option", "ADSM0"); //$NON-NLS-1$ //$NON-NLS-2$
            adsm0.putString("enabled", "true"); //$NON-NLS-1$ //$NON-NLS-2$
            if(adSrc0Selection.equals("NoSrc")){ //$NON-NLS-1$
                adsm0.putString("selection", "Disable"); //$NON-NLS-1$ //$NON-NLS-2$
            }else{
                adsm0.putString("selection", "Enable"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            allocatableMemento.putChild(adsm0);
        }

        if(adSrc1 != null && adsm1 == null){
            String adSrc1Selection = adSrc1.getString("selection"); //$NON-NLS-1$
            adsm1 = new Memento("option", "ADSM1"); //$NON-NLS-1$ //$NON-NLS-2$
            adsm1.putString("enabled", "true"); //$NON-NLS-1$ //$NON-NLS-2$
            if(adSrc1Selection.equals("NoSrc")){ //$NON-NLS-1$
                adsm1.putString("selection", "Disable"); //$NON-NLS-1$ //$NON-NLS-2$
            }else{
                adsm1.putString("selection", "Enable"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            allocatableMemento.putChild(adsm1);
        }
    }
}
