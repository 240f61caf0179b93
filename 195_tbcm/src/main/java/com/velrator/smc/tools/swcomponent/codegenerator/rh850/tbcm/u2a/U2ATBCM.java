/*
 * U2ATBCM sets up one U2A TBCM unit as an allocatable. After the base initialization it adds
 * U2AFILTER children numbered 0 to 7, except filters 1 to 3 on unit 3 of a U2A6 group with 156 or
 * 176 pins. For any unit other than "0" it masks the "Inputselect" option. It registers header,
 * body and user code templates, and it gives the INTGTMA0ERR binding its own handler. Its settings
 * page comes from RH850U2ACompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.TbcmUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1.AbstractTbcmAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.u2a.ui.RH850U2ACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2ATBCM extends AbstractTbcmAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RH850U2ACompositeSource(this);
	}
	
	@Override
	public void initialize(Allocatable parent , Allocator allocator){
		super.initialize(parent,allocator);
		// Filter children are added only after the base initialization has run.
		addMasterChipChildren();
	}

	protected void addMasterChipChildren() {
		// The Level0 channel must be a decimal string, because parseInt throws
		// NumberFormatException otherwise; "3" gives unit 3.
		int unit = Integer.parseInt(getChannel(ChannelLevel.Level0));
		IPlatform platform = PlatformUtility.getPlatform(getProject());
		int pinCount = platform.getPinCount();
		String pingroup = platform.getGroup();
		// Filter indexes run from 0 to 7. For example, a U2A6 group with 176 pins and unit 3 gets
		// filters 0, 4, 5, 6 and 7, five in all, while other cases get all eight.
		for(int i = 0 ; i < 8 ; ++i) {
			// U2A6 156/176-pin devices have no filter channels 1 to 3 on unit 3
			if(pingroup.contains("U2A6") && (pinCount == 156 || pinCount == 176) && unit == 3) {
				if(i == 1 || i == 2 || i == 3) {
					continue;
				}
			}
			String chipno = Integer.toString(i);
			U2AFILTER filter = new U2AFILTER();
			// Each filter's Level1 channel is its index as a string, so the indexes that were
			// skipped leave gaps.
			filter.setChannel(ChannelLevel.Level1, chipno);
			addChild(filter);
		}
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// This is a string comparison, so only the exact channel "0" keeps Inputselect editable.
		if(!"0".equals(getChannel(ChannelLevel.Level0))) {
			Option opt = optionSource.getOption("Inputselect");
			opt.setMasked(true);
		}
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		
		ICode code = new TBCMConfigCHeadCode(this);
		// The three codes are added in this order, header, body and then user code, each with its
		// template from the RH850U2A folder of the bundle.
		code.setTempleate(TbcmUtility.getBundle().getEntry("resource/template/RH850U2A/tbcm.h"));
		codeSource.addCode(code);
		code = new TBCMConfigCBodyCode(this);
		code.setTempleate(TbcmUtility.getBundle().getEntry("resource/template/RH850U2A/tbcm.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(TbcmUtility.getBundle().getEntry("resource/template/RH850U2A/tbcm_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// The handler is replaced before the call to super, so the base class processes the
		// binding with the GTM error handler already set.
		if("INTGTMA0ERR".equals(binding.getId())) {
			binding.setInterruptHanlder(new GTMErrorInterruptHandler("gtm_error_interrupt"));
		}
		super.initializeInt(interruptSource,binding);
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.u2a";
	}
}
