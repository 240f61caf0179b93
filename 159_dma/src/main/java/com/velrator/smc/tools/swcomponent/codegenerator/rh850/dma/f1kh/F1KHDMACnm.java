/*
 * Models one DMAC channel under a header, using Level0 as the DMAC number, Level1 as the chain
 * header channel, Level2 as its own channel and Level3 as its unit. It keeps only its own unit's
 * PDMA interrupt binding and masks the trigger options on channels other than the chain header. It
 * fills [#intDmacChan] in parsed text with a flat channel number. It also makes some
 * trigger-source items depend on a shared chip condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh.ui.F1KHDMACnmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.AbstractDMACnm;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip4.ValidInChipStingCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F1KHDMACnm extends AbstractDMACnm{

	protected String getBindingId() {
		return F1KHDMACConstants.F1KH_DMAC_BINDING_CHAN_ID;
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip3.channel.settings";
	}

	public String getId(){
		return "DMAC channel[#m]".replace("[#m]", 
				getChannel(ChannelLevel.Level2));
	}
	
	public String getName(){
		// Example: Level0 "1" and Level2 "5" give "DMAC15".
		return "DMAC[#n][#m]".replace("[#n]", getChannel(ChannelLevel.Level0)).replace("[#m]", getChannel(ChannelLevel.Level2));
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHDMACnmCompositeSource(this);
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// A binding is kept only when its id matches this unit's PDMA interrupt. Other ids, or a
		// unit other than "0" or "1", add nothing to interruptSource.
		String unit = getChannel(ChannelLevel.Level3);
		if(unit.equalsIgnoreCase("0") && "PDMA0INT".equals(binding.getId())){
			interruptSource.addBinding(binding);
		}
		if(unit.equalsIgnoreCase("1") && "PDMA1INT".equals(binding.getId())){
			interruptSource.addBinding(binding);
		}
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		String chainHeaderChan = getChannel(ChannelLevel.Level1);
		String currentChan = getChannel(ChannelLevel.Level2);
		// On a non-header channel, both trigger options are masked. The code needs getAnyOption to
		// find both names here.
		if (!chainHeaderChan.equals(currentChan)) {
			Option triggerSourceSelection = optionSource.getAnyOption("triggerSourceSelection");
			Option validTriggerSelection = optionSource.getAnyOption("validTriggerSelection");
			triggerSourceSelection.setMasked(true);
			validTriggerSelection.setMasked(true);
		}
		return optionSource;
	}

	@Override
	protected String parseChannel(String source) {
		String sourceTemp = super.parseChannel(source);

		// Example: unit "1" gives "PDMA1", so only text naming PDMA1 has its placeholder filled.
		String pdma = "PDMA" + getChannel(ChannelLevel.Level3);
		// The placeholder is replaced only when the text names this unit's PDMA interrupt and a
		// number could be computed. Otherwise the placeholder stays in the output. A null value (a
		// calculated tag's) is passed on as the overridden method does.
		if (sourceTemp != null && sourceTemp.contains("[#intDmacChan]")) {
			String intDmacChannel = getIntDmacChan();
			if ((intDmacChannel != null) && (sourceTemp.contains(pdma))) {
				sourceTemp = sourceTemp.replace("[#intDmacChan]", intDmacChannel);
			}
		}
		return sourceTemp;
	}

	private String getIntDmacChan() {
		try {
			int head = Integer.parseInt(getChannel(ChannelLevel.Level0));
			int channel = Integer.parseInt(getChannel(ChannelLevel.Level2));
			String dmacChan = null;
			String unit = getChannel(ChannelLevel.Level3);
			if(unit.equalsIgnoreCase("0")){
				// Unit 0 gives head*8+channel, and unit 1 adds 32 more. For example, head 1,
				// channel 2, unit 1 gives 8+2+32 = 42. Any other unit leaves null, and a parse
				// failure is logged and gives null.
				dmacChan = Integer.toString((head * F1KHDMACConstants.DMAC_CHAN_COUNT) + channel);
			}
			if(unit.equalsIgnoreCase("1")){
				dmacChan = Integer.toString((head * F1KHDMACConstants.DMAC_CHAN_COUNT) + channel + F1KHDMACConstants.DMAC_INT_NUM_UINT);						
			} 
			return dmacChan;
		} catch (Exception e) {
			DMAPlugin.logException(e);
		}
		return null;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// If the option is absent, no conditions are set. If it is present, each of the five named
		// items must be found by getAnyItem.
		Option optionTriggerSource = optionSource.getOption("triggerSourceSelection");
		if(optionTriggerSource != null){
			// All five items share this one condition instance, initialized once with the chip
			// string.
			ValidInChipStingCondition condition = new ValidInChipStingCondition();
			condition.initialize("RH850F1KHD8##324");
			optionTriggerSource.getAnyItem("RSCANFDCF8").setCondition(condition);
			optionTriggerSource.getAnyItem("RSCANFDCF9").setCondition(condition);
			optionTriggerSource.getAnyItem("RSCANFDCF10").setCondition(condition);
			optionTriggerSource.getAnyItem("RSCANFDCF11").setCondition(condition);
			optionTriggerSource.getAnyItem("DMAMMCA0").setCondition(condition);
		}
	}


}
