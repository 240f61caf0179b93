/*
 * Sets up one RX130 SCI clock-synchronous component on top of AbstractSCI. It builds the RX130
 * settings panel, masks some options, and filters which interrupt and tag bindings reach the base
 * class. Option setup runs the base step first, then device masking. Interrupt and tag setup
 * return early for bindings excluded by the isTx and isSlave flags, so the base initializer never
 * sees them. Code generation first refreshes the bitrate register values, then adds head, body and
 * user code built from the three templates under templateFolder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.SpiClockSyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2.AbstractSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130.ui.RX130SCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX130SCI extends AbstractSCI {

	/**
	 * Prefix joined directly to template file names in initializeCode, so it must keep its
	 * trailing slash.
	 */
	protected String templateFolder = "resource/template/RX130/";

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130SCICompositeSource(this);
	}

	protected String getBindingId() {
		return RX130SCIConstants.SCI_BIND;
	}

	@Override
	protected void initPriOpts() {
		// optsPri gets only PriTx, while optsPriAll lists all three priorities; PriRx and PriExSci
		// are then masked in deviceInitializeOption.
		optsPri.add("PriTx");

		optsPriAll.add("PriTx");
		optsPriAll.add("PriRx");
		optsPriAll.add("PriExSci");

	}

	@Override
	protected void initializeOption(Option option) {

		super.initializeOption(option);
		deviceInitializeOption(option);

	}

	/**
	 * Runs after the base initializer, so its masking overrides the base result. For DataTx and
	 * DataRx only the DataDma item is masked; the option's other items stay selectable.
	 */
	protected void deviceInitializeOption(Option option) {
		String id = option.getId();

		if (id.equals("PriRx") || id.equals("PriExSci")) {
			maskOption(option);
		}
		if (id.equals("DataTx") || id.equals("DataRx")) {
			option.getItem("DataDma").setMasked(true);
		}

	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {

		String id = binding.getId();

		boolean cut = false;
		// With isTx set, ERI and RXI bindings are skipped; all other bindings, and every binding
		// when isTx is false, go to the base initializer.
		cut = isTx && (id.equals(RX130SCIConstants.INT_ERI) || id.equals(RX130SCIConstants.INT_RXI));
		if (cut) {
			return;
		}

		super.initializeInt(interruptSource, binding);

	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

		String id = binding.getId();

		boolean cut = false;
		// Slave mode drops regBRR, regMDDR and any id starting with regCKS or Modulate. The isTx
		// check ORs into cut, so a slave transmit setup drops both sets, and CbRx is dropped
		// whenever isTx holds, whatever isSlave is.
		if (isSlave) {
			cut = id.equals("regBRR") || id.equals("regMDDR") || id.startsWith("regCKS") || id.startsWith("Modulate");
		}
		if (isTx) {
			cut = cut || id.equals("CbRx") || id.equals("CbErSci") || id.equals(RX130SCIConstants.ERI_EN);
		}
		if (cut) {
			return;
		}

		super.initializeTag(tagSource, binding);

	}

	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Bitrate registers are written before the code objects are added, so the templates see
		// current values.
		updateBitrateValues();

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SpiClockSyncPlugin.getEntry(templateFolder + "sci.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(SpiClockSyncPlugin.getEntry(templateFolder + "sci.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SpiClockSyncPlugin.getEntry(templateFolder + "sci_user.c"));
		codeSource.addCode(code);

	}

	protected void updateBitrateValues() {

		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IAllocatableTagSource tagSource = getAdapter(IAllocatableTagSource.class);

		// Slave mode returns before writing regBRR and regMDDR, matching initializeTag, which
		// never creates those tags in slave mode.
		if (isSlave) {
			return;
		}

		setRegValue(options, tagSource, "regBRR");
		setRegValue(options, tagSource, "regMDDR");

	}

}
