/*
 * Defines a TAUB timer unit for this device family. It is named by the allocator's Level0 channel
 * and generates code from three templates. It adds its master and slave children through static
 * helpers that set the child's Level1 channel before attaching it. Its interval option is written
 * as a hex register value into the "masterValue" tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.OneShotPulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4.ui.S1S4OneShotPulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.AbstractOneShotPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUBOneShotPulseOutput extends AbstractOneShotPulseOutput{

	@Override
	protected S1S4OneShotPulseOutputCompositeSource initializeComposite() {
		return new S1S4OneShotPulseOutputCompositeSource(this);
	}

	protected String getBindingId() {
		return S1S4OneShotPulseOutputConstants.BINDINGID;
	}

	@Override
	public String getId() {
		// Reads the channel from the allocator rather than from the unit's own channel, so Level0
		// "0" gives "TAUB0". getName returns the same string.
		return "TAUB" + getAllocator().getChannelLevel0();
	}
	
	public String getName() {
		return "TAUB" + getAllocator().getChannelLevel0();
	}
	
	@Override
	public String getType() {
		return "TAUB";
	}
	
	/**
	 * Registers a header, a body and a user code unit, in that order. The code variable is reused,
	 * and each unit gets its own template entry before it is added.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(OneShotPulseOutputPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(OneShotPulseOutputPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(OneShotPulseOutputPlugin.getEntry("resource/template/RH850F1KMS1S4/taub_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void addDefaultChild(Allocatable parentAllocatable, String childChannel) {
		// The inherited default child hooks are routed to the public static helpers below.
		addChildRH850F1KM(parentAllocatable, childChannel);
	}
	
	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel) {
		addslaveildRH850F1KM(parentAllocatable, childChannel);
	}
	
	/**
	 * Static, so it needs no unit instance. The Level1 channel is set before addChild, so the
	 * master's id and condition can use it once initialized.
	 */
	public static void addChildRH850F1KM(Allocatable parentAllocatable, String childChannel) {
		S1S4TAUBMaster cmd = new S1S4TAUBMaster();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}
	
	/**
	 * Works the same as addChildRH850F1KM, but creates an S1S4TAUBSlave.
	 */
	public static void addslaveildRH850F1KM(Allocatable parentAllocatable, String childChannel) {
		S1S4TAUBSlave cmd = new S1S4TAUBSlave();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		// Formats the value the same way as S1S4TAUBMaster, so an interval of 100 gives "0064".
		// The binding id comparison here is case-sensitive.
		if(binding.getId().equals("masterValue")){
			IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
			long value = item.getValue();
			String regValue =  String.format(Locale.ENGLISH, "%04X", value) ;
			binding.setValue(regValue);
		}
		super.initializeTag(tagSource, binding);
	}
}
