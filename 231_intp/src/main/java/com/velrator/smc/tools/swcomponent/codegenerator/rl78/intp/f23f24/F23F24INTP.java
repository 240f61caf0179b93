/*
 * Models the F23/F24 interrupt controller as an allocatable whose ID, name and type are INTC.
 * addINTPChildren takes the project platform, derives the highest INTP channel from its pin count
 * and adds an F23F24INTPn child for every channel from 0 up to that number. initializeCode
 * registers the head, body and user C templates from the RL78F23F24 folder of the plug-in bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.INTPUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.AbstractINTP;

public class F23F24INTP extends AbstractINTP {

	@Override
	public String getId() {

		return "INTC";
	}

	@Override
	public String getName() {

		return "INTC";
	}

	@Override
	public String getType() {

		return "INTC";
	}

	@Override
	protected String getBindingId() {
		return F23F24Constants.BINDINGIDINTP;
	}

	@Override
	protected void addINTPChildren() {
		IPlatform platform = getPlatform();
		int intpnum = 0;

		// Pin-count bands set the top channel: below 48 gives 5, 48 to 63 gives 9, 64 to 79 gives
		// 12, and 80 or more gives 13. For example, a 64-pin device gets INTP0 to INTP12, which is
		// thirteen children.
		if (platform.getPinCount() < 48) {
			intpnum = 5;
		} else if(platform.getPinCount() < 64){
			intpnum = 9;
		}else if(platform.getPinCount() < 80){
			intpnum = 12;
		}else{
			intpnum = 13;
		}	
		
		addINTP(intpnum, platform);
		
	}

	private void addINTP(int intpnum, IPlatform platform) {
		// Unlike the F22 controller, this loop skips no channel, so the children always form a run
		// from 0 to intpnum inclusive.
		for (int i = 0; i <= intpnum; i++) {
			String intpno = Integer.toString(i);
			
			F23F24INTPn intp = new F23F24INTPn();
			intp.setChannel(ChannelLevel.Level1, intpno);
			addChild(intp);

		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Templates are added head, body, user; getEntry yields null if a path is not in the
		// bundle.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry(
				"resource/template/RL78F23F24/intc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry(
				"resource/template/RL78F23F24/intc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry(
				"resource/template/RL78F23F24/intc_user.c"));
		codeSource.addCode(code);
	}

}
