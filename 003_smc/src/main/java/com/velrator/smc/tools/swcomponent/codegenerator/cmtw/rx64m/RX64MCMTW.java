/*
 * Prepares one RX64M CMTW timer channel for code generation, giving it ids built from its channel
 * number, masking the counter option, resolving its pins and registering head, body and user C
 * code built from the RX64M cmtw templates. initializePin turns the "#x" and "#y" placeholders in
 * pin bindings into the channel's two pin indices before passing each binding on to the base
 * class. initializeCode first fills tags: updateIntTagValues resolves four interrupts to dynamic
 * vector numbers through the project's interrupt information service and derives a register name
 * for each, and updateRegTagValues writes three option values as eight-digit hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.CMTWPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.AbstractCMTW;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.ui.RX64MCMTWCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Locale;

/**
 * Defines the CMTW (Compare Match Timer) class information.<br>
 */
public class RX64MCMTW extends AbstractCMTW {
    /**
     * Returns the identifier.<br>
     * In this case, the identifier is "CMTW"+Channel number.<br>
     * @return the identifier.<br>
     */
    public String getId() {
        // The channel at level 0 is appended to the type, so channel 1 yields "CMTW1"; getName
        // builds the same string.
        return "CMTW" + getChannel(ChannelLevel.Level0);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX64MCMTWCompositeSource(this);
    }

    protected String getBindingId() {
        return Constants.CMTWBINDINGID;
    }

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1b";
    }

    /**
     * Returns the type of the component class.<br>
     * @return the type of the component class.<br>
     */
    public String getType() {
        return "CMTW";
    }

    /**
     * Returns the component name.<br>
     * @return the component name.<br>
     */
    public String getName() {
        return "CMTW" + getChannel(ChannelLevel.Level0);
    }

    /**
     * Initializes options in the component.<br>
     */
    @Override
    protected AllocatableOptionSource initializeOptions() {
        // Keeps the base option set and only masks CNTRegValue, and only when that option is
        // present.
        AllocatableOptionSource options = super.initializeOptions();
        if (options.getOption("CNTRegValue") != null) {
            options.getOption("CNTRegValue").setMasked(true);
        }
        /* Return the initialized option set. */
        return options;
    }

    /**
     * Interrupt and register tags are set before the three code objects are built, which are added
     * in the order head, body, user.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // update interrupt tags
        updateIntTagValues();
        // update reg tags
        updateRegTagValues();

        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX64M/cmtw.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX64M/cmtw.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX64M/cmtw_user.c"));
        codeSource.addCode(code);
    }

    protected void updateIntTagValues() {
        // Two input capture and two output compare bindings are resolved in turn through the same
        // dynamic vector lookup, and each lookup reads the project's interrupt list again.
        IAllocatableInterruptSource interrupts = getAdapter(IAllocatableInterruptSource.class);

        /* Get the input capture interrupt. */
        IInterruptBinding interrupt = interrupts.getBinding("ICI1st");
        String intName = interrupt.getFunctionId();
        String vectICI1st = getVectNumberOfDynamicInterrupt(intName);

        interrupt = interrupts.getBinding("ICI2nd");
        intName = interrupt.getFunctionId();
        String vectICI2nd = getVectNumberOfDynamicInterrupt(intName);

        interrupt = interrupts.getBinding("OCI1st");
        intName = interrupt.getFunctionId();
        String vectOCI1st = getVectNumberOfDynamicInterrupt(intName);

        interrupt = interrupts.getBinding("OCI2nd");
        intName = interrupt.getFunctionId();
        String vectOCI2nd = getVectNumberOfDynamicInterrupt(intName);

        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

        // Vector tags are written first; each register name tag is then derived from the matching
        // vector string, so an unallocated interrupt gets an empty vector tag and SLIBXR.
        TagBinding tag = (TagBinding) tags.getTag("ICI1stVectNum");
        tag.setValue(vectICI1st);
        tag = (TagBinding) tags.getTag("ICI2ndVectNum");
        tag.setValue(vectICI2nd);
        tag = (TagBinding) tags.getTag("OCI1stVectNum");
        tag.setValue(vectOCI1st);
        tag = (TagBinding) tags.getTag("OCI2ndVectNum");
        tag.setValue(vectOCI2nd);

        tag = (TagBinding) tags.getTag("ICI1stBSource");
        tag.setValue(getBSourceRegName(vectICI1st));
        tag = (TagBinding) tags.getTag("ICI2ndBSource");
        tag.setValue(getBSourceRegName(vectICI2nd));
        tag = (TagBinding) tags.getTag("OCI1stBSource");
        tag.setValue(getBSourceRegName(vectOCI1st));
        tag = (TagBinding) tags.getTag("OCI2ndBSource");
        tag.setValue(getBSourceRegName(vectOCI2nd));
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // The channel string must be a decimal number, or parseInt throws NumberFormatException.
        // Each channel owns two consecutive pin indices: channel 1 gives 2 for the first pin and 3
        // for the second.
        String channelNo = getChannel(ChannelLevel.Level0);
        Integer pinIndex = Integer.parseInt(channelNo) * 2;

        // Only first-pin input and output bindings, matched ignoring case, get "#x" replaced in
        // both function id and name.
        if (binding.getId().equalsIgnoreCase("PinTIC1st") || binding.getId().equalsIgnoreCase("PinTOC1st")) {
            binding.setFunctionId(binding.getFunctionId().replace("#x", pinIndex.toString()));
            binding.setName(binding.getName().replace("#x", pinIndex.toString()));
        }

        pinIndex = Integer.parseInt(channelNo) * 2 + 1; // same channel 2nd pin

        // "#y" is replaced only for second-pin bindings; every binding, changed or not, then goes
        // to super.initializePin.
        if (binding.getId().equalsIgnoreCase("PinTIC2nd") || binding.getId().equalsIgnoreCase("PinTOC2nd")) {
            binding.setFunctionId(binding.getFunctionId().replace("#y", pinIndex.toString()));
            binding.setName(binding.getName().replace("#y", pinIndex.toString()));
        }

        super.initializePin(pinSource, binding);
    }

    protected void updateRegTagValues() {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

        // Three options map one to one onto three tags: the interval to CMWCORValue and the two
        // output compare values to OutputValue1st and OutputValue2nd.
        setRegTagValue("IntervalValue", options, "CMWCORValue", tags);
        setRegTagValue("OutCMPValue1st", options, "OutputValue1st", tags);
        setRegTagValue("OutCMPValue2nd", options, "OutputValue2nd", tags);
    }

    private void setRegTagValue(String itemID, IAllocatableOptionSource options, String tagID,
            IAllocatableTagSource tags) {
        // The selection is cast to IDynamicItem, so a selection of another type raises
        // ClassCastException.
        IDynamicItem item = (IDynamicItem) options.getOption(itemID).getSelection();

        TagBinding tag = (TagBinding) tags.getTag(tagID);

        // Eight uppercase hex digits, unlike the four used by the CMT class: 1000 becomes
        // "000003E8".
        String regValue = String.format(Locale.ENGLISH, "%08X", item.getValue());

        tag.setValue(regValue);
    }

    /**
     * Walks the project's interrupt entries, considers only those of Dynamic type, and returns the
     * first non-empty vector number; the result is empty when no entry yields one.
     */
    protected String getVectNumberOfDynamicInterrupt(String intName) {
        String vectNumber = "";

        ISMCProject smcProject = this.getAllocator().getContext().getProject();
        Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);

        for (IInterruptInformation intItem : interruptInfos) {
            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
            if (intRX600Item.getType() != InterruptType.Dynamic) {
                continue;
            }

            vectNumber = getDynamicVectNumber(intName, intRX600Item);
            if (!vectNumber.isEmpty()) {
                break;
            }
        }

        return vectNumber;
    }

    /**
     * The first function whose id equals intName and that has an allocation gives its allocated
     * interrupt's number as a decimal string; matches without an allocation are passed over.
     */
    private String getDynamicVectNumber(String intName, IRX600InterruptInformation intRX600Item) {
        String vectNumber = "";
        Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item.getDynamicFunctions();
        for (IRX600InterruptFunction funcItem : dynamicFuncs) {
            if (!funcItem.getId().equals(intName)) {
                continue;
            }

            IInterruptInformation intInfo = funcItem.getAllocate();
            if (intInfo != null) {
                vectNumber = String.valueOf(intInfo.getNumber());
                break;
            }
        }

        return vectNumber;
    }

    /**
     * ServiceReader.run hands the interrupt information service to operation, whose entry for the
     * project supplies the interrupt list.
     */
    protected Collection<IInterruptInformation> getInterruptInfos(ISMCProject project) {
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
                IInterruptInformationService.class) {

            @Override
            protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
                return service.getServiceEntry(project);
            }
        };

        return getInterruptInfoService.run().getInterrupts();
    }

    /**
     * Vectors up to 143 (135 + 8) give SLIBXR and 144 to 207 give SLIBR, so 150 gives SLIBR.
     * Larger numbers and unparsable input such as an empty string keep the SLIBXR default.
     */
    private String getBSourceRegName(String vectNum) {
        int num = 0;
        String regTagValue = "SLIBXR";
        try {
            num = Integer.decode(vectNum);
            if (num <= (135 + 8)) {
                regTagValue = "SLIBXR";
            } else if (num > (135 + 8) && num <= (199 + 8)) {
                regTagValue = "SLIBR";
            }
        } catch (NumberFormatException e) {
        }

        return regTagValue;
    }
}
