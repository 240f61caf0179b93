/*
 * Customizes the RX130 LVD component for the RX23EB. It renames the internal-condition option on
 * channel 2. For any channel other than "0", it refreshes the stable-wait and delay tag values and
 * then registers header, body and user code built from RX23EB templates. The tags are updated
 * before any code object is created.
 */
package com.velrator.smc.swc.cg.rx.lvd.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.LVDPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVD;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx130.RX130LVDConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public class RX23EBLVD extends RX130LVD {

	/**
	 * Body code object created in initializeCode. It stays unset on channel "0", because that path
	 * returns before creating it.
	 */
	private RX130LVDConfigCBodyCode rx23eblvdBodyCode;
	
	@Override
	protected void setLVD2IntCondName(Option option) {
		// The rename needs both channel "2" and the "IntCond" option id. The item-name step below
		// still runs for every option and channel.
		if("2".equals(channo) && option.getId().equals("IntCond")){
			option.setName(Messages.IntCondition);
		}
		/* Internal condition */
		setLVD2IntCondItemName(option);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Channel "0" gets no tag refresh and no generated code at all.
		if("0".equals(channo)){
			return;
		}
		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
		
		// Both tags are rewritten from fixed values before the templates are attached: 300.0 for
		// the stable wait and 2.0 for the delay.
		refreshStableTimeTagValue(tags, "LVD_STABLE_WAIT_VALUE", 300.0);
		refreshStableTimeTagValue(tags, "LVD_DELAY_TIME", 2.0);
		
		// The head, body and user code are added in that order, each bound to its own RX23EB
		// template.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(LVDPlugin.getEntry("resource/template/RX23EB/lvd.h"));
		codeSource.addCode(code);

		rx23eblvdBodyCode = new RX130LVDConfigCBodyCode(this);
		rx23eblvdBodyCode.setTempleate(LVDPlugin.getEntry("resource/template/RX23EB/lvd.c"));
		codeSource.addCode((ConfigurationCode) rx23eblvdBodyCode);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(LVDPlugin.getEntry("resource/template/RX23EB/lvd_user.c"));
		codeSource.addCode(code);
	}
}
