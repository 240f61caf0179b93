/*
 * Specializes the base LCD component for the RX113. It adds an RX113 settings panel, narrows the
 * segment pins on 64-pin packages, binds each remaining segment pin to its option, and registers
 * three code templates. initializeOptions and initializePins use the same 64-pin id test, so the
 * options masked in one are the ones left without pin bindings in the other.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.NotCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.LCDPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1.AbstractLCD;
import com.velrator.smc.tools.swcomponent.codegenerator.lcd.rx113.ui.RX113LCDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX113LCD extends AbstractLCD
{
	protected String getBindingId(){
		return "com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1.RX113";
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The composite source is given this component and creates the RX113 panel when the UI is
		// built.
		return new RX113LCDCompositeSource(this);
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The base options are kept as built and only their masking changes; for any pin count
		// other than 64 the set is returned as it is.
		AllocatableOptionSource options = super.initializeOptions();
		
		if (LCDPlugin.getPinCounts(getProject()) == 64) {
			
			for (IOption opt : options.getOptions()) {
				if( optSegPins.contains((Option) opt)){
					
					// A segment option whose id contains no entry of segList64Pins is masked,
					// which hides it on the 64-pin package.
					if(! is64PinPackageSegPin(opt)){
						((Option)opt).setMasked(true);
					}
				}
			}
			
			return options;
			
		} else {
			return options;
		}
	}
	
	private Boolean is64PinPackageSegPin( IOption option){
		// This is a substring match: the option counts as a 64-pin segment if its id contains any
		// entry, so one entry can match several ids.
		for (int i = 0; i < segList64Pins.length; i++) {
			if(option.getId().contains(segList64Pins[i])){
				return true;
			}
		}
		return false;
	}

	@Override
	protected AllocatablePinSource initializePins() {
		
		AllocatablePinSource pinSource = super.initializePins();

		// This uses the same test as the masking step, so on 64 pins only unmasked segment options
		// get a binding, and for other pin counts every segment option does.
		if (LCDPlugin.getPinCounts(getProject()) == 64) {
			for (Option opt : optSegPins) {
				if(is64PinPackageSegPin(opt)){
					addSegPinBinding(opt,pinSource);
				}
			}
		} else {
			for (Option opt : optSegPins) {
				addSegPinBinding(opt,pinSource);
			}
		}
		
		return pinSource;
	}

	private void addSegPinBinding(Option opt,AllocatablePinSource pinSource) {

		PinBinding pinBindingItem = new PinBinding();
		pinBindingItem.setId(opt.getId());
		pinBindingItem.setFunctionId(opt.getId());
		pinBindingItem.setShare(false);

		// Pins whose id is a value in comIndexs are bound only when their option is Enable and
		// SlicesBias is not 8OneFourth; all other segment pins need only Enable.
		if(comIndexs.containsValue(opt.getId())){
			
			AndCondition andCdt = new AndCondition();
			
			SelectionCondition simpleCdt1 = new SelectionCondition(opt.getId(),"Enable");
			andCdt.addChild(simpleCdt1);
			
			NotCondition notCdt = new NotCondition();
			
			SelectionCondition simpleCdt2 = new SelectionCondition("SlicesBias","8OneFourth");
			notCdt.addChild(simpleCdt2);
			
			andCdt.addChild(notCdt);
			
			pinBindingItem.setCondition(andCdt);
		}else{
			
			SelectionCondition simpleCdt = new SelectionCondition(opt.getId(),"Enable");
			pinBindingItem.setCondition(simpleCdt);
		}
		
		pinSource.addBinding(pinBindingItem);
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Head, body and user code are added in that order, each loaded from its template in the
		// RX113 resource folder.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(LCDPlugin.getEntry("resource/template/RX113/lcd.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(LCDPlugin.getEntry("resource/template/RX113/lcd.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(LCDPlugin.getEntry("resource/template/RX113/lcd_user.c"));
		codeSource.addCode(code);
	}
}
