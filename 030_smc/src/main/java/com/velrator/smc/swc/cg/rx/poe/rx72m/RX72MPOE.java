/*
 * Defines the RX72M POE component for the code generator. It returns POE as ID, type and name,
 * names its settings and binding IDs, and supplies the RX72M POE panel source. initialize reads
 * the pin count and device group from the project's platform and loads pin-tag data from the XML
 * path given by setPinTagFile, which subclasses may override. initializeCode maps each MTU output
 * pin to its selection option, then registers the header, body and user source files from RX72M
 * templates in that order. initializeOptionSource relabels one option for the 100-pin package.
 */
package com.velrator.smc.swc.cg.rx.poe.rx72m;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.poe.rx72m.ui.RX72MPOECompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.GetPinTagInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.POEConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEPOEG;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

/**
 * @brief Describe POE code generator.
 * @details It extends AbstractPOEPOEG to provide the ID, type, settings and
 *          generated code of the RX72M POE.
 */
public class RX72MPOE extends AbstractPOEPOEG {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX72MPOECompositeSource(this);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // The inherited initialization runs first because the allocator context used just below to
        // reach the project comes from getAllocator().
        super.initialize(parent, allocator);

        /*
         * Initialize board properties
         */
        ISMCProject smcProject = this.getAllocator().getContext().getProject();
        IPlatform platform = getPlatform(smcProject);
        // pinCount is kept as the platform's PinCount property string, and it is compared as text
        // in initializeOptionSource.
        pinCount = platform.getProperty("PinCount");
        deviceGroup = platform.getGroup();
        // The path is resolved through the overridable setPinTagFile before the reader is built,
        // so a subclass can point to another device's pin-tag file.
        pinTagInforPath = setPinTagFile();
        getPinTags = new GetPinTagInfo(pinTagInforPath);
        // The parsed pin-tag data is stored in pinTagInfor, and the reader remains available in
        // getPinTags.
        pinTagInfor = getPinTags.getPinTagInfo();
    }

    /**
     * Set POE PinTag data file.
     * 
     * @return pin tag file path
     */
    protected String setPinTagFile() {
        return "resource/pinTagInfo/RX72M/pinTag.xml";
    }

    @Override
    public String getId() {
        return "POE";
    }

    @Override
    public String getType() {
        return "POE";
    }

    @Override
    public String getName() {
        return "POE";
    }

    @Override
    protected String getSettingId() {
        // This settings ID names the shared ip5 POE settings rather than an RX72M-specific one.
        // The RX72M-specific ID is returned by getBindingId.
        return "com.velrator.smc.swc.cg.rx.poe.ip5";
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The tag source is looked up through the adapter and stored before the twelve
        // pin-to-option mappings below are set.
        poeTags = this.getAdapter(IAllocatableTagSource.class);
        // Set MTIOC0A
        setPinTagOptionSetting("MTIOC0A", "M0ASEL");
        // Set MTIOC0B
        setPinTagOptionSetting("MTIOC0B", "M0BSEL");
        // Set MTIOC0C
        setPinTagOptionSetting("MTIOC0C", "M0CSEL");
        // Set MTIOC0D
        setPinTagOptionSetting("MTIOC0D", "M0DSEL");
        // Set MTIOC3B
        setPinTagOptionSetting("MTIOC3B", "M3BSEL");
        // Set MTIOC3D
        setPinTagOptionSetting("MTIOC3D", "M3DSEL");
        // Set MTIOC4A
        setPinTagOptionSetting("MTIOC4A", "M4ASEL");
        // Set MTIOC4C
        setPinTagOptionSetting("MTIOC4C", "M4CSEL");
        // Set MTIOC4B
        setPinTagOptionSetting("MTIOC4B", "M4BSEL");
        // Set MTIOC4D
        setPinTagOptionSetting("MTIOC4D", "M4DSEL");
        // Set MTIOC6B
        setPinTagOptionSetting("MTIOC6B", "M6BSEL");
        // Set MTIOC6D
        setPinTagOptionSetting("MTIOC6D", "M6DSEL");

        ICode code;
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(POEPlugin
            .getEntry("resource/template/RX72M/poe.h"));
        codeSource.addCode(code);

        // Body generation is a separate overridable step between the header and user files. A
        // subclass can replace the body generator and keep the same file order.
        generateBodyCode(codeSource);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(POEPlugin
            .getEntry("resource/template/RX72M/poe_user.c"));
        codeSource.addCode(code);
    }

    /*
     * Generate body code.
     */
    protected void generateBodyCode(AllocatableCodeSource codeSource) {
        ICode code;
        code = new POEConfigurationCBodyCode(this);
        code.setTempleate(POEPlugin
            .getEntry("resource/template/RX72M/poe.c"));
        codeSource.addCode(code);
    }

    @Override
    protected String getBindingId() {
        // This binding ID is RX72M-specific, whereas the settings ID returned above is the shared
        // ip5 one.
        return "com.velrator.smc.swc.cg.rx.poe.rx72m";
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // 100-pin package
        if ("100".equals(pinCount))
        {
            // Calling equals on the literal means a missing pin count does not fail and simply
            // leaves the default label. Only the 100-pin package gets the MTIOC6D message as the
            // checkbox name.
            optionSource.getOption("cbEnableMTIOC6BD")
                .setName(Messages.MTIOC6D);
        }
    }

}
