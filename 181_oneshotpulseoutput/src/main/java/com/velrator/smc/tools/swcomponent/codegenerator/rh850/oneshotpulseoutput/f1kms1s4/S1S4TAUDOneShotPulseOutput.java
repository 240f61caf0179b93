/*
 * Defines the unit-level allocatable for a timer unit in one-shot pulse output mode and attaches
 * its master and slave channel children. Default children and children added from the UI go
 * through the same two static helpers. Each helper creates the child, sets its Level1 channel and
 * attaches it to the parent. The unit's id and name come from the allocator's Level0 channel.
 * initializeCode registers the header, body and user C templates, and initializeTag formats the
 * interval selection into the masterValue tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.OneShotPulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.f1kms1s4.ui.S1S4OneShotPulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.AbstractOneShotPulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUDOneShotPulseOutput extends AbstractOneShotPulseOutput {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4OneShotPulseOutputCompositeSource(this);
	}

	/**
	 * Both default hooks delegate to the public static helpers, so the UI composite creates
	 * children in exactly the same way.
	 */
	@Override
	protected void addDefaultChild(Allocatable parentAllocatable,
			String childChannel) {
		addChildRH850F1KM(parentAllocatable, childChannel);
	}

	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable,
			String childChannel) {
		addslaveildRH850F1KM(parentAllocatable, childChannel);
	}

	/**
	 * The channel is set before the child is attached, because the child parses it in initialize
	 * and uses it in getId.
	 */
	public static void addChildRH850F1KM(Allocatable parentAllocatable,
			String childChannel) {
		S1S4TAUDMaster cmd = new S1S4TAUDMaster();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);

	}

	/**
	 * Follows the same steps as addChildRH850F1KM but creates a slave child.
	 */
	public static void addslaveildRH850F1KM(Allocatable parentAllocatable,
			String childChannel) {
		S1S4TAUDSlave cmd = new S1S4TAUDSlave();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);

	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.taud.f1kms1s4";
	}

	@Override
	public String getId() {
		return "TAUD" + this.getAllocator().getChannelLevel0();
	}

	public String getName() {
		return "TAUD" + this.getAllocator().getChannelLevel0();
	}

	@Override
	public String getType() {
		return "TAUD";
	}

	/**
	 * Initialize the Code
	 *
	 * @param codeSource
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Registers three code units in order, each bound to this allocatable and loaded from a
		// plugin template path: header, then body, then user file.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(OneShotPulseOutputPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(OneShotPulseOutputPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(OneShotPulseOutputPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taud_user.c"));
		codeSource.addCode(code);

	}

	/**
	 *
	 * Initialize the Tag
	 *
	 * @param tagSource
	 * @param binding
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);

		// Uses the same conversion as the master, so an interval of 255 becomes tag value "00FF".
		// Other bindings are left untouched before the base call.
		if (binding.getId().equals("masterValue")) {
			IDynamicItem item = (IDynamicItem) (options
					.getOption("IntervalValue").getSelection());
			long value = item.getValue();
			String regValue = String.format(Locale.ENGLISH, "%04X", value);
			binding.setValue(regValue);
		}
		super.initializeTag(tagSource, binding);
	}

}
