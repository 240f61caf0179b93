/*
 * Models the F25 interrupt controller as one allocatable whose id, name and type are all the fixed
 * string "INTC". It creates one F25INTPn child per external interrupt channel, and the channel
 * count depends on the platform's pin count. It also registers three code templates (intc.h,
 * intc.c and intc_user.c) from the RL78F25 resource folder with the code source. Tag bindings are
 * found through the F25 INTP binding id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f25;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.INTPUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.AbstractINTP;

/**
 * The allocatable object of INTP component.
 */
public class F25INTP extends AbstractINTP {
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getId()
	 */
	@Override
	public String getId() {
		return "INTC";
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getName()
	 */
	public String getName() {
		return "INTC";
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getType()
	 */
	@Override
	public String getType() {
		return "INTC";
	}

	protected String getBindingId() {
		return F25Constants.BINDINGIDINTP;
	}

	@Override
	protected void addINTPChildren() {
		IPlatform platform = getPlatform();
		int intpnum = 0;
		// The value is the highest channel number, not the child count: fewer than 64 pins gives 9
		// (INTP0 to INTP9), 64 to 79 pins gives 12, and 80 or more gives 13.
		if(platform.getPinCount() < 64) {
			intpnum = 9;
		} else if(platform.getPinCount() < 80) {
			intpnum = 12;
		} else {
			intpnum = 13;
		}
		
		addINTP(intpnum , platform);
	}
	
	private void addINTP(int intpnum, IPlatform platform) {
		// The bound is inclusive, so intpnum + 1 children are added; for example, a 48-pin part
		// gets intpnum 9 and children INTP0 through INTP9.
		for(int i = 0; i <= intpnum; i++) {
			String intpno = Integer.toString(i);
			F25INTPn intp = new F25INTPn();
			// The channel is stored as a decimal string at Level1, and the child later builds its
			// id from it, such as "INTP7".
			intp.setChannel(ChannelLevel.Level1, intpno);
			addChild(intp);
		}
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// set intc.h
		ICode code = new ConfigurationCHeadCode(this);
		
		// Each template is looked up as an entry of the INTP utility bundle, and the code object
		// is added to the source right after its template is set.
		code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/RL78F25/intc.h"));
		codeSource.addCode(code);

		// set intc.c
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/RL78F25/intc.c"));
		codeSource.addCode(code);

		// set intc_user.c
		code = new ConfigurationCUserCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/RL78F25/intc_user.c"));
		codeSource.addCode(code);
	}
}
