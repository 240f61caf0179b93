/*
 * Models one TAUD unit in a multi-PWM setup. It supplies the unit's settings composite and
 * attaches master or slave child allocatables on a requested channel. It registers a header, body
 * and user code template for generation, and fills the "masterValue" tag from the selected
 * interval option as hexadecimal text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.MultiPWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.f1kms1s4.ui.S1S4MultiPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.AbstractMultiPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * Multiple PWM for TAUD */
public class S1S4TAUDMultiPWM extends AbstractMultiPWM {

	/**
	 * The composite is built around this instance, so it reads and edits this allocatable's
	 * options.
	 */
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4MultiPWMCompositeSource(this);
	}

	/**
	 * Delegates to the static helper, so the same child creation can also be used without an
	 * instance.
	 */
	protected void addDefaultChild(Allocatable parentAllocatable,
			String childChannel) {
		addChildRH850F1KM(parentAllocatable, childChannel);
	}
	
	/**
	 * Delegates to the static slave helper in the same way as addDefaultChild.
	 */
	protected void addDefaultslaveChild(Allocatable parentAllocatable,
			String childChannel) {
		addslaveildRH850F1KM(parentAllocatable, childChannel);
	}
	
	/**
	 * Creates a fresh master child and sets its level-1 channel before attaching it to the parent;
	 * childChannel is passed through unchecked.
	 */
	public static void addChildRH850F1KM(Allocatable parentAllocatable,
			String childChannel) {

		S1S4TAUDMaster cmd = new S1S4TAUDMaster();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);

	}
	
	/**
	 * Same pattern as addChildRH850F1KM, but the child is a slave allocatable.
	 */
	public static void addslaveildRH850F1KM(Allocatable parentAllocatable,
			String childChannel) {

		S1S4TAUDSlave cmd = new S1S4TAUDSlave();
		cmd.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(cmd);

	}

	/**
	 * Differs from the TAUJ unit's binding id only in the unit segment.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1.taud.f1kms1s4";
	}

	/**
	 * Id and name are the same text, "TAUD" plus the allocator's level-0 channel; for example,
	 * channel "1" gives "TAUD1".
	 */
	public String getId() {
		return "TAUD" + getAllocator().getChannelLevel0();
	}

	public String getName() {
		return "TAUD" + getAllocator().getChannelLevel0();
	}

	public String getType() {
		return "TAUD";
	}

	/**
	 * Adds three code entries in order: head, body and user. Each gets its template from a plugin
	 * resource path under the same folder.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(MultiPWMPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(MultiPWMPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(MultiPWMPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taud_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Only the "masterValue" binding is rewritten: the interval is formatted as uppercase hex
	 * padded to at least four digits, so 1000 becomes "03E8" and 70000 gives the five-digit
	 * "11170". super.initializeTag still runs for every binding afterwards.
	 */
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		if (binding.getId().equals("masterValue")) {
			// The cast requires the selection to be an IDynamicItem, or a ClassCastException is
			// thrown.
			IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
			 long value = item.getValue();
	            String regValue = String.format(Locale.ENGLISH, "%04X", value);
	            binding.setValue(regValue);
		}
		super.initializeTag(tagSource, binding);
	}

}
