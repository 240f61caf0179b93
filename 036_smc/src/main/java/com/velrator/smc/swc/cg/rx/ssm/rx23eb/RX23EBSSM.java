/*
 * Adapts the RX23EA single-scan component to RX23E-B. It narrows the available A/D channels with
 * two mask lists, filters tag and pin bindings against the same lists, and loads a separate
 * channel-info file for high-voltage parts. It also installs a custom Double Trigger time
 * calculator and sets every channel's sampling window to 0.406.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx23eb;

import com.velrator.smc.swc.cg.rx.ssm.rx23ea.RX23EASSM;
import com.velrator.smc.swc.cg.rx.ssm.utility.S12ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.ui.IP2SSMConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23EBSSM extends RX23EASSM {
	/**
	 * Starts empty and is filled only after super.initialize returns, from the project and chanNo.
	 */
	protected String[] maskListChan = new String[] {};
	/**
	 * Channels and internal sources masked on every RX23E-B device, whatever the project's channel
	 * list.
	 */
	private String[] rx23ebMaskpinOpts = new String[] { "AN016", "AN017",
			"AN018", "AN019", "AN020", "AN021", "AN022", "AN023", "AN024",
			"AN025", "AN026", "AN027", "AN028", "AN029", "AN030", "AN031",
			"Temperature", "Internal" };

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		maskListChan = S12ADUtility.createListMaskChan(getProject(), chanNo,
				"100");
		tempDir = "resource/template/RX23E-B";
	}

	/**
	 * 判断是否是高电压器件
	 * 
	 * @param deviceId
	 *            设备ID
	 * @return true，是高电压器件，false，不是高电压器件
	 */
	protected boolean isHighVol(String deviceId) {
		// Decides by the ninth character of the device ID, so a non-null ID shorter than nine
		// characters makes substring throw.
		boolean isHighVol = false;
		if (deviceId != null) {
			String key = deviceId.substring(8, 9);
			if ("K".equals(key) || "L".equals(key)) {
				isHighVol = true;
			}
		}

		return isHighVol;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		/**DoubleTriggermode 增加计算方法*/
		setTotalSamplingTimeCalculator(optionSource);
		/**设置采样窗默认值*/
		setInputSampling(optionSource);
	}

	@Override
	protected String getAdInfoPath() {
		String deviceId = getPlatform(getProject()).getId();
		// High-voltage parts read ADInfo_<pinCount>pin_HV.xml; all others read
		// ADInfo_<pinCount>pin.xml from the same device folder.
		if (isHighVol(deviceId)) {
			return "resource/ADChannelInfor/" + deviceName + "/" + "ADInfo_"
					+ pinCount + "pin_HV" + ".xml";// 高电压路径
		}

		return "resource/ADChannelInfor/" + deviceName + "/" + "ADInfo_"
				+ pinCount + "pin" + ".xml";
	}

	@Override
	protected void maskOptions(AllocatableOptionSource optionSource) {
		maskADChanOptions(optionSource, maskListChan);
		maskADChanOptions(optionSource, rx23ebMaskpinOpts);

		// The larger-channel sampling option is always hidden here, whatever the channel masks
		// hold.
		optionSource.getAnyOption("ANLarger_Sampling").setMasked(true);

		// Looks up pin function "AN" + chanNo + "00"; with chanNo "0" that is AN000. If the pin
		// lacks it, the ANx00 sampling option is relabelled as self-diagnosis.
		if ((IP2SSMConstants.getPinInfoEntry(getProject()).getFun("AN"
				+ this.chanNo + "00")) == null) {
			optionSource.getAnyOption("ANx00_Sampling").setName(Messages.ANx00Selfdiagnosis);
		}

		return;
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		boolean cut = false;
		cut = cutdiffTags(binding, maskListChan);
		// Short-circuit: once the first list matches, the second list is not checked.
		cut = cut || cutdiffTags(binding, rx23ebMaskpinOpts);

		if (!cut) {
			tagSource.addBinding(binding);
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		boolean cut = false;
		cut = cutPinBinding(binding, maskListChan);
		cut = cut || cutPinBinding(binding, rx23ebMaskpinOpts);

		if (!cut) {
			pinSource.addBinding(binding);
		}
	}

	/**
	 * @category Options
	 * @desn 设置 DoubleTriggermode 增加计算方法
	 * @param optionSource
	 * @return void
	 */
	private void setTotalSamplingTimeCalculator(
			AllocatableOptionSource optionSource) {
		// Only the Unuse item gets the calculator, and nothing happens if the option or item is
		// absent.
		Option samplingOpt = optionSource.getOption("DoubleTriggermode");
		if (samplingOpt != null) {
			Item unuseItem = samplingOpt.getItem("Unuse");
			if (unuseItem != null) {
				unuseItem.setValueCalculator(new ConvertTimeCalculatorRX23EB());
			}
		}
	}
	/**
	 * @category Options
	 * @desn 设置采样窗默认值为0.406
	 * @param optionSource
	 * @return void
	 */
	private void setInputSampling(AllocatableOptionSource optionSource) {
		// Assumes each channel in s12adChaninfor has an <id>_Sampling option holding an item of
		// the same id, or this throws.
		for(int i=0;i<s12adChaninfor.size();i++){
			String samplingID = s12adChaninfor.get(i).getSamplingID();
			Item sampDynamicItem = optionSource.getOption(samplingID+"_Sampling").getAnyItem(samplingID+"_Sampling");
			// Setting both the default and the current input makes 0.406 apply now and on reset.
			sampDynamicItem.setDefaultInput("0.406");
			sampDynamicItem.setInput("0.406");
		}
	}
}
