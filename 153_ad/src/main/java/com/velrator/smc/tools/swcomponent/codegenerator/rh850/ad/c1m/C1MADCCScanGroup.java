/*
 * Models one ADCC scan group, identified by its Level1 channel, and adapts the shared IP3 scan
 * group setup to this chip. After the inherited initialization it attaches an enable condition.
 * While the option source is built, it masks the options that do not apply and binds the AD timer
 * cycle and initial phase calculators. The AD timer options stay visible only for scan groups 3
 * and 4.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m.ui.C1MADCCScanGroupSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractADCScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.MessagesIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.ScanGrpEnableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class C1MADCCScanGroup extends AbstractADCScanGroup {

	/**
	 * Option ids hidden for every scan group. maskOptions skips any id that the option source does
	 * not contain.
	 */
	private String[] maskedOptions = new String[] {"triggerInputSignalADCJ0_1", "triggerInputSignalADCJ2"};
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// Runs after super.initialize so that the Level1 channel is already known when the
		// condition is built.
		setCondition(new ScanGrpEnableCondition(getChannel(ChannelLevel.Level1)));
	}

	protected String getBindingId() {
		return C1MADCCConstants.C1M_ADCC_SCAN_GRP_BINDING_ID;
	}

	public String getId() {
		// For channel "2" this gives "Scan group 2".
		return "Scan group [#m]".replace("[#m]", getChannel(ChannelLevel.Level1));
	}

	@Override
	public String getType() {
		return "Scan group";
	}

	public String getName() {
		return MessagesIP3.bind(MessagesIP3.scanGroupTab, getChannel(ChannelLevel.Level1));
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MADCCScanGroupSource(this);
	}

	@Override
	protected void initializePinSource(AllocatablePinSource pinSource) {

		super.initializePinSource(pinSource);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		// The inherited setup must run first so that the options looked up below already exist.
		super.initializeOptionSource(optionSource);
		
		maskOptions(optionSource);
		
		setADTimerMasked(optionSource, true);
		
		// The calculators are attached for every scan group, including groups whose timer options
		// were masked just above.
		optionSource.getAnyOption("timerCycleSetting").getItem("timerCycleSettingTxt")
			.setValueCalculator(new ADTimerCycleCalculator());
		optionSource.getAnyOption("timerInitialSetting").getItem("timerInitialSettingTxt")
			.setValueCalculator(new ADTimerInitPhaseCalculator());
	}
	
	// Only scan groups 3 and 4 keep the AD timer options
	private void setADTimerMasked(AllocatableOptionSource optionSource, boolean markedTagValue) {
		if (optionSource == null) return;
		String scanGrpChan = getChannel(ChannelLevel.Level1);
	
		// For channels "0" to "2", this masks the soft and hard trigger items, the synchronous
		// start option and both timer settings. Channels "3" and "4" keep them unchanged.
		if (!(scanGrpChan.equals("3") || scanGrpChan.equals("4"))) {
			optionSource.getAnyOption("triggerModeSelect")
				.getItem(C1MADCCConstants.TAG_TIMER_SOFT_TRIGGER).setMasked(markedTagValue);
			optionSource.getAnyOption("triggerModeSelect")
				.getItem(C1MADCCConstants.TAG_TIMER_HARD_TRIGGER).setMasked(markedTagValue);
			
			optionSource.getAnyOption(C1MADCCConstants.TAG_TIMER_SYN_START_ENABLE).setMasked(markedTagValue);
			
			optionSource.getAnyOption("timerInitialSetting").setMasked(markedTagValue);
			optionSource.getAnyOption("timerCycleSetting").setMasked(markedTagValue);
		}
	}
	
	private void maskOptions(AllocatableOptionSource optionSource) {
		
		for (String maskedOption : maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(true);
			}
		}
	}
	
	
}
