/*
 * Configures the PPG code-generation component for the RX72M. It reuses the RX64M parent and
 * overrides four hooks: its own settings UI source, a fixed setting identifier, channel-dependent
 * option masking, and the generated-code entries. initializeOptionSource reads channel level 0 and
 * the pin-function table, then masks an output-enable option and its two data options when the
 * checked pin function is absent. initializeCode registers a head, a body and a user code item,
 * each tied to an RX72M template from the plugin's resources.
 */
package com.velrator.smc.swc.cg.rx.ppg.rx72m;

import com.velrator.smc.swc.cg.rx.ppg.rx72m.ui.RX72MPPGCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.PPGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m.RX64MPPG;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * <p>Description:PPG component</p>
 */
public class RX72MPPG extends RX64MPPG{

	@Override
	protected AbstractCompositeSource initializeComposite() {	
		// The composite source receives this component, so the panel it builds can reach this
		// component's options.
		return new RX72MPPGCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1b";
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		
		// The channel comes back as a string, so the checks below compare it with "0" and "1"; any
		// other channel value masks nothing.
		String chanNo = getChannel(ChannelLevel.Level0);
		
		// Channel 0 loses the PO2 enable and the group 0 output and next data options at index 2,
		// but only when the pin entry has no "PO2" function.
		if (getPinInfoEntry().getFun("PO2") == null && "0".equals(chanNo)) {
			maskOptions(optionSource,"PO2Enable", "Gro0OutputData2", "Gro0NextData2");
		}
		
		// For channel 1 the check uses the "PO23" function name, while the options masked are
		// PO7Enable and group 1 data at index 3.
		if (getPinInfoEntry().getFun("PO23") == null && "1".equals(chanNo)) {
			maskOptions(optionSource,"PO7Enable", "Gro1OutputData3", "Gro1NextData3");
		}
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		// Items are created with this component, given a template, then added in head, body, user
		// order; reusing the one variable leaves each earlier item already registered.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(PPGPlugin.getEntry("resource/template/RX72M/ppg.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(PPGPlugin.getEntry("resource/template/RX72M/ppg.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(PPGPlugin.getEntry("resource/template/RX72M/ppg_user.c"));
		codeSource.addCode(code);
	}
}
