/*
 * Configures one ADC scan group for the U2B platform groups, identified by the unit at channel
 * Level0 and the group number at Level1. initialize attaches a ScanGrpEnableCondition built from
 * the group number, and getId and getName use that number as a label. Option setup masks two
 * trigger-input options, masks timer options outside groups 3 and 4, and disables
 * platform-specific trigger items. It then wires the scan-mode conditions and, for units other
 * than 0, renames the DFE/GTM entry. initializeInt turns the INTADCKnIm binding into a function id
 * computed from unit and group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.MessagesIP4;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ScanGrpEnableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui.U2BADCScanGroupSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2BADCScanGroup extends AbstractADCScanGroup {

    /**
     * Options hidden by maskOptions. A name with no matching option is skipped.
     */
    private String[] maskedOptions = { "triggerInputSignalADCJ0_1","triggerInputSignalADCJ2" };

    private void maskOptions(AllocatableOptionSource optionSource) {
        for (String group : maskedOptions) {
            Option opts = optionSource.getAnyOption(group);
            // A null lookup result means the option is absent from this source; it is skipped
            // rather than failing.
            if (opts == null) {
                continue;
            }

            opts.setMasked(true);
        }
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        this.setCondition(new ScanGrpEnableCondition(this
                .getChannel(ChannelLevel.Level1)));
    }

    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.scan";
    }

    public String getId() {
        // For Level1 value 2 this returns Scan group 2.
        return "Scan group [#m]".replace("[#m]", getChannel(ChannelLevel.Level1));
    }

    public String getName() {
        return MessagesIP4.bind(MessagesIP4.scanGroupTab,
                getChannel(ChannelLevel.Level1));
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2BADCScanGroupSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        maskOptions(optionSource);
        setADTimerMasked(optionSource, true);
        IPlatform platform = ADCAUtility.getPlatform(this);
        // RH850U2B10 disables eight triggerInputSignalADCK items and RH850U2B6 disables four.
        // Other groups keep all items enabled.
        switch (platform.getGroup()) {
        case "RH850U2B10":
            optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("INTRDC3AL0CMP0").setEnabled(false);
            optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("RDC3AL0trgad").setEnabled(false);
            optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("INTRDC3AL1CMP0").setEnabled(false);
            optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("RDC3AL1trgad").setEnabled(false);
            optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("EMU3S0ADTRG").setEnabled(false);
            optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("EMU3S0ADTRG1").setEnabled(false);
            optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("EMU3S1ADTRG").setEnabled(false);
            optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("EMU3S1ADTRG1").setEnabled(false);
            break;
        case "RH850U2B6":
            optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("INTRDC3AS0CMP0").setEnabled(false);
            optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("RDC3AS0trgad").setEnabled(false);
            optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("INTRDC3AS1CMP0").setEnabled(false);
            optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("RDC3AS1trgad").setEnabled(false);
            break;
        default:
            break;
        }
        // continuousScanMode is offered only while U2BContinuousModeStingCondition holds.
        optionSource.getAnyOption("scanModeSetting")
        .getAnyItem("continuousScanMode")
        .setCondition(new U2BContinuousModeStingCondition());

        // scanTimesSetting needs both children to hold: scanModeSetting set to multicycleScanMode,
        // and U2BContinuousModeStingCondition.
        AndCondition andCond = new AndCondition();
        andCond.addChild("scanModeSetting", "multicycleScanMode");
        andCond.addChild(new U2BContinuousModeStingCondition());
        optionSource.getAnyOption("scanTimesSetting").setCondition(andCond);

    		String dInter = this.getChannel(ChannelLevel.Level0);
    		if(!dInter.equals("0")){//units other than 0 use the DFE/GTM entry name without ASF.
				// The option is renamed to MessagesIP4.DFEGTMentry and its ASFentryenable item is
				// masked. For unit 0 both keep their defaults.
				optionSource.getOption("DFEGTMASFentry").setName(MessagesIP4.DFEGTMentry);
				optionSource.getOption("DFEGTMASFentry").getItem("ASFentryenable").setMasked(true);
			}
    }

    protected void initializeInt(AllocatableInterruptSource interruptSource,
    		InterruptBinding binding) {
    	int adUnit;
    	int groupid;
		//Level[0] is for adc unit .
		String adUnitS = this.getChannel(ChannelLevel.Level0);
		adUnit = Integer.parseInt(adUnitS);
		//Level[1] is for adc scan group .
		String groupidS = this.getChannel(ChannelLevel.Level1);
		// Both levels must be decimal integers, otherwise parseInt throws NumberFormatException
		// and no binding is registered.
		groupid = Integer.parseInt(groupidS);
		
		// units 1 and 2 swap places in the interrupt numbering
		if(adUnit == 1){
			adUnit += 1;
		}else if(adUnit == 2){
			adUnit -= 1;
		}
		
		String changeid = "";
		if (binding.getId().equals("INTADCKnIm")) {
			// After the swap, unit 1 with group 3 gives 4 + 2*5 + 3 = 17, that is
			// AIR_INTAIRINTREQ17. Unit 0 with group 0 gives 4, and each unit step adds five.
			changeid = "AIR_INTAIRINTREQ" + String.valueOf(4+ (adUnit)*5 + groupid);
		} 
		
	
		if (!changeid.isEmpty())
			binding.setFunctionId(changeid);
		// Bindings other than INTADCKnIm are registered with their function id unchanged.
		interruptSource.addBinding(binding);
	}
    
    /**
     * With mask true, hides the timerSoftTrigger and timerHardTrigger items and the three timer
     * options. Nothing changes when there is no option source or when the Level1 group is 3 or 4,
     * so those groups keep their timer settings visible.
     */
    private void setADTimerMasked(AllocatableOptionSource optionSource,boolean mask){
		if(optionSource== null)
			return;

		String scanGroup = this.getChannel(ChannelLevel.Level1);
		
		if(scanGroup.equals("3")|| scanGroup.equals("4")){
			return;
		}

		optionSource.getAnyOption("triggerModeSelect").getAnyItem("timerSoftTrigger").setMasked(mask);
    	optionSource.getAnyOption("triggerModeSelect").getAnyItem("timerHardTrigger").setMasked(mask);
    	optionSource.getAnyOption("timerSynStartEnable").setMasked(mask);
    	optionSource.getAnyOption("timerInitialSetting").setMasked(mask);
    	optionSource.getAnyOption("timerCycleSetting").setMasked(mask);
    }

   
}
