package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;

/**
 * 
 * This code allocator generate the necessary code for IP3
 * 
 */
public class MOTORIP3 extends MOTORIP1 {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatorBase
	 * #getSettingId()
	 */
	@Override
	protected String getSettingId() {
		// Selects the ip3 settings in place of the inherited ip1 ones.
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatorBase
	 * #getBindingId()
	 */
	@Override
	protected String getBindingId() {
		// Points bindings at the ip3 set in place of the inherited one.
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.binding.ip3";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocator
	 * #getName()
	 */
	@Override
	public String getName() {
		// Name, type and id all return the same string, "GPT_Dynamic".
		return "GPT_Dynamic";
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatorBase
	 *      #getType()
	 */
	@Override
	public String getType() {
		return "GPT_Dynamic";
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatorBase
	 *      #getId()
	 */
	@Override
	public String getId() {
		return "GPT_Dynamic";
	}

	/*
	 * Prepares the header, body and user code from the RX72M motor templates.
	 */
	@Override
	protected void initializeCode(final AllocatableCodeSource codeSource) {
		// Tags are set before any of the three code objects is created.
		setTags();
		// Prepare configuration.h code.
		ICode vSmcCode = new ConfigurationCHeadCode(this);
		// Each code takes its own RX72M template. They are added to codeSource in the order
		// header, body, user.
		vSmcCode.setTempleate(Utils.getEntry("resource/template/RX72M/motor.h"));
		codeSource.addCode(vSmcCode);
		// Prepare configuration.c code.
		vSmcCode = new ConfigurationCBodyCode(this);
		vSmcCode.setTempleate(Utils.getEntry("resource/template/RX72M/motor.c"));
		codeSource.addCode(vSmcCode);

		// Prepare configuration_user.c code.
		vSmcCode = new ConfigurationCUserCode(this);
		vSmcCode.setTempleate(Utils.getEntry("resource/template/RX72M/motor_user.c"));
		codeSource.addCode(vSmcCode);
	}

}
