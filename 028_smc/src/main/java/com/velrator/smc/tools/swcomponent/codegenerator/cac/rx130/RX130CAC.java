/*
 * Configures the RX130 CAC component on top of RX64MCAC. It swaps in the RX130 settings panel
 * source. After the parent builds the options, it reads the project's platform through a service
 * lookup and masks sub-clock choices on 48-pin packages. It also registers three interrupt
 * bindings chosen by id and attaches head, body and user C code units that use RX130 templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx130;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.CACPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx130.ui.RX130CACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m.RX64MCAC;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class RX130CAC extends RX64MCAC {

	public RX130CAC() {
		super();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130CACCompositeSource(this);
	}

	// Masks the sub-clock selections on 48-pin packages.
	protected void maskSubClk(AllocatableOptionSource options, IPlatform platform) {
		// PinCount is compared as a string with the literal first, so a missing property (null)
		// gives no masking rather than an exception; "48" masks both SubClk items, while "64"
		// leaves them selectable.
		if ("48".equals(platform.getProperty("PinCount"))) {
			options.getOption("RefClkSel").getItem("SubClk").setMasked(true);
			options.getOption("TargetClkSel").getItem("SubClk").setMasked(true);
		}

	}

	@Override
	protected AllocatableOptionSource initializeOptions() {

		// The parent's options must exist before masking, because maskSubClk looks up items inside
		// them.
		AllocatableOptionSource options = super.initializeOptions();

		// The project comes from the allocator's context and is used only to find the platform.
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPlatform platform = getPlatform(smcProject);

		maskSubClk(options, platform);

		return options;
	}

	protected IPlatform getPlatform(final ISMCProject project) {
		// The anonymous ServiceReader's operation asks the platform service for the project's
		// entry; the platform is then taken from the entry that run() returns. The parameter is
		// final so the anonymous class can capture it.
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
				IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
		};

		return getPlatforService.run().getPlatform();
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {

		// Each incoming binding is checked against the three ids, and a match gets a name and
		// function id before it is added; for example, id "MENDF" gets function id "CAC_MENDF". A
		// binding with any other id is not added here.
		if ("FERRF".equals(binding.getId())) {
			binding.setName("FERRF");
			binding.setFunctionId("CAC_FERRF");
			interruptSource.addBinding(binding);
		}

		if ("MENDF".equals(binding.getId())) {
			binding.setName("MENDF");
			binding.setFunctionId("CAC_MENDF");
			interruptSource.addBinding(binding);
		}

		if ("OVFF".equals(binding.getId())) {
			binding.setName("OVFF");
			binding.setFunctionId("CAC_OVFF");
			interruptSource.addBinding(binding);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// One variable is reused for the three code units, which are added in the order head,
		// body, user; each gets its template from CACPlugin before it is added.
		ICode code = new ConfigurationCHeadCode(this);

		
		code.setTempleate(CACPlugin.getEntry("resource/template/RX130/cac.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		
		code.setTempleate(CACPlugin.getEntry("resource/template/RX130/cac.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CACPlugin.getEntry("resource/template/RX130/cac_user.c"));
		codeSource.addCode(code);
	}
}
