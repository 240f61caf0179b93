/*
 * Migrates saved group scan settings from a layout whose channel options were named AN1xx to names
 * with the "AN1" prefix replaced by "ANx". It builds a list of recovery rules that rename options,
 * sampling entries and part of one item id. The base deserializer uses these rules only when
 * needBackwardHandle finds an "AN108" option in the saved memento.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx71m;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSMAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.RecoveryData;

import java.util.ArrayList;

/**
 * The RX71MGSMAllocatableDeserializer class.
 * 
 */
public class RX71MGSMAllocatableDeserializer extends AbstractGSMAllocatableDeserializer
{
    /** The old channel ids of the AN1xx series **/
    private String[] oldchanId = {"AN108", "AN109", "AN110", "AN111", "AN112",
                                  "AN113", "AN114", "AN115", "AN116", "AN117",
                                  "AN118", "AN119", "AN120"};
    
    /**
     * Lists only AN108 to AN115, so it has 8 entries against the 13 channel ids above. Sampling
     * rules are built only for these.
     */
    private String[] oldchanSamplingId = {"AN108_Sampling", "AN109_Sampling", "AN110_Sampling", "AN111_Sampling", "AN112_Sampling",
                                          "AN113_Sampling", "AN114_Sampling", "AN115_Sampling"};
    
    /**
     * The constructor.
     * @param allocatable The allocatable
     */
    public RX71MGSMAllocatableDeserializer(final Allocatable allocatable)
    {
        super(allocatable);
    }
    
    /**
     * Initialize the recovery data.
     */
    @Override
    protected void intializeRecoveryData()
    {
        // The list is rebuilt on every call, so calling this again does not duplicate rules.
        recoveryDataList = new ArrayList<RecoveryData>();
        for (int i = 0; i < oldchanId.length; i++)
        {
            // Each channel gets four OptionID rules: its base id, plus the _Add, _CMPA and
            // _CMPALEVEL forms. For example, "AN108_CMPA" maps to "ANx08_CMPA". Thirteen channels
            // give 52 rules.
            recoveryDataList.add(new RecoveryData("OptionID", oldchanId[i], oldchanId[i].replace("AN1", "ANx")));
            recoveryDataList.add(new RecoveryData("OptionID", oldchanId[i]+"_Add", oldchanId[i].replace("AN1", "ANx")+"_Add"));
            recoveryDataList.add(new RecoveryData("OptionID", oldchanId[i]+"_CMPA", oldchanId[i].replace("AN1", "ANx")+"_CMPA"));
            recoveryDataList.add(new RecoveryData("OptionID", oldchanId[i]+"_CMPALEVEL", oldchanId[i].replace("AN1", "ANx")+"_CMPALEVEL"));
        }
        
        for (int i = 0; i < oldchanSamplingId.length; i++)
        {
            // Each sampling id gets one "both2" rule that carries the old and new names as a pair.
            // For example, "AN108_Sampling" pairs with "ANx08_Sampling".
            recoveryDataList.add(new RecoveryData("both2", oldchanSamplingId[i], oldchanSamplingId[i].replace("AN1", "ANx"),
                                   new String[]{oldchanSamplingId[i], oldchanSamplingId[i].replace("AN1", "ANx")}));
        }
        
        // A single ItemID_Part rule for ComparisionBchannel swaps the "AN1" part of an item id for
        // "ANx". This brings the list to 61 rules in total.
        recoveryDataList.add(new RecoveryData("ItemID_Part", "ComparisionBchannel", 
                                               new String[]{"AN1", "ANx"}));
    }
    
    /**
     * Override methods:We need to decide next which rules are available in open component after we modify the old one
     * @param allocatableMemento The allocatable memento.
     * @return need
     */
    @Override
    protected boolean needBackwardHandle(Memento allocatableMemento)
    {
        boolean need = false;
        
        // The presence of an "AN108" option child marks the old naming. A memento without it, such
        // as one already using ANx ids, gets no backward handling.
        Memento an108OptMemento = allocatableMemento.getChild("option", "AN108");
        
        if (an108OptMemento != null)
        {
            need = true;
        }
        return need;
    }

}
