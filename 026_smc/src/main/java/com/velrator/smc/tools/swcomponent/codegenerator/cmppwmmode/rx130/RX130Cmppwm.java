/*
 * Configures the RX130 variant of the compare-match PWM component on top of RX64MCmppwm. It
 * supplies its own composite source for the settings page and masks a fixed list of option ids. It
 * also relabels three priority options, strips "1" from DtrfTm item names and masks three CntClk
 * divisor items. It registers header, body and user-code templates, and maskExtCntClk is a no-op
 * here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.CmppwmmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx130.ui.RX130CmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m.RX64MCmppwm;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX130Cmppwm extends RX64MCmppwm {
	/**
	 * Option ids that disableOption masks. The match is exact and case-sensitive against
	 * Option.getId().
	 */
	protected String[] disOpts = { "ExtNoiseA", "ExtNoiseB", "ExtNoiseC", "ExtNoiseD",
			"ExtNoiseClk", "SynClr0A", "SynClr0B", "SynClr0C",
			"SynClr0D", "SynClr1A", "SynClr1B", "SynClr2A", "SynClr2B",
			"DbBf", "IntSkpM", "IntSkp", "PrioB", "PrioB4" };

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130CmppwmCompositeSource(this);
	}
	
	protected String getBindingId() {
		return RX130CmppwmConstants.RX130CMPPWM_BINDING;
	}
	
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		
		// Runs after super.initializeOption, so the mask is applied on top of whatever the parent
		// set up.
		disableOption(option);
		
		if (option.getId().equals("PrioA") || option.getId().equals("PrioA4")
				|| option.getId().equals("PrioV4")) {
			option.setName(Messages.PriorityLabel);
		}
		
		if(option.getId().equals("DtrfTm")){
			for(IItem value : option.getItems()){
				// replace removes every "1" in the name, not just the first, so an item named "10"
				// would become "0".
				String name = value.getName().replace("1", "");
				value.setName(name);
			}
		}
		
		if(option.getId().equals("CntClk")){
			for(IItem value : option.getItems()){
				// Only Item has setMasked, so any other IItem implementation in CntClk stays
				// unmasked.
				if(value instanceof Item){
					if("Div2".equals(value.getId()) || "Div8".equals(value.getId()) || "Div32".equals(value.getId())){
						((Item)value).setMasked(true);
					}
				}
			}
		}
	}
	protected void disableOption(Option opt){
		//mask and disable
		for (String optId : disOpts){
			if (opt.getId().equals(optId)){
				opt.setMasked(true);
			}
		}
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		code = new ConfigurationCHeadCode(this);
		// Templates are added in the order header, body, user code.
		code.setTempleate(CmppwmmodePlugin
				.getEntry("resource/template/RX130/mtu.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CmppwmmodePlugin
				.getEntry("resource/template/RX130/mtu.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(CmppwmmodePlugin
				.getEntry("resource/template/RX130/mtu_user.c"));
		codeSource.addCode(code);

	}
	protected void maskExtCntClk(Option option){
		//DO NOTHING FOR RX130 FAMILY
	}
}
