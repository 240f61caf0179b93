/*
 * Configures the comparator for RX660 devices and provides its settings panel. Only input CMPCn0
 * and reference CVREFC0 are kept, and both that reference item and its pin binding are renamed
 * after the channel number channo. The output enable option is masked when the pin information has
 * no COMP function for the channel. Code generation refreshes the priority and wait-time tags,
 * then adds header, body and user-code units built from the RX660 templates.
 */
package com.velrator.smc.swc.cg.rx.cmp.rx660;

import com.velrator.smc.swc.cg.rx.cmp.rx660.ui.RX660CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.CMPPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.AbstractCMPC;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public class RX660CMP extends AbstractCMPC {

	protected String directoryTemplate = "resource/template/RX660/";

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.cmpc.ip2.rx66t";
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new RX660CompositeSource(this);
	}

	@Override
	protected void maskDiff(AllocatableOptionSource options) {

		// Masking CMPCn1 to CMPCn3 leaves CMPCn0 as the only input choice named here.
		IP2Constants.maskItems(options, "InputSelect", "CMPCn1", "CMPCn2","CMPCn3");

		IP2Constants.maskItems(options, "RefVolt", "CVREFC1");

		// Renames the CVREFC0 item after the channel; for example, with channo 2 it is shown as
		// CVREFC2.
		options.getAnyOption("RefVolt").getAnyItem(
				"CVREFC0").setName("CVREFC" + channo);

		// A null function for "COMP" + channo means the device has no output pin for this channel.
		if (IP2Constants.getPinInfoEntry(this.getProject()).getFun("COMP" + channo) == null) {
			this.maskOption(options, "OutputEnable");
		}
	}

	
	/**
	 * Keeps the option item renamed in maskDiff and this pin binding consistent: for channo 2,
	 * both the binding name and its function id become CVREFC2.
	 */
	protected void initializePinSource(AllocatablePinSource pinSource) {
		PinBinding cvrefc = pinSource.getBinding("CVREFC0Pin");

		cvrefc.setName("CVREFC" + channo);
		cvrefc.setFunctionId("CVREFC" + channo);
	}

	protected void initializeTagSource(AllocatableTagSource tagSource) {

		tagSource.getTag("RefCVREFC0").setValue("_08_CMPC_REF_VOLTAGE_CVREFCn");
	}

	/**
	 * The wait-time tag is refreshed with a fixed time of 1. The three code units are added in
	 * order: header, body, then user code, each loaded from directoryTemplate plus its file name.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
		refreshPriorityTag(tags);
		ICode code;
		double time = 1;
		refreshWaitTimeTag(tags, time);
		
		{
			code = new ConfigurationCHeadCode(this);
			code.setTempleate(CMPPlugin.getEntry(directoryTemplate
					+ "cmpc.h"));
			codeSource.addCode(code);
		}

		{
			code = new ConfigurationCBodyCode(this);
			code.setTempleate(CMPPlugin.getEntry(directoryTemplate
					+ "cmpc.c"));
			codeSource.addCode(code);
		}

		{
			code = new ConfigurationCUserCode(this);
			code.setTempleate(CMPPlugin.getEntry(directoryTemplate
					+ "cmpc_user.c"));
			codeSource.addCode(code);
		}

	}
}
