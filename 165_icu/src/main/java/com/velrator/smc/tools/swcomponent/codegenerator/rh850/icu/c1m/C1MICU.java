/*
 * Models the C1-M interrupt controller as an allocatable that owns eight IRQ and eight SINT
 * channel children. Initialization runs in a fixed order: the base setup first, then the channel
 * counts, then the child loops that read those counts. It supplies its own settings composite and
 * registers three configuration code outputs built from bundled templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.c1m.ui.C1MICUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.AbstractICU;

/**
 * C1-M ICU Allocatable
 */
public class C1MICU extends AbstractICU {
	protected String getBindingId() {
		return C1MConstants.BINDING_ID_ICU;
	}

	public String getId() {
		return "ICU";
	}

	public String getName() {
		return "INTC";
	}

	/**
	 * The counts must be set before the child loops run, since both loops are bounded by them;
	 * with the counts still at zero no children would be added.
	 */
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// init channel count
		this.initialVariable();

		// init children
		this.addINTPChildren();
		this.addSINTChildren();
	}

	/**
	 * Copies the constant counts into the inherited fields that the child loops and other code
	 * read.
	 */
	private void initialVariable() {
		this.intpChanCount = C1MConstants.INTP_CHANNEL_COUNT;
		this.sintChanCount = C1MConstants.SINT_CHANNEL_COUNT;
	}

	/**
	 * Adds one INTP child per channel, each tagged with its level-1 channel number as text. For
	 * example, channel 3 becomes a child whose id is "IRQ3", which is the name the composites look
	 * it up by.
	 */
	private void addINTPChildren() {
		for (int intpChan = 0; intpChan < this.intpChanCount; intpChan++) {
			Allocatable intpAllocatable = new C1MINTP();
			intpAllocatable.setChannel(ChannelLevel.Level1, Integer.toString(intpChan));
			this.addChild(intpAllocatable);
		}
	}

	/**
	 * Adds the SINT children in the same way, so channel 5 becomes "SINT5".
	 */
	private void addSINTChildren() {
		for (int sintChan = 0; sintChan < this.sintChanCount; sintChan++) {
			Allocatable sintAllocatable = new C1MSINT();
			sintAllocatable.setChannel(ChannelLevel.Level1, Integer.toString(sintChan));
			this.addChild(sintAllocatable);
		}
	}

	/**
	 * Gives this component the C1-M composite source, which builds the panel holding the IRQ
	 * channel widgets.
	 */
	protected ICompositeSource initializeComposite() {
		return new C1MICUCompositeSource(this);
	}

	/**
	 * Adds the header, body and user code outputs in this order, each reading its template as a
	 * URL from the plug-in bundle.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// intc.h
		ICode code = new ConfigurationCHeadCode(this);
		// The template path is resolved against the bundle, so the file must exist at this path
		// inside the plug-in.
		code.setTempleate(ICUPlugin.getEntry("resource/template/RH850C1M/intc.h"));
		codeSource.addCode(code);

		// intc.c
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ICUPlugin.getEntry("resource/template/RH850C1M/intc.c"));
		codeSource.addCode(code);

		// intc_user.c
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ICUPlugin.getEntry("resource/template/RH850C1M/intc_user.c"));
		codeSource.addCode(code);
	}
}
