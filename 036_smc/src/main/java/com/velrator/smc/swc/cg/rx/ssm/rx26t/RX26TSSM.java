/*
 * Configures the single-scan-mode A/D converter for this device: it chooses which channel options
 * and code-generation tags to hide, sets default sampling inputs, and supplies the panel source
 * and the C body code generator. initialize runs checkRamSize, which sets ram48K and
 * tempMaskListChan01, and then fills maskListChan for the unit number in chanNo. The option, mask
 * and tag hooks below read those fields, so they rely on initialize having run first; until then
 * tempMaskListChan01 is null. Choices also depend on pinCount and on which pin functions the
 * project's pin table offers.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx26t;

import com.velrator.smc.swc.cg.rx.ssm.rx26t.ui.RX26TSSMCompositeSource;
import com.velrator.smc.swc.cg.rx.ssm.utility.S12ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.AbstractSSM4;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx66t.RX66TSSMConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * ADC for RX26T ssm top class
 * 
 * 0. Main ADC class
 */
public class RX26TSSM extends AbstractSSM4{
	// Channel 0 & 1 masked diff Channel
	protected String[] maskListChan = new String[] { };

	/**
	 * Channel names hidden on units 0 and 1 when RAM is not 48K; checkRamSize copies either this
	 * array or the shorter 48K list into tempMaskListChan01.
	 */
	protected String[] maskListChan01 = new String[] { "ANx04", "ANx05", "ANx06", "ANx07", "ANx08","ANx09", "ANx10", "ANx11", "ANx16", "ANx17", "Temperature","Internal"};
    // channel 0 mask list for devices with 48K RAM
	protected String[] maskListChan0Ram48K = new String[] { "ANx07", "ANx08","ANx09", "ANx10", "ANx11", "ANx16", "ANx17", "Temperature","Internal"};
    /**
     * Holds whichever list checkRamSize chose, and is null before initialize, so cutChan01Tags and
     * maskCh01Options must not run earlier.
     */
    protected String[] tempMaskListChan01 ;
	
	// ANLarger_Sampling hide
	protected String[] maskListANLarger = new String[] { "ANLarger_Sampling" };
	
    /**
     * Amplifier path and gain option IDs, hidden on units 0 and 1 only when the RAM size is 48K
     * (see maskPGARam48K).
     */
    protected String[] maskPGA = new String[] {"AmpPath0", "AmpPath1", "AmpPath2", 
                    "AmpGain0", "AmpGain1", "AmpGain2"
	};
    
    // ram size
    protected boolean ram48K;

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.swc.cg.rx.ssm.ip4.rx26t";
    }

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.swc.cg.rx.ssm.rx26t";
    }
    
    @Override
    public void initialize( Allocatable parent, Allocator allocator ) {
		super.initialize(parent, allocator);
		
		// Must come before the branch below, which reads ram48K.
		checkRamSize();

		// confirm channel options
		if (chanNo.equals("0") && ram48K) {
			// Unit 0 on a 48K device takes its mask from the fixed 64-pin 48K info file; every
			// other unit or RAM size uses the generic list built with the fixed argument "100".
			maskListChan = S12ADUtility.createListMaskChanFullName(getProject(), chanNo, "ADInfo_64pin_RAM48K.xml");
		}else {
	        maskListChan = S12ADUtility.createListMaskChan(getProject(), chanNo, "100");
		}
		
        // template directory
        tempDir = "resource/template/RX26T";
    }
    
    private void checkRamSize(){
        if (S12ADUtility.getRamSize(getProject()) == 48) {
            ram48K = true;
            tempMaskListChan01 = maskListChan0Ram48K;
        } else {
            ram48K = false;
            tempMaskListChan01 = maskListChan01;
        }
    }

	@Override
    protected void initializeOptionSource( AllocatableOptionSource optionSource ) {
		// Order matters: base options first, then trigger items and ANLarger names, then masking,
		// and sampling defaults last.
		super.initializeOptionSource(optionSource);
	    // trigger option
		setTriggerOptionItemsX(optionSource);
		
		// sampling option for ANLarger
		setLargerChanName(optionSource);
		
		// ANI channel options be hided according to s12ADChaninfo
		maskOptions(optionSource, maskListChan);
		// hide options if related pin cannot select function
		maskOptRelatedPinLost(optionSource);
		
		setInputSampling(optionSource);
    }
	
	/**
	 * For each entry in s12adChaninfor, looks up the option "<samplingID>_Sampling" and sets its
	 * defaults; for example samplingID "ANx03" selects "ANx03_Sampling" and gets input "0.45".
	 * Temperature and Internal instead get input "4" and value 240. The DSH_Sampling item then
	 * gets "0.45" too.
	 */
	private void setInputSampling(AllocatableOptionSource optionSource) {
	    for (int i = 0; i < s12adChaninfor.size(); i++) {
	        // channel:ANXXX
	        String samplingID = s12adChaninfor.get(i).getSamplingID();
	        Item sampDynamicItem = optionSource.getOption(samplingID + "_Sampling").getAnyItem(samplingID + "_Sampling");
	        if (samplingID.equals("Temperature") || samplingID.equals("Internal")) {
	            sampDynamicItem.setInput("4");
	            sampDynamicItem.setDefaultInput("4");
	            sampDynamicItem.setDefaultValue(240L);
	            sampDynamicItem.setValue(240L);
	        } else {
	            sampDynamicItem.setDefaultInput("0.45");
	            sampDynamicItem.setInput("0.45");
	        }
	    }
	    
	    // DynamicDSH
	    Item sampDSHitem = optionSource.getOption("DSH_Sampling").getItem("DSH_Sampling");     
	    sampDSHitem.setDefaultInput("0.45");
	    sampDSHitem.setInput("0.45");
	}

	@Override
	protected AllocatableTagSource addADTriggerTag( AllocatableTagSource tagSource ) {
		// Trigger tags are added in initializeTagSource through addADTriggerTagX instead.
		return null ;
	}
	
	protected void initializeTagSource( AllocatableTagSource tagSource ) {
	    // Trigger RXAD
        addADTriggerTagX(tagSource);
	}
	
	@Override
	protected void initializeCode( AllocatableCodeSource codeSource ) {
	    super.initializeCode(codeSource);

        // refresh value of tags for 'WAIT5US' and 'WAIT200US'
        IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);
        refreshWaitTimeTag(tagSource, "WAIT5US", 5);
        refreshWaitTimeTag(tagSource, "WAIT200US", 200);
	}
	
	@Override
    protected ConfigurationCBodyCode setBodyCode(){
        // This device reuses the RX66T body code generator.
        return new RX66TSSMConfigurationCBodyCode(this);
    }

    /**
     * Left empty so the base behaviour does not run; ANLarger names are set by setLargerChanName
     * in initializeOptionSource.
     */
    @Override
    protected void setANLargerSamplingOption( AllocatableOptionSource options ) {
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX26TSSMCompositeSource(this);
    }
    
    @Override
    protected String getAdInfoPath() {
    	// A 48K device reads a file named from deviceName and pinCount, e.g. pinCount "64" gives
    	// ".../ADInfo_64pin_RAM48K.xml"; other RAM sizes use the utility's path.
    	if (S12ADUtility.getRamSize(getProject()) == 48) {
            return "resource/ADChannelInfor/" + deviceName + "/ADInfo_" + pinCount
                    + "pin_RAM48K.xml";
        }else {
        	return S12ADUtility.getAdInfoPath(deviceName, pinCount);
        }   
    }
    
    /**
     * Left empty because initializeOptionSource calls setTriggerOptionItemsX instead.
     */
    @Override
    protected void setTriggerOptionItems(AllocatableOptionSource options) {
    }
    
    @Override
    protected String setTagChan(String tagID) {
        return tagID;
    }
    
    @Override
    protected boolean cutTags(TagBinding binding) {
        // A tag is cut when its ID contains any name in maskListChan, except the exact ID
        // "ANx00_Sampling", which is kept for the self-diagnosis check; e.g. with "ANx03" masked,
        // "ANx03_Sampling_Tag" is cut.
        boolean cut = false;
        // Cut tags for hidden channels
        if( maskListChan != null ) {
            for( String chan : maskListChan ) {
                // we still use ANx00_Sampling_Tag for judgement self diag
                String s12ADSampChanTagName = binding.getId();
                if (!"ANx00_Sampling".equals(s12ADSampChanTagName) && (s12ADSampChanTagName.contains(chan))) {
                    cut = true;
                    break;
                }
            }
        }
        // for channel 0, 1
        if (chanNo.equals("0") || chanNo.equals("1")) {
            // The short-circuit OR calls cutChan01Tags only when no earlier rule has already cut
            // the tag; unit 2 uses cutChan2Tags in the same way.
            cut = cut || cutChan01Tags(binding);
        }
        
        // for channel 2
        if ("2".equals(chanNo)) {
            cut = cut || cutChan2Tags(binding);
        }

        return cut;
    }
    
    @Override
    protected boolean cutChan01Tags(TagBinding binding) {
        // Substring match against the RAM-dependent list: on a 48K device "ANx05_Sampling_Tag"
        // survives because that list starts at ANx07, while on other devices it is cut. The exact
        // ID "ANLarger_Sampling_Tag" is always cut on these units.
        boolean cut = false;

        // Cut tags for hidden channels for channel 0 or 1
        for(String chan : tempMaskListChan01) {
            if( binding.getId().contains(chan) ) {
                cut = true;    
                break;
            }
        }

        // cut tags for ANLarger for channel 0 or 1
        if ("ANLarger_Sampling_Tag".equals(binding.getId())) {
            cut = true;
        }    

        return cut;

    }
    
    protected void maskOptRelatedPinLost(AllocatableOptionSource optionSource) {
        // ADSTxxx hide
        if( S12ADUtility.getPinInfoEntry(getProject()).getFun("ADST" + chanNo ) == null ) {
            optionSource.getAnyOption("ADSTpin").setMasked(true);
        }

        if ((chanNo.equals("0") || chanNo.equals("1"))) {
            // ANxxx0 ~ ANxxx2 hide according to corresponding pin
            for (int i = 0; i < 3; i++) {
                // Builds pin names such as "AN102" for unit 1 and i = 2; if that pin is missing,
                // the matching AmpPath, AmpGain and ANx0<i>DSHchk options are hidden.
                if (S12ADUtility.getPinInfoEntry(getProject()).getFun("AN" + chanNo + "0" + i) == null) {
                    optionSource.getAnyOption("AmpPath" + i).setMasked(true);
                    optionSource.getAnyOption("AmpGain" + i).setMasked(true);
                    optionSource.getAnyOption("ANx0" + i + "DSHchk").setMasked(true);
                }
            }
        }
        
        // disable self-diagnosis title
        if (pinCount.equals("32")) {
            // On 32-pin packages a missing AN<unit>00 pin keeps ANx00_Sampling visible but renames
            // it to the self-diagnosis label.
            if (S12ADUtility.getPinInfoEntry(getProject()).getFun("AN" + chanNo + "00") == null) {
                optionSource.getAnyOption("ANx00_Sampling").setName(Messages.ANx00Selfdiagnosis);
            }
        }
    }
    
    @Override
    protected void maskCh01Options(AllocatableOptionSource optionSource) {
        // Channel names go through maskOptions, while the ANLarger and, on 48K devices, amplifier
        // IDs go through maskdiffOpts.
        maskOptions(optionSource, tempMaskListChan01);
        maskdiffOpts(optionSource, maskListANLarger);
        if (ram48K){
            maskPGARam48K(optionSource);
        }
    }

    private void maskPGARam48K(AllocatableOptionSource optionSource){
        maskdiffOpts(optionSource, maskPGA);
    }
    
    // channel 2 mask for IP4 
    @Override
    protected void maskCh2Options(AllocatableOptionSource optionSource) {
        // Unit 2 always hides the IP4 unit 2 list, and hides ANLarger only on 32-pin packages.
        maskdiffOpts(optionSource, ch2MaskListIp4);
        if (pinCount.equals("32")) {
            maskdiffOpts(optionSource, maskListANLarger);
        }
    }

}
