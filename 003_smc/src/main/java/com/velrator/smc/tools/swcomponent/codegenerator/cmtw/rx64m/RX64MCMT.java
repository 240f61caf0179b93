/*
 * Prepares one RX64M compare match timer channel for code generation, giving it ids built from its
 * channel number, masking the counter option and registering head, body and user C code built from
 * the RX64M cmt templates. initializeCode drives the work and fills template tags first.
 * updateCMITagValues turns the CMI interrupt's function id into the number of the dynamic
 * interrupt it is allocated to, using getVectNumberOfDynamicInterrupt, getDynamicVectNumber and
 * the project's interrupt information service, then derives a register name from that number.
 * updateRegTagValues writes the selected interval as hexadecimal.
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
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.AbstractCMT;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.ui.RX64MCMTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Locale;

/**
 * Defines the CMT (Compare Match Timer) class information.<br>
 */
public class RX64MCMT extends AbstractCMT {
    /**
     * Returns the identifier<br>
     * In this case, the identifier is "CMT"+Channel number.<br>
     * @return the identifier.<br>
     */
    public String getId() {
        // The channel at level 0 is appended to the type, so channel 0 yields "CMT0"; getName
        // builds the same string.
        return "CMT" + getChannel(ChannelLevel.Level0);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX64MCMTCompositeSource(this);
    }

    protected String getBindingId() {
        // Uses the CMT binding id from Constants, not the CMTW one used by the RX64M CMTW class.
        return Constants.CMTBINDINGID;
    }

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.cmt.ip1b";
    }

    /**
     * Returns the type of the component class.<br>
     * @return the type of the component class.<br>
     */
    public String getType() {
        return "CMT";
    }

    /**
     * Returns the component name.<br>
     * @return the component name.<br>
     */
    public String getName() {
        return "CMT" + getChannel(ChannelLevel.Level0);
    }

    /**
     * Initializes options in the component.<br>
     */
    @Override
    protected AllocatableOptionSource initializeOptions() {
        // Starts from the base class option set and only adds masking; the null check lets the
        // method run when the base set has no CNTRegValue option.
        AllocatableOptionSource options = super.initializeOptions();

        if (options.getOption("CNTRegValue") != null) {
            options.getOption("CNTRegValue").setMasked(true);
        }
        /* Return the initialized option set. */
        return options;
    }

    /**
     * Tags are filled before any code object is built, so the interrupt and register tags already
     * hold current values when head, body and user code are added in that order.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // update interrupt tags
        updateCMITagValues();

        // update reg tags
        updateRegTagValues();

        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX64M/cmt.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX64M/cmt.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX64M/cmt_user.c"));
        codeSource.addCode(code);
    }

    protected void updateCMITagValues() {
        // Only the binding named CMI is read; its function id is the key for the vector lookup
        // below.
        IAllocatableInterruptSource interrupts = getAdapter(IAllocatableInterruptSource.class);

        /* CMIx */
        IInterruptBinding interrupt = interrupts.getBinding("CMI");
        String intName = interrupt.getFunctionId();

        // Yields an empty string when no allocated dynamic function has this id; the vector tag
        // then gets the empty value and the register name falls back to SLIBXR.
        String vectCMI = getVectNumberOfDynamicInterrupt(intName);

        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

        TagBinding tag = (TagBinding) tags.getTag("CMIVectNum");
        tag.setValue(vectCMI);

        tag = (TagBinding) tags.getTag("CMIBSource");
        tag.setValue(getBSourceRegName(vectCMI));
    }

    /**
     * Walks the project's interrupt entries, skips each one whose type is not Dynamic, and stops
     * at the first entry that gives a non-empty vector number; returns an empty string if none
     * does.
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
     * Searches the entry's dynamic functions for an id equal to intName; matches without an
     * allocation are skipped and the search goes on, and the first allocated match gives its
     * allocated interrupt's number as a decimal string.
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
     * ServiceReader.run calls operation with the interrupt information service, and the entry for
     * the project supplies the interrupt list; the list is fetched again on each call.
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
     * Numbers up to 143 (135 + 8) give SLIBXR and 144 to 207 give SLIBR; larger numbers, and
     * strings that do not parse such as the empty string, keep the SLIBXR default. For example,
     * vector 150 gives SLIBR and vector 100 gives SLIBXR.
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
            e.fillInStackTrace();
        }

        return regTagValue;
    }

    protected void updateRegTagValues() {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        // interval
        IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();

        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        TagBinding tag = (TagBinding) tags.getTag("CMCORValue");

        long value = item.getValue();
        // Uppercase hex padded to at least four digits, with Locale.ENGLISH keeping the output
        // independent of the default locale: 1000 becomes "03E8", and values above FFFF keep all
        // their digits.
        String regValue = String.format(Locale.ENGLISH, "%04X", value);

        tag.setValue(regValue);
    }
}
