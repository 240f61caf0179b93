/*
 * Configures the bus state controller for this device on top of the inherited controller.
 * initialize reads the pin info and records two flags: whether any chip-select function CS0# to
 * CS7# exists, and whether an SDCS# function exists. These flags decide which child channels are
 * created, which options are masked, and which pin and tag bindings are kept. Before it registers
 * the header, body and user code templates, code generation rewrites several tags.
 */
package com.velrator.smc.swc.cg.rx.buses.rx671;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.swc.cg.rx.buses.rx671.ui.RX671BSCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.BUSESPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m.RX72MBSC;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/** *
 * The Allocatable of RX671BSC 
 */
public class RX671BSC extends RX72MBSC {
    /**
     * The same id is returned as both the setting id and the binding id.
     */
    private static final String RX671BSCID = "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.rx671";
    /**
     * Both flags are set in initialize and are true when the pin info lacks the matching
     * functions.
     */
    protected boolean noExtBus;
    protected boolean noSDCS;
    /**
     * These option ids stay visible when there is no external bus; every other option is masked.
     */
    protected String[] interBusOpts = { "onchipRomSetting", "BusP1", "BusP2", "BusP3", "BusP4", "BusP5", "BusP6", "BusExp", "DetectIllegalAddress", "DetectTimeout", "EnableBusError", "Priority" };
    /**
     * These pin binding ids are dropped when the device has no SDCS# function.
     */
    protected String[] sdcsPins = { "CKE", "SDCS#", "RAS#", "CAS#", "WE#", "DQM0", "DQM1" };

    @Override
    protected String getSettingId() {
        return RX671BSCID;
    }

    @Override
    protected String getBindingId() {
        return RX671BSCID;
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new RX671BSCCompositeSource(this);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // The flags depend on the pin info entry and are read later by the option, pin and tag
        // initializers.
        super.initialize(parent, allocator);
        noExtBus = !hasExtBus();
        noSDCS = getPinInfoEntry().getFun("SDCS#") == null;
    }

    private boolean hasExtBus() {
        // A single chip-select function among CS0# to CS7# is enough to count as having an
        // external bus.
        for (int i = 0; i < 8; i++) {
            if (getPinInfoEntry().getFun("CS" + i + "#") != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void addBusChildren() {
        // Each chip-select function found gets a child named by its index, so CS3# gives channel
        // "3". The SDRAM child takes channel "8", after the chip-select range 0 to 7.
        for (int i = 0; i < 8; i++) {
            if (getPinInfoEntry().getFun("CS" + i + "#") != null) {
                addCSChild(Integer.toString(i));
            }
        }
        if (getPinInfoEntry().getFun("SDCS#") != null) {
            addSDCSChild("8");
        }
    }

    @Override
    protected void addCSChild(String childChannel) {
        RX671CSn cs = new RX671CSn();
        cs.setChannel(ChannelLevel.Level1, childChannel);
        addChild(cs);
    }

    @Override
    protected void addSDCSChild(String childChannel) {
        RX671SDCS sdcs = new RX671SDCS();
        sdcs.setChannel(ChannelLevel.Level1, childChannel);
        addChild(sdcs);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Each csAddress value is split on ":" and needs at least one colon. Its first part
        // replaces XXX and its second part replaces YYY in the option name.
        for (Map.Entry<String, String> entry : csAddress.entrySet()) {
            String[] address = entry.getValue().split(":");
            Option opt = optionSource.getOption(entry.getKey());
            opt.setName(opt.getName().replace("XXX", address[0]).replace("YYY", address[1]));
        }
        if (noSDCS) {
            optionSource.getOption("usesdcs").setMasked(true);
        }
        // Without an external bus, every option whose id is outside interBusOpts is masked. With
        // an external bus, this loop changes nothing.
        for (IOption option : optionSource.getOptions()) {
            if (noExtBus && !Arrays.asList(interBusOpts).contains(option.getId())) {
                ((Option) option).setMasked(true);
            }
        }
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // Without an external bus no pin binding is added at all. Without SDCS, only the SDRAM
        // pins listed in sdcsPins are skipped.
        if (noExtBus) {
            return;
        }
        if (noSDCS && Arrays.asList(sdcsPins).contains(binding.getId())) {
            return;
        }
        pinSource.addBinding(binding);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // A tag is dropped when there is no external bus and it appears in extBusTags, or when
        // there is no SDCS and it is MDSDE or DQM1E.
        boolean cut = noExtBus && Arrays.asList(extBusTags).contains(binding.getId());
        if (noSDCS) {
            cut = cut || "MDSDE".equals(binding.getId()) || "DQM1E".equals(binding.getId());
        }
        if (cut) {
            return;
        }

        tagSource.addBinding(binding);
    }

    @Override
    protected void generateCode(AllocatableCodeSource codeSource) {
        updateTagExtBus();
        updateTagADRHMS_ERROR();
        updateTagDLHS_ERROR();
        changeMacroADRHMS_ADRHMS2();

        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(BUSESPlugin.getEntry("resource/template/RX671/bsc.h"));
        codeSource.addCode(code);

        code = new RX671BSCBodyCode(this);
        code.setTempleate(BUSESPlugin.getEntry("resource/template/RX671/bsc.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(BUSESPlugin.getEntry("resource/template/RX671/bsc_user.c"));
        codeSource.addCode(code);
    }

    /**
     * This empty override stops the inherited ALES tag update from running.
     */
    @Override
    protected void updateTagALES() {
        // do nothing here.
    }

    private void updateTagExtBus() {
        // If the tag is absent, nothing changes. Otherwise it becomes "Yes" at the first effective
        // pin binding and "No" if no binding is effective.
        TagBinding tag = (TagBinding) tagSource.getTag("EXTBUS");
        if (tag == null) {
            return;
        }
        IAllocatablePinSource pinSource = getAdapter(IAllocatablePinSource.class);
        Iterator iterator = pinSource.getBindings().iterator();
        while (iterator.hasNext()) {
            IPinBinding pinBinding = (IPinBinding) iterator.next();
            if (pinBinding.getEffective()) {
                tag.setValue("Yes");
                return;
            }
        }
        tag.setValue("No");
    }

    private void changeMacroADRHMS_ADRHMS2() {
        // Only the P90-to-P97 macro values are narrowed to their P90-to-P93 forms; any other
        // selection is left as it is.
        TagBinding tag = (TagBinding) tagSource.getTag("ADRHMS");
        if (tag.getValue().equals("_02_BSC_ADRHMS_P90_P97")) {
            tag.setValue("_02_BSC_ADRHMS_P90_P93");
        }
        tag = (TagBinding) tagSource.getTag("ADRHMS2");
        if (tag.getValue().equals("_00_BSC_ADRHMS2_P90_P97")) {
            tag.setValue("_00_BSC_ADRHMS2_P90_P93");
        }
    }

    private void updateTagADRHMS_ERROR() {
        // The tag always gets this fixed C comment with CRLF line breaks, listing the valid pin
        // groups for A16 to A23.
        TagBinding tag = (TagBinding) tagSource.getTag("ADRHMS_ERROR");
        tag.setValue("/* Invalid pin assignment for A16 to A23 please change according to following options:"
                + "\r\n       (Option 1) PC0 to PC7." + "\r\n       (Option 2) PC0, PC1, P71, P72, P74 and PC5 to PC7."
                + "\r\n       (Option 3) P90 to P93. (No allocation of A20 to A23) */");
    }

    private void updateTagDLHS_ERROR() {
        // The tag always gets this fixed C comment with CRLF line breaks, listing the valid pin
        // groups for D4 to D7.
        TagBinding tag = (TagBinding) tagSource.getTag("DLHS_ERROR");
        tag.setValue("/* Invalid pin assignment for D4 to D7, please change according to following options:"
                + "\r\n       (Option 1) PD4 to PD7." + "\r\n       (Option 2) PE4 to PE7. */");
    }
}
