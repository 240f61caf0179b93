/*
 * RX64M DA component that adapts the shared AbstractDA flow for this device. It chooses which pin
 * bindings to register, masks unused options, fills wait-time tags and emits header, body and user
 * C files from RX64M templates. initializePin reads the platform pin count through the platform
 * service, and initializeOption masks DA0 options when pinCount() is "100". initializeCode sets
 * tags before it calls generateCode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx64m;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.DAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1.AbstractDA;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx64m.ui.RX64MDACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * DA component for RX64M.
 */
public class RX64MDA extends AbstractDA {

	/** i platform service entry. */
	private IPlatformServiceEntry iPlatformServiceEntry;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX64MDACompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return RX64MDAConstants.BINID_DA;
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// The service entry is looked up for the allocator's project on every call and stored in
		// the field, replacing any earlier entry.
		IPlatformService iPlatformService = DAPlugin
				.getService(IPlatformService.class);
		ISMCProject smcProject = this.getAllocator().getContext()
				.getProject();
		this.iPlatformServiceEntry = iPlatformService
				.getServiceEntry(smcProject);

		// PinDA0 is dropped only when the allocator id contains neither "rx130" nor "rx261" and
		// the platform reports exactly 100 pins; a 144-pin device keeps it, and every other
		// binding id is always added.
		if ("PinDA0".equals(binding.getId())
				&& !this.getAllocator().getId().contains("rx130")
				&& !this.getAllocator().getId().contains("rx261")) {

			if (this.iPlatformServiceEntry.getPlatform().getPinCount() != 100) {
				pinSource.addBinding(binding);
			}
		} else {
			pinSource.addBinding(binding);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		IAllocatableTagSource tags = this
				.getAdapter(IAllocatableTagSource.class);

		TagBinding tagWaitTime = (TagBinding) tags.getTag("DA1_WAIT");
		// The wait value for argument 3 becomes four uppercase hex digits, zero padded, so 26
		// gives "001A"; the same string is reused for the amplifier tags below.
		String strTamp = String.format("%04X", getWaitTimeValue(3).intValue());
		tagWaitTime.setValue(strTamp);

		TagBinding tTamp0 = (TagBinding) tags.getTag("DA0AmpUsed");
		// Amplifier tags are overwritten only when they already hold a value, and DA0's tag also
		// needs pinCount to differ from "100".
		if (! "100".equals(pinCount) && tTamp0.getValue() != null) {
			tTamp0.setValue(strTamp);
		}
		TagBinding tTamp1 = (TagBinding) tags.getTag("DA1AmpUsed");
		if (tTamp1.getValue() != null) {
			tTamp1.setValue(strTamp);
		}
		
		// Analog-switch tags that hold a value are cleared to null, matching the ASW options
		// masked in initializeOption.
		TagBinding swUsed0 = (TagBinding) tags.getTag("DA0ASWUsed");
		if (swUsed0.getValue() != null) {
			swUsed0.setValue(null);
		}
		TagBinding swUsed1 = (TagBinding) tags.getTag("DA1ASWUsed");
		if (swUsed1.getValue() != null) {
			swUsed1.setValue(null);
		}

		// Code objects are registered only after all tag values are set.
		this.generateCode(codeSource);
	}

	@Override
	protected AllocatablePeripheralSource initializePeripherals() {
		AllocatablePeripheralSource peripheralSrc = super
				.initializePeripherals();

		// Fetches the binding the parent source registered under "DA" and sets its peripheral id
		// to "DA".
		PeripheralBinding binding = peripheralSrc.getBinding("DA");

		binding.setPeripheralId("DA");

		return peripheralSrc;
	}

	@Override
	protected void initializeOption(Option option) {
		// ASW options are not used
		if (option.getId().equals("EnableDA0ASW") || option.getId().equals("EnableDA1ASW")) {
			// Masking happens whatever the pin count.
			option.setMasked(true);
		}
		// pin count 100, mask DA0 related option(s)
		if ("100".equals(pinCount())) {
			// On 100-pin parts, DA0, its amplifier and the conversion-control mode are masked; any
			// other id passes through unchanged.
			if (option.getId().equals("EnableDA0")
					|| option.getId().equals("EnableDA0Amp")
					|| option.getId().equals(
							"DAConverControl")) {

				option.setMasked(true);
			}
		}

	}

	/**
	 * Generate code.
	 * 
	 * @param codeSource
	 *            the code source
	 */
	protected void generateCode(AllocatableCodeSource codeSource) {
		ICode code;

		// Three code objects are added in order (header, body, user), each loading its template
		// from the plugin's RX64M resource folder.
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(DAPlugin.getEntry("resource/template/RX64M/r12da.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(DAPlugin.getEntry("resource/template/RX64M/r12da.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(DAPlugin
				.getEntry("resource/template/RX64M/r12da_user.c"));
		codeSource.addCode(code);
	}
}
