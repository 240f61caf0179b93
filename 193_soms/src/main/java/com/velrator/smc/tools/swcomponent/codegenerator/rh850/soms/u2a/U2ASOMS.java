/*
 * Describes one U2A ATOM channel in SOMS mode for the code generator: its id and name from the
 * unit and channel indices, its settings page, the generated files and its interrupt handler name.
 * initializeCode first lets AbstractSOMS add its code, then adds a header, a config body and a
 * user code file, each reading its template from this bundle. initializeInt sets a handler only on
 * bindings whose id starts with the ATOM interrupt binding id. It passes every binding on to
 * AbstractSOMS, except such a binding whose channel index cannot be read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.u2a;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.SOMSUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1.AbstractSOMS;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.u2a.ui.U2ASOMSCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.u2a.U2AConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.u2a.U2ASOMCCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.u2a.U2ASOMCConfigCBody;

import org.osgi.framework.FrameworkUtil;

/**
 * An ATOM channel of the RH850/U2A GTM in signal output mode serial (SOMS): its bindings, the driver templates under
 * resource/template/RH850U2A and the handler of the interrupt that channels 2m and 2m+1 share. The header and body
 * code, which publish the unit's time base, trigger and shared interrupt for 209's ATOM common files, are the ATOM
 * ones of the SOMC part.
 */
public class U2ASOMS extends AbstractSOMS {

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.u2a";
	}

	/**
	 * Level 0 fills the unit placeholder of ID_SOMS and level 1 the channel placeholder. getName
	 * applies the same replacements to NAME_SOMS.
	 */
	public String getId() {
		return IP1Constants.ID_SOMS.replace(IP1Constants.UNIT_INDEX, getChannel(ChannelLevel.Level0))
				.replace(IP1Constants.CHANNEL_INDEX, getChannel(ChannelLevel.Level1));
	}

	public String getName() {
		return IP1Constants.NAME_SOMS.replace(IP1Constants.UNIT_INDEX, getChannel(ChannelLevel.Level0))
				.replace(IP1Constants.CHANNEL_INDEX, getChannel(ChannelLevel.Level1));
	}

	protected ICompositeSource initializeComposite() {
		return new U2ASOMSCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// AbstractSOMS adds its code first; the three codes below follow in header, body,
		// user-code order.
		super.initializeCode(codeSource);

		ICode code = new U2ASOMCCHeadCode(this);
		// The template is resolved through the bundle that holds this class, so the path is
		// relative to that bundle's root.
		code.setTempleate(FrameworkUtil.getBundle(U2ASOMS.class).getEntry("resource/template/RH850U2A/soms.h"));
		codeSource.addCode(code);

		code = new U2ASOMCConfigCBody(this);
		code.setTempleate(FrameworkUtil.getBundle(U2ASOMS.class).getEntry("resource/template/RH850U2A/soms.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(FrameworkUtil.getBundle(U2ASOMS.class).getEntry("resource/template/RH850U2A/soms_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// Only bindings whose id starts with the ATOM interrupt binding id get a handler here. All
		// others go straight to the superclass.
		if (binding.getId().startsWith(U2AConstants.INTGTMA0ATOM_BINDING_ID)) {
			final String unitStr = getAllocator().getChannelLevel0();
			// Integer.MIN_VALUE is passed as the fallback, so getting it back marks a level-1
			// channel that could not be read as a number.
			final int chanInt = SOMSUtility.convertToInt(getAllocator().getChannelLevel1(), Integer.MIN_VALUE);
			if (chanInt == Integer.MIN_VALUE) {
				// Returning here skips super.initializeInt, so such a binding gets neither this
				// handler nor the superclass setup.
				return;
			}
			// two channels share one interrupt: r_atom<unit>_irq<channel / 2>_interrupt
			final String intChanStr = Integer.toString(chanInt / 2);
			// For example, channels 6 and 7 both give intChanStr "3", so both bind to the same
			// handler name.
			binding.setInterruptHanlder(new AbstractInterruptHandler() {

				@Override
				public void attachTo(IInterruptBinding binding) {
					super.attachTo(binding);
					// The name is set when the binding attaches. It is built by replacing [#n]
					// with unitStr and [#m] with intChanStr, both captured above.
					setHandler(U2AConstants.INTGTMA0ATOM_FUNCTION_NAME.replace("[#n]", unitStr).replace("[#m]",
							intChanStr));
				}
			});
		}
		// Reached for non-ATOM bindings and for ATOM bindings with a readable channel, after the
		// handler has been installed.
		super.initializeInt(interruptSource, binding);
	}
}
