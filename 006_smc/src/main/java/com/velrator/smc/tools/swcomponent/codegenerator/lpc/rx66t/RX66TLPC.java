/*
 * Configures the RX66T LPC component on top of the RX71M one. It swaps in the RX66T settings
 * panel, hides option items by package pin count, and points the generated header, source and user
 * files at RX66T templates. The name lists here must stay in step with the controls
 * RX66TLPCComposite disposes for the same pin counts, so that the options and the panel agree.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx66t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.LPCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx66t.ui.RX66TLPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.RX71MLPC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX66TLPC extends RX71MLPC {

    /**
     * Option names masked on every RX66T package, whatever its pin count.
     */
    protected String[] mskLst = {"PowerControl", "PowerSelect", "StopLvdAndEnable", "Sda2Enable", "Scl2Enable", "Sda2EdgeSel", "Scl2EdgeSel", "Crx1Enable", "Crx1EdgeSel", "RtcPEnable", "RtcAEnable", "UsbEnable"};
    /**
     * Extra names masked only on 64-pin parts. Each IRQ contributes an Enable and an EdgeSel
     * entry, so IRQ0, IRQ2 and IRQ8 to IRQ15 give 20 names.
     */
    protected String[] maskList64Pin = {"IRQ0Enable", "IRQ0EdgeSel", "IRQ2Enable", "IRQ2EdgeSel", "IRQ8Enable", "IRQ8EdgeSel", "IRQ9Enable", "IRQ9EdgeSel", "IRQ10Enable", "IRQ10EdgeSel", "IRQ11Enable", "IRQ11EdgeSel", "IRQ12Enable", "IRQ12EdgeSel", "IRQ13Enable", "IRQ13EdgeSel", "IRQ14Enable", "IRQ14EdgeSel", "IRQ15Enable", "IRQ15EdgeSel"};
    protected String[] maskList80Pin = {"IRQ8Enable", "IRQ8EdgeSel", "IRQ9Enable", "IRQ9EdgeSel", "IRQ10Enable", "IRQ10EdgeSel", "IRQ11Enable", "IRQ11EdgeSel", "IRQ12Enable", "IRQ12EdgeSel", "IRQ13Enable", "IRQ13EdgeSel", "IRQ14Enable", "IRQ14EdgeSel", "IRQ15Enable", "IRQ15EdgeSel"};
    protected String[] maskList100Pin = {"IRQ8Enable", "IRQ8EdgeSel", "IRQ9Enable", "IRQ9EdgeSel", "IRQ10Enable", "IRQ10EdgeSel", "IRQ11Enable", "IRQ11EdgeSel", "IRQ15Enable", "IRQ15EdgeSel"};

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TLPCCompositeSource(this);		
	}

	/**
	 * Masks the common list first, then at most one pin-count list. For example, an 80-pin part
	 * ends up with 12 + 16 = 28 masked items. A pin count outside 64, 80, 100 and 112 masks only
	 * the common 12, and the 100- and 112-pin packages share one list.
	 */
	@Override
	protected void maskOptionItem(AllocatableOptionSource options){		
		ISMCProject smcProject = getAllocator().getContext().getProject();
	    IPlatform platform = getPlatform(smcProject); 
		for (String mask : mskLst) {
		    options.getOption(mask).setMasked(true);
		}
		if(platform.getPinCount() == 64) {
			for (String mask : maskList64Pin) {
			    options.getOption(mask).setMasked(true);
		    }
		} else if (platform.getPinCount() == 80) {
			for (String mask : maskList80Pin) {
			    options.getOption(mask).setMasked(true);
		    }
		} else if (platform.getPinCount() == 100 || platform.getPinCount() == 112) {
			for (String mask : maskList100Pin) {
			    options.getOption(mask).setMasked(true);
		    }
		}
	}
	/**
	 * Registers three generated files in head, body, user order, each bound to its RX66T template
	 * in the plugin's resources.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX66T/lpc.h"));
		codeSource.addCode(code);		

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX66T/lpc.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(LPCPlugin.getEntry("resource/template/RX66T/lpc_user.c"));
		codeSource.addCode(code);
	}
}
