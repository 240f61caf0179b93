/*
 * Adapts the inherited RX26T GPT component setup to this device. It sets its own template folder,
 * setting and binding ids, and composite UI source. It masks options that do not apply to the
 * allocated channel number. It installs device-specific value calculators on the clock, period,
 * counter, compare and dead-time items. It also renames PCLKC labels to PCLKA and sets a
 * calculator on the NF2CYC_WAIT tag. setClkItem runs inside initializeOptionSource, after the
 * inherited setup and before the masking by channel number.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx261;

import com.velrator.smc.swc.cg.rx.gpt.rx261.ui.RX261GPTCompositeSource;
import com.velrator.smc.swc.cg.rx.gpt.rx26t.RX26TGPT;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

@SuppressWarnings("restriction")
public class RX261GPT extends RX26TGPT {
    /**
     * Option ids masked when getChanN0() is above 2.
     */
    protected String[] optList = { "AutoDT", "GTDVUVal", "GTADTRAUpSrt",
            "GTADTRBUpSrt", "GTADTRADwnSrt", "GTADTRBDwnSrt", "GTADTRAVal",
            "GTADTRBVal", "GTADTRABufOpt", "GTADTRBBufOpt",
            "GTADTRABufTrsTm", "GTADTRBBufTrsTm", "GTCIUVSkpFun",
            "GTCIUVSkpCnt", "LnkGTCIASkpFun", "LnkGTCIBSkpFun",
            "LnkGTCICSkpFun", "LnkGTCIDSkpFun", "LnkGTCIESkpFun",
            "LnkGTCIFSkpFun", "LnkGTADTRASkpFun", "LnkGTADTRBSkpFun"
    };

    /**
     * Count-source option ids masked when getChanN0() is below 3.
     */
    protected String[] optCntList = { 
    		"CntSrc0_1Up", "CntSrc2_3Up", "CntSrc4_5Up", "CntSrc6_7Up", "CntSrc16Up", "CntSrc17Up", "CntSrc18Up", "CntSrc19Up", "CntSrc20Up", "CntSrc21Up", "CntSrc22Up","CntSrc23Up",
    		"CntSrc0_1Dn", "CntSrc2_3Dn", "CntSrc4_5Dn", "CntSrc6_7Dn", "CntSrc16Dn", "CntSrc17Dn", "CntSrc18Dn", "CntSrc19Dn", "CntSrc20Dn", "CntSrc21Dn", "CntSrc22Dn","CntSrc23Dn",
    		"CntSrc8_9Up", "CntSrc10_11Up", "CntSrc12_13Up", "CntSrc14_15Up", "CntSrc8_9Dn", "CntSrc10_11Dn", "CntSrc12_13Dn", "CntSrc14_15Dn"
    };

    public RX261GPT() {
        templateFolder = "resource/template/RX261/";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX261GPTCompositeSource(this);
    }

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.swc.cg.rx.gpt.ip2.rx261";
    }

    /**
     * Empty override: the inherited masking step does nothing for this device.
     */
    @Override
    protected void maskItemFallBothEdge(final AllocatableOptionSource optionSource) {
    }

    /**
     * Also empty, so the inherited masking of these items does not run either.
     */
    @Override
    protected void maskExtIntSkipFunUOFItems(final AllocatableOptionSource optionSource) {
    }

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.swc.cg.rx.gpt.ip2.rx261BIND";
    }

    @Override
    protected void initializeOptionSource(
            final AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        setClkItem(optionSource);
		// Example: channel 4 masks optList and the DoubleBuf choice of BufOpt but keeps the
		// CntSrcExLvl options. Channel 7 masks optList and the CntSrcExLvl options. Channel 1
		// masks optCntList and the CntSrcExLvl options.
		if (getChanN0() > 2) {
            GPTConstants.maskOptions(optionSource, optList);
            GPTConstants.maskItems(optionSource, "BufOpt", "DoubleBuf");
        }

        if (getChanN0() < 3) {
            GPTConstants.maskOptions(optionSource, optCntList);
        }

		if ((getChanN0() < 3) || (getChanN0() >5)) {
            GPTConstants.maskOptions(options, "CntSrcExLvlUp", "CntSrcExLvlDn");
        }

        // The DoubleBufRepeat choice is masked for both GTCCRA and GTCCRB buffer options on every
        // channel.
        GPTConstants.maskItems(optionSource, "GtccraBufOpt", "DoubleBufRepeat");
        GPTConstants.maskItems(optionSource, "GtccrbBufOpt", "DoubleBufRepeat");
        

        // HRPWM非表示
		maskHRPWMClkOption(optionSource);
		maskHRPWMoptions(optionSource);
    }

    protected void setClkItem(AllocatableOptionSource optionSource) {

        // Any of these four options may be missing; updatePCLK skips a null option.
        final IOption optClkSrc = optionSource.getOption("ClkSrc");
        final IOption optNsClkA = optionSource.getOption("NozFltGtccrAClk");
        final IOption optNsClkB = optionSource.getOption("NozFltGtccrBClk");
        final IOption optAlign=  optionSource.getOption("OPSALIGN");
        updatePCLK(optClkSrc);
        updatePCLK(optNsClkA);
        updatePCLK(optNsClkB);
        updatePCLK(optAlign);
        
        // Period and counter use their own calculators. The six compare registers and both GTADTR
        // values share the compare calculator type, each with its own instance. GTDVUVal gets the
        // dead-time calculator.
        setItemCalculator(optionSource.getOption("TmrPrd"), new PeriodValueCalculatorRX261());
        setItemCalculator(optionSource.getOption("CntInit"), new GTCNTValueCalculatorRX261());
        setItemCalculator(optionSource.getOption("GtccraVal"), new CompareValueCalculatorRX261());
        setItemCalculator(optionSource.getOption("GtccrbVal"), new CompareValueCalculatorRX261());
        setItemCalculator(optionSource.getOption("GtccrcVal"), new CompareValueCalculatorRX261());
        setItemCalculator(optionSource.getOption("GtccrdVal"), new CompareValueCalculatorRX261());
        setItemCalculator(optionSource.getOption("GtccreVal"), new CompareValueCalculatorRX261());
        setItemCalculator(optionSource.getOption("GtccrfVal"), new CompareValueCalculatorRX261());
        setItemCalculator(optionSource.getOption("GTDVUVal"), new DeadTimeValueCalculatorRX261());
        setItemCalculator(optionSource.getOption("GTADTRAVal"), new CompareValueCalculatorRX261());
        setItemCalculator(optionSource.getOption("GTADTRBVal"), new CompareValueCalculatorRX261());
    }
    
    private void updatePCLK(final IOption option) {
        // A single calculator instance is shared by every matching Pclk item of this option.
        final GTPClkValueCalculatorRX261 valCal = new GTPClkValueCalculatorRX261();
        if (option != null) {
            for (IItem item : option.getItems()) {
                // The label is changed for every item of the option, not just the ClkSrc items.
                item.setName(item.getName().replace("PCLKC", "PCLKA"));
                // Only items of ClkSrc whose id contains "Pclk" get the frequency calculator.
                // Other items keep the calculator they already have.
                if (option.getId().equals("ClkSrc") &&  item.getId().contains("Pclk")) {
                    Item itemi = (Item)item;
    				itemi.setValueCalculator(valCal);
    			}
            }
            
        	return;}
    }

    @Override
    protected void initializeTagSource(final AllocatableTagSource tagSource) {
    	// The tags field is set before the inherited call, so it is already set if that call reads
    	// it.
    	tags = tagSource;
    	
        super.initializeTagSource(tagSource);
        // Replaces the calculator of the NF2CYC_WAIT tag with the device-specific one, built with
        // 128.
        tagSource.getTag("NF2CYC_WAIT").setValueCalculator(new RX261PCLK12CYCLECalculator(128));
    }

    
}
