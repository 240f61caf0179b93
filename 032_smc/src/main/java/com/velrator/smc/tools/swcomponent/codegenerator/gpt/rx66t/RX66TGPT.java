/*
 * Configures the RX66T variant of the GPT code generator on top of AbstractGPTIP2. It masks
 * options and drops HRPWM tags for channels 4 to 9, and always drops the HRPWM clock option, syn
 * binding and tags. On 48-pin devices it hides options and tags for a GTIOC A or B pin the device
 * lacks. It then fills tag values and registers header, body and user templates from the RX66T
 * folder. The noGTIOCnA and noGTIOCnB flags link initializeOptionSource, maskNonexistOption and
 * cutIOtag: only checkPinLost sets them, so cutIOtag reports pin tags only after checkPinLost has
 * run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.AbstractGPTIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx66t.ui.RX66TGPTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX66TGPT extends AbstractGPTIP2 {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TGPTCompositeSource(this);
	}
	
	/**
	 * Template file names are appended straight after this path, so it must keep its trailing
	 * slash.
	 */
	protected String templateFolder = "resource/template/RX66T/";

	/**	list of no HRPWM CH	*/
	protected String[] noHRPWMChan = {"4", "5", "6", "7", "8", "9"};
	
	/**
	 * The base masking runs first, then the HRPWM clock option is masked for every channel. The
	 * full HRPWM options are masked only when chanNo exactly equals one of noHRPWMChan, for
	 * example "5" but not "05".
	 */
	protected void maskModeOptions(AllocatableOptionSource optionSource)
	{
		super.maskModeOptions(optionSource);
		maskHRPWMClkOption(optionSource);
		for(String num : noHRPWMChan){
			if(chanNo.equals(num)){
				maskHRPWMoptions(optionSource);
				break;
			}
		}
	}
	
	protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding){
		// The HRPWM clock syn binding is skipped for every channel. The id match ignores case, and
		// every other binding is added.
		if (synBinding.getId().equalsIgnoreCase("HRPWMClk_Syn")){
			return;
		}
		synSource.addSynBinding(synBinding);
	}
	
	/**
	 * The break only leaves the channel loop, so for a channel such as "4" whose tag is not an
	 * HRPWM tag, the clock and IO checks below still run before the base handles the binding.
	 */
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding){
		for(String num : noHRPWMChan){
			if(chanNo.equals(num)){
				if (cutHRPWMTags(binding)){
					return;
				}
				break;
			}
		}
		
		if (cutHRPWMClkTags(binding)){
			return;
		}
		
		if (cutIOtag(binding)){
			return;
		}
		
		super.initializeTag(tagSource, binding);
	}
	
	/**
	 * Sets the SawPWM_Tri3_HRPWM tag before the base class initializes the tag source.
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource)
	{
		setSawPWMTri3Tag(tagSource);
		super.initializeTagSource(tagSource);
	}
	
	/**
	 * For a no-HRPWM channel, or in SawPwmMode, TrianglePwm1 or TrianglePwm2, the tag is given an
	 * always-true condition and the value "NoChange". Otherwise, for example TrianglePwm3 on
	 * channel "0", the binding is left as it is.
	 */
	protected void setSawPWMTri3Tag(AllocatableTagSource tagSource)
	{
		TagBinding binding;
		TrueCondition con;
		
		binding = tagSource.getTag("SawPWM_Tri3_HRPWM");
		con = new TrueCondition();
		
		for(String num : noHRPWMChan){
			if(chanNo.equals(num)){
				binding.setCondition(con);
				binding.setValue("NoChange");
				return;
			}
		}
		
		if (gptMode.equals("SawPwmMode") || gptMode.equals("TrianglePwm1") || gptMode.equals("TrianglePwm2")){
			binding.setCondition(con);
			binding.setValue("NoChange");
			return;
		}
	}
	
	/**
	 * Tag values are filled from the options before the three codes are added in order: header,
	 * body, then user source.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		IAllocatableOptionSource optionSource = this.getAdapter(IAllocatableOptionSource.class);
		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
	   
		setTagValues(optionSource, tags);
		
		ICode code;
		code = new ConfigurationCHeadCode(this);  
		code.setTempleate(GPTPlugin.getEntry(templateFolder + "gpt.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(GPTPlugin.getEntry(templateFolder +"gpt.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(GPTPlugin.getEntry(templateFolder + "gpt_user.c"));
		codeSource.addCode(code);
	}
	
	/**
	 * Sets the interrupt vector tags first. Each call after that writes one *_LVL tag from the
	 * matching *Pty option.
	 */
	protected void setTagValues(IAllocatableOptionSource optionSource, IAllocatableTagSource tags)
	{
		setIntVectTagValue(tags);
		
		setIntPrtyTagValue(tags, "GTCIA_LVL", optionSource, "GTCIAPty");	//Interrupt from the GTCCRA register compare	match or overflow
		setIntPrtyTagValue(tags, "GTCIB_LVL", optionSource, "GTCIBPty");	//Interrupt from the GTCCRB register compare	match or overflow
		setIntPrtyTagValue(tags, "GTCIC_LVL", optionSource, "GTCICPty");	//Interrupt from the GTCCRC register compare	match or overflow
		setIntPrtyTagValue(tags, "GTCID_LVL", optionSource, "GTCIDPty");	//Interrupt from the GTCCRD register compare	match or overflow
		setIntPrtyTagValue(tags, "GTCIE_LVL", optionSource, "GTCIEPty");	//Interrupt from the GTCCRE register compare	match or overflow
		setIntPrtyTagValue(tags, "GTCIF_LVL", optionSource, "GTCIFPty");	//Interrupt from the GTCCRF register compare	match or overflow
		setIntPrtyTagValue(tags, "GDTE_LVL", optionSource, "GDTEPty");	//Interrupt from dead time error generation
		setIntPrtyTagValue(tags, "GTCIV_LVL", optionSource, "GTCIVPty");	//Interrupt from counter overflow, generate an interrupt	GTCCRA register compare match and a compare buffer valid in sawtooth PWM mode 1
		setIntPrtyTagValue(tags, "GTCIU_LVL", optionSource, "GTCIUPty");	//Interrupt from counter underflow
	}
	
	/**
	 * Returns the id of this RX66T GPT binding.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx66t";
	}
	
	
	/**
	 * Set to true when the device has no GTIOC A or B pin function for this channel. Nothing here
	 * sets them back to false.
	 */
	protected boolean noGTIOCnA = false;
	protected boolean noGTIOCnB = false;
	
	/*------------------------------------------------------------------------
	  -- Function to initializeOptionSource 									 
	  -- input: optionSource
	  -- return: ---
	  ------------------------------------------------------------------------*/
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{			
		int pinCount;	
		
		// checkPinLost runs for every pin count, but the options are masked only on 48-pin
		// devices.
		pinCount = GPTConstants.getPinCount(getProject());
		
		checkPinLost();
		
		if (pinCount == 48)
		{
			maskNonexistOption(optionSource);
		}
									
	}
	
	protected void checkPinLost()
	{
		// The function name is built from the channel number; channel "3" gives GTIOC3A and
		// GTIOC3B. A null lookup marks that pin as absent.
		if (GPTConstants.getPinInfoEntry(getProject()).getFun("GTIOC"+chanNo+"A") == null){
			noGTIOCnA = true;
		}
		if (GPTConstants.getPinInfoEntry(getProject()).getFun("GTIOC"+chanNo+"B") == null){
			noGTIOCnB = true;
		}
	}
	
	protected void maskNonexistOption(AllocatableOptionSource optionSource)
	{
		if (noGTIOCnA){
			// Removes the input and PWM output choices from the pin-function option, then masks
			// every option that needs pin A, including the count-source options for channels 8 to
			// 11.
			GPTConstants.maskItems(optionSource, "GtccraPinFun", "InPin", "PWMOut");
			GPTConstants.maskOptions(optionSource, "GtccraNosFlt", 			"NozFltGtccrAClk", 		"GTIOC0APinDty", 			"GTIOCANeg", 
									"GtccraSrtStpOut", 		"GtccraCmmOut", 		"GtccraCndOut", 		"OADTYROtA",			
									"CntSrc8_9ICA",			"CntSrc10_11ICA", 		"CntSrc8_9ICB", 		"CntSrc10_11ICB",
									"CntSrc8_9Srt", 		"CntSrc10_11Srt", 		"CntSrc8_9Stp", 		"CntSrc10_11Stp",		
									"CntSrc8_9Clr", 		"CntSrc10_11Clr", 		"CntSrc8_9Up", 			"CntSrc10_11Up",		
									"CntSrc8_9Dn",  		"CntSrc10_11Dn");
			
		}
		if (noGTIOCnB){
			// Mirrors the pin A masking for pin B, including the count-source options for channels
			// 12 to 15.
			GPTConstants.maskItems(optionSource, "GtccrbPinFun", "InPin", "PWMOut");
			GPTConstants.maskOptions(optionSource, "GtccrbNosFlt",			"NozFltGtccrBClk",	 	"GTIOC0BPinDty",			"GTIOCBNeg",
											"GtccrbSrtStpOut",		"GtccrbCmmOut", 		"GtccrbCndOut",			"OADTYROtB",				
											"CntSrc12_13ICB",		"CntSrc14_15ICB",		"CntSrc12_13ICA",		"CntSrc14_15ICA",
											"CntSrc12_13Srt",		"CntSrc14_15Srt",		"CntSrc12_13Stp",		"CntSrc14_15Stp",
											"CntSrc12_13Clr",		"CntSrc14_15Clr",		"CntSrc12_13Up",		"CntSrc14_15Up",
											"CntSrc12_13Dn",		"CntSrc14_15Dn");
		}
	}
	
	
	/**
	 * Returns true if the tag should be dropped. That happens on a 48-pin device with a missing
	 * pin when the tag id contains the name of one of that pin's eight noise-filter, output or
	 * duty options followed by "_". The count-source names masked above are not checked here.
	 */
	protected boolean cutIOtag(TagBinding binding)
	{
		int pinCount;		
		String id;
		pinCount = GPTConstants.getPinCount(getProject());		
	    id = binding.getId();
		
		if (pinCount == 48){
			if (noGTIOCnA){
				if (id.contains("GtccraNosFlt_")){
					return true;
				}
				else if (id.contains("NozFltGtccrAClk_")){
					return true;
				}
				else if (id.contains("GTIOC0APinDty_")){
					return true;
				}
				else if (id.contains("GTIOCANeg_")){
					return true;
				}
				else if (id.contains("GtccraSrtStpOut_")){
					return true;
				}
				else if (id.contains("GtccraCmmOut_")){
					return true;
				}
				else if (id.contains("GtccraCndOut_")){
					return true;
				}
				else if (id.contains("OADTYROtA_")){
					return true;
				}
			}
			if (noGTIOCnB){
				if (id.contains("GtccrbNosFlt_")){
					return true;
				}
				else if (id.contains("NozFltGtccrBClk_")){
					return true;
				}
				else if (id.contains("GTIOC0BPinDty_")){
					return true;
				}
				else if (id.contains("GTIOCBNeg_")){
					return true;
				}
				else if (id.contains("GtccrbSrtStpOut_")){
					return true;
				}
				else if (id.contains("GtccrbCmmOut_")){
					return true;
				}
				else if (id.contains("GtccrbCndOut_")){
					return true;
				}
				else if (id.contains("OADTYROtB_")){
					return true;
				}
			}
		}
		// Every other tag, including all tags on devices whose pin count is not 48, is kept.
		return false;
	}

}
