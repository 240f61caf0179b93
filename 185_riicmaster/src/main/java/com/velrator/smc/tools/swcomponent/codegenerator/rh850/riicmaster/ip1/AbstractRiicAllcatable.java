/*
 * Base allocatable for RIIC peripherals that finds which port pins carry the SCL and SDA signals
 * and writes their names into code tags. initializePin stores the project's pin information entry
 * in a field, and initializeCode then reads that field to look up the functions named by the
 * allocator's display plus "SCL" or "SDA". Each lookup maps a peripheral function to its allocated
 * port function, uses the function itself when it is already a port, and writes "xxx" when no port
 * is found. It also masks option items that are not offered here and uses its level-0 channel as
 * both id and name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.ui.RiicMasterLayoutSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

public abstract class AbstractRiicAllcatable extends EditorGeneratedAllcatable {

    protected AllocatableOptionSource optionSource;

    /**
     * Set by initializePin and read by the three modify methods, so initializePin must run before
     * initializeCode.
     */
    private IPinInformationServiceEntry pinInformationServiceEntry = null;

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RiicMasterLayoutSource(this);
    }

    /**
     * getId and getName return the same value, the level-0 channel.
     */
    public String getId() {
        return this.getChannel(ChannelLevel.Level0);
    }

    public String getName() {

        return this.getChannel(ChannelLevel.Level0);
    }

    public String getType() {
        return "";
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // Look up the pin information entry of the project before the pins are set up
        final ISMCProject project = this.getAllocator().getProject();
        // ServiceWriter hands the service to a callback, so the entry is stored in the field from
        // inside operation rather than returned.
        ServiceWriter<IPinInformationService> parsePin = new ServiceWriter<IPinInformationService>(
                IPinInformationService.class) {
            @Override
            protected void operation(IPinInformationService service) {
                pinInformationServiceEntry = service.getServiceEntry(project);
            }
        };
        parsePin.run();

        super.initializePin(pinSource, binding);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The parent sets up its code first, and then the port tags are overwritten; a display of
        // D gives the pin names DSCL and DSDA.
        super.initializeCode(codeSource);
        modifyPortTagValue("RIICSCL", this.getAllocator().getDisplay() + "SCL"); //$NON-NLS-1$ //$NON-NLS-2$
        modifyPortTagValue("RIICSDA", this.getAllocator().getDisplay() + "SDA"); //$NON-NLS-1$ //$NON-NLS-2$

        modifyPortUnitTagValue("RIICSCLUnit", this.getAllocator().getDisplay() + "SCL"); //$NON-NLS-1$ //$NON-NLS-2$
        modifyPortChannelTagValue("RIICSCLChannel", this.getAllocator().getDisplay() + "SCL"); //$NON-NLS-1$ //$NON-NLS-2$
        modifyPortUnitTagValue("RIICSDAUnit", this.getAllocator().getDisplay() + "SDA"); //$NON-NLS-1$ //$NON-NLS-2$
        modifyPortChannelTagValue("RIICSDAChannel", this.getAllocator().getDisplay() + "SDA"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Writes the full port function name, such as "P10_3", into the tag; a tag missing from the
     * source is left alone.
     */
    private void modifyPortTagValue(String tagKey, String pinname) {
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        TagBinding tag = (TagBinding) tags.getTag(tagKey);
        if (tag == null) {
            return;
        }

        // A non-port function is followed to its allocation and then to that allocation's port
        // function, and a port function is used directly; an unknown name or an unallocated
        // function leaves portFunc null.
        IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
        IPinFunction portFunc = null;
        if (pinFunc != null) {
            if (!pinFunc.isPort()) {
                if (pinFunc.getAllocate() != null) {
                    portFunc = pinFunc.getAllocate().getPortFunction();
                }
            } else {
                portFunc = pinFunc;
            }
        }

        if (portFunc != null) {
            tag.setValue(portFunc.getName());
        } else {
            // "xxx" is written when no port is assigned to the pin.
            tag.setValue("xxx"); //$NON-NLS-1$
        }
    }

    /**
     * <p>
     * Modify the TAG value of port unit.
     * </p>
     * 
     * @param tagKey
     * @param pinname
     *            RIICnSCL/SDA
     */
    protected void modifyPortUnitTagValue(String tagKey, String pinname) {
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        TagBinding tag = (TagBinding) tags.getTag(tagKey);
        if (tag == null) {
            return;
        }

        // Uses the same lookup as modifyPortTagValue, so a missing tag is ignored and an
        // unresolved pin gives "xxx".
        IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
        IPinFunction portFunc = null;
        if (pinFunc != null) {
            if (!pinFunc.isPort()) {
                if (pinFunc.getAllocate() != null) {
                    portFunc = pinFunc.getAllocate().getPortFunction();
                }
            } else {
                portFunc = pinFunc;
            }
        }

        if (portFunc != null) {
            String portName = portFunc.getName();
            // Takes the text between the first "P" and the first "_", so "P10_3" gives "10"; the
            // name must contain a "_" after the "P", or substring throws.
            String nameString = portName.substring(portName.indexOf("P") + 1, portName.indexOf("_"));
            tag.setValue(nameString);
        } else {
            tag.setValue("xxx"); //$NON-NLS-1$
        }
    }

    /**
     * 
     * <p>
     * Modify the TAG value of port group.
     * </p>
     * 
     * @param tagKey
     * @param pinname
     *            RIICnSCL/SDA
     */
    protected void modifyPortChannelTagValue(String tagKey, String pinname) {
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        TagBinding tag = (TagBinding) tags.getTag(tagKey);
        if (tag == null) {
            return;
        }

        IPinFunction pinFunc = pinInformationServiceEntry.getFun(pinname);
        IPinFunction portFunc = null;
        if (pinFunc != null) {
            if (!pinFunc.isPort()) {
                if (pinFunc.getAllocate() != null) {
                    portFunc = pinFunc.getAllocate().getPortFunction();
                }
            } else {
                portFunc = pinFunc;
            }
        }

        if (portFunc != null) {
            String portName = portFunc.getName();
            // Takes everything after the first "_", so "P10_3" gives "3"; with no "_", indexOf
            // returns -1 and the whole name is kept.
            String nameString = portName.substring(portName.indexOf("_") + 1);
            tag.setValue(nameString);
        } else {
            tag.setValue("xxx"); //$NON-NLS-1$
        }
    }

    /**
     * <p>
     * Replaces the channel placeholder in the given string with this allocatable's channel.
     * </p>
     * 
     * @param string
     * @return string
     */
    protected String parseChannel(String string) {

        // A null input gives an empty string, and no replacement is attempted.
        if (string == null) {
            return ""; //$NON-NLS-1$
        }

        // String.replace swaps every occurrence of the level-0 placeholder, not only the first
        // one.
        return string.replace(ChannelLevel.Level0.subSequence(), this.getChannel(ChannelLevel.Level0));
    }

    /**
     * Hides TimeoutDeteCondition and BusFreeDetectTime completely, but masks only the listed items
     * of DeteTime and NoiseFilterStage, leaving the 5- to 16-stage filters unselectable. Each
     * getAnyOption and getAnyItem result is used directly, so every name here must exist in the
     * setting.
     */
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {

        optionSource.getAnyOption("TimeoutDeteCondition").setMasked(true);
        optionSource.getAnyOption("BusFreeDetectTime").setMasked(true);
        optionSource.getAnyOption("DeteTime").getAnyItem("8bit-timer").setMasked(true);
        optionSource.getAnyOption("DeteTime").getAnyItem("6bit-timer").setMasked(true);
        optionSource.getAnyOption("NoiseFilterStage").getAnyItem("5StageFilter").setMasked(true);
        optionSource.getAnyOption("NoiseFilterStage").getAnyItem("6StageFilter").setMasked(true);
        optionSource.getAnyOption("NoiseFilterStage").getAnyItem("7StageFilter").setMasked(true);
        optionSource.getAnyOption("NoiseFilterStage").getAnyItem("8StageFilter").setMasked(true);
        optionSource.getAnyOption("NoiseFilterStage").getAnyItem("9StageFilter").setMasked(true);
        optionSource.getAnyOption("NoiseFilterStage").getAnyItem("10StageFilter").setMasked(true);
        optionSource.getAnyOption("NoiseFilterStage").getAnyItem("11StageFilter").setMasked(true);
        optionSource.getAnyOption("NoiseFilterStage").getAnyItem("12StageFilter").setMasked(true);
        optionSource.getAnyOption("NoiseFilterStage").getAnyItem("13StageFilter").setMasked(true);
        optionSource.getAnyOption("NoiseFilterStage").getAnyItem("14StageFilter").setMasked(true);
        optionSource.getAnyOption("NoiseFilterStage").getAnyItem("15StageFilter").setMasked(true);
        optionSource.getAnyOption("NoiseFilterStage").getAnyItem("16StageFilter").setMasked(true);
    }

}
