/*
 * Defines this device's TRD PWM mode component. It names itself "TRD" plus the level-0 channel,
 * and supplies its settings panel, its problem checker and three code templates: header, body and
 * user file. initializeOptionSource first runs the base setup. It then fills placeholders in
 * shared message strings, masks options of the unused timer unit and relabels count-operation
 * items when both units are chosen. initializePeripheral filters bindings the same way: a two-unit
 * selection keeps the per-unit TRD0 and TRD1 bindings and drops TRDper, while a single unit does
 * the reverse.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.F22TRDPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.F22TRDPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm.ui.F22PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.AbstractPWMMode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.PWMMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F22PWM extends AbstractPWMMode {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F22PWMCompositeSource(this);
	}
	
    @Override
    public String getId() {
        // Example: a level-0 channel of "01" gives the id "TRD01"; getName returns the same
        // string.
        return "TRD" + getAllocator().getChannelLevel0();
    }

    public String getName() {
        return "TRD" + getAllocator().getChannelLevel0();
    }
    
	@Override
	public String getType() {
		return "TRD";
	}
	
    protected String getBindingId() {
        // Same string as F22PWMConstants.F22PWMID.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22.pwm";
    }
    
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // One variable is reused; each code object gets its template before it is added, in the
        // order header, body, user file.
        ICode code;

        code = new F22TRDPWMConfigCHeadCode(this);
        code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F22/PWM/trd.h"));
        codeSource.addCode(code);

        code = new F22TRDPWMConfigCBodyCode(this);
        code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F22/PWM/trd.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78F22/PWM/trd_user.c"));
        codeSource.addCode(code);
        
    }
    
	@Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new PWMAllocatableProblemChecker(this);
    }
	

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Base options are set up first, so the options masked and renamed below already exist.
		super.initializeOptionSource(optionSource);
		
        // The unit is read through getChannel here, while trdunit below comes from the allocator;
        // the masking branches use trdunit.
        String unit = getChannel(ChannelLevel.Level0);
        if (unit.equals("0") || unit.equals("01")) {
            // The PWMMessages fields are static, so the replacement changes the text for every
            // later user of these fields. Once "xxx" or "[#n0]" has been replaced, later calls
            // find nothing left to replace.
            PWMMessages.PWMModeComposite_lblc0_text = PWMMessages.PWMModeComposite_lblc0_text
					.replace("xxx", "P14");
			PWMMessages.count0Operationstop = PWMMessages.count0Operationstop
					.replace("[#n0]", "0");
			PWMMessages.count0Operationcontinue = PWMMessages.count0Operationcontinue
					.replace("[#n0]", "0");
		}
		
		// Unit 1 alone or both units fill the unit 1 label placeholder with "P30".
		if (unit.equals("1") || unit.equals("01")) {
			PWMMessages.PWMModeComposite_lbld1_text = PWMMessages.PWMModeComposite_lbld1_text
					.replace("xxx", "P30");
		}
		String trdunit = this.getAllocator().getChannelLevel0();
		// ELC0Cutoff is masked for every unit selection.
		optionSource.getOption("ELC0Cutoff").setMasked(true);

		// Unit 0 alone: every unit 1 option (outputs, duty, delay, levels, cutoffs, interrupts,
		// priority) is masked.
		if (trdunit.equals("0")) {
			optionSource.getOption("TRDGRC1Select").setMasked(true);
			optionSource.getOption("TRDGRD1Select").setMasked(true);
			optionSource.getOption("TRDIOB1Output").setMasked(true);
			optionSource.getOption("TRDIOC1Output").setMasked(true);
			optionSource.getOption("TRDIOD1Output").setMasked(true);
			optionSource.getOption("TRDIOB1Duty").setMasked(true);
			optionSource.getOption("TRDIOC1Duty").setMasked(true);
			optionSource.getOption("TRDIOD1Duty").setMasked(true);
			optionSource.getOption("TRDIOB1odt").setMasked(true);
			optionSource.getOption("TRDIOC1odt").setMasked(true);
			optionSource.getOption("TRDIOD1odt").setMasked(true);
			optionSource.getOption("TRDIOB1InitialLevel").setMasked(
					true);
			optionSource.getOption("TRDIOC1InitialLevel").setMasked(
					true);
			optionSource.getOption("TRDIOD1InitialLevel").setMasked(
					true);
			optionSource.getOption("TRDIOB1ActiveLevel").setMasked(
					true);
			optionSource.getOption("TRDIOC1ActiveLevel").setMasked(
					true);
			optionSource.getOption("TRDIOD1ActiveLevel").setMasked(
					true);
			optionSource.getOption("TRDIOD1psm").setMasked(true);

			optionSource.getOption("TRDIOB1Cutoff").setMasked(true);
			optionSource.getOption("TRDIOC1Cutoff").setMasked(true);
			optionSource.getOption("TRDIOD1Cutoff").setMasked(true);

			optionSource.getOption("interruptCompareA1").setMasked(
					true);
			optionSource.getOption("interruptCompareB1").setMasked(
					true);
			optionSource.getOption("interruptCompareC1").setMasked(
					true);
			optionSource.getOption("interruptCompareD1").setMasked(
					true);
			optionSource.getOption("interruptOverflow1").setMasked(
					true);
			optionSource.getOption("INTTRD1Priority").setMasked(true);

		}

		// Unit 1 alone: the matching unit 0 options are masked, including TRDIOC0psm.
		if (trdunit.equals("1")) {
			optionSource.getOption("TRDGRC0Select").setMasked(true);
			optionSource.getOption("TRDGRD0Select").setMasked(true);
			optionSource.getOption("TRDIOB0Output").setMasked(true);
			optionSource.getOption("TRDIOC0Output").setMasked(true);
			optionSource.getOption("TRDIOD0Output").setMasked(true);
			optionSource.getOption("TRDIOB0Duty").setMasked(true);
			optionSource.getOption("TRDIOC0Duty").setMasked(true);
			optionSource.getOption("TRDIOD0Duty").setMasked(true);
			optionSource.getOption("TRDIOB0odt").setMasked(true);
			optionSource.getOption("TRDIOC0odt").setMasked(true);
			optionSource.getOption("TRDIOD0odt").setMasked(true);
			optionSource.getOption("TRDIOB0InitialLevel").setMasked(
					true);
			optionSource.getOption("TRDIOC0InitialLevel").setMasked(
					true);
			optionSource.getOption("TRDIOD0InitialLevel").setMasked(
					true);
			optionSource.getOption("TRDIOB0ActiveLevel").setMasked(
					true);
			optionSource.getOption("TRDIOC0ActiveLevel").setMasked(
					true);
			optionSource.getOption("TRDIOD0ActiveLevel").setMasked(
					true);
			optionSource.getOption("TRDIOD0psm").setMasked(true);
			optionSource.getOption("TRDIOC0psm").setMasked(true);

			optionSource.getOption("TRDIOB0Cutoff").setMasked(true);
			optionSource.getOption("TRDIOC0Cutoff").setMasked(true);
			optionSource.getOption("TRDIOD0Cutoff").setMasked(true);

			optionSource.getOption("interruptCompareA0").setMasked(
					true);
			optionSource.getOption("interruptCompareB0").setMasked(
					true);
			optionSource.getOption("interruptCompareC0").setMasked(
					true);
			optionSource.getOption("interruptCompareD0").setMasked(
					true);
			optionSource.getOption("interruptOverflow0").setMasked(
					true);
			optionSource.getOption("INTTRD0Priority").setMasked(true);
		}

		// Both units: the count0Operation items take the message texts whose "[#n0]" was replaced
		// with "0" above.
		if (trdunit.equals("01")) {
			optionSource.getOption("count0Operation").getItem("stop")
					.setName(
							PWMMessages.count0Operationstop);
			optionSource.getOption("count0Operation").getItem(
					"continue").setName(
							PWMMessages.count0Operationcontinue);
		}
    }
    
	protected void initializePeripheral(
			AllocatablePeripheralSource peripheralSource,
			PeripheralBinding binding) {
		String unit = getChannel(ChannelLevel.Level0);

		// Example: unit "01" drops the TRDper binding and keeps TRD0 and TRD1; unit "0" or "1"
		// drops TRD0 and TRD1 and keeps TRDper.
		if (unit.contentEquals("01")) {
			if (binding.getId().equals("TRDper")) {
				return;
			}
		} else {
			if (binding.getId().equals("TRD0")
					|| binding.getId().equals("TRD1")) {
				return;
			}
		}
		// Every binding not filtered out above is added.
		peripheralSource.addBinding(binding);
	}
}
