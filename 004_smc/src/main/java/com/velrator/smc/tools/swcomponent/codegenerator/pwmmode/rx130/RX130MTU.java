/*
 * Builds the MTU PWM allocatable on top of RX64MMTU by overriding its setup hooks. The settings UI
 * is RX130PWMCompositeSource and the binding id comes from RX130MTUConstants. Header, body and
 * user code are loaded from device templates. The class also fills the clock-source and
 * noise-filter channel tables, limits priority options to PrioA and PrioV, and masks a fixed list
 * of options after each inherited option initialization.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx130.ui.RX130PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.RX64MMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX130MTU extends RX64MMTU {

	protected AbstractCompositeSource initializeComposite() {
		return new RX130PWMCompositeSource(this);
	}

	protected String getBindingId() {
		return RX130MTUConstants.RX130MTU_BINDING;
		
	}

	/**
	 * Registers the head, body and user code objects, each loaded through PWMPlugin from the RX130
	 * template folder.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);		
		
		code.setTempleate(PWMPlugin.getEntry("resource/template/RX130/mtu.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);		
		code.setTempleate(PWMPlugin.getEntry("resource/template/RX130/mtu.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);		
		code.setTempleate(PWMPlugin.getEntry("resource/template/RX130/mtu_user.c"));
		codeSource.addCode(code);
		
	}
	/**
	 * Maps each clock-source option to the channel numbers listed for it, and an empty array lists
	 * none. For example, Div256 lists channels 1, 3 and 4, while ExtD lists only 0.
	 */
	protected void initClkItemChans() {
		clkItemChans.put(   "Div2", new String[]{});
		clkItemChans.put(   "Div8", new String[]{});		
		clkItemChans.put(   "Div32", new String[]{});
		clkItemChans.put(   "Div256", new String[]{ "1","3", "4" });	
		clkItemChans.put(   "Div1024", new String[]{"2","3", "4" });
		clkItemChans.put(   "Div4096", new String[]{});
		clkItemChans.put(   "ExtC", new String[]{ "0","2" });		
		clkItemChans.put(   "ExtD", new String[]{"0"});
		clkItemChans.put(   "Pin1A", new String[]{});
		clkItemChans.put(   "CasMtu2", new String[]{"1"});
		clkItemChans.put(   "CasTpu2", new String[] {});
		clkItemChans.put(   "CasTpu5", new String[] {});
	}
	/**
	 * Every noise-filter entry gets an empty channel list.
	 */
	protected void initExtNoiseChans() {
		extNoiseChans.put(  "ExtNoiseClk", new String[]{});
		extNoiseChans.put(  "ExtNoiseA", new String[]{});		
		extNoiseChans.put(  "ExtNoiseB", new String[]{});		
		extNoiseChans.put(  "ExtNoiseC", new String[]{});
		extNoiseChans.put(  "ExtNoiseD", new String[]{});
	}

	/**
	 * Replaces the inherited hook with a no-op, so no interrupt source numbers are recorded here.
	 */
	protected void initIntSrcNo() {
		return;
	}
	
	protected void initPriOpts() {
		optsPri.add("PrioA");
		optsPri.add("PrioV");
	}
	
	/**
	 * Option ids that disableOption masks. The PrioB to PrioF entries match the selectors that
	 * RX130PWMComposite disposes.
	 */
	protected String[] disOpts = new String [] {
			"ExtNoiseA","ExtNoiseB","ExtNoiseC","ExtNoiseD","ExtNoiseClk",
			"SynClr0A", "SynClr0B", "SynClr0C","SynClr0D",
			"SynClr1A", "SynClr1B",
			"SynClr2A", "SynClr2B",
			"TRG0N",
			"PrioB", "PrioC", "PrioD", "PrioE", "PrioF"			
	};
	
	/**
	 * A/D delay options are masked unless resource is MTU4, and TRG0N is always masked. For
	 * example, resource MTU3 masks the delay options, and any other id returns false.
	 */
	protected boolean maskADSetting(String id) {
		if (isADdelayOption(id)) {
			return !"MTU4".equals(resource);
		} else if (id.equals("TRG0N")) {
			return true;
		} else {
			return false;
		}
	}
	
	protected void initializeOption(Option option) {
		super.initializeOption( option);
		disableOption(option);
	}
	
	/**
	 * Scans disOpts linearly and sets the masked flag on a match; nothing here ever clears that
	 * flag.
	 */
	protected void disableOption(Option opt) {
		for (String optId : disOpts) {			
			if (opt.getId().equals(optId)) {
				opt.setMasked(true);
			}
		}
	}
}
