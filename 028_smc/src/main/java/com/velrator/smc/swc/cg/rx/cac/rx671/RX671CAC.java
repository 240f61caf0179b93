/*
 * Configures the CAC for this device on top of AbstractCAC, reusing the rx113 setting and binding
 * ids and the rx113 composite while taking its code templates from the RX66T folder.
 * initializeOptionSource relabels the three interrupt-enable options, masks the sub clock
 * depending on the XCIN pin and hides the reference-frequency text option. initializeIntSource
 * gives the three interrupt bindings matching FERRI, MENDI and OVFI names and function ids. The
 * option ids and the keys passed to getBinding keep the FERRF, MENDF and OVFF spelling.
 */
package com.velrator.smc.swc.cg.rx.cac.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.CACPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.AbstractCAC;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.CACConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx113.ui.RX113CACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX671CAC extends AbstractCAC {

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1b.rx113";
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1bind.rx113";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX113CACCompositeSource(this);
	}

	/**
	 * Only the display name changes. String.replace swaps every occurrence, so a name containing
	 * FERRF twice gets both rewritten, and a name without it is left as it is.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		Option op = optionSource.getOption("EnableFERRFInt");
        op.setName(op.getName().replace("FERRF", "FERRI"));
        
        op = optionSource.getOption("EnableMENDFInt");
        op.setName(op.getName().replace("MENDF", "MENDI"));
        
        op = optionSource.getOption("EnableOVFFInt");
        op.setName(op.getName().replace("OVFF", "OVFI"));
        
		// mask the sub clock when the device has no XCIN pin
		if(null == IP1Constants.getPinInfoEntry(getProject()).getFun("XCIN")) {
    		optionSource.getOption("RefClkSel").getItem("SubClk").setMasked(true);
    		optionSource.getOption("TargetClkSel").getItem("SubClk").setMasked(true);
		}
		
		IP1Constants.hideOption(optionSource, "TxtRefFreq");
	}

	/**
	 * The function ids set here, CAC_FERRI, CAC_MENDI and CAC_OVFI, are the renamed counterparts
	 * of the bindings fetched by their FERRF, MENDF and OVFF keys.
	 */
	protected void initializeIntSource(AllocatableInterruptSource interruptSource){
		InterruptBinding ib = null;
		
		ib = interruptSource.getBinding("FERRF");
        ib.setName("FERRI");
		ib.setFunctionId("CAC_FERRI");
		
		ib = interruptSource.getBinding("MENDF");
        ib.setName("MENDI");
		ib.setFunctionId("CAC_MENDI");
		
		ib = interruptSource.getBinding("OVFF");
		ib.setName("OVFI");
		ib.setFunctionId("CAC_OVFI");
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(CACPlugin.getEntry("resource/template/RX66T/cac.h"));
		codeSource.addCode(code);

		// The body uses CACConfigCBodyCode rather than the plain body code, so the generated
		// source also receives the GroupBL0 globals for effective interrupts.
		code = new CACConfigCBodyCode(this);
		code.setTempleate(CACPlugin.getEntry("resource/template/RX66T/cac.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CACPlugin.getEntry("resource/template/RX66T/cac_user.c"));
		codeSource.addCode(code);
	}
}
