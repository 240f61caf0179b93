/*
 * Sets up the RX71M form of an IP1 group scan component. After the base initialize, it installs
 * the RX71M template directory and trigger value and tag tables. It also chooses which options to
 * mask from the unit number and pin count. Option setup renames the interrupt-check options for
 * unit 0 and relabels two reference-voltage items. Code setup turns the function ids of two
 * dynamic interrupts into vector numbers and writes them into four tags before base generation
 * runs. The inherited chanNo is read by initialize and by both option-setup steps; pinCount is
 * read only in initialize.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx71m;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip1.AbstractGSMIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx71m.ui.RX71MGSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The RX71MGSM class.
 */
public class RX71MGSM extends AbstractGSMIP1
{
    
    /** The template directory. */
    protected String rx71mTempDir = "resource/template/RX71M";
    /** The options masked for unit 0 */
    protected String[] maskChan0Opts = new String[] 
                    { "AN108", "AN109", "AN110", "AN111", "AN112",
                      "AN113", "AN114", "AN115", "AN116", "AN117",
                      "AN118", "AN119", "AN120", "Temperature",
                      "Internal", "ANLarger_Sampling"};
    /** The options masked for unit 1 */
    protected String[] maskChan1Opts = new String[] 
                    { "AN000DSHcheck", "AN001DSHcheck", "AN002DSHcheck", "DSH_Sampling"};
    /** The options masked for unit 1 on 100-pin packages */
    protected String[] mask100pinOpts = new String[] 
                    { "AN000DSHcheck", "AN001DSHcheck", "AN002DSHcheck", "DSH_Sampling",
                      "AN114", "AN115", "AN116", "AN117", "AN118", "AN119", "AN120"};
    /**
     * The specific value of trigger, for valTriggerA--ADCSR.ADST(TrriggerA)
     * RX71M
     */
    protected String[] valTriggerARX71M = new String[] {
                    "TRIGDESELECTED",
                    "ADTRG",
                    "TRGA0N",
                    "TRGA1N",
                    "TRGA2N",
                    "TRGA3N",
                    "TRGA4N",
                    "TRGA6N",
                    "TRGA7N",
                    "TRG0N",
                    "TRG4AN",
                    "TRG4BN",
                    "TRG4ANorTRG4BN",
                    "TRG4ABN",
                    "TRG7AN",
                    "TRG7BN",
                    "TRG7ANorTRG7BN",
                    "TRG7ABN",
                    "GTADTRA0N",
                    "GTADTRB0N",
                    "GTADTRA1N",
                    "GTADTRB1N",
                    "GTADTRA2N",
                    "GTADTRB2N",
                    "GTADTRA3N",
                    "GTADTRB3N",
                    "GTADTRA0NorGTADTRB0N",
                    "GTADTRA1NorGTADTRB1N",
                    "GTADTRA2NorGTADTRB2N",
                    "GTADTRA3NorGTADTRB3N",
                    "TMTRG0AN_0",
                    "TMTRG0AN_1",
                    "TPTRGAN",
                    "TPTRG0AN",
                    "ELC"
    };

    /**
     * The specific value of trigger, for valTriggerB--ADCSRB.ADST1(TrriggerB)
     * RX71M
     */
    protected String[] valTriggerBRX71M = new String[] {
                    "TRIGDESELECTED",
                    "TRGA0N",
                    "TRGA1N",
                    "TRGA2N",
                    "TRGA3N",
                    "TRGA4N",
                    "TRGA6N",
                    "TRGA7N",
                    "TRG0N",
                    "TRG4AN",
                    "TRG4BN",
                    "TRG4ANorTRG4BN",
                    "TRG4ABN",
                    "TRG7AN",
                    "TRG7BN",
                    "TRG7ANorTRG7BN",
                    "TRG7ABN",
                    "GTADTRA0N",
                    "GTADTRB0N",
                    "GTADTRA1N",
                    "GTADTRB1N",
                    "GTADTRA2N",
                    "GTADTRB2N",
                    "GTADTRA3N",
                    "GTADTRB3N",
                    "GTADTRA0NorGTADTRB0N",
                    "GTADTRA1NorGTADTRB1N",
                    "GTADTRA2NorGTADTRB2N",
                    "GTADTRA3NorGTADTRB3N",
                    "TMTRG0AN_0",
                    "TMTRG0AN_1",
                    "TPTRGAN",
                    "TPTRG0AN",
                    "ELC"
    };

    /**
     * The specific value of tag, for valTriggerA--ADCSR.ADST(TrriggerA)
     * RX71M
     */
    protected String[] tagTriggerARX71M = new String[] {
                    "0x3F00U"
                    ,"_0000_AD_TRSA_ADTRG"
                    ,"_0100_AD_TRSA_TRGA0N"
                    ,"_0200_AD_TRSA_TRGA1N"
                    ,"_0300_AD_TRSA_TRGA2N"
                    ,"_0400_AD_TRSA_TRGA3N"
                    ,"_0500_AD_TRSA_TRGA4N"
                    ,"_0600_AD_TRSA_TRGA6N"
                    ,"_0700_AD_TRSA_TRGA7N"
                    ,"_0800_AD_TRSA_TRG0N"
                    ,"_0900_AD_TRSA_TRG4AN"
                    ,"_0A00_AD_TRSA_TRG4BN"
                    ,"_0B00_AD_TRSA_TRG4BN_TRG4AN"
                    ,"_0C00_AD_TRSA_TRG4ABN"
                    ,"_0D00_AD_TRSA_TRG7AN"
                    ,"_0E00_AD_TRSA_TRG7BN"
                    ,"_0F00_AD_TRSA_TRG7AN_TRG7BN"
                    ,"_1000_AD_TRSA_TRG7ABN"
                    ,"_1100_AD_TRSA_GTADTRA0N"
                    ,"_1200_AD_TRSA_GTADTRB0N"
                    ,"_1300_AD_TRSA_GTADTRA1N"
                    ,"_1400_AD_TRSA_GTADTRB1N"
                    ,"_1500_AD_TRSA_GTADTRA2N"
                    ,"_1600_AD_TRSA_GTADTRB2N"
                    ,"_1700_AD_TRSA_GTADTRA3N"
                    ,"_1800_AD_TRSA_GTADTRB3N"
                    ,"_1900_AD_TRSA_GTADTRA0N_GTADTRB0N"
                    ,"_1A00_AD_TRSA_GTADTRA1N_GTADTRB1N"
                    ,"_1B00_AD_TRSA_GTADTRA2N_GTADTRB2N"
                    ,"_1C00_AD_TRSA_GTADTRA3N_GTADTRB3N"
                    ,"_1D00_AD_TRSA_TMTRG0AN_0"
                    ,"_1E00_AD_TRSA_TMTRG0AN_1"
                    ,"_1F00_AD_TRSA_TPTRGAN"
                    ,"_2000_AD_TRSA_TPTRG0AN"
                    ,"_3000_AD_TRSA_ELCTRG0N_ELCTRG1N"
    };

    /**
     * The specific value of tag, for valTriggerB--ADCSRB.ADST1(TrriggerB)
     * RX71M
     */
    protected String[] tagTriggerBRX71M = new String[] {
                    "0x003FU"
                   ,"_0001_AD_TRSB_TRGA0N"
                   ,"_0002_AD_TRSB_TRGA1N"
                   ,"_0003_AD_TRSB_TRGA2N"
                   ,"_0004_AD_TRSB_TRGA3N"
                   ,"_0005_AD_TRSB_TRGA4N"
                   ,"_0006_AD_TRSB_TRGA6N"
                   ,"_0007_AD_TRSB_TRGA7N"
                   ,"_0008_AD_TRSB_TRG0N"
                   ,"_0009_AD_TRSB_TRG4AN"
                   ,"_000A_AD_TRSB_TRG4BN"
                   ,"_000B_AD_TRSB_TRG4BN_TRG4AN"
                   ,"_000C_AD_TRSB_TRG4ABN"
                   ,"_000D_AD_TRSB_TRG7AN"
                   ,"_000E_AD_TRSB_TRG7BN"
                   ,"_000F_AD_TRSB_TRG7AN_TRG7BN"
                   ,"_0010_AD_TRSB_TRG7ABN"
                   ,"_0011_AD_TRSB_GTADTRA0N"
                   ,"_0012_AD_TRSB_GTADTRB0N"
                   ,"_0013_AD_TRSB_GTADTRA1N"
                   ,"_0014_AD_TRSB_GTADTRB1N"
                   ,"_0015_AD_TRSB_GTADTRA2N"
                   ,"_0016_AD_TRSB_GTADTRB2N"
                   ,"_0017_AD_TRSB_GTADTRA3N"
                   ,"_0018_AD_TRSB_GTADTRB3N"
                   ,"_0019_AD_TRSB_GTADTRA0N_GTADTRB0N"
                   ,"_001A_AD_TRSB_GTADTRA1N_GTADTRB1N"
                   ,"_001B_AD_TRSB_GTADTRA2N_GTADTRB2N"
                   ,"_001C_AD_TRSB_GTADTRA3N_GTADTRB3N"
                   ,"_001D_AD_TRSB_TMTRG0AN_0"
                   ,"_001E_AD_TRSB_TMTRG0AN_1"
                   ,"_001F_AD_TRSB_TPTRGAN"
                   ,"_0020_AD_TRSB_TPTRG0AN"
                   ,"_0030_AD_TRSB_ELCTRG0N_ELCTRG1N"
    };
    
    // **********   Update different interrupt name  ********** //
    /** The interrupt list */
    protected String[] interruptList = 
    {
                    "S12ADIinterruptcheck",
                    "S12GBADIinterruptcheck",
                    "S12CMPAIinterruptcheck"
    };

    @Override
    public void initialize(final Allocatable parent, final Allocator allocator)
    {
        // The base setup runs first, so the RX71M values assigned below are the ones left in the
        // fields afterwards.
        super.initialize(parent, allocator);
        
        tempDir = rx71mTempDir;
        // The value and tag tables line up by index. For example, index 12 of valTriggerA is
        // "TRG4ANorTRG4BN" and index 12 of tagTriggerA is "_0B00_AD_TRSA_TRG4BN_TRG4AN". Table A
        // has 35 entries and table B has 34 because B lacks ADTRG. As a result a trigger sits one
        // index lower in B: TRGA0N is index 2 in A and index 1 in B.
        valTriggerA = valTriggerARX71M;
        valTriggerB = valTriggerBRX71M;
        tagTriggerA = tagTriggerARX71M;
        tagTriggerB = tagTriggerBRX71M;
        
        // Unit "0" always uses the 16-entry unit 0 mask: AN108 to AN120, Temperature, Internal and
        // ANLarger_Sampling. Pin count is not consulted in this case.
        if ("0".equals(chanNo))
        {
            maskpinOpts = maskChan0Opts;
        }
        else if ("100".equals(pinCount))
        {
            // For a non-zero unit on a "100" pin count, the mask has 11 entries. These are the
            // four DSH entries plus AN114 to AN120.
            maskpinOpts = mask100pinOpts;
        }
        else
        {
            // Any other unit and pin count combination, including a null pinCount, masks only the
            // four DSH entries.
            maskpinOpts = maskChan1Opts;
        }
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        // The composite source is tied to this component so the form it builds reads this
        // allocatable's settings.
        return new RX71MGSMCompositeSource(this);
    }
    
    /**
     * super.initializeOptionSource is not called. Only the two RX71M steps below act on the option
     * source.
     */
    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource)
    {
        setS12ADIntChanNo(optionSource);
        setSDFVoltItemName(optionSource);
    }

    /**
     * Acts only when the unit is "0". For each of the three interrupt-check options it removes
     * every "0" character from the display name; a name like "A0B0" would become "AB". Other units
     * keep the names unchanged.
     */
    private void setS12ADIntChanNo(final AllocatableOptionSource optionSource)
    {
        if ("0".equals(chanNo))
        {
            for (String strInt : interruptList)
            {
                Option optInt = optionSource.getOption(strInt);
                optInt.setName(optInt.getName().replace("0", ""));
            }                        
        }
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // get dynamic name for interrupt
        IAllocatableInterruptSource interrupts = this.getAdapter(IAllocatableInterruptSource.class);
        // Each interrupt's vector number comes from its binding's function id via the inherited
        // getVectNumberOfDynamicInterrupt. It therefore follows whatever interrupt is currently
        // bound rather than a fixed value.
        IInterruptBinding intADI = interrupts.getBinding("S12ADI");
        String intADIName = intADI.getFunctionId();
        String vectS12ADI = getVectNumberOfDynamicInterrupt(intADIName);
        IInterruptBinding intGBADI = interrupts.getBinding("S12GBADI");
        String intGBADIName = intGBADI.getFunctionId();
        String vectS12GBADI = getVectNumberOfDynamicInterrupt(intGBADIName);
        
        // set tag for interrupt
        IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
        // The tag source returns tags that are cast to TagBinding so their values can be set.
        TagBinding tagADI = (TagBinding)tags.getTag("VECT_ADINo");
        tagADI.setValue(vectS12ADI);
        TagBinding tagIntBADI = (TagBinding)tags.getTag("tagSLIBR_ADI");
        // The SLIBR tag for ADI is derived from the ADI vector number by
        // checkVectNumberOfDynamicInterruptB, so it is always computed from the same vector
        // written to VECT_ADINo.
        tagIntBADI.setValue(checkVectNumberOfDynamicInterruptB(vectS12ADI));
        TagBinding tagGBADI = (TagBinding)tags.getTag("VECT_GBADINo");
        tagGBADI.setValue(vectS12GBADI);
        // The same pairing is repeated for GBADI: VECT_GBADINo gets the vector, and tagSLIBR_GBADI
        // gets the value derived from it.
        TagBinding tagIntBGBADI = (TagBinding)tags.getTag("tagSLIBR_GBADI");
        tagIntBGBADI.setValue(checkVectNumberOfDynamicInterruptB(vectS12GBADI));

        // The base code setup runs only after all four tags are filled, so anything it reads from
        // them sees the RX71M interrupt values.
        super.initializeCode(codeSource);
    }

    @Override
    protected void setBodyCode()
    {
        // Uses RX71MGSMConfigurationCBodyCode, which adds nothing to its RX64M parent.
        bodyCode = new RX71MGSMConfigurationCBodyCode(this);
    }

    @Override
    protected String getBindingId()
    {
        // The binding id is this class's own package name.
        return "com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx71m";
    }
    
    /**
     * Set the item name for SDFvoltage sdfvrefvol,we have set the item id for the item whose name will be different according to the chip.
     *
     * @param optionSource The option for the item.
     * */
    protected void setSDFVoltItemName(final AllocatableOptionSource optionSource)
    {
        // Only the display names of the "Refvol_Half" and "Refvol" items change; their item ids
        // stay as they are. Unit "0" gets VREFH0 labels and every other unit gets AVCC1 labels.
        Option optSFDvoltage = optionSource.getOption("SDFvoltage");
        if ("0".equals(chanNo))
        {
            optSFDvoltage.getItem("Refvol_Half").setName("VREFH0 x 1/2");
            optSFDvoltage.getItem("Refvol").setName("VREFH0");
        }else{
            optSFDvoltage.getItem("Refvol_Half").setName("AVCC1 x 1/2");
            optSFDvoltage.getItem("Refvol").setName("AVCC1");
        }
    }
    
    @Override
    protected AbstractAllocatableDeserializer initializeAllocatableDeserializer()
    {
        // Hands loading of saved settings to the RX71M deserializer, which maps old AN1xx option
        // ids.
        return new RX71MGSMAllocatableDeserializer(this);
    }
}
