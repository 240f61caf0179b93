/*
 * Generates the RX66T variant of the single scan mode A/D converter component by adjusting what
 * AbstractSSM4 sets up: trigger choices, option masking, tag bindings, pin bindings and the three
 * C code templates. Most choices depend on the inherited pinCount, chanNo and deviceId fields.
 * isWithPGA reads deviceId, which getAdInfoPath refreshes from the project, so PGA-dependent
 * masking, tag cutting and pin filtering all depend on that field being set. For 48-pin packages,
 * initialize builds a channel mask list that initializeOptions later applies together with
 * per-channel lists and checks on which pin functions exist.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx66t;

import com.velrator.smc.swc.cg.rx.ssm.utility.S12ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.StaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.SinglescanmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.AbstractSSM4;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx66t.ui.RX66TSSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX66TSSM extends AbstractSSM4
{
	/**
	 * Entries passed to maskdiffOptItems for the AmpPath0 to AmpPath2 options when PGA items must
	 * be masked.
	 */
	protected String[] analogPathMaksedItem = new String[] {"--Px","ANx-Px","Px-Px"};
	/**
	 * Substrings of tag binding ids; cutChan01Tags drops any binding whose id contains one of them
	 * on devices without PGA.
	 */
	protected String[] analogPathCutTags = new String[] {"Path_00P","Path_A0P","Path_P0P"};
	/**
	 * Entries passed to maskdiffOptItems for the AmpGain0 to AmpGain2 options when PGA items must
	 * be masked.
	 */
	protected String[] pgaGainMaskedItem = new String[] {"1_500","7_000","12_333"};
	/**
	 * Substrings of tag binding ids; on devices without PGA, cutChan01Tags drops any binding whose
	 * id contains one of them.
	 */
	protected String[] pgaGainCutTags = new String[] {"AMP_Gain_Diff_4_000","AMP_Gain_1_500","AMP_Gain_7_000","AMP_Gain_12_333"};
	
	/**
	 * Only set by initialize when pinCount is "48", and only read by initializeOptions in that
	 * same case; it stays null for other pin counts.
	 */
	private String[] maskListChan48pin;
	/**
	 * Options passed to maskdiffOpts for channel 0 on 48-pin packages; channels 1 and 2 use the
	 * two lists that follow.
	 */
	private String[] maskList48pinCh0 = new String[] {
		    "ANLarger_Sampling"
		};
	private String[] maskList48pinCh1 = new String[] {
		"ANx01DSHchk",
		"ANx02DSHchk",
	    "ANLarger_Sampling",
	    "AmpPath1",
	    "AmpPath2",
	    "AmpGain1",
	    "AmpGain2"
	};
	private String[] maskList48pinCh2 = new String[] {
	    "ANLarger_Sampling"
	};
	/**
	 * Display names for the StartTrigger items, matched by index to valuesRX66TTrigger; both hold
	 * 35 entries and must stay aligned.
	 */
	private static final String[] RX66TTriggerItems = new String[] {
		Messages.itemSoftware, Messages.itemADTRG, Messages.itemTRGA0N,
		Messages.itemTRGA1N, Messages.itemTRGA2N, Messages.itemTRGA3N,
		Messages.itemTRGA4N, Messages.itemTRGA6N, Messages.itemTRGA7N,
		Messages.itemTRG0N, Messages.itemTRG4AN, Messages.itemTRG4BN,
		Messages.itemTRG4ANorTRG4BN, Messages.itemTRG4ABN,
		Messages.itemTRG7AN, Messages.itemTRG7BN, Messages.itemTRG7ANorTRG7BN,
		Messages.itemTRG7ABN, Messages.itemTRGA9N, Messages.itemTRG9N,
		Messages.itemTRGA0NORTRG0N, Messages.itemTRGA9NORTRG9N,
		Messages.itemTRGA0NORTRGA9N, Messages.itemTRG0NORTRG9N,
		Messages.itemTRG9AEN, Messages.itemTRG0AEN, Messages.itemTRGA09N,
		Messages.itemTRG09N, Messages.itemTMTRG0AN_02, Messages.itemTMTRG0AN_12,
		Messages.itemTMTRG0AN_2, Messages.itemTMTRG0AN_3, Messages.itemELCTRGX0N,
		Messages.itemELCTRGX1N, Messages.itemELCTRGX01N
	};
	/**
	 * The 33 trigger ids other than Software and ADTRG, matched by index to RX66TTriggerTag_Sync
	 * for the TRSA tag bindings.
	 */
	private static final String[] valuesRX66TTrigger_Sync =
	{
		"TRGA0N", "TRGA1N", "TRGA2N", "TRGA3N", "TRGA4N", "TRGA6N", "TRGA7N",
		"TRG0N", "TRG4AN", "TRG4BN", "TRG4ANorTRG4BN", "TRG4ABN", "TRG7AN",
		"TRG7BN", "TRG7ANorTRG7BN", "TRG7ABN", "TRGA9N", "TRG9N",
		"TRGA0NORTRG0N", "TRGA9NORTRG9N", "TRGA0NORTRGA9N", "TRG0NORTRG9N",
		"TRG9AEN", "TRG0AEN", "TRGA09N", "TRG09N",
		"TMTRG0AN_0",
		"TMTRG0AN_1",
		"TMTRG0AN_2",
		"TMTRG0AN_3",
		"ELCTRGX0N",
		"ELCTRGX1N",
		"ELCTRGX01N",
    };
	/**
	 * Item ids for the StartTrigger option; setTriggerOptionItems loops over this array and
	 * indexes RX66TTriggerItems with the same index.
	 */
	private static final String[] valuesRX66TTrigger = {
		"Software", "ADTRG", "TRGA0N", "TRGA1N", "TRGA2N", "TRGA3N",
		"TRGA4N", "TRGA6N", "TRGA7N", "TRG0N", "TRG4AN", "TRG4BN",
		"TRG4ANorTRG4BN", "TRG4ABN", "TRG7AN", "TRG7BN", "TRG7ANorTRG7BN",
		"TRG7ABN", "TRGA9N", "TRG9N", "TRGA0NORTRG0N", "TRGA9NORTRG9N",
		"TRGA0NORTRGA9N", "TRG0NORTRG9N", "TRG9AEN", "TRG0AEN", "TRGA09N",
		"TRG09N",
		"TMTRG0AN_0",
		"TMTRG0AN_1",
		"TMTRG0AN_2",
		"TMTRG0AN_3",
		"ELCTRGX0N",
		"ELCTRGX1N",
		"ELCTRGX01N",
	};
	/**
	 * TRSA tag values, one per entry of valuesRX66TTrigger_Sync; only the index pairing matters,
	 * not the order of the hex prefixes.
	 */
	private static final String[] RX66TTriggerTag_Sync =
	{
		"_0100_AD_TRSA_TRGA0N",
		"_0200_AD_TRSA_TRGA1N",
		"_0300_AD_TRSA_TRGA2N",
		"_0400_AD_TRSA_TRGA3N",
		"_0500_AD_TRSA_TRGA4N",
		"_0600_AD_TRSA_TRGA6N",
		"_0700_AD_TRSA_TRGA7N",
		"_0800_AD_TRSA_TRG0N",
		"_0900_AD_TRSA_TRG4AN",
		"_0A00_AD_TRSA_TRG4BN",
		"_0B00_AD_TRSA_TRG4AN_TRG4BN",
		"_0C00_AD_TRSA_TRG4ABN",
		"_0D00_AD_TRSA_TRG7AN",
		"_0E00_AD_TRSA_TRG7BN",
		"_0F00_AD_TRSA_TRG7AN_TRG7BN",
		"_1000_AD_TRSA_TRG7ABN",
		"_1300_AD_TRSA_TRGA9N",
		"_1400_AD_TRSA_TRG9N",
		"_1900_AD_TRSA_TRGA0N_TRG0N",
		"_1A00_AD_TRSA_TRGA9N_TRG9N",
		"_1B00_AD_TRSA_TRGA0N_TRGA9N",
		"_1C00_AD_TRSA_TRG0N_TRG9N",
		"_2100_AD_TRSA_TRG9AEN",
		"_2200_AD_TRSA_TRG0AEN",
		"_2300_AD_TRSA_TRGA09N",
		"_2400_AD_TRSA_TRG09N",
		"_1D00_AD_TRSA_TMTRG0AN_0",
		"_1E00_AD_TRSA_TMTRG0AN_1",
		"_1F00_AD_TRSA_TMTRG0AN_2",
		"_2000_AD_TRSA_TMTRG0AN_3",
		"_3200_AD_TRSA_ELCTRGX0N",
		"_3300_AD_TRSA_ELCTRGX1N",
		"_3A00_AD_TRSA_ELCTRGX01N",
	};

	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);
		// Only 48-pin packages need the extra channel mask list, which is built from the project's
		// pin data for the current channel.
		if ("48".equals(pinCount))
		{
			maskListChan48pin = S12ADUtility.createListMaskChanFullName(getProject(), chanNo, "ADInfo_144pin_withPGA.xml");
		}
	}

	/**
	 * Adds one StaticItem per trigger id to the StartTrigger option and does nothing if that
	 * option is absent.
	 */
	protected void setTriggerOptionItems(AllocatableOptionSource options) {
		Option triggerOpt = options.getOption("StartTrigger");
		StaticItem item;
		
		if (triggerOpt != null)
		{
			for (int i = 0; i < valuesRX66TTrigger.length; i++)
			{
				item = new StaticItem();
				item.setId(valuesRX66TTrigger[i]);
				item.setName(RX66TTriggerItems[i]);
				item.setEnabled(true);
				
				// Software and ADTRG are only offered under a condition on the DoubleTriggermode
				// option being "Unuse", and they get an issue checker; all other triggers stay
				// unconditional.
				if (valuesRX66TTrigger[i].equals("Software") || valuesRX66TTrigger[i].equals("ADTRG"))
				{
					ICondition cond = new SelectionCondition("DoubleTriggermode", "Unuse");
					item.setCondition(cond);
					item.setIssueChecker(new StaticItemIssueChecker());
				}

				triggerOpt.addValue(item);
			}
		}

		return;
	}
	
	/**
	 * Adds one TRSA binding per synchronous trigger, active only when StartTrigger selects that
	 * trigger. For example, index 0 gives id "TRSA_TRGA0N" with value "_0100_AD_TRSA_TRGA0N".
	 * Software and ADTRG get no binding here. The loop length comes from valuesRX66TTrigger_Sync,
	 * so a shorter tag array would throw ArrayIndexOutOfBoundsException.
	 */
	protected AllocatableTagSource addADTriggerTag(AllocatableTagSource tagSource) {
		TagBinding tagTRSA;
		com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition condTRSA;

		// sync trigger tags for RX66T
		for (int i = 0; i < RX66TSSM.valuesRX66TTrigger_Sync.length; i++) {
			tagTRSA = new TagBinding();
			tagTRSA.setId("TRSA_" + RX66TSSM.valuesRX66TTrigger_Sync[i]);
			tagTRSA.setKey("TRSA");
			tagTRSA.setValue(RX66TSSM.RX66TTriggerTag_Sync[i]);
			condTRSA = new com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition("StartTrigger", RX66TSSM.valuesRX66TTrigger_Sync[i]);
			tagTRSA.setCondition(condTRSA);

			tagSource.addBinding(tagTRSA);
		}

		return tagSource;
	}
	
	protected void setANLargerSamplingOption(AllocatableOptionSource options) {
		// RX66T
		Option anLargerOpt = options.getOption("ANLarger_Sampling");
		if (anLargerOpt != null) {
			// Fills the "xxxx" placeholder in the option name and then copies the finished name to
			// the current selection, which must be an IDynamicItem or the cast fails.
			anLargerOpt.setName(anLargerOpt.getName().replace("xxxx", "AN216-AN217"));
			IDynamicItem item = (IDynamicItem)anLargerOpt.getSelection();
			item.setName(anLargerOpt.getName());
		}
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) 
	{
		ICode code;
		
		// RX66T
		code = new ConfigurationCHeadCode(this);
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

		// The wait tags are recalculated from the current ICLK value before the header code is
		// registered.
		refreshWaitTimeTag(tags, "WAIT5US", 5.0);
		refreshWaitTimeTag(tags, "WAIT200US", 200.0);

		code.setTempleate(SinglescanmodePlugin.getEntry("resource/template/RX66T/s12ad.h"));
		codeSource.addCode(code);
		
		RX66TSSMConfigurationCBodyCode rx66tBodyCode = new RX66TSSMConfigurationCBodyCode(this);
		rx66tBodyCode.setTempleate(SinglescanmodePlugin.getEntry("resource/template/RX66T/s12ad.c"));
		// The body code is an RX66T subclass, so its interrupt checks look at S12CMPAI and
		// S12CMPBI bindings.
		codeSource.addCode((ConfigurationCode)rx66tBodyCode);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SinglescanmodePlugin.getEntry("resource/template/RX66T/s12ad_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Converts a wait time in microseconds into ICLK cycles as ceil((time * MHz + 1) / 5) and
	 * stores the result as at least four uppercase hex digits. With ICLK at 160000000 Hz and time
	 * 5.0: 5 * 160 + 1 = 801, 801 / 5 = 160.2, rounded up to 161, giving "00A1". With time 200.0
	 * the result is 6401, giving "1901". The CountingClockI socket must hold a non-null Double
	 * value in Hz, and the named tag must be a TagBinding.
	 */
	protected void refreshWaitTimeTag(IAllocatableTagSource tags, String tag, double time)
	{
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		
		IInputSocket iclkSocket = options.getInputSocket("CountingClockI");
		Double iclkFrequency = ((Double)iclkSocket.getValue());
		iclkFrequency = iclkFrequency / 1000000; // Convert value to MHz
		
		Double wait5us = Math.ceil((((time * iclkFrequency) + 1) / 5));
		TagBinding waitTag = (TagBinding)tags.getTag(tag);

		waitTag.setValue(String.format("%04X", wait5us.intValue()));
	}
	
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX66TSSMCompositeSource(this);
	}
	
	protected AllocatableOptionSource initializeOptions()
    {
    	AllocatableOptionSource optionSource = super.initializeOptions();
    	
    	// Other pin counts keep the inherited option set unchanged.
    	if ("48".equals(pinCount))
    	{
    		// Masking for missing pin functions runs before the list-based masking for the package
    		// and the channel.
    		handlePinFunctionLoss(optionSource);
    		
    		// mask common options
    		maskOptions(optionSource, maskListChan48pin);
    		
    		// mask each channel options
    		if ("0".equals(chanNo)) {
    			maskdiffOpts(optionSource, maskList48pinCh0);
    		} else if ("1".equals(chanNo)) {
    			maskdiffOpts(optionSource, maskList48pinCh1);
    		} else if ("2".equals(chanNo)) {
    			maskdiffOpts(optionSource, maskList48pinCh2);
    			// Only channel 2 needs the self-diagnosis option renamed.
    			setSelfDiagOptName(optionSource);
    		}
    	}
    	
    	return optionSource;
    }
	
	private void setSelfDiagOptName(AllocatableOptionSource optionSource) {
		// Only called for channel 2, so this builds "AN200". If the pin data has no such function,
		// "AN200/" is removed from the ANx00_Sampling option name.
		String funcName = String.format("AN%s00", chanNo); // ANx00 pin function name
		// ANx00 is an option that is generated from pin function name
		if (S12ADUtility.getPinInfoEntry(getProject()).getFun(funcName) == null) { 
			// Pin function of ANx00 doesn't exist. We don't generate ANx00 item name includes funcName
			Option selfdiagOpt = optionSource.getOption("ANx00_Sampling");
			selfdiagOpt.setName(selfdiagOpt.getName().replace(funcName + "/", ""));
		}
	}
	
	/**
	 * Masks options whose pin functions are missing for this channel. For channel 0 it looks up
	 * "ADTRG0#", "ADST0" and "PGAVSS0". Channel 2 skips the PGAVSS check.
	 */
	private void handlePinFunctionLoss(AllocatableOptionSource optionSource) {
		if (S12ADUtility.getPinInfoEntry(getProject()).getFun("ADTRG" + chanNo + "#") == null) {
			// ADTRG pin function doesn't exist. We need mask this option item ADTRG.
			optionSource.getAnyOption("StartTrigger").getItem("ADTRG").setMasked(true);
    	}
    	if (S12ADUtility.getPinInfoEntry(getProject()).getFun("ADST" + chanNo) == null) {
    		// ADST pin function doesn't exist. We need mask this option ADSTpin.
    		optionSource.getAnyOption("ADSTpin").setMasked(true);
    	}
    	if (!"2".equals(chanNo) && S12ADUtility.getPinInfoEntry(getProject()).getFun("PGAVSS" + chanNo) == null) {
    		// PGAVSS pin function doesn't exist. We need mask the AmpInput, AmpPath and AmpGain items.
    		handlePGAVSSpinLoss(optionSource);
    	}
	}
	
	/**
	 * Applies the inherited channel 2 list, then a list chosen by package. A 100-pin device with
	 * PGA shares the 112-pin list, and other pin counts get no extra list.
	 */
	protected void maskCh2Options(AllocatableOptionSource optionSource) {
		maskdiffOpts(optionSource, ch2MaskListIp4);
		
		// RX66T
		if ("112".equals(pinCount) ||
	        (("100".equals(pinCount) && isWithPGA(deviceId)))) 
		{
			maskOptions(optionSource, ch2MaskList100PgaOr112pinIp4);
		} else if ("80".equals(pinCount)) {
			maskOptions(optionSource, ch2MaskList80pinIp4);
		} else if ("64".equals(pinCount)) {
			maskOptions(optionSource, ch2MaskList64pinIp4);
		}
	}
		
	/**
	 * For channels 0 and 1, 112-pin, 80-pin and 100-pin-with-PGA devices share one list. A 100-pin
	 * device without PGA gets its own list plus masking of the pseudo AmpInput item. Devices
	 * without PGA then also mask the PGA items, and ANLarger_Sampling is masked in every case.
	 */
	protected void maskCh01Options(AllocatableOptionSource optionSource) {
		maskOptions(optionSource, ch01MaskADChanListIp4);

		// RX66T
		if ("112".equals(pinCount) ||
			"80".equals(pinCount) ||
	        (("100".equals(pinCount) && isWithPGA(deviceId)))) 
		{
			maskOptions(optionSource, ch01MaskList100PgaOr112Or80pinIp4);
		} else if ("100".equals(pinCount)) {
			maskOptions(optionSource, ch01MaskList100pinIp4);
	        // mask the pseudo item of AmpInput
	        Option option = optionSource.getOption("AmpInput");
	        this.maskItem(option, "pseudo");
		} else if ("64".equals(pinCount)) {
			maskOptions(optionSource, ch01MaskList64pinIp4);
		}
    	if (!isWithPGA(deviceId)) {
    		handlePGAVSSpinLoss(optionSource);
    	}
    	maskOption(optionSource, "ANLarger_Sampling");
	}
	
	/**
	 * Masks the pseudo AmpInput item and passes each of the three AmpPath and three AmpGain
	 * options, with the matching entry arrays, to maskdiffOptItems.
	 */
	private void handlePGAVSSpinLoss(AllocatableOptionSource optionSource)
	{
    	Option option = optionSource.getOption("AmpInput");
        this.maskItem(option, "pseudo");
        Option optAnalogPath0 = optionSource.getOption("AmpPath0");
    	Option optAnalogPath1 = optionSource.getOption("AmpPath1");
    	Option optAnalogPath2 = optionSource.getOption("AmpPath2");
    	Option optGain0 = optionSource.getOption("AmpGain0");
    	Option optGain1 = optionSource.getOption("AmpGain1");
    	Option optGain2 = optionSource.getOption("AmpGain2");
        maskdiffOptItems(optAnalogPath0, analogPathMaksedItem);
        maskdiffOptItems(optAnalogPath1, analogPathMaksedItem);
        maskdiffOptItems(optAnalogPath2, analogPathMaksedItem);
        maskdiffOptItems(optGain0, pgaGainMaskedItem);
        maskdiffOptItems(optGain1, pgaGainMaskedItem);
        maskdiffOptItems(optGain2, pgaGainMaskedItem);
	}
	
	/**
	 * Keeps the inherited decision. Devices without PGA additionally cut any binding whose id
	 * contains one of the path or gain substrings. With PGA, the inherited result is returned
	 * unchanged.
	 */
	protected boolean cutChan01Tags(TagBinding binding) {
    	boolean cut = super.cutChan01Tags(binding);
    	// RX66T
    	if (!(isWithPGA(deviceId))) {
        	if (!cut)
        	{
           		for (String item : analogPathCutTags) {
	        		if (binding.getId().contains(item)) {
	        			cut = true;
	        			break;
	        		}
           		}
        	}
        	if (!cut)
        	{
           		for (String item : pgaGainCutTags) {
	        		if (binding.getId().contains(item)) {
	        			cut = true;
	        			break;
	        		}
           		}
        	}
    	}
    	return cut;
	}

	protected String getAdInfoPath() {
		// This also refreshes the deviceId field that isWithPGA is given elsewhere in this class.
		deviceId = getDeviceId(getProject());
		// RX66T
        if(isWithPGA(deviceId))
        {
        	// For a 100-pin device with PGA this gives
        	// "resource/ADChannelInfor/<deviceName>/ADInfo_100pin_withPGA.xml".
        	return "resource/ADChannelInfor/" + deviceName + "/ADInfo_" + pinCount + "pin_withPGA.xml";
        }else{
        	return "resource/ADChannelInfor/" + deviceName + "/ADInfo_" + pinCount + "pin.xml";
        }
	}

	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) 
	{
		// RX66T
        if(("PinPGAVSS".equals(binding.getId())) && (("2".equals(chanNo)) || !isWithPGA(deviceId)))
        {
        	;// do nothing
        }else{
         	pinSource.addBinding(binding);
        }
	}
	
	/**
	 * Returns true only for a 12-character id whose ninth character (index 8) is A, C, E or G. A
	 * null id or any other length gives false, so a 12-character id with 'B' at index 8 is treated
	 * as having no PGA.
	 */
	protected boolean isWithPGA(String deviceId) {
		boolean isWithPga = false;
		if (deviceId != null && deviceId.length() == 12) {
			String key = deviceId.substring(8, 9);
			if ("A".equals(key) || "C".equals(key) || "E".equals(key) || "G".equals(key))
				isWithPga = true;
		}
		return isWithPga;
	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		setSDFVoltItemName(optionSource);

		updateAmpInputIssueChecker(optionSource);
	}	
	
	/**
	 * Renames the two SDF voltage items after the analog supply of the channel. Channels 0 and 1
	 * get AVCC0 and AVCC1, and any other channel value falls through to AVCC2. Both items must
	 * exist.
	 */
	protected void setSDFVoltItemName(AllocatableOptionSource optionSource) {
        // RX66T: VREFH0 = AVCC0 / VREFH01/2 = AVCC0 * 1/2
		Option sdfVoltOpt = optionSource.getOption("SDFVolt");
		if (("0".equals(chanNo))) {
			sdfVoltOpt.getItem("VREFH01_2").setName("AVCC0 x 1/2");
			sdfVoltOpt.getItem("VREFH0").setName("AVCC0");
		} else if (("1".equals(chanNo))) {
			sdfVoltOpt.getItem("VREFH01_2").setName("AVCC1 x 1/2");
			sdfVoltOpt.getItem("VREFH0").setName("AVCC1");
		} else {
			sdfVoltOpt.getItem("VREFH01_2").setName("AVCC2 x 1/2");
			sdfVoltOpt.getItem("VREFH0").setName("AVCC2");
		}	
	}

    protected void updateAmpInputIssueChecker(AllocatableOptionSource optionSource) {
        Option optAmpInput = optionSource.getOption("AmpInput");
        // The RX66T checker is only attached when the "single" item exists.
        if (optAmpInput.getItem("single") != null) {
        	optAmpInput.getItem("single").setIssueChecker(new StaticItemIssueCheckerRX66T());
        }
    }
}
