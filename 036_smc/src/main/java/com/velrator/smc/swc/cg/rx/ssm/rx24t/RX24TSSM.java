/*
 * Configures a single-scan-mode A/D converter component for one chip family and generates its
 * code. During initialization it picks one of two sets of trigger tables from the platform RAM
 * size. It then hides options, option items, tags and one pin that do not apply to the chosen
 * channel (the inherited chanNo) and pin count (pinCount). It also renames some labels per
 * channel. Before emitting three code templates, it computes a PGA wait-time tag from the counting
 * clock, so that value must be readable when code is initialized.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx24t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.ssm.ip5.AbstractSSM5;
import com.velrator.smc.swc.cg.rx.ssm.rx24t.ui.RX24TSSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.SinglescanmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX24TSSM extends AbstractSSM5{
	
	/**
	 * Wait-time factor fed into the PGAWAIT computation. It is protected, so a subclass can change
	 * it before initializeCode runs.
	 */
	protected double waittimePGA = 5;
	/**
	 * Holds "A" or "B" once initialize has run; it is null before then.
	 */
	private String chipversion;
	/**
	 * Display labels for the inherited trigger option. Index i here matches index i of
	 * triggerValsRX24TB and triggerTagRX24TB, so all three arrays must keep the same order and
	 * length (42 entries each).
	 */
	private String[] triggerItemsRX24TB = {
			Messages.itemTRGA0N,
			Messages.itemTRGA1N,
			Messages.itemTRGA2N,
			Messages.itemTRGA3N,
			Messages.itemTRGA4N,
			Messages.itemTRGA6N,
			Messages.itemTRGA7N,
			Messages.itemTRG0N,
			Messages.itemTRG4AN,
			Messages.itemTRG4BN,
			Messages.itemTRG4ANorTRG4BN,
			Messages.itemTRG4ABN,
			Messages.itemTRG7AN,
			Messages.itemTRG7BN,
			Messages.itemTRG7ANorTRG7BN,
			Messages.itemTRG7ABN,
			Messages.itemTRGA9N,
			Messages.itemTRG9N,
	Messages.itemTRGA0NORTRG0N,
	Messages.itemTRGA9NORTRG9N,
	Messages.itemTRGA0NORTRGA9N,
	Messages.itemTRG0NORTRG9N,
	Messages.itemTMTRG0AN_02,
	Messages.itemTMTRG0AN_12,
	Messages.itemTMTRG0AN_2,
	Messages.itemTMTRG0AN_3,
	Messages.itemTRG9AEN,
	Messages.itemTRG0AEN,
	Messages.itemTRGA09N,
	Messages.itemTRG09N,
	Messages.itemGTADTRA0N,
	Messages.itemGTADTRB0N,
	Messages.itemGTADTRA1N,
	Messages.itemGTADTRB1N,
	Messages.itemGTADTRA2N,
	Messages.itemGTADTRB2N,
	Messages.itemGTADTRA3N,
	Messages.itemGTADTRB3N,
	Messages.itemGTADTRA0NorGTADTRB0N,
	Messages.itemGTADTRA1NorGTADTRB1N,
	Messages.itemGTADTRA2NorGTADTRB2N,
	Messages.itemGTADTRA3NorGTADTRB3N};

	/**
	 * The 30 labels here are the first 30 entries of triggerItemsRX24TB, in the same order. They
	 * pair by index with triggerValsRX24TA and triggerTagRX24TA.
	 */
	private String[] triggerItemsRX24TA = {
			Messages.itemTRGA0N,
			Messages.itemTRGA1N,
			Messages.itemTRGA2N,
			Messages.itemTRGA3N,
			Messages.itemTRGA4N,
			Messages.itemTRGA6N,
			Messages.itemTRGA7N,
			Messages.itemTRG0N,
			Messages.itemTRG4AN,
			Messages.itemTRG4BN,
			Messages.itemTRG4ANorTRG4BN,
			Messages.itemTRG4ABN,
			Messages.itemTRG7AN,
			Messages.itemTRG7BN,
			Messages.itemTRG7ANorTRG7BN,
			Messages.itemTRG7ABN,
			Messages.itemTRGA9N,
			Messages.itemTRG9N,
	Messages.itemTRGA0NORTRG0N,
	Messages.itemTRGA9NORTRG9N,
	Messages.itemTRGA0NORTRGA9N,
	Messages.itemTRG0NORTRG9N,
	Messages.itemTMTRG0AN_02,
	Messages.itemTMTRG0AN_12,
	Messages.itemTMTRG0AN_2,
	Messages.itemTMTRG0AN_3,
	Messages.itemTRG9AEN,
	Messages.itemTRG0AEN,
	Messages.itemTRGA09N,
	Messages.itemTRG09N};
	
	/**
	 * Stored values parallel to triggerItemsRX24TB; inserting or removing an entry here without
	 * the matching label and tag shifts every later pairing.
	 */
	private String[] triggerValsRX24TB = {"TRGA0N",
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
		"TRGA9N",
		"TRG9N",
		"TRGA0NORTRG0N",
		"TRGA9NORTRG9N",
		"TRGA0NORTRGA9N",
		"TRG0NORTRG9N",
		"TMTRG0AN_0",
		"TMTRG0AN_1",
		"TMTRG0AN_2",
		"TMTRG0AN_3",
		"TRG9AEN",
		"TRG0AEN",
		"TRGA09N",
		"TRG09N",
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
		"GTADTRA3NorGTADTRB3N"
	};
	
	private String[] triggerValsRX24TA = {"TRGA0N",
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
			"TRGA9N",
			"TRG9N",
			"TRGA0NORTRG0N",
			"TRGA9NORTRG9N",
			"TRGA0NORTRGA9N",
			"TRG0NORTRG9N",
			"TMTRG0AN_0",
			"TMTRG0AN_1",
			"TMTRG0AN_2",
			"TMTRG0AN_3",
			"TRG9AEN",
			"TRG0AEN",
			"TRGA09N",
			"TRG09N"
		};
	 
	/**
	 * Tag names parallel to the B-version labels and values, picked by the same index as the
	 * selected trigger.
	 */
	private String[] triggerTagRX24TB = {"_0100_AD_TRSA_TRGA0N",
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
			"_1D00_AD_TRSA_TMTRG0AN_0",
			"_1E00_AD_TRSA_TMTRG0AN_1",
			"_1F00_AD_TRSA_TMTRG0AN_2",
			"_2000_AD_TRSA_TMTRG0AN_3",
			"_2100_AD_TRSA_TRG9AEN",
			"_2200_AD_TRSA_TRG0AEN",
			"_2300_AD_TRSA_TRGA09N",
			"_2400_AD_TRSA_TRG09N",
			"_3200_AD_TRSA_GTADTRA0N",
			"_3300_AD_TRSA_GTADTRB0N",
			"_3400_AD_TRSA_GTADTRA1N",
			"_3500_AD_TRSA_GTADTRB1N",
			"_3600_AD_TRSA_GTADTRA2N",
			"_3700_AD_TRSA_GTADTRB2N",
			"_3800_AD_TRSA_GTADTRA3N",
			"_3900_AD_TRSA_GTADTRB3N",
			"_3A00_AD_TRSA_GTADTRA0N_GTADTRB0N",
			"_3B00_AD_TRSA_GTADTRA1N_GTADTRB1N",
			"_3C00_AD_TRSA_GTADTRA2N_GTADTRB2N",
			"_3D00_AD_TRSA_GTADTRA3N_GTADTRB3N"
		};
	
	private String[] triggerTagRX24TA = {"_0100_AD_TRSA_TRGA0N",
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
			"_1D00_AD_TRSA_TMTRG0AN_0",
			"_1E00_AD_TRSA_TMTRG0AN_1",
			"_1F00_AD_TRSA_TMTRG0AN_2",
			"_2000_AD_TRSA_TMTRG0AN_3",
			"_2100_AD_TRSA_TRG9AEN",
			"_2200_AD_TRSA_TRG0AEN",
			"_2300_AD_TRSA_TRGA09N",
			"_2400_AD_TRSA_TRG09N"
		};

	/**
	 * Option ids hidden as a group on channels 0 and 2; channel 1 keeps them visible.
	 */
	protected String[] dshMaskList = {
		"ANx00DSHchk",
		"ANx01DSHchk",
		"ANx02DSHchk",
		"DSH_Sampling"};
	
	/**
	 * All PGA option ids for the three amplifier inputs, hidden together on channel 2.
	 */
	protected String[] pgaMaskList = {
			"AmpEn0",
			"AmpEn1",
			"AmpEn2",
			"AmpPass0",
			"AmpPass1",
			"AmpPass2",
			"AmpGain0",
			"AmpGain1",
			"AmpGain2"};

	/**
	 * Channel 0 keeps the amplifier input 0 options and hides only inputs 1 and 2.
	 */
	protected String[] ch0PGAMaskList = {
			"AmpEn1",
			"AmpEn2",
			"AmpPass1",
			"AmpPass2",
			"AmpGain1",
			"AmpGain2"};

	protected String[] ch0ANChanMaskList = {
		"ANx04",
		"ANx05",
		"ANx06",
		"ANx07",
		"ANx08",
		"ANx09",		
		"ANx10",		
		"ANx11",
		"ANx17",
		"Internal"};

	/**
	 * Applied on 64-pin parts in addition to ch0ANChanMaskList, not instead of it.
	 */
	protected String[] ch0ANChanMaskList64pin = {
			"ANx03",
			"ANx16"};

	protected String[] ch1ANChanMaskList = {
			"ANx04",
			"ANx05",
			"ANx06",
			"ANx07",
			"ANx08",
			"ANx09",		
			"ANx10",		
			"ANx11",
			"ANx17",
			"Internal"
	};

	protected String[] ch1ANChanMaskList64pin = {
		"ANx03"					
	};

	protected String[] ch2ANChanMaskList = {
			"ANx16",
			"ANx17"					
	};

	/**
	 * Passed to maskAN200Options instead of maskANOptions, and only when channel 2 is on a 64-pin
	 * part.
	 */
	protected String[] ch2ANChanMaskList64pin = {
			"ANx00",
			"ANx01",
			"ANx02",
			"ANx03",
			"ANx04",
			"ANx05",
			"ANx11"					
	};

	protected String[] ch2ANChanMaskList80pin = {
			"ANx00",
			"ANx01",
			"ANx03",
			"ANx04",
			"ANx05"		
	};
	
	/**
	 * Substrings checked with contains in cutTag on channel 0; any tag id containing one of them
	 * is dropped.
	 */
	private String[] ch0CutTagList = {
			"SHANS_",
			"DSH_",
			"AMP_Px01_",
			"AMP_Px02_",
			"PASS_THROUGH_Px01_",
			"PASS_THROUGH_Px02_",
			"Internal_Sampling_"};
	
	private String[] ch2CutTagList = {
			"ANLarger_Sampling_Tag",
			"SHANS_",
			"DSH_",
			"AMP_",
			"PASS_"};

	/**
	 * Used two ways: as items removed from AmpGain0 to AmpGain2, and as substrings that cause
	 * cutTag to drop a tag on every channel.
	 */
	protected String[] gainMaskList = {
			"5_000",
			"6_667",
			"8_000",
			"10_000",
			"13_333"};

	protected String[] refVoltMaskList = {
			"HiPotential",
			"LowPotential"};

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX24TSSMCompositeSource(this);
	}


	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The superclass must run first, because checkChipVersion reads the allocator context that
		// initialize sets up.
		super.initialize(parent, allocator);
		
		chipversion = this.checkChipVersion();
		// checkChipVersion only returns "A" or "B", so one branch always runs and replaces the
		// inherited trigger arrays. The three arrays are swapped together to keep them
		// index-aligned.
		if ("B".equals(chipversion)) {
			triggerVals = triggerValsRX24TB;
			triggerItems = triggerItemsRX24TB;
			triggerTag = triggerTagRX24TB;
		}else if ("A".equals(chipversion)) {
			triggerVals = triggerValsRX24TA;
			triggerItems = triggerItemsRX24TA;
			triggerTag = triggerTagRX24TA;
		}
	}
	
	/**
	 * Picks the version from platform RAM size alone. For example, a RAM size of 16 gives "A", and
	 * 32 or more gives "B". The threshold is compared in whatever unit getRamSize reports.
	 */
	protected String checkChipVersion(){
		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		IPlatform platform = this.getPlatform(smcProject);
		int ramSize = platform.getRamSize();
		if (ramSize < 32) {
			return "A";
		} else {
			return "B";
		}
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The superclass builds the options first; the RX24T-specific masking then works on that
		// result.
		AllocatableOptionSource optionSource = super.initializeOptions();

	    maskRX24TOptions(optionSource);

		return optionSource;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
	    // Only the SDFVolt labels are set here; the inherited setup in initializeOptionSource is
	    // not called.
	    setSDFVoltItemName(optionSource);
	}
	
	@Override
	protected void maskDiffChanOptions(AllocatableOptionSource optionSource) {
		// chanNo and pinCount are compared as strings. A channel other than "0", "1" or "2" gets
		// no masking from this method.
		if("0".equals(chanNo)){
			maskInvalidOptions(optionSource, dshMaskList);
			maskInvalidOptions(optionSource, ch0PGAMaskList);
			maskANOptions(optionSource, ch0ANChanMaskList);
			if ("64".equals(pinCount)) {
				maskANOptions(optionSource, ch0ANChanMaskList64pin);
				// On 64-pin parts, channel 0 also loses the larger-sampling option and the ADTRG
				// item of the start trigger. This matches cutTag dropping TRSA_ADTRG tags there.
				maskInvalidOption(optionSource, "ANLarger_Sampling");				
				maskInvalidItem(optionSource.getOption("StartTrigger"), "ADTRG");
			}
		}else if("1".equals(chanNo)){
			maskANOptions(optionSource, ch1ANChanMaskList);
			if ("64".equals(pinCount)) {
				maskANOptions(optionSource, ch1ANChanMaskList64pin);
			}
		}else if("2".equals(chanNo)){
			maskInvalidOptions(optionSource, dshMaskList);
			maskInvalidOptions(optionSource, pgaMaskList);
			maskANOptions(optionSource, ch2ANChanMaskList);
			// Channel 2 loses the larger-sampling option at every pin count, which is why
			// setLargerSamplingName has no channel 2 branch.
			maskInvalidOption(optionSource, "ANLarger_Sampling");
			if ("64".equals(pinCount)) {
				maskAN200Options(optionSource, ch2ANChanMaskList64pin);
			}else if ("80".equals(pinCount)) {
				maskAN200Options(optionSource, ch2ANChanMaskList80pin);
			}
		}
	}	
	
	@Override
	protected void setLargerSamplingName(AllocatableOptionSource optionSource){
		// 设置ANLarger_Sampling条目
		Option anLargerOpt = optionSource.getOption("ANLarger_Sampling");
		if ( null != anLargerOpt ) {
			// The "xxxx" placeholder is filled only for channels 0 and 1; other channels keep the
			// name unchanged.
			if ("0".equals(chanNo)){
				anLargerOpt.setName(anLargerOpt.getName().replace("xxxx", "AN016"));	
			}else if ("1".equals(chanNo)){
				anLargerOpt.setName(anLargerOpt.getName().replace("xxxx", "AN116"));
			}
			// The current selection is cast to IDynamicItem and given the option's new name, so
			// the selected entry shows the same text. This assumes the selection is non-null and
			// of that type.
			IDynamicItem item = (IDynamicItem) anLargerOpt.getSelection();
			item.setName(anLargerOpt.getName());
		}		
	}
	
	@Override
	protected void setS12ADIntChanNo(AllocatableOptionSource optionSource){
		if ("0".equals(chanNo)) {
			// S12ADI chanNo 通道号为0时，chanNo不显示在ui上
			Option optS12ADI = optionSource.getOption("S12ADIchk");
			// String.replace removes every '0' character in the option name, not only the first
			// one.
			optS12ADI.setName(optS12ADI.getName().replace("0", ""));
		}
	}

	protected void maskRX24TOptions(AllocatableOptionSource optionSource) {
		// RX24T 芯片不存在的ui条目
		maskInvalidOptions(optionSource, refVoltMaskList);

		// 屏蔽AmpGainX选项中Gain无效的选项
		maskOptItems(optionSource.getOption("AmpGain0"), gainMaskList);
		// Each AmpGain option must exist, because getOption's result is passed straight to
		// maskOptItems.
		maskOptItems(optionSource.getOption("AmpGain1"), gainMaskList);
		maskOptItems(optionSource.getOption("AmpGain2"), gainMaskList);
	}

	@Override
	protected boolean cutTag(TagBinding binding){
		// Tags are matched by substring, not by equality. The gain check runs for every channel,
		// and each loop can only set cut to true. Example: on channel 1, an id containing
		// "Internal_Sampling_" returns true, while any other id returns true only if it contains
		// one of the gain strings.
		boolean cut = false; 
		String bindingId = binding.getId();
		if (this.gainMaskList != null) {
			for (String gaintag : this.gainMaskList) {
				if(bindingId.contains(gaintag)){
					cut = true; break;
				}
			}
		}
		if("0".equals(chanNo)){
			for (String tag : ch0CutTagList) {
				if(bindingId.contains(tag)){
					cut = true; break;
				}
			}
			if ("64".equals(pinCount)) {
				// On 64-pin parts, channel 0 drops any tag containing "TRSA_ADTRG", in step with
				// the ADTRG trigger item masked in maskDiffChanOptions.
				if (bindingId.contains("TRSA_ADTRG")) {
					cut = true;
				}				
			}
		}else if("1".equals(chanNo)){
			if(bindingId.contains("Internal_Sampling_")){
				cut = true;
			}
		}else if("2".equals(chanNo)){
			for (String tag : ch2CutTagList) {
				if(bindingId.contains(tag)){
					cut = true; break;
				}
			}
		}
	
		return cut;
	}

	@Override
	protected void setCHANNOValue(TagBinding binding){
		// Only the CHANNEL_NO binding is changed. Channel 0 gets an empty value, so no channel
		// number is written for it; other channels get their number as text.
		if ("CHANNEL_NO".equals(binding.getId())) {
			if ("0".equals(chanNo)) {
				binding.setValue("");
			} else {
				binding.setValue(chanNo);
			}
		}
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Every pin binding is registered except PinPGAVSS, which never reaches the pin source.
		if (!"PinPGAVSS".equals(binding.getId())) {
			pinSource.addBinding(binding);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		// The PGAWAIT tag is refreshed before any code object is added, so each template picks up
		// the current wait value.
		refreshPGAWaitTimeTag();
		
		// Templates are added in the order header, body, user code, and each code object is given
		// its template before it is added.
		code.setTempleate(SinglescanmodePlugin.getEntry("resource/template/RX24T/s12ad.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(SinglescanmodePlugin.getEntry("resource/template/RX24T/s12ad.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SinglescanmodePlugin.getEntry("resource/template/RX24T/s12ad_user.c"));
		codeSource.addCode(code);
	}

	protected void refreshPGAWaitTimeTag() {
		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);

		// Wait Time of PGA
		IInputSocket iclkSocket = options.getInputSocket("CountingClockI");
		// The counting-clock socket must hold a Double; a null value would throw when it is
		// unboxed in the next step.
		Double iclkFrequency = (Double)iclkSocket.getValue();
		iclkFrequency = iclkFrequency / 1000000;
		// Example: a 32,000,000 counting clock becomes 32 after division. Then (5 × 32 + 1) / 5 =
		// 32.2, and ceil gives 33.
		Double wait5us = Math.ceil(((waittimePGA) * iclkFrequency + 1)/5);

		TagBinding waitTag = (TagBinding)tags.getTag("PGAWAIT");
		// The count is written as four uppercase hex digits, so 33 becomes "0021". Values above
		// 0xFFFF produce more than four digits.
		waitTag.setValue(String.format("%04X", wait5us.intValue()));		
	}

	protected void setSDFVoltItemName(AllocatableOptionSource optionSource){
		Option sdfVoltOpt = optionSource.getOption("SDFVolt");
			// Any chanNo other than "0" or "1", including null, gets the AVCC2 labels. Both items
			// must exist in SDFVolt, since getItem's result is used directly.
			if ("0".equals(this.chanNo)) {
				sdfVoltOpt.getItem("VREFH01_2").setName("AVCC0 x 1/2");
				sdfVoltOpt.getItem("VREFH0").setName("AVCC0");
			} else if ("1".equals(this.chanNo)) {
				sdfVoltOpt.getItem("VREFH01_2").setName("AVCC1 x 1/2");
				sdfVoltOpt.getItem("VREFH0").setName("AVCC1");
			} else {
				sdfVoltOpt.getItem("VREFH01_2").setName("AVCC2 x 1/2");
				sdfVoltOpt.getItem("VREFH0").setName("AVCC2");
			}
	}
}
