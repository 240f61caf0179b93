/*
 * Configures continuous-scan A/D options and tag bindings for the RX26T on the AbstractCSM5 base.
 * initialize runs the base setup, records whether the project's RAM size is 48, and builds
 * maskListChan from an A/D information file. Option masking and cutTags read these fields, so they
 * rely on initialize having run. Option setup renames the ANLarger sampling option, masks options
 * whose pins are absent and forces sampling inputs to 0.45. cutTags drops tag bindings whose IDs
 * contain a masked channel name.
 */
package com.velrator.smc.swc.cg.rx.csm.rx26t;

import com.velrator.smc.swc.cg.rx.csm.rx26t.ui.RX26TCSMCompositeSource;
import com.velrator.smc.swc.cg.rx.csm.utility.S12ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5.AbstractCSM5;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx651.RX651CSMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX26TCSM extends AbstractCSM5 {
	
	/**
	 * Starts empty rather than null until initialize replaces it.
	 */
	protected String[] maskListChan = new String[0];
	private String rx26tTempDir = "resource/template/RX26T";
	/**
	 * Channel 0/1 inputs masked when the RAM size is not 48; the RAM48K list below leaves out
	 * ANx04 to ANx06.
	 */
	protected String[] maskListChan01 =
		{"ANx04", "ANx05", "ANx06", "ANx07", "ANx08", "ANx09", "ANx10", "ANx11", "ANx16", "ANx17"};
	protected String[] maskListChan0Ram48K =
		{"ANx07", "ANx08", "ANx09", "ANx10", "ANx11", "ANx16", "ANx17"};
	/**
	 * Set by checkRamSize to one of the two lists above, and null before initialize runs.
	 */
	protected String[] tempMaskListChan01;
	protected String[] maskListANLarger = { "ANLarger_Sampling" };
	
	protected String[] maskPGA = {"AmpPath0", "AmpPath1", "AmpPath2", "AmpGain0", "AmpGain1", "AmpGain2"};
	
	protected boolean ram48K;

	public String getSettingId() { return "com.velrator.smc.swc.cg.rx.csm.ip5.rx26t"; }
	
	public String getBindingId() { return "com.velrator.smc.swc.cg.rx.csm.rx26t"; }
	
	/**
	 * Initialize 
	 */
	public void initialize(Allocatable parent, Allocator allocator) {
		
		super.initialize(parent, allocator);
		
		// Create the mask list of channel ports according to the RAM size
		checkRamSize();
		// Only channel 0 on a 48 KB part uses the RAM48K file by full channel name; every other
		// case uses the 100-pin list.
		if (chanNo.equals("0") && ram48K) {
			maskListChan = S12ADUtility.createListMaskChanFullName(getProject(), chanNo, "ADInfo_64pin_RAM48K.xml");
		} else {
			maskListChan = S12ADUtility.createListMaskChan(getProject(), chanNo, "100");
		}
		
		tempDir = rx26tTempDir;
	}

	private void checkRamSize() {

		// Only an exact size of 48 selects the reduced list and the PGA masking.
		if(S12ADUtility.getRamSize(getProject()) == 48) {
			ram48K = true;
			tempMaskListChan01 = maskListChan0Ram48K;
		} else {
			ram48K = false;
			tempMaskListChan01 = maskListChan01;
		}
	}
	
	/**
	 * Initialize Option Source of AllocatableOptionSource
	 * 
	 * @param optionSource
	 *            the options
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		setTriggerOptionItemsX(optionSource);
		setANLargerSamplingOption(optionSource);
		
		// mask N/A options
		maskOptions(optionSource, maskListChan);
		maskOptRelatedPinLost(optionSource);
		setInputSampling(optionSource);
	}
	
	protected void setANLargerSamplingOption(AllocatableOptionSource options) {
		
 		// If the option is absent, nothing is renamed. Otherwise the first channel whose sampling
 		// ID equals ANlarger in any case replaces xxxx in the name, keeping that ID's own
 		// capitalisation.
 		Option optLargerChan = options.getOption("ANLarger_Sampling");
		if (optLargerChan != null) {
			for (int i = 0; i < s12adChaninfor.size(); i++) {
				if ("ANLarger".equalsIgnoreCase(s12adChaninfor.get(i).getSamplingID())) {
					String optName = optLargerChan.getName();
					optLargerChan.setName(optName.replace("xxxx", s12adChaninfor.get(i).getSamplingID()));
					break;
				}
			}
		}
	}
	
	/**
	 * Set A/D input Sampling at 0.45
	 */
	private void setInputSampling(AllocatableOptionSource optionSource) { 
		
		// For each channel, the item <samplingID>_Sampling gets 0.45 as both its default and
		// current input; for example, ANx00 sets ANx00_Sampling.
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			
			String samplingID = s12adChaninfor.get(i).getSamplingID();
			Option sampOption = optionSource.getOption(samplingID + "_Sampling"); 
			Item sampDynamicItem = sampOption.getAnyItem(samplingID + "_Sampling");
			sampDynamicItem.setDefaultInput("0.45");
			sampDynamicItem.setInput("0.45");
		}
		
		// DSH sampling is set the same way once the per-channel loop has finished.
		Option sampOption = optionSource.getOption("DSH_Sampling");
		Item sampDSHitem = sampOption.getItem("DSH_Sampling");
		sampDSHitem.setDefaultInput("0.45");
		sampDSHitem.setInput("0.45");
	}
	
	/*
	 * No trigger option items are set
	 */
	protected void setTriggerOptionItems(AllocatableOptionSource options) {
	}
	
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		
		// Only the X-variant trigger tags are added; the base tag setup is not called.
		addADTriggerTagX(tagSource);
	}
	
	protected AllocatableTagSource addADTriggerTag(AllocatableTagSource tagSource) {
		return null;
	}
	
	/**
	 * Tag IDs pass through unchanged, with no channel rewrite.
	 */
	protected String setTagChan(String tagID) {
		
		return tagID;
	}
	
	protected ConfigurationCBodyCode setBodyCode() {
		
		return new RX651CSMConfigCBodyCode(this);
	}
	
	protected AbstractCompositeSource initializeComposite() {
		
		return new RX26TCSMCompositeSource(this);
	}
	
	/**
	 * get the path of the A/D information file
	 */ 
	protected String getAdInfoPath() {
	
		// On a 48 KB part the path names a RAM-specific file; for example, pinCount 64 gives
		// ADInfo_64pin_RAM48K.xml under the device folder.
		if(S12ADUtility.getRamSize(getProject()) == 48)
			return "resource/ADChannelInfor/" + deviceName + "/ADInfo_" + pinCount + "pin_RAM48K.xml";
		
		return S12ADUtility.getAdInfoPath(deviceName, pinCount);
	}
	

	/**
	 * Matching is by substring, so a masked ANx07 cuts any ID containing ANx07. ANx00_Sampling is
	 * never cut by this loop, but the channel checks below can still cut it. The || skips those
	 * checks once cut is true.
	 */
	protected boolean cutTags(TagBinding binding) {

		boolean cut = false;
		if (maskListChan != null) {
			for (String chan : maskListChan) {
				String bindingId = binding.getId();
				if ("ANx00_Sampling".equals(bindingId)) {
					continue;
				}
				
				if (bindingId.contains(chan)) {
					cut = true;
					break;
				}
			}
		}
		
		if (chanNo.equals("0") || chanNo.equals("1")) {
			cut = cut || cutChan01Tags(binding);
			
		} else if ("2".equals(chanNo)) {
			cut = cut || cutChan2Tags(binding);
		}
		
		return cut;
	}

	/**
	 * Channels 0 and 1 share the RAM-dependent list. ANLarger_Sampling_Tag is always cut here, so
	 * those channels never keep that tag.
	 */
	protected boolean cutChan01Tags(TagBinding binding) {

		boolean cut = false;
		for (String chan : tempMaskListChan01) {
			String bindingId = binding.getId();
			if (bindingId.contains(chan)) {
				cut = true;
				break;
			}
		}

		if ("ANLarger_Sampling_Tag".equals(binding.getId())) {
			cut = true;
		}
		
		return cut;
	}
	
	/**
	 * If the ADST pin of the channel is lost, mask the option of ADSTpin
	 * On channel 0 or 1, if the pin ANn0i (i = 0..2) is lost, mask its AmpPath, AmpGain and DSH options
	 */
	protected void maskOptRelatedPinLost(AllocatableOptionSource optionSource) {
		
		// ADSTpin is masked when the pin table has no ADST function for this channel; for example,
		// channel 1 checks ADST1.
		if (S12ADUtility.getPinInfoEntry(getProject()).getFun("ADST" + chanNo) == null) {
			Option option = optionSource.getAnyOption("ADSTpin");
			option.setMasked(true);
		}
		
		if (chanNo.equals("0") || chanNo.equals("1")) {
			// For example, channel 1 without AN102 masks AmpPath2, AmpGain2 and AN002DSHchk; the
			// DSH name uses AN00 on both channels.
			for(int i = 0; i < 3; i++) {
				
				if (S12ADUtility.getPinInfoEntry(getProject()).getFun("AN" + chanNo + "0" + i) == null) {
					
					Option option = optionSource.getAnyOption("AmpPath" + i);
					option.setMasked(true);
					option = optionSource.getAnyOption("AmpGain" + i);
					option.setMasked(true);
					option = optionSource.getAnyOption("AN00" + i + "DSHchk");
					option.setMasked(true);
				}
			}
		}
		return;
	}

	/**
	 * Mask options for channel 0 and channel 1
	 */
	protected void maskCh01Options(AllocatableOptionSource optionSource) {

		// On 48 KB parts the list masks fewer channel inputs, but every PGA path and gain option
		// is masked as well.
		maskOptions(optionSource, tempMaskListChan01);
		maskdiffOpts(optionSource, maskListANLarger);
		
		if (ram48K) {
			maskPGARam48K(optionSource);
		}
	}
	
	/**
	 * Mask options for channel 2
	 */
	protected void maskCh2Options(AllocatableOptionSource optionSource) {
		
		maskdiffOpts(optionSource, ch2MaskListIp5);
	}
	
	private void maskPGARam48K(AllocatableOptionSource optionSource) {
		
		maskdiffOpts(optionSource, maskPGA);
	}
}
