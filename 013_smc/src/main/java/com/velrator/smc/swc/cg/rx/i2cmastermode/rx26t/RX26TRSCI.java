/*
 * Adapts the RX660 RSCI driver generator to this device. For low channels, pin bindings get a
 * zero-padded channel suffix. The clock dependence is switched to pclkb unless the AL0 group uses
 * PCLKA. Code is generated from the RX26T rsci templates: initializeCode sets the SDA delay tags
 * before the general tag refresh, then adds header, body and user code objects in that order.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx26t;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx660.RX660RSCI;
import com.velrator.smc.swc.cg.rx.i2cmastermode.rx660.RX660RSCIConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;

public class RX26TRSCI extends RX660RSCI {
	/*************************************************************************************
	 * Override initializePin
	 *************************************************************************************/
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// The parent's pin setup runs first. The renaming below then overwrites the name and
		// function id of the SSCL and SSDA bindings only.
		super.initializePin(pinSource, binding);
		String id_v = binding.getId();
		// Channels below 10 use pin names with a three-digit channel suffix
		String chNo = this.getChannel(ChannelLevel.Level0);
		// The channel is parsed as a decimal integer, so a non-numeric channel throws
		// NumberFormatException. For channel "3" the SSCL binding becomes "SSCL003", while channel
		// "10" keeps the names set by the parent.
		if (Integer.parseInt(chNo) < 10) {
			switch (id_v) {
			case "SSCL":
				binding.setName("SSCL00" + chNo);
				binding.setFunctionId("SSCL00" + chNo);
				break;
			case "SSDA":
				binding.setName("SSDA00" + chNo);
				binding.setFunctionId("SSDA00" + chNo);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Initialize all input binding
	 * 
	 * @param dependenceSource
	 * @param binding
	 */
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// When the AL0 group does not use PCLKA, the requirement is rekeyed to pclkb; otherwise
		// the binding keeps its existing key. The binding is registered in both cases.
		if (!useGroupAL0PCLKA()) {
			binding.setDependenceKey("pclkb");
		}
		dependenceSource.addRequirement(binding);
	}

	/*************************************************************************************
	 * Override method initializeCode
	 *************************************************************************************/
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		this.updateSDADelaytags();
		this.refreshTagValues();

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX26T/rsci.h"));
		codeSource.addCode(code);

		// Reuses the RX660 RSCI body code, which adds the group interrupt globals chosen by
		// channel.
		code = new RX660RSCIConfigurationCBodyCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX26T/rsci.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX26T/rsci_user.c"));
		codeSource.addCode(code);
	}
}
