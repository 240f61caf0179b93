/*
 * Configures continuous scan mode code generation for the RX72M device on the IP7 base class,
 * plugging in the RX72M template directory, composite UI source, binding ID and a configuration
 * body code class from the RX651 package. After the inherited initialization it overrides the
 * template directory and wait value. Before the inherited code step runs, it resolves the S12ADI
 * interrupt's vector number into two tags. It also renames the larger-sampling option.
 */
package com.velrator.smc.swc.cg.rx.csm.rx72m;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.swc.cg.rx.csm.ip7.AbstractCSMIP7;
import com.velrator.smc.swc.cg.rx.csm.rx72m.ui.RX72MCSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx651.RX651CSMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX72MCSM extends AbstractCSMIP7 {

	/**
	 * Copied into tempDir by initialize; a subclass can assign a different path before that call.
	 */
	protected String rx72mTempDir = "resource/template/RX72M";

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM#initializeComposite()
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected ICompositeSource initializeComposite() {
		return new RX72MCSMCompositeSource(this);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM#getBindingId()
	 */
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.csm.rx72m";
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM#initialize(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable, com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The superclass runs first, so the two assignments below replace whatever values it set
		// for tempDir and tempWait.
		super.initialize(parent, allocator);

		// Update temp dir
		tempDir = rx72mTempDir;

		// Update temp wait
		tempWait = 30D;

	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM#initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		//Update interrupt vect no.
		IAllocatableInterruptSource interrupts = getAdapter(IAllocatableInterruptSource.class);
		// The function ID of the bound S12ADI interrupt is what the vector-number lookup below
		// takes, not the binding itself.
		IInterruptBinding interrupt = interrupts.getBinding("S12ADI");
		String intName = interrupt.getFunctionId();
		//VECT value
		String vectS12ADI = getVectNumberOfDynamicInterruptX(intName);
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

		TagBinding tagADI = (TagBinding) tags.getTag("VECT_ADINo");
		// VECT_ADINo receives the resolved vector number as text.
		tagADI.setValue(vectS12ADI);

		// Update SLIBR value
		TagBinding tagIntBADI = (TagBinding) tags.getTag("tagSLIBR_ADI");
		// The SLIBR tag is derived from the same vector string, so the two tags always come from
		// one lookup.
		tagIntBADI.setValue(checkVectNumberOfDynamicInterruptB(vectS12ADI));

		// The tags are filled before delegating, so they are already in place when the inherited
		// code initialization runs.
		super.initializeCode(codeSource);
	}

	@Override
	protected ConfigurationCBodyCode setBodyCode() {
		// The RX651 body code class is reused for this device.
		return new RX651CSMConfigCBodyCode(this);
	}

	@Override
	protected void setANLargerSamplingOption(AllocatableOptionSource options) {
		// Lookup may return null, in which case nothing is renamed.
		final Option anLargerOpt = options.getOption("ANLarger_Sampling");
		if (anLargerOpt != null) {
			// Any "xxxx" placeholder in the name becomes the channel range, e.g. "Sampling xxxx"
			// turns into "Sampling AN116-AN120".
			anLargerOpt.setName(anLargerOpt.getName().replace("xxxx","AN116-AN120"));
			final IDynamicItem item = (IDynamicItem) anLargerOpt.getSelection();
			// The selected item is cast to IDynamicItem and given the updated name, so option and
			// selection show the same label.
			item.setName(anLargerOpt.getName());
		}
	}

	/**
	 * Overrides the Option overload with a no-op, so only the option-source variant above renames
	 * anything.
	 */
	@Override
	protected void setANLargerSamplingOption(Option option) {
		//do nothing
	}
}
