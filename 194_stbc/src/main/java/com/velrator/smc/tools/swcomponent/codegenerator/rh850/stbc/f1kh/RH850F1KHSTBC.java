/*
 * Configures the STBC component for the RH850/F1KH: it reports STBC as id, name and type, supplies
 * the F1KH composite and binding id, and registers three code outputs built from F1KH templates.
 * When the option source is set up, it is stored in the inherited options field and, if the
 * platform of the allocator's project reports 324 pins, five CAN interrupt options are unmasked.
 * getDevicePinCount asks the platform service again on every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kh;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.STBCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kh.ui.F1KHSTBCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.AbstractSTBC;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip1.STBCConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class RH850F1KHSTBC extends AbstractSTBC {

	public String getId() {
		
		return "STBC";
	}

	public String getName() {
		
		return "STBC";
	}

	public String getType() {
	
		return "STBC";
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// options must be assigned before setCanInterfaceControl runs, because that method reads
		// it.
		options = optionSource;
		setCanInterfaceControl();
	}

	private void setCanInterfaceControl() {
		// Only a 324-pin platform unmasks these five options; for any other count this method
		// leaves them as they are.
		if (324 == this.getDevicePinCount()) {
			// Set CAN module [RH850/F1KH 324pin]
			options.getAnyOption("INTRCANGRECC1").setMasked(false);
			options.getAnyOption("INTRCAN8REC").setMasked(false);
			options.getAnyOption("INTRCAN9REC").setMasked(false);
			options.getAnyOption("INTRCAN10REC").setMasked(false);
			options.getAnyOption("INTRCAN11REC").setMasked(false);
		}
	}
	
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHSTBCCompositeSource(this);
	}
	protected String getBindingId() {
		return Constants.BINDINGID;
	}

	/**
	 * Adds header, C body and user code in that order, each tied to a template entry in the plugin
	 * bundle, so STBCPlugin must be started for getEntry to resolve them.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode codeTemp = null;
		//header
		codeTemp = new ConfigurationCHeadCode(this);
		codeTemp.setTempleate(STBCPlugin.getEntry("resource/template/RH850F1KH/stbc.h"));
		codeSource.addCode(codeTemp);
		//c 
		codeTemp= new STBCConfigCBodyCode(this);
		codeTemp.setTempleate(STBCPlugin.getEntry("resource/template/RH850F1KH/stbc.c"));
		codeSource.addCode(codeTemp);
		//user code
		codeTemp = new ConfigurationCUserCode(this);
		codeTemp.setTempleate(STBCPlugin.getEntry("resource/template/RH850F1KH/stbc_user.c"));
		codeSource.addCode(codeTemp);
	}

	protected int getDevicePinCount() {
		// The project comes from the allocator's context and is final so the anonymous reader can
		// use it.
		final ISMCProject smcProject = this.getAllocator().getContext().getProject();

		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService =
		new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {

			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {

				return service.getServiceEntry(smcProject);
			}

		};

		IPlatformServiceEntry platformEntry = getPlatforService.run();

		// Example: a platform reporting 324 pins returns 324 here, which makes
		// setCanInterfaceControl unmask the CAN options.
		return platformEntry.getPlatform().getPinCount();
	}
}
