/*
 * Code-generation component named, typed and identified as "GPT_Dynamic", reusing MOTORIP1 but
 * with its own setting and binding ids. initializeCode sets the tags, then creates a header, a
 * body and a user code object, gives each a template from resource/template/GPTB and adds them to
 * the code source in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;

public class MOTORIP4 extends MOTORIP1 
{
	/**
	 * Shared by getName, getType and getId, so all three return the same string.
	 */
	private  static final String GPTB = "GPT_Dynamic";
	
	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.ip4";
	}
	
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.binding.ip4";
	}
	
	@Override
	public String getName() {
		return MOTORIP4.GPTB;
	}

	@Override
	public String getType() {
		return MOTORIP4.GPTB;
	}

	@Override
	public String getId() {
		return MOTORIP4.GPTB;
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) 
	{
		 // Tags are set before any code object is created from this component.
		 this.setTags();  
		 
		 ICode headCode = new ConfigurationCHeadCode(this);
		 headCode.setTempleate(Utils.getEntry("resource/template/GPTB/motor.h"));
		 codeSource.addCode(headCode);
		 ICode bodycode = new ConfigurationCBodyCode(this);
		 bodycode.setTempleate(Utils.getEntry("resource/template/GPTB/motor.c"));
		 codeSource.addCode(bodycode);
		 ICode usercode = new ConfigurationCUserCode(this);
		 usercode.setTempleate(Utils.getEntry("resource/template/GPTB/motor_user.c"));
		 codeSource.addCode(usercode);
		 
	}

}
