/*
 * Configures the RX113 variant of the single scan mode component with its own 64-pin channel mask,
 * composite source and deserializer, plus three code templates from the RX113 resource folder.
 * Unlike RX111, it leaves the 48, 40 and 36-pin masks and the HiPotential option as inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.SinglescanmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip3.AbstractSSM3;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx11x.ui.RX113SSMCompositeSource;

//CHECKSTYLE:OFF
public class RX113SSM extends AbstractSSM3 {

	/**
	 * Six channels hidden on 64-pin packages; initialize assigns this after super.initialize so it
	 * replaces the inherited 64-pin list.
	 */
	protected String[] mask64pinOptsRX113 = { "ANx03", "ANx04", "ANx05",
			"ANx06", "ANx07", "AN021" };

	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		mask64pinOpts = mask64pinOptsRX113;
	}

	protected AbstractCompositeSource initializeComposite() {

		return new RX113SSMCompositeSource(this);

	}

	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Same three-template sequence as RX111, header then body then user code, but read from
		// the RX113 folder.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SinglescanmodePlugin
				.getEntry("resource/template/RX113/s12ad.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(SinglescanmodePlugin
				.getEntry("resource/template/RX113/s12ad.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SinglescanmodePlugin
				.getEntry("resource/template/RX113/s12ad_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Supplies a deserializer that reads all 19 RX113 channels.
	 */
	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new RX113SSMAllocatableDeserializer(this);
	}

}
