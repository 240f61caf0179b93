/*
 * Adapts the inherited MTU channel setup to this device family. It changes the clock and
 * noise-filter channel tables, attaches an RX651ExtClkCondition to the synExtNoiseClk binding, and
 * hides pins the package lacks. setNonexistPin sets the noIO flags from pinCount and resource, and
 * the mask, cut and pin-support overrides read those flags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx651;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.RX64MMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx651.ui.RX651PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;

public class RX651MTU extends RX64MMTU {

	@Override
	protected AbstractCompositeSource initializeComposite() {
        return new RX651PWMCompositeSource(this);
	}
	
	@Override
	protected void initClkItemChans(){
        // Each entry lists the channels on which a count clock item is offered; an empty array
        // offers it on none, while ExtC, for example, is offered only on channels 0 and 2.
        clkItemChans.put("Div4096", new String[0]);
		clkItemChans.put("ExtC", new String[] {"0", "2"});
		clkItemChans.put("ExtD", new String[] {"0"});
		clkItemChans.put("Pin1A", new String[] {"0"});
        clkItemChans.put("CasMtu2", new String[]{"1"});
        clkItemChans.put("CasTpu2", new String[]{});
        clkItemChans.put("CasTpu5", new String[]{});
    }

	@Override
    protected void initExtNoiseChans() {
		// Matches the lists in RX651ExtClkCondition, plus ExtNoiseClk for channels 0 to 4, 6 and
		// 7.
		extNoiseChans.put("ExtNoiseClk", new String[]{"0", "1", "2",
                "3", "4", "6", "7"});
        extNoiseChans
                .put("ExtNoiseA", new String[]{"0", "1", "2", "3", "4", "6", "7"});
        extNoiseChans
                .put("ExtNoiseB", new String[]{"0", "1", "2", "3", "4", "6", "7"});
        extNoiseChans.put("ExtNoiseC", new String[] {"0", "2"});
        extNoiseChans.put("ExtNoiseD", new String[] {"0"});
    }


	@Override
	protected void initializeSyn(AllocatableSynSource synSource,
			SynBinding synBinding) {
		// Only the external clock noise binding gets this condition, and it is set before
		// delegating to the parent, which runs for every binding.
		if (synBinding.getId().equals("synExtNoiseClk")) {
			synBinding.setCondition(new RX651ExtClkCondition());
		}
		super.initializeSyn(synSource,synBinding);
	}
	
    @Override
    protected void initializeOption(Option option) {
        // Parent setup runs first, and the Pin1A masking is then applied on top of it.
        super.initializeOption(option);

        // Mask Pin1A option of MTU0 when 64 pins
        if (64 == pinCount && "MTU0".equals(resource)) {
            if (option.getId().equals("CntClk")) {
                option.getItem("Pin1A").setMasked(true);
            }
        }
    }
	
	@Override
	protected void setNonexistPin(IPlatform platform) {
		// On 100 pins only MTU7 loses IOC and IOD. On 64 pins MTU0 and MTU7 lose them and MTU1
		// also loses IOA. Flags not set here keep whatever value they already had.
		if (100 == pinCount) {
			noIOC = noIOD = "MTU7".equals(resource);
		} else if (64 == pinCount) {
			if ("MTU0".equals(resource) || "MTU7".equals(resource)) {
				noIOC = noIOD = true;
			}
			
			if ("MTU1".equals(resource)) {
				noIOA = true;
			}
		}
	}
	
	@Override
	protected boolean maskIOSetting(String id) {
		if (id.equals("IOA")) {
			return noIOA;
		}
		return super.maskIOSetting(id);
	}

	@Override
	protected boolean maskIOPwm1(String id) {
		if (id.equals("IOBtgrb")) {
			// IOBtgrb is masked outside PWM mode 1, or when IOA is absent.
			return !isPwm1 || noIOA;
		}
		return super.maskIOPwm1(id);
	}

	@Override
	protected boolean maskIOPwm2(String id) {
		if (id.equals("IOB")) {
			// IOB is masked in PWM mode 1 or when the package lacks IOB.
			return isPwm1 || noIOB;
		}
		return super.maskIOPwm2(id);
	}

	// Remove IOs depending on device package
	@Override
	protected boolean cutIOtag(String id) {
		// Prefix matching also covers derived ids such as IOBtgrb, while IOC and IOD fall through
		// to the parent.
		if (id.startsWith("IOA")) {
			return noIOA;
		}		
		if (id.startsWith("IOB")) {
			return noIOB;
		}
		return super.cutIOtag(id);
	}
	
	@Override
	protected boolean isSupportPin(PinBinding binding) {
		boolean cut = false;
		
		switch (binding.getId()) {
		case "IOA":
			cut = noIOA;
			break;
		case "IOB":
			cut = noIOB;
			break;
		}
		
		// A pin is supported only if it is not cut here and the parent also accepts it.
		return !cut && super.isSupportPin(binding);
	}
}
