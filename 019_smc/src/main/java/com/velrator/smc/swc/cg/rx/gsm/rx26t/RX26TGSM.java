/*
 * Adapts the IP4 group-scan A/D base to RX26T. initialize reads the project's RAM size, picks the
 * channel lists to mask for units 0 and 1, and loads maskListChan from S12ADUtility. The later
 * option, tag and code steps all read that state. Options get trigger items, masks for absent
 * channels and pins, and sampling defaults. Tags are dropped by cutTags when their id names a
 * masked channel, and the code step refreshes the wait-time and TRSC6 tags. initialize must
 * precede the other steps, since tempMaskListChan01 stays null until it runs.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx26t;

import com.velrator.smc.swc.cg.rx.gsm.rx26t.ui.RX26TGSMCompositeSource;
import com.velrator.smc.swc.cg.rx.gsm.ultility.S12ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.AbstractGSM4;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx66t.RX66TGSMConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX26TGSM extends AbstractGSM4 {


	/**
	 * Starts empty so cutTags and maskOptions have an array to iterate before initialize replaces
	 * it.
	 */
	protected String[] maskListChan = new String[] {};
	protected String[] maskListChan01 = new String[] { "ANx04", "ANx05", "ANx06",
			"ANx07", "ANx08", "ANx09", "ANx10", "ANx11", "ANx16", "ANx17",
			"Temperature", "Internal" };
	/**
	 * The list for units 0 and 1 on 48K-RAM parts omits ANx04 to ANx06, so those channels stay
	 * available there.
	 */
	protected String[] maskListChan0Ram48K = new String[] { "ANx07", "ANx08",
			"ANx09", "ANx10", "ANx11", "ANx16", "ANx17", "Temperature",
			"Internal" };
	protected String[] tempMaskListChan01;
	protected String[] maskListANLarger = { "ANLarger_Sampling"};
	protected String[] maskPGA = { "AmpPath0", "AmpPath1", "AmpPath2", "AmpGain0",
			"AmpGain1", "AmpGain2"};
	protected boolean ram48K;
	
	@Override
	public String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.gsm.ip4.rx26t";
	}

	@Override
	public String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.gsm.rx26t";
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		checkRamSize();
		// Unit "0" on a 48K part reads its masked names from the RAM48K info file; every other
		// case passes the pin count "100" to createListMaskChan.
		if (chanNo.equals("0") && ram48K) {
			maskListChan = S12ADUtility.createListMaskChanFullName(getProject(),
					chanNo, "ADInfo_64pin_RAM48K.xml");
		} else {
			maskListChan = S12ADUtility.createListMaskChan(getProject(),
					chanNo, "100");
		}
		tempDir = "resource/template/RX26T";
	}

	private void checkRamSize() {

		// A RAM size of exactly 48 selects the 48K lists; any other value falls back to
		// maskListChan01.
		if (S12ADUtility.getRamSize(getProject()) == 48) {
			ram48K = true;
			tempMaskListChan01 = maskListChan0Ram48K;
		} else {
			ram48K = false;
			tempMaskListChan01 = maskListChan01;
		}

	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Triggers A, B and C get their items from setTriggerOptionItemsX, and
		// setTriggerOptionItems is left empty below.
		setTriggerOptionItemsX(optionSource.getOption("StartTriggerA"));
		setTriggerOptionItemsX(optionSource.getOption("StartTriggerB"));
		setTriggerOptionItemsX(optionSource.getOption("StartTriggerC"));
		// Channel masking runs first, then masking for absent pins, and last the sampling inputs.
		maskOptions(optionSource, maskListChan);
		maskOptRelatedPinLost(optionSource);
		setInputSampling(optionSource);
	}

	private void setInputSampling(AllocatableOptionSource optionSource) {
		// Each channel's option "<id>_Sampling" holds an item of the same id. Temperature and
		// Internal get input "4" and value 240, and every other channel gets input "0.45".
		for (int i = 0; i < s12adChaninfor.size(); i++) {

			String samplingID = s12adChaninfor.get(i).getSamplingID();
			Item sampDynamicItem = optionSource
					.getOption(samplingID + "_Sampling").getAnyItem(
							samplingID + "_Sampling");
			if (samplingID.equals("Temperature")
					|| samplingID.equals("Internal")) {
				sampDynamicItem.setInput("4");
				sampDynamicItem.setDefaultInput("4");
				sampDynamicItem.setDefaultValue((long) 240);
				sampDynamicItem.setValue((long) 240);
			} else {
				sampDynamicItem.setDefaultInput("0.45");
				sampDynamicItem.setInput("0.45");
			}
		}
		Item sampDSHitem = optionSource.getOption("DSH_Sampling").getItem(
				"DSH_Sampling");
		sampDSHitem.setDefaultInput("0.45");
		sampDSHitem.setInput("0.45");
	}

	protected void maskOptRelatedPinLost(AllocatableOptionSource optionSource) {

		// For example, chanNo "1" checks pin "ADST1", and ADSTpin is masked when that function is
		// absent.
		if (S12ADUtility.getPinInfoEntry(getProject()).getFun("ADST" + chanNo) == null) {
			optionSource.getAnyOption("ADSTpin").setMasked(true);
		}

		if (chanNo.equals("0") || chanNo.equals("1")) {
			// For units 0 and 1, i goes from 0 to 2 and checks AN<unit>00 to AN<unit>02. With
			// chanNo "1" and i = 2, a missing "AN102" masks AmpPath2, AmpGain2 and
			// "AN002DSHcheck", whose name keeps "AN00" for either unit.
			for (int i = 0; i < 3; i++) {
				if (S12ADUtility.getPinInfoEntry(getProject()).getFun("AN" + chanNo
						+ "0" + i) == null) {
					optionSource.getAnyOption("AmpPath" + i).setMasked(true);
					optionSource.getAnyOption("AmpGain" + i).setMasked(true);
					optionSource.getAnyOption("AN00" + i + "DSHcheck").setMasked(
							true);
				}
			}
		}

	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);

		addTriggerTagX(tagSource, "A");
		addTriggerTagX(tagSource, "B");
		addTriggerTagX(tagSource, "C");

	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		IAllocatableTagSource tagSource = this
				.getAdapter(IAllocatableTagSource.class);
		// These refreshes read tags, so they run after super.initializeCode.
		refreshWaitTimeTag(tagSource, "WAIT5US", 5.0);
		refreshWaitTimeTag(tagSource, "WAIT200US", 200.0);
		refreshTRSC6Tag(tagSource);
	}

	@Override
	protected void setBodyCode() {
		this.bodyCode = new RX66TGSMConfigurationCBodyCode(this);
	}

	@Override
	protected void setTriggerOptionItems(AllocatableOptionSource options) {

	}

	@Override
	protected void setANLargerSamplingOption(AllocatableOptionSource options) {

	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX26TGSMCompositeSource(this);
	}

	@Override
	protected String getAdInfoPath() {
		// On 48K parts the path is built from deviceName and pinCount; pinCount 64 gives
		// ".../ADInfo_64pin_RAM48K.xml".
		if (S12ADUtility.getRamSize(getProject()) == 48) {
			return "resource/GROUPADInfor/" + deviceName + "/ADInfo_" + pinCount
					+ "pin_RAM48K.xml";
		} else {
			return S12ADUtility.getAdInfoPath(deviceName, pinCount);

		}
	}

	@Override
	protected String setTagChan(String tagID) {
		// Tag ids are returned unchanged, with no per-channel rewrite.
		return tagID;
	}

	@Override
	protected boolean cutTags(TagBinding binding) {
		boolean cut = false;
		if (maskListChan != null) {
			for (String chan : maskListChan) {
				String bindingId = binding.getId();
				// The match is by substring, so an entry such as "ANx16" cuts any id containing
				// it. "ANx00_Sampling" is exempt from this list but still goes through the unit
				// checks.
				if (!"ANx00_Sampling".equals(bindingId) && bindingId.contains(chan)) {
					cut = true;
					break;
				}
			}
		}
		if (chanNo.equals("0") || chanNo.equals("1")) {
			// The || short-circuits, so the unit-specific check is skipped once a binding is
			// already cut.
			cut = cut || cutChan01Tags(binding);
		} else if (chanNo.equals("2")) {
			cut = cut || cutChan2Tags(binding);
		}
		return cut;
	}

	@Override
	protected boolean cutChan01Tags(TagBinding binding) {
		boolean cut = false;
		for (String chan : tempMaskListChan01) {
			if (binding.getId().contains(chan)) {
				cut = true;
				break;
			}
		}
		// For units 0 and 1 this tag is always cut, whatever the channel list holds.
		if ("ANLarger_Sampling_Tag".equals(binding.getId())) {
			cut = true;
		}
		return cut;
	}

	@Override
	protected void maskCh01Options(AllocatableOptionSource optionSource) {
		maskOptions(optionSource, tempMaskListChan01);
		maskdiffOpts(optionSource, maskListANLarger);
		// The amplifier path and gain options are masked only on 48K-RAM parts.
		if (ram48K) {
			maskPGARam48K(optionSource);
		}
	}

	@Override
	protected void maskCh2Options(AllocatableOptionSource optionSource) {
		maskdiffOpts(optionSource, ch2MaskListIp4);
	}

	private void maskPGARam48K(AllocatableOptionSource optionSource) {
		maskdiffOpts(optionSource, maskPGA);
	}

	protected void refreshTRSC6Tag(IAllocatableTagSource tags) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		TagBinding tagTRSC6value = (TagBinding) tags.getTag("TRSC6");
		// TRSC6 is enabled only when a StartTriggerC option exists and its selected id contains
		// "GTAD"; otherwise it is set to disabled. The tag is cast directly, so it must already
		// exist.
		if (options.getOption("StartTriggerC") != null && options.getOption("StartTriggerC").getSelection().getId().contains("GTAD")) {
			tagTRSC6value.setValue("_01_AD_TRSC6_ENABLE");
		} else {
			tagTRSC6value.setValue("_00_AD_TRSC6_DISABLE");
		}
	}
}
