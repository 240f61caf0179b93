/*
 * Specializes the RX231 MTU configuration for RX23T, where the project's pin count decides which
 * settings are offered. initializeOption runs the RX231 setup and then renames the TgrU, TgrV and
 * TgrW Out items, so this label is the one kept. maskCntClk and maskPinClkEdg change which items
 * are masked, and initializeComposite hands the UI to RX23TMTUCompositeSource. Code generation
 * keeps the RX231 order but takes its three templates from the RX24T resource folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.DTCOMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx231.RX231MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx23t.ui.RX23TMTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public class RX23TMTU extends RX231MTU {
	
	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		String optID = option.getId();
		if (optID.equals("TgrU") || optID.equals("TgrV") || optID.equals("TgrW")) {
			StaticItem item = (StaticItem)option.getItem("Out");
			item.setName(Messages.itemTgrOut);
		}
	}

	//mask CntClk if 48 pin is selected
	@Override
	protected void maskCntClk(Option option, String id) {
		// For any option id containing CntClk, a 48-pin project masks only the Pin1A item rather
		// than the whole option; with any other pin count nothing is masked here.
		if (id.contains("CntClk")&&Constants.getPinCount(this.getProject()) == 48)
			option.getItem("Pin1A").setMasked(true);
		
		// The ClkEdgU, ClkEdgV and ClkEdgW options are masked whole on 48 pins; for example,
		// ClkEdgV on a 64-pin project stays visible. The pin count is read from the project again
		// for this check.
		if (Constants.getPinCount(this.getProject()) == 48 &&
				( id.equals("ClkEdgU") ||
				  id.equals("ClkEdgV") ||
				  id.equals("ClkEdgW"))) {
			option.setMasked(true);
		}
		
	}
	
	/**
	 * The empty body replaces the inherited pin clock edge masking, so this path masks nothing.
	 */
	@Override
	protected void maskPinClkEdg(Option option) {
		//nothing
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX23TMTUCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
		setPeriodValue();

		ICode code = new ConfigurationCHeadCode(this);
		// These are the same RX24T templates that RX24TMTU uses; the RX231 set is not used,
		// because super.initializeCode is never called.
		code.setTempleate(DTCOMPlugin.getEntry("resource/template/RX24T/mtu.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(DTCOMPlugin.getEntry("resource/template/RX24T/mtu.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DTCOMPlugin.getEntry("resource/template/RX24T/mtu_user.c"));
		codeSource.addCode(code);
	}
}
