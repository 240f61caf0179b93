/*
 * Configures the RX64M variant of the continuous scan mode component on top of the IP3 base. It
 * fills the StartTrigger option with 35 trigger choices, and it binds a conditional TRSA tag to
 * each of the 33 hardware triggers. It also registers the header, body and user C templates. While
 * the code is being initialised, it looks up the vector number that the project's dynamic
 * interrupt table allocates to the function bound to S12ADI. That number, and a register name
 * derived from it, are written into the VECT_ADINo and tagSLIBR_ADI tags. The vectNumber field is
 * shared by the two lookup methods and keeps its value between calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx64m;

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
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3.AbstractCSMIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx64m.ui.RX64MCSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;

/**
 * Identify the RX64M CSM functions.
 */
public class RX64MCSM extends AbstractCSMIP3 {

    /**
     * Body code created in initializeCode; its getGlobal adds the GroupBL1 compare-interrupt
     * globals when that option is enabled.
     */
    private RX4MCSMConfigCBodyCode rx64mBodyCode;

    /**
     * Holds the most recent vector number found. When no dynamic function matches, it is left as
     * it was, which is null before the first match or an earlier call's value.
     */
    private String vectNumber;

    /**
     * Display names for the StartTrigger items, index-aligned with valuesRX64MTrigger.
     * setTriggerOptionItems pairs element i of both arrays, so both must keep the same 35 entries
     * in the same order.
     */
    private static final String[] RX64MTriggerItems = { Messages.itemSoftware, Messages.itemADTRG,
            Messages.itemTRGA0N, Messages.itemTRGA1N, Messages.itemTRGA2N,
            Messages.itemTRGA3N, Messages.itemTRGA4N, Messages.itemTRGA6N, Messages.itemTRGA7N, Messages.itemTRG0N,
            Messages.itemTRG4AN, Messages.itemTRG4BN, Messages.itemTRG4ANorTRG4BN, Messages.itemTRG4ABN,
            Messages.itemTRG7AN, Messages.itemTRG7BN, Messages.itemTRG7ANorTRG7BN, Messages.itemTRG7ABN,
            Messages.itemGTADTRA0N, Messages.itemGTADTRB0N, Messages.itemGTADTRA1N, Messages.itemGTADTRB1N,
            Messages.itemGTADTRA2N, Messages.itemGTADTRB2N, Messages.itemGTADTRA3N, Messages.itemGTADTRB3N,
            Messages.itemGTADTRA0NorGTADTRB0N, Messages.itemGTADTRA1NorGTADTRB1N, Messages.itemGTADTRA2NorGTADTRB2N,
            Messages.itemGTADTRA3NorGTADTRB3N, Messages.itemTMTRG0AN_0, Messages.itemTMTRG0AN_1,
            Messages.itemTPTRGAN, Messages.itemTPTRG0AN, Messages.itemELC, };

    /**
     * Trigger IDs that receive a TRSA tag: valuesRX64MTrigger without Software and ADTRG, so those
     * two choices get no TRSA binding. Index-aligned with RX64MTriggerTag_Sync (33 entries each),
     * and each string must equal an item ID exactly or its condition never matches.
     */
    private static final String[] valuesRX64MTrigger_Sync = { "TRGA0N", "TRGA1N", "TRGA2N", "TRGA3N", "TRGA4N",
            "TRGA6N", "TRGA7N", "TRG0N", "TRG4AN", "TRG4BN", "TRG4ANorTRG4BN", "TRG4ABN", "TRG7AN", "TRG7BN",
            "TRG7ANorTRG7BN", "TRG7ABN", "GTADTRA0N", "GTADTRB0N", "GTADTRA1N", "GTADTRB1N", "GTADTRA2N", "GTADTRB2N",
            "GTADTRA3N", "GTADTRB3N", "GTADTRA0NorGTADTRB0N", "GTADTRA1NorGTADTRB1N", "GTADTRA2NorGTADTRB2N",
            "GTADTRA3NorGTADTRB3N", "TMTRG0AN_0", "TMTRG0AN_1", "TPTRGAN", "TPTRG0AN", "ELC", };
    /**
     * Item IDs stored in the StartTrigger option; these are the values that the TRSA
     * SelectionConditions compare against.
     */
    private static final String[] valuesRX64MTrigger = { "Software", "ADTRG", "TRGA0N", "TRGA1N", "TRGA2N", "TRGA3N",
            "TRGA4N", "TRGA6N", "TRGA7N", "TRG0N", "TRG4AN", "TRG4BN", "TRG4ANorTRG4BN", "TRG4ABN", "TRG7AN", "TRG7BN",
            "TRG7ANorTRG7BN", "TRG7ABN", "GTADTRA0N", "GTADTRB0N", "GTADTRA1N", "GTADTRB1N", "GTADTRA2N", "GTADTRB2N",
            "GTADTRA3N", "GTADTRB3N", "GTADTRA0NorGTADTRB0N", "GTADTRA1NorGTADTRB1N", "GTADTRA2NorGTADTRB2N",
            "GTADTRA3NorGTADTRB3N", "TMTRG0AN_0", "TMTRG0AN_1", "TPTRGAN", "TPTRG0AN", "ELC", };

    /**
     * TRSA tag value used when StartTrigger equals valuesRX64MTrigger_Sync at the same index. For
     * example, index 10, TRG4ANorTRG4BN, gives "_0B00_AD_TRSA_TRG4BN_TRG4AN". The strings match
     * the TAG_ constants in RX64MCSMConstants.
     */
    private static final String[] RX64MTriggerTag_Sync = { "_0100_AD_TRSA_TRGA0N", "_0200_AD_TRSA_TRGA1N",
            "_0300_AD_TRSA_TRGA2N", "_0400_AD_TRSA_TRGA3N", "_0500_AD_TRSA_TRGA4N", "_0600_AD_TRSA_TRGA6N",
            "_0700_AD_TRSA_TRGA7N", "_0800_AD_TRSA_TRG0N", "_0900_AD_TRSA_TRG4AN", "_0A00_AD_TRSA_TRG4BN",
            "_0B00_AD_TRSA_TRG4BN_TRG4AN",
            "_0C00_AD_TRSA_TRG4ABN", "_0D00_AD_TRSA_TRG7AN", "_0E00_AD_TRSA_TRG7BN", "_0F00_AD_TRSA_TRG7AN_TRG7BN",
            "_1000_AD_TRSA_TRG7ABN", "_1100_AD_TRSA_GTADTRA0N", "_1200_AD_TRSA_GTADTRB0N", "_1300_AD_TRSA_GTADTRA1N",
            "_1400_AD_TRSA_GTADTRB1N", "_1500_AD_TRSA_GTADTRA2N", "_1600_AD_TRSA_GTADTRB2N", "_1700_AD_TRSA_GTADTRA3N",
            "_1800_AD_TRSA_GTADTRB3N", "_1900_AD_TRSA_GTADTRA0N_GTADTRB0N", "_1A00_AD_TRSA_GTADTRA1N_GTADTRB1N",
            "_1B00_AD_TRSA_GTADTRA2N_GTADTRB2N", "_1C00_AD_TRSA_GTADTRA3N_GTADTRB3N", "_1D00_AD_TRSA_TMTRG0AN_0",
            "_1E00_AD_TRSA_TMTRG0AN_1", "_1F00_AD_TRSA_TPTRGAN", "_2000_AD_TRSA_TPTRG0AN",
            "_3000_AD_TRSA_ELCTRG0N_ELCTRG1N", };

    /**
     * Supplies the factory that builds the RX64M UI composite for this allocatable.
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX64MCSMCompositeSource(this);
    }

    /**
     * Identifier the binding framework uses for this component, taken from RX64MCSMConstants.
     */
    protected String getBindingId() {
        return RX64MCSMConstants.RX64MBINDING_ID;
    }

    /**
     * set start trigger option items
     * 
     * @param option
     */
    @Override
    protected void setTriggerOptionItems(Option option) {
        // Only the StartTrigger option is filled; any other option passed in is left unchanged.
        // Each item is created enabled, with its ID from valuesRX64MTrigger[i] and its name from
        // RX64MTriggerItems[i].
        if (option.getId().equals("StartTrigger")) {
            for (int i = 0; i < valuesRX64MTrigger.length; i++) {
                StaticItem item = new StaticItem();
                item.setId(valuesRX64MTrigger[i]);
                item.setName(RX64MTriggerItems[i]);
                item.setEnabled(true);
                option.addValue(item);
            }
        }
    }

    /**
     * Matches the option ID case-insensitively and replaces the "xxxx" placeholder in its name
     * with the pin range. A pin count of exactly "100" gives AN108-AN113, and any other count
     * gives AN108-AN120.
     */
    @Override
    protected void setANLargerSamplingOption(Option option) {
        if (option.getId().equalsIgnoreCase("ANLarger_Sampling")) {
            if (this.pinCount.equals("100")) {
                option.setName(option.getName().replace("xxxx", "AN108-AN113"));
            } else {
                option.setName(option.getName().replace("xxxx", "AN108-AN120"));
            }
            // The current selection is expected to be an IDynamicItem; its name is set to the new
            // option name so the displayed selection shows the same pin range.
            IDynamicItem item = (IDynamicItem) option.getSelection();
            item.setName(option.getName());
        }
    }

    /**
     * Add A/D start trigger tag.
     * 
     * @param tagSource
     */
    @Override
    protected AllocatableTagSource addADTriggerTag(AllocatableTagSource tagSource) {

        // Every binding uses the key TRSA, and its condition decides which one applies. For i = 0
        // the id is TRSA_TRGA0N and the value is _0100_AD_TRSA_TRGA0N, chosen when StartTrigger is
        // TRGA0N.
        for (int i = 0; i < valuesRX64MTrigger_Sync.length; i++) {
            TagBinding tagTRSA = new TagBinding();
            tagTRSA.setId("TRSA_" + valuesRX64MTrigger_Sync[i]);
            tagTRSA.setKey("TRSA");
            tagTRSA.setValue(RX64MTriggerTag_Sync[i]);
            SelectionCondition condTRSA = new SelectionCondition("StartTrigger",
                    valuesRX64MTrigger_Sync[i]);
            tagTRSA.setCondition(condTRSA);
            tagSource.addBinding(tagTRSA);
        }
        return tagSource;
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Create the Configuration source code of Header C.
        ICode code = new ConfigurationCHeadCode(this);
        // Runs before the templates are added, so the vector tags already hold their values when
        // the code is generated.
        initializeIntTag();
        // Set the template of the head C.
        code.setTempleate(CSMPlugin.getEntry("resource/template/RX64M/s12ad.h"));
        codeSource.addCode(code);
        // The body code is kept in a field as well as added to the code source, between the header
        // and the user code.
        rx64mBodyCode = new RX4MCSMConfigCBodyCode(this);
        // Set the template of the body C.
        rx64mBodyCode.setTempleate(CSMPlugin.getEntry("resource/template/RX64M/s12ad.c"));
        codeSource.addCode((ConfigurationCode) rx64mBodyCode);

        // Create the configuration source code of the user C.
        code = new ConfigurationCUserCode(this);
        // Set the template of the user C.
        code.setTempleate(CSMPlugin.getEntry("resource/template/RX64M/s12ad_user.c"));
        // Add the user source code.
        codeSource.addCode(code);
    }

    /**
     * Reads the function ID bound to S12ADI and turns it into its allocated vector number. That
     * number goes into VECT_ADINo, and checkVectNumberOfDynamicInterruptB derives the tagSLIBR_ADI
     * value from it, for example vector 130 giving SLIBXR.
     */
    protected void initializeIntTag() {
        // Get the function binding interface of the interrupts.
        IAllocatableInterruptSource interrupts = getAdapter(
                IAllocatableInterruptSource.class);
        IInterruptBinding interrupt = interrupts.getBinding("S12ADI");
        String intName = interrupt.getFunctionId();
        String vectS12ADI = getVectNumberOfDynamicInterrupt(intName);
        // Get the tag of vector interrupts.
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        TagBinding tagADI = (TagBinding) tags.getTag("VECT_ADINo");
        tagADI.setValue(vectS12ADI);
        TagBinding tagIntBADI = (TagBinding) tags.getTag("tagSLIBR_ADI");
        tagIntBADI.setValue(checkVectNumberOfDynamicInterruptB(vectS12ADI));
    }

    /**
     * get vector number of s12ad dynamic interrupt
     * 
     * @param intName
     * @return vectNumber
     */
    protected String getVectNumberOfDynamicInterrupt(String intName) {
        // Load Interrupt Inforation service
        IInterruptInformationService interruptInfoService = CSMPlugin.getDefault()
                .getService(IInterruptInformationService.class);
        // Get project
        ISMCProject smcProject = getAllocator().getContext().getProject();
        // Interrupt information is looked up per project, through the service entry for the
        // allocator's current project.
        IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
        // Get interrupt information
        Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
        // Every entry is cast to the RX600 interface. Only the first entry of Dynamic type is
        // searched: the loop breaks after it whether or not a function matched. If no entry is
        // Dynamic, the previous vectNumber is returned.
        for (IInterruptInformation intItem : interruptInfos) {
            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem;
            // Check the dynamic interrupt
            if (intRX600Item.getType() == InterruptType.Dynamic) {

                vectNumber = getDynamicNumber(intName, intRX600Item);
                break;
            }
        }
        return vectNumber;
    }

    /**
     * Takes the first dynamic function that has the requested ID and a non-null allocation, and
     * stores the allocated interrupt's number as a decimal string. If nothing matches, the field
     * keeps its old value.
     */
    private String getDynamicNumber(String intName, IRX600InterruptInformation intRX600Item) {
        Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item.getDynamicFunctions();
        for (IRX600InterruptFunction funcItem : dynamicFuncs) {
            if (funcItem.getId().equals(intName) && (funcItem.getAllocate() != null)) {
                IInterruptInformation intInfo = funcItem.getAllocate();
                this.vectNumber = String.valueOf(intInfo.getNumber());
                break;
            }
        }
        return this.vectNumber;
    }

    /**
     * check VectNumber Of DynamicInterrupt B
     * 
     * @param vectNumber
     * @return registerName
     */
    @Override
    protected String checkVectNumberOfDynamicInterruptB(String vectNumber) {
        // Maps vectors 128 to 143 to SLIBXR and 144 to 207 to SLIBR, for example 150 giving SLIBR.
        // Any other number, and any text that does not parse, including null, gives the empty
        // string.
        String registerName = "";
        try {
            Integer vectNo = Integer.parseInt(vectNumber);
            if (128 <= vectNo && vectNo <= 143) {
                registerName = "SLIBXR";
            } else if (144 <= vectNo && vectNo <= 207) {
                registerName = "SLIBR";
            }
        } catch (NumberFormatException nfe) {
            // Not a vector number: no register name.
        }
        return registerName;
    }
}
