/*
 * Process block model that serializes under the "process" tag and deserializes through
 * ProcessBlockDeserializer. That deserializer rewrites the incoming block memento in place and
 * then hands it to the standard BlockDeserializer test step. The rewrite turns an endFunction
 * option in the grpFunction setting group into an INTSMSESetting option before the base class
 * reads the group.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.sms.serialize.BlockDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.BlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.BlockSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializer;

public class Processes extends AbstractChannelElement {

    @Override
    protected IBlockSerializer initializeBlockSerializer() {
        return new BlockSerializer(this, "process");
    }

    @Override
    protected IBlockFullSerializer initializeBlockFullSerializer() {
        return new BlockFullSerializer(this, "process");
    }

    @Override
    protected IBlockDeserializer initializeBlockDeserializer() {
        return new ProcessBlockDeserializer(this);
    }

    private class ProcessBlockDeserializer extends BlockDeserializer {

        public ProcessBlockDeserializer(IElementConnectable element) {
            super(element);
        }

        @Override
        public IBlockSerializeTracker testDeserialize(Memento blockMemento) {
            // Must run before super.testDeserialize so the base deserializer never sees the
            // endFunction option; the caller's memento is changed in place, not copied.
            modifyBlockMemento(blockMemento);
            return super.testDeserialize(blockMemento);
        }

        private void modifyBlockMemento(Memento blockMemento) {
            Memento endFunctionGrpMemento = blockMemento.getChild("settingGrp", "grpFunction");
            if (endFunctionGrpMemento == null) {
                return;
            }
            Memento endFunOptMemento = endFunctionGrpMemento.getChild("option", "endFunction");
            if (endFunOptMemento != null) {
                String selectedId = endFunOptMemento.getString("selection");
                // Only the selection "wakeUp" adds an INTSMSESetting option with selection "used";
                // any other value, or no selection, adds nothing.
                if (selectedId != null && selectedId.equals("wakeUp")) {
                    /* processing EndFunction: wakeUp */
                    Memento intsmseOptMemento = new Memento("option", "INTSMSESetting");
                    intsmseOptMemento.putString("selection", "used");
                    endFunctionGrpMemento.putChild(intsmseOptMemento);
                }
                // Runs whatever the selection is, so endFunction is removed whenever it exists;
                // e.g. a selection of "x" just drops the option.
                endFunctionGrpMemento.removeChild("option", "endFunction");
            }
        }

    }
}
