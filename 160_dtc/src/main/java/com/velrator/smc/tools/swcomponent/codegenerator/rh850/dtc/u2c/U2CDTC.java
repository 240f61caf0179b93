/*
 * Represents the common DTC unit of the U2C family and plugs U2C-specific parts into AbstractDTC.
 * These parts are three generated files from U2C templates, the composite, a peripheral query, the
 * interrupt handler names, and the deserializer and relocater that rebuild channel children.
 * Channel children are U2CDTCn objects whose IDs are "DTC channel" plus the channel text.
 * addDTCChanChild, the deserializer and the relocater all use that same form, so an existing
 * channel is found by its ID instead of being added twice. getId and getName both return the fixed
 * "DTC_Common".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.DTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.AbstractDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c.ui.U2CDTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;

public class U2CDTC extends AbstractDTC {
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The base codes are added first, then the header, body and user-code outputs in that
        // order, each built from a template entry in the DTC bundle.
        super.initializeCode(codeSource);
        ICode code = new DTCConfigCHeadCode(this);
        code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RH850U2C/dts.h"));
        codeSource.addCode(code);

        code = new DTCConfigCBodyCode(this);
        code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RH850U2C/dts.c"));
        codeSource.addCode(code);

        //User Code
        code = new ConfigurationCUserCode(this);
        code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RH850U2C/dts_user.c"));
        codeSource.addCode(code);
    }

    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        // Only the peripheral query is answered here, with a new query object on every call. Every
        // other adapter type is passed on to AbstractDTC.
        if (adapterType == IResourcePeripheralQuery.class) {
            return (T) new U2CResourcePeripheralQuery(this);
        }
        return super.getAdapter(adapterType);
    }

    @Override
    public String getId() {
        return "DTC_Common";
    }

    /**
     * Binding set ID for the common unit. Channels use U2C_DTC_BINDING_CHAN_ID instead.
     */
    protected String getBindingId() {
        return U2CDTCConstants.U2C_DTC_BINDING_ID;
    }

    @Override
    public String getName() {
        return "DTC_Common";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2CDTCCompositeSource(this);
    }

    /**
     * {@inheritDoc}
     * Sets the U2C specific interrupt handler names before calling super.
     */
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource,
            InterruptBinding binding) {
        // Each ID is tested on its own. The four transfer-end IDs and the four count-match IDs
        // each get a handler named after the same number range, and INTDTSERR gets the error
        // handler. Any other ID keeps whatever handler it already had.
        String id = binding.getId();

        if("INTDTS31TO0".equals(id)){
            binding.setInterruptHanlder(new DTCInterruptHandler(
                    "r_dts31to0_transfer_end_interrupt"));
        }

        if("INTDTS63TO32".equals(id)){
            binding.setInterruptHanlder(new DTCInterruptHandler(
                    "r_dts63to32_transfer_end_interrupt"));
        }

        if("INTDTS95TO64".equals(id)){
            binding.setInterruptHanlder(new DTCInterruptHandler(
                    "r_dts95to64_transfer_end_interrupt"));
        }

        if("INTDTS127TO96".equals(id)){
            binding.setInterruptHanlder(new DTCInterruptHandler(
                    "r_dts127to96_transfer_end_interrupt"));
        }

        if("INTDTSCT31TO0".equals(id)){
            binding.setInterruptHanlder(new DTCInterruptHandler(
                    "r_dts31to0_transfer_count_match_interrupt"));
        }

        if("INTDTSCT63TO32".equals(id)){
            binding.setInterruptHanlder(new DTCInterruptHandler(
                    "r_dts63to32_transfer_count_match_interrupt"));
        }

        if("INTDTSCT95TO64".equals(id)){
            binding.setInterruptHanlder(new DTCInterruptHandler(
                    "r_dts95to64_transfer_count_match_interrupt"));
        }

        if("INTDTSCT127TO96".equals(id)){
            binding.setInterruptHanlder(new DTCInterruptHandler(
                    "r_dts127to96_transfer_count_match_interrupt"));
        }

        if("INTDTSERR".equals(id)){
            binding.setInterruptHanlder(new DTCInterruptHandler(
                    "r_dts_transfer_error_interrupt"));
        }

        // The base call comes last so that it sees the handler chosen above.
        super.initializeInt(interruptSource, binding);
    }

    @Override
    protected void addDTCChanChild(String channel) {
        String targetDTCChannel = "DTC channel";
        targetDTCChannel += "[#n1]";
        // Channel "5" gives the ID "DTC channel5", matching U2CDTCn.getId, so a child that already
        // exists for that channel is not added again.
        String childID = targetDTCChannel.replace("[#n1]", channel);
        Allocatable child = null;
        if (!this.containsChild(childID)) {
            child = new U2CDTCn();
            child.setChannel(ChannelLevel.Level1, channel);
            this.addChild(child);
        }
    }

    @Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
        return new U2CAllocatableDeserializer(this);
    }

    @Override
    protected AbstractAllocatableRelocater initializeAllocatableRelocater() {
        // Relocation uses U2CAllocatableRelocater, which creates U2CDTCn children on the target as
        // needed.
        return new U2CAllocatableRelocater(this);
    }
}
