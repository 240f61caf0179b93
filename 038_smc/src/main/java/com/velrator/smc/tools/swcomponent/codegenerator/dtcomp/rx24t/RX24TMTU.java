/*
 * Specializes the RX231 MTU configuration for RX24T. initializeOption runs the RX231 setup and
 * then renames the TgrU, TgrV and TgrW Out items, so this label is the one kept. maskCntClk masks
 * the PriV and PriW options whole, regardless of pin count, and maskPinClkEdg keeps the inherited
 * behaviour. The UI comes from RX24TMTUCompositeSource, and code generation uses the RX24T
 * templates in header, body, user order after the tag source and period value are set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.DTCOMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx231.RX231MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx24t.ui.RX24TMTUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public class RX24TMTU extends RX231MTU {
	
	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		String optID = option.getId();
		if (optID.equals("TgrU") || optID.equals("TgrV") || optID.equals("TgrW")) {
			StaticItem item = (StaticItem)option.getItem("Out");
			item.setName(Messages.itemTgrOut);
		}
	}

	@Override
	protected void maskCntClk(Option option, String id) {
		// Ids are compared exactly, so PriU and every other id leave the option visible; because
		// super is not called, this replaces the inherited CntClk masking instead of adding to it.
		boolean cut = id.equals("PriV") ||id.equals("PriW");
		if (cut)
			option.setMasked(true);
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX24TMTUCompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// This repeats the RX231MTU preparation because super.initializeCode is not called; the
		// tag source and period value are set before any code object is created.
		tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
		setPeriodValue();

		ICode code = new ConfigurationCHeadCode(this);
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
