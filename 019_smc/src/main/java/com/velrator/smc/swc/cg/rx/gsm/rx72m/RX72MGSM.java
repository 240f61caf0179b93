/*
 * Sets up the group scan mode component for RX72M on top of AbstractGSM7. It points the templates
 * at the RX72M set with a tempWait of 30.0, and it supplies the RX72M composite and the RX66T body
 * code builder. It writes the AN116-AN120 range into the larger sampling option name. Before the
 * base code setup runs, it writes the vector number and SLIBR value of three A/D interrupts into
 * tags.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx72m;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.swc.cg.rx.gsm.ip7.AbstractGSM7;
import com.velrator.smc.swc.cg.rx.gsm.rx72m.ui.RX72MGSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx66t.RX66TGSMConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * the group scan mode component of RX72M
 *
 */
public class RX72MGSM extends AbstractGSM7 {

	/**
	 * Copied into tempDir only after super.initialize, so it replaces the base value; RX671GSM in
	 * turn overwrites tempDir after calling this initialize.
	 */
	protected String rx72mTempDir = "resource/template/RX72M";

	/**
	 * Returns the bundle id of GSM.
	 *
	 * @return the bundle id of GSM.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.gsm.rx72m";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX72MGSMCompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Set after super.initialize so these values win over any set by the base class.
		this.tempDir = rx72mTempDir;
		this.tempWait = 30.0;
	}

	@Override
	protected void setBodyCode() {
		bodyCode = new RX66TGSMConfigurationCBodyCode(this);
	}

	@Override
	protected void setANLargerSamplingOption(AllocatableOptionSource options) {

		Option anLargerOpt = options.getOption("ANLarger_Sampling");

		// When the option set has no ANLarger_Sampling option, nothing is renamed.
		if (anLargerOpt != null) {

			// Fills the "xxxx" placeholder, so a name holding "xxxx" ends up holding "AN116-AN120"
			// in its place.
			anLargerOpt.setName(anLargerOpt.getName().replace("xxxx", "AN116-AN120"));

			// The cast requires the current selection to be an IDynamicItem; renaming it keeps the
			// shown selection equal to the option name.
			IDynamicItem item = (IDynamicItem) anLargerOpt.getSelection();
			item.setName(anLargerOpt.getName());
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		String vectS12ADI;
		String vectS12GBADI;
		String vectS12GCADI;
		// For each of S12ADI, S12GBADI and S12GCADI, the function id of the interrupt binding is
		// turned into a vector number by getVectNumberOfDynamicInterrupt.
		IAllocatableInterruptSource interrupts = getAdapter(IAllocatableInterruptSource.class);

		IInterruptBinding intADI = interrupts.getBinding("S12ADI");
		String intADIName = intADI.getFunctionId();
		vectS12ADI = getVectNumberOfDynamicInterrupt(intADIName);

		IInterruptBinding intGBADI = interrupts.getBinding("S12GBADI");
		String intGBADIName = intGBADI.getFunctionId();
		vectS12GBADI = getVectNumberOfDynamicInterrupt(intGBADIName);

		IInterruptBinding intGCADI = interrupts.getBinding("S12GCADI");
		String intGCADIName = intGCADI.getFunctionId();
		vectS12GCADI = getVectNumberOfDynamicInterrupt(intGCADIName);

		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

		// Each vector number goes into its VECT_ tag, and checkVectNumberOfDynamicInterruptB of
		// the same number goes into the matching tagSLIBR_ tag.
		TagBinding tagADI = (TagBinding) tags.getTag("VECT_ADINo");
		tagADI.setValue(vectS12ADI);

		TagBinding tagIntBADI = (TagBinding) tags.getTag("tagSLIBR_ADI");
		tagIntBADI.setValue(checkVectNumberOfDynamicInterruptB(vectS12ADI));

		TagBinding tagGBADI = (TagBinding) tags.getTag("VECT_GBADINo");
		tagGBADI.setValue(vectS12GBADI);

		TagBinding tagIntBGBADI = (TagBinding) tags.getTag("tagSLIBR_GBADI");
		tagIntBGBADI.setValue(checkVectNumberOfDynamicInterruptB(vectS12GBADI));

		TagBinding tagGCADI = (TagBinding) tags.getTag("VECT_GCADINo");
		tagGCADI.setValue(vectS12GCADI);

		TagBinding tagIntBGCADI = (TagBinding) tags.getTag("tagSLIBR_GCADI");
		tagIntBGCADI.setValue(checkVectNumberOfDynamicInterruptB(vectS12GCADI));

		// Called last, so the base code setup runs only after all six tags hold their values.
		super.initializeCode(codeSource);
	}

}
