/*
 * Configures the RX651 continuous scan mode component for code generation by overriding hooks of
 * AbstractCSMIP1. It fills the StartTrigger option from two index-matched arrays and adds TRSA tag
 * bindings chosen by that option's selection. On 64-pin devices it hides or masks listed input
 * options and cuts their sampling tags, so options and tags agree. While building the code source
 * it looks up the vector number allocated to the S12ADI interrupt, writes that number and a
 * matching register name into tags, and then registers header, body and user templates. The
 * inherited fields chanNo and pinCount, compared as strings, steer most of these choices.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx651;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.CSMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1.AbstractCSMIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx651.ui.RX651CSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;

/**
 * RX651 Continuous Scan Mode code generation.
 *
 */
public class RX651CSM extends AbstractCSMIP1
{

    /**
     * Set by initializeCode and null before it runs; it is the same instance that is added to the
     * code source as the C body code.
     */
    private RX651CSMConfigCBodyCode rx651BodyCode;
    /**
     * Result holder shared by getVectNumberOfDynamicInterrupt and getDynamicNumber; when no match
     * is found, they return whatever this field already holds, which is null on the first call.
     */
    private String vectNumber;

    /**
     * Display names for the StartTrigger choices: element i names the item whose id is
     * valuesRX651Trigger[i], so both arrays must keep the same 23 entries in the same order.
     */
    private static final String[] RX651TriggerItems = {
            Messages.itemSoftware, Messages.itemADTRG, Messages.itemTRGA0N, Messages.itemTRGA1N,
            Messages.itemTRGA2N, Messages.itemTRGA3N, Messages.itemTRGA4N, Messages.itemTRGA6N,
            Messages.itemTRGA7N, Messages.itemTRG0N, Messages.itemTRG4AN, Messages.itemTRG4BN,
            Messages.itemTRG4ANorTRG4BN, Messages.itemTRG4ABN, Messages.itemTRG7AN,
            Messages.itemTRG7BN, Messages.itemTRG7ANorTRG7BN, Messages.itemTRG7ABN,
            Messages.itemTMTRG0AN_0, Messages.itemTMTRG0AN_1, Messages.itemTPTRGAN, Messages.itemTPTRG0AN,
            Messages.itemELC
    };
    
    /**
     * Ids of the 21 triggers that get a TRSA binding in addADTriggerTag, index-matched with
     * RX651TriggerTag_Sync. "Software" and "ADTRG" are absent, so choosing either adds no TRSA
     * binding from this class.
     */
    private static final String[] valuesRX651Trigger_Sync = {
            RX651CSMConstants.VAL_TRGA0N, RX651CSMConstants.VAL_TRGA1N, RX651CSMConstants.VAL_TRGA2N,
            RX651CSMConstants.VAL_TRGA3N, RX651CSMConstants.VAL_TRGA4N, RX651CSMConstants.VAL_TRGA6N,
            RX651CSMConstants.VAL_TRGA7N, RX651CSMConstants.VAL_TRG0N, RX651CSMConstants.VAL_TRG4AN,
            RX651CSMConstants.VAL_TRG4BN, RX651CSMConstants.VAL_TRG4ANORTRG4BN, RX651CSMConstants.VAL_TRG4ABN, 
            RX651CSMConstants.VAL_TRG7AN, RX651CSMConstants.VAL_TRG7BN, 
            RX651CSMConstants.VAL_TRG7ANORTRG7BN, RX651CSMConstants.VAL_TRG7ABN, RX651CSMConstants.VAL_TMTRG0AN_0,
            RX651CSMConstants.VAL_TMTRG0AN_1, RX651CSMConstants.VAL_TPTRGAN, RX651CSMConstants.VAL_TPTRG0AN,
            RX651CSMConstants.VAL_ELC
    };

    /**
     * Item ids for StartTrigger: "Software" and "ADTRG", followed by the same 21 ids, in the same
     * order, as valuesRX651Trigger_Sync.
     */
    private static final String[] valuesRX651Trigger = {
            "Software", "ADTRG", RX651CSMConstants.VAL_TRGA0N, RX651CSMConstants.VAL_TRGA1N,
            RX651CSMConstants.VAL_TRGA2N, RX651CSMConstants.VAL_TRGA3N, RX651CSMConstants.VAL_TRGA4N,
            RX651CSMConstants.VAL_TRGA6N, RX651CSMConstants.VAL_TRGA7N, RX651CSMConstants.VAL_TRG0N,
            RX651CSMConstants.VAL_TRG4AN, RX651CSMConstants.VAL_TRG4BN, RX651CSMConstants.VAL_TRG4ANORTRG4BN,
            RX651CSMConstants.VAL_TRG4ABN, RX651CSMConstants.VAL_TRG7AN, RX651CSMConstants.VAL_TRG7BN,
            RX651CSMConstants.VAL_TRG7ANORTRG7BN, RX651CSMConstants.VAL_TRG7ABN, RX651CSMConstants.VAL_TMTRG0AN_0,
            RX651CSMConstants.VAL_TMTRG0AN_1, RX651CSMConstants.VAL_TPTRGAN, RX651CSMConstants.VAL_TPTRG0AN,
            RX651CSMConstants.VAL_ELC
    };

    /**
     * TRSA tag values; entry i applies while StartTrigger equals valuesRX651Trigger_Sync[i].
     */
    private static final String[] RX651TriggerTag_Sync = {
            RX651CSMConstants.TAG_TRGA0N, RX651CSMConstants.TAG_TRGA1N, RX651CSMConstants.TAG_TRGA2N,
            RX651CSMConstants.TAG_TRGA3N, RX651CSMConstants.TAG_TRGA4N, RX651CSMConstants.TAG_TRGA6N,
            RX651CSMConstants.TAG_TRGA7N, RX651CSMConstants.TAG_TRG0N, RX651CSMConstants.TAG_TRG4AN,
            RX651CSMConstants.TAG_TRG4BN, RX651CSMConstants.TAG_TRG4ANORTRG4BN, RX651CSMConstants.TAG_TRG4ABN,
            RX651CSMConstants.TAG_TRG7AN, RX651CSMConstants.TAG_TRG7BN, RX651CSMConstants.TAG_TRG7ANORTRG7BN,
            RX651CSMConstants.TAG_TRG7ABN, RX651CSMConstants.TAG_TMTRG0AN_0, RX651CSMConstants.TAG_TMTRG0AN_1,
            RX651CSMConstants.TAG_TPTRGAN, RX651CSMConstants.TAG_TPTRG0AN, RX651CSMConstants.TAG_ELC
    };

    /**
     * Channel 0 inputs hidden on 64-pin devices; the same list decides which Channel 0 sampling
     * tags cutCha0Tags removes.
     */
    protected String[] ch0MaskList64pin = {"ANx04", "ANx05", "ANx06", "ANx07"};
    /**
     * Channel 1 inputs hidden on 64-pin devices; cutCha1Tags cuts the sampling tags of all of them
     * except ANx00.
     */
    protected String[] ch1MaskList64pin =
            {"ANx00", "ANx01", "ANx02", "ANx03", "ANx04", "ANx05", "ANx08", "ANx09", "ANx14", "ANx15", "ANx16",
                    "ANx17", "ANx18", "ANx19", "ANx20"};

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX651CSMCompositeSource(this);
    }

    @Override
    protected String getBindingId()
    {
        return RX651CSMConstants.RX651BINDING_ID;
    }

    @Override
    protected AllocatableOptionSource initializeOptions()
    {
        // The base option set is built first, so the rename below acts on options that already
        // exist.
        final AllocatableOptionSource optionSource = super.initializeOptions();

        setSelfDiagOptName(optionSource);

        return optionSource;
    }

    /**
     * Set SelfDiagraworelement (AN100/ANx00) Name for option.
     * 
     * @param optionSource
     */
    protected void setSelfDiagOptName(final AllocatableOptionSource optionSource)
    {
        // Only Channel 1 on a 64-pin device is affected: every "AN100/" in the ANx00_Sampling
        // option's name is removed, so "AN100/ANx00" becomes "ANx00". Any other channel or pin
        // count leaves the name unchanged.
        if ("1".equals(this.chanNo) && "64".equals(this.pinCount))
        {
            final Option selfdiagOpt = optionSource.getOption("ANx00_Sampling");
            selfdiagOpt.setName(selfdiagOpt.getName().replace("AN100/", ""));
        }
    }

    /*
     * For 64pin module, masked following options of Channel 1: ANx00-ANx05, ANx08, ANx09, ANx14-ANx20 are hidden,
     * and AN116-AN120 is masked.
     */
    @Override
    protected void maskCh1Options(final AllocatableOptionSource optionSource)
    {
        // The base masking runs first, and the 64-pin rules only add to it.
        super.maskCh1Options(optionSource);

        if ("64".equals(this.pinCount))
        {
            maskANchanOptions(optionSource, ch1MaskList64pin);

            // ANLarger_Sampling is masked rather than hidden; on 64 pins its tag is also cut in
            // cutCha1Tags.
            maskOption(optionSource, "ANLarger_Sampling");
        }
    }

    /*
     * For 64pin module, masked following options of Channel 0: ANx04, ANx05, ANx06, ANx07 are hidden,
     * and the larger sampling option is masked.
     */
    @Override
    protected void maskCh0Options(final AllocatableOptionSource optionSource)
    {
        super.maskCh0Options(optionSource);

        if ("64".equals(this.pinCount))
        {
            maskANchanOptions(optionSource, ch0MaskList64pin);

            maskOption(optionSource, "ANLarger_Sampling");
        }
    }

    @Override
    protected void setTriggerOptionItems(final Option option)
    {
        // Only the StartTrigger option receives items, and any other id returns with the option
        // untouched. Each call appends 23 enabled items; for example, i = 1 adds id "ADTRG" named
        // Messages.itemADTRG.
        if (option.getId().equals("StartTrigger"))
        {
            for (int i = 0; i < valuesRX651Trigger.length; i++)
            {
                StaticItem item = new StaticItem();
                item.setId(valuesRX651Trigger[i]);
                item.setName(RX651TriggerItems[i]);
                item.setEnabled(true);
                option.addValue(item);
            }
        }
        else
        {
            return;
        }
    }

    @Override
    protected void setANLargerSamplingOption(Option option)
    {
        // The id match ignores case. The "xxxx" placeholder in the name becomes "AN116-AN120", and
        // the current selection, cast to IDynamicItem, takes the same name so the option and its
        // selected item read alike.
        if (option.getId().equalsIgnoreCase("ANLarger_Sampling"))
        {
            option.setName(option.getName().replace("xxxx", "AN116-AN120"));
            IDynamicItem item = (IDynamicItem) option.getSelection();
            item.setName(option.getName());
        }
        return;
    }

    /**
     * This function is used to add TRSA tag binding
     * @param tagSource AllocatableTagSource
     * @return tagSource
     */
    protected AllocatableTagSource addADTriggerTag(final AllocatableTagSource tagSource)
    {        
        // One binding per synchronous trigger: i = 0 yields id "TRSA_TRGA0N", key "TRSA" and value
        // TAG_TRGA0N, active only while StartTrigger is "TRGA0N". The tag source passed in is
        // changed in place and then returned.
        for (int i = 0; i < valuesRX651Trigger_Sync.length; i++)
        {
            // TRSA tag
            TagBinding tagTRSA = new TagBinding();
            tagTRSA.setId("TRSA" + "_" + valuesRX651Trigger_Sync[i]);
            tagTRSA.setKey("TRSA");
            tagTRSA.setValue(RX651TriggerTag_Sync[i]);
            SelectionCondition condTRSA = new SelectionCondition("StartTrigger", valuesRX651Trigger_Sync[i]);
            tagTRSA.setCondition(condTRSA);

            tagSource.addBinding(tagTRSA);
        }

        return tagSource;
    }

    @Override
    protected void initializeCode(final AllocatableCodeSource codeSource)
    {
        // Templates are registered in the order header, body, user, and the tag values for
        // VECT_ADINo and tagSLIBR_ADI are set before any code is added.
        ICode code = new ConfigurationCHeadCode(this);

        // Get vector number of interrupt "S12ADI"
        final IAllocatableInterruptSource interrupts =
                this.getAdapter(IAllocatableInterruptSource.class);

        // The function id of the S12ADI binding names the dynamic interrupt function whose
        // allocated vector is looked up.
        final IInterruptBinding interrupt = interrupts.getBinding("S12ADI");
        String intName = interrupt.getFunctionId();
        String vectS12ADI = this.getVectNumberOfDynamicInterrupt(intName);

        final IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
        TagBinding tagADI = (TagBinding) tags.getTag("VECT_ADINo");
        tagADI.setValue(vectS12ADI);
        // Get vector number of interrupt "S12ADI" done

        // Get info integrated or basic type of interrupt "S12ADI"
        TagBinding tagIntBADI = (TagBinding) tags.getTag("tagSLIBR_ADI");
        // The register name is derived from the same vector string; a null or non-numeric vector
        // gives tagSLIBR_ADI an empty string.
        tagIntBADI.setValue(this.checkVectNumberOfDynamicInterruptB(vectS12ADI));
        
        code.setTempleate(CSMPlugin.getEntry("resource/template/RX651/s12ad.h"));
        codeSource.addCode(code);

        // RX651CSMConfigCBodyCode adds compare interrupt globals on top of those that the base
        // body code provides.
        this.rx651BodyCode = new RX651CSMConfigCBodyCode(this);
        this.rx651BodyCode.setTempleate(CSMPlugin.getEntry("resource/template/RX651/s12ad.c"));
        codeSource.addCode((ConfigurationCode) rx651BodyCode);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(CSMPlugin.getEntry("resource/template/RX651/s12ad_user.c"));
        codeSource.addCode(code);

        return;
    }

    /*
     * For 64pin module, the tags of the masked Channel 0 inputs are cut as well.
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1.AbstractCSMIP1#cutCha0Tags(com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding)
     */
    @Override
    protected boolean cutCha0Tags(final TagBinding binding)
    {
        // The base rule decides first, and the 64-pin list is consulted only for tags it kept. Ids
        // are matched in the form "<input>_Sampling_Tag", for example "ANx06_Sampling_Tag".
        boolean cut = super.cutCha0Tags(binding);

        if (!cut && "64".equals(this.pinCount))
        {
            for (String chan : ch0MaskList64pin)
            {
                if (binding.getId().equals(chan + "_Sampling_Tag"))
                {
                    cut = true;
                    break;
                }
            }
        }

        return cut;
    }

    @Override
    protected boolean cutCha1Tags(final TagBinding binding)
    {
        // Checks run in this order: the base rule, then ANLarger_Sampling_Tag (cut only on 64
        // pins), then the 64-pin list.
        boolean cut = super.cutCha1Tags(binding);

        if (!cut)
        {
            if (binding.getId().equals("ANLarger_Sampling_Tag"))
            {
                cut = "64".equals(this.pinCount);
            }
        }

        if (!cut && "64".equals(this.pinCount))
        {
            for (String chan : ch1MaskList64pin)
            {
                // ANx00 is skipped. With pinCount "64", an id "ANx05_Sampling_Tag" is cut, while
                // "ANx00_Sampling_Tag" stays unless the base rule cut it.
                if (!"ANx00".equals(chan))
                {
                    if (binding.getId().equals(chan + "_Sampling_Tag"))
                    {
                        cut = true;
                        break;
                    }
                }
            }
        }

        return cut;
    }

    /**
     * Get AD Vector number of interrupt "S12ADI"
     * @param intName String
     * @return vectADI
     */
    protected String getVectNumberOfDynamicInterrupt(String intName)
    {
        // Reads the interrupt information of the project that this allocatable's context belongs
        // to. Only the first entry of Dynamic type is searched, because the loop breaks after
        // handing it to getDynamicNumber.
        IInterruptInformationService interruptInfoService = CSMPlugin.getDefault().getService(IInterruptInformationService.class);
        ISMCProject smcProject = this.getAllocator().getContext().getProject();
        IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);

        Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();

        for (IInterruptInformation intItem : interruptInfos)
        {
            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;

            if (intRX600Item.getType() == InterruptType.Dynamic)
            {
                vectNumber = getDynamicNumber(intName, intRX600Item);
                break;
            }
        }

        return vectNumber;
    }

    private String getDynamicNumber(String intName, IRX600InterruptInformation intRX600Item)
    {
        // The first dynamic function with the requested id and a non-null allocation supplies the
        // number, converted with String.valueOf; for example, an allocation numbered 130 yields
        // "130".
        Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item.getDynamicFunctions();
        for (IRX600InterruptFunction funcItem : dynamicFuncs)
        {
            if (funcItem.getId().equals(intName) && (funcItem.getAllocate() != null))
            {
                IInterruptInformation intInfo = funcItem.getAllocate();
                vectNumber = String.valueOf(intInfo.getNumber());
                break;
            }
        }
        return vectNumber;
    }

    /**
     * Get the selection register name for the given vector number.
     * @param vectNumber vector number
     * @return "SLIBXR", "SLIBR", or an empty string if no register applies
     */
    @Override
    protected String checkVectNumberOfDynamicInterruptB(String vectNumber)
    {
        // The empty string is the result for vectors outside both ranges and for input that cannot
        // be parsed. Integer.parseInt throws NumberFormatException on null or non-numeric text,
        // and the empty catch keeps this default. Both ranges include their bounds: "143" gives
        // "SLIBXR", "144" gives "SLIBR" and "208" gives "".
        String registerName = "";
        
        try
        {
            Integer vectNo = Integer.parseInt(vectNumber);
            
            if (128 <= vectNo && vectNo <= 143)
            {
                registerName = "SLIBXR";
            }
            else if (144 <= vectNo && vectNo <= 207)
            {
                registerName = "SLIBR";
            }            
        }
        catch(NumberFormatException e)
        {
        }
        
        return registerName;
    }

}
