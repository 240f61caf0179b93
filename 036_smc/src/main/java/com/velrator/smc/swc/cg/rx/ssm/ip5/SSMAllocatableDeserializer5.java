/*
 * Supplies the recovery data that the inherited deserializer uses for this allocatable. Each of
 * the four entries is for the StartTrigger option and pairs an item id spelled with an upper-case
 * NOR with the same id spelled with Nor. Backward handling is requested only when the saved
 * StartTrigger option holds an item with the first upper-case id.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip5;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSMAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.RecoveryData;

import java.util.ArrayList;

public class SSMAllocatableDeserializer5 extends AbstractSSMAllocatableDeserializer {

    public SSMAllocatableDeserializer5(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void intializeRecoveryData() {
        // A new list is built on each call, so repeated calls replace the entries rather than
        // adding duplicates.
        recoveryDataList = new ArrayList<RecoveryData>();
        recoveryDataList.add(new RecoveryData("ItemID", "StartTrigger", new String[] { "GTADTRA0NORGTADTRB0N",
                "GTADTRA0NorGTADTRB0N" }));
        recoveryDataList.add(new RecoveryData("ItemID", "StartTrigger", new String[] { "GTADTRA1NORGTADTRB1N",
                "GTADTRA1NorGTADTRB1N" }));
        recoveryDataList.add(new RecoveryData("ItemID", "StartTrigger", new String[] { "GTADTRA2NORGTADTRB2N",
                "GTADTRA2NorGTADTRB2N" }));
        recoveryDataList.add(new RecoveryData("ItemID", "StartTrigger", new String[] { "GTADTRA3NORGTADTRB3N",
                "GTADTRA3NorGTADTRB3N" }));
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSMAllocatableDeserializer#needBackwardHandle(com.velrator.smc.service.serialize.Memento)
     */
    @Override
    protected boolean needBackwardHandle(Memento allocatableMemento) {
        boolean need = false;
        // Without a saved StartTrigger option the answer is false; only the first of the four
        // upper-case ids is probed to decide.
        Memento triggerOptMemento = allocatableMemento.getChild("option", "StartTrigger");
        if (triggerOptMemento != null) {
            Memento oldItemMemento = triggerOptMemento.getChild("item", "GTADTRA0NORGTADTRB0N");
            need = oldItemMemento != null;
        }
        return need;
    }

}
