/*
 * Builds the ordered list of C source and header files that are generated for an RL78L23 project.
 * Each entry is a template from the RL78 bundle, an output base name and the shared tool version.
 * Entries tied to peripherals get a generate flag from a component-in-use check. The interrupt
 * handler and vector table files are added only when the project's active toolchain id names the
 * LLVM RL78 toolchain, which getToolchainId reads from the toolchain service. getAdapter offers no
 * adapters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78l23.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.RL78Utility;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

/**
 * @ingroup DCM_OUTCODE
 *          <br>
 *          This class generate RL78L23 components
 */

public class RL78L23CodeGenerator extends AbstractGenerator {
	
	/**
	 * The list keeps insertion order, so the files come back in the order they are added below:
	 * common headers first, then the optional interrupt files, then system init and the peripheral
	 * files. Entries with no setGenerate call get no in-use condition from this method.
	 */
	protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		// The version is read once here and written to every file, so all outputs of one run carry
		// the same value.
		String ver = RL78Utility.getVersion();
		
		GeneralCHeadCode MacrodriverCodeTemplate = new GeneralCHeadCode(project);
		MacrodriverCodeTemplate.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78L23/macrodriver.h"));
		MacrodriverCodeTemplate.setFileName("r_cg_macrodriver");
		MacrodriverCodeTemplate.setVersion(ver);
		files.add(MacrodriverCodeTemplate);
		
		GeneralCHeadCode UserDefineCodeTemplate = new GeneralCHeadCode(project);
		UserDefineCodeTemplate.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78L23/userdefine.h"));
		UserDefineCodeTemplate.setFileName("r_cg_userdefine");
		UserDefineCodeTemplate.setVersion(ver);
		files.add(UserDefineCodeTemplate);
		
		// The id is used without a null check, so a null id fails with a NullPointerException on
		// the contains call below.
		String toolchainName = this.getToolchainId(project);
		// This is a substring match, so any toolchain id containing "toolchain.llvmrl78" takes
		// this branch, whatever comes before or after it.
		if (toolchainName.contains("toolchain.llvmrl78")) {
			RL78L23GeneralHeadCode InterruptHandlersCodeTemplate = new RL78L23GeneralHeadCode(project);
			InterruptHandlersCodeTemplate.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78L23/interrupt_handlers.h"));
			InterruptHandlersCodeTemplate.setFileName("r_cg_interrupt_handlers");
			InterruptHandlersCodeTemplate.setVersion(ver);
			files.add(InterruptHandlersCodeTemplate);
			
			GeneralCBodyCode InterruptHandlerCodeTemplate2 = new GeneralCBodyCode(project);
			InterruptHandlerCodeTemplate2.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78L23/inthandler.c"));
			InterruptHandlerCodeTemplate2.setFileName("r_cg_inthandler");
			InterruptHandlerCodeTemplate2.setVersion(ver);
			files.add(InterruptHandlerCodeTemplate2);
			
			// The variable's type is GeneralCBodyCode, but the object is an
			// RL78L23GeneralCBodyCode, so the vector table gets that subclass's interrupt,
			// security ID and trace tags.
			GeneralCBodyCode InterruptVectorTableCodeTemplate = new RL78L23GeneralCBodyCode(project);
			InterruptVectorTableCodeTemplate.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78L23/vect_table.c"));
			InterruptVectorTableCodeTemplate.setFileName("r_cg_vect_table");
			InterruptVectorTableCodeTemplate.setVersion(ver);
			files.add(InterruptVectorTableCodeTemplate);
		}
		
		GeneralCBodyCode SystemInitCodeTemplate = new GeneralCBodyCode(project);
		SystemInitCodeTemplate.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78L23/systeminit.c"));
		SystemInitCodeTemplate.setFileName("r_cg_systeminit");
		SystemInitCodeTemplate.setVersion(ver);
		files.add(SystemInitCodeTemplate);

		GeneralCHeadCode hFileTemplate0 = new GeneralCHeadCode(project);
		hFileTemplate0.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78L23/smc_entry.h"));
		hFileTemplate0.setFileName("r_smc_entry");
		hFileTemplate0.setVersion(ver);
		files.add(hFileTemplate0);

		GeneralCHeadCode hFileTemplate4 = new GeneralCHeadCode(project);
		hFileTemplate4.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78L23/intc.h"));
		// The interrupt controller header is flagged for generation only when the intp component
		// is in use.
		hFileTemplate4.setGenerate(hFileTemplate4.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp"}));
		hFileTemplate4.setFileName("r_cg_intc");
		hFileTemplate4.setVersion(ver);
		files.add(hFileTemplate4);

		GeneralCHeadCode hFileTemplate5 = new GeneralCHeadCode(project);
		hFileTemplate5.setTempleate(RL78Utility.getBundle().getEntry(
				"resource/template/RL78L23/sau.h"));
		// The serial array unit header is flagged when a UART-type uart component, an
		// IICmaster-type iicmaster component or a csi component is in use. The || chain stops at
		// the first true check, so the later lookups are skipped once one succeeds.
		hFileTemplate5.setGenerate(hFileTemplate5
				.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart",
						"UART")
				|| hFileTemplate5
						.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster",
								"IICmaster")
				|| hFileTemplate5
				.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi"}));
		hFileTemplate5.setFileName("r_cg_sau");
		hFileTemplate5.setVersion(ver);
		files.add(hFileTemplate5);
		
		RL78L23GeneralHeadCode hFileTemplate6 = new RL78L23GeneralHeadCode(
				project);
		hFileTemplate6.setTempleate(RL78Utility.getBundle().getEntry(
				"resource/template/RL78L23/sau_common.h"));
		// The sau_common header uses the same three-part condition as r_cg_sau. Its csi check runs
		// through hFileTemplate5, not through this object.
		hFileTemplate6.setGenerate(hFileTemplate6
				.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart",
						"UART")
				|| hFileTemplate6
						.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster",
								"IICmaster")
				|| hFileTemplate5
				.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi"}));
		hFileTemplate6.setFileName("r_cg_sau_common");
		hFileTemplate6.setVersion(ver);
		files.add(hFileTemplate6);
		
		GeneralCBodyCode hFileTemplate6a = new GeneralCBodyCode(
				project);
		hFileTemplate6a.setTempleate(RL78Utility.getBundle().getEntry(
				"resource/template/RL78L23/sau_common.c"));
		hFileTemplate6a.setGenerate(hFileTemplate6a
				.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart",
						"UART")
				|| hFileTemplate6a
						.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster",
								"IICmaster")
				|| hFileTemplate5
				.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi"}));
		// This is the same base name as the sau_common header above. The two entries differ in
		// template and in file class (head code versus body code).
		hFileTemplate6a.setFileName("r_cg_sau_common");
		hFileTemplate6a.setVersion(ver);
		files.add(hFileTemplate6a);

		GeneralCHeadCode hFileTemplate7 = new GeneralCHeadCode(project);
		hFileTemplate7.setTempleate(RL78Utility.getBundle().getEntry(
				"resource/template/RL78L23/port.h"));
		hFileTemplate7.setGenerate(hFileTemplate7
				.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.port"}));
		hFileTemplate7.setFileName("r_cg_port");
		hFileTemplate7.setVersion(ver);
		files.add(hFileTemplate7);

		GeneralCHeadCode hFileTemplate8 = new GeneralCHeadCode(project);
		hFileTemplate8.setTempleate(RL78Utility.getBundle().getEntry(
				"resource/template/RL78L23/tau.h"));
		// The timer array unit files are flagged when the square component is in use or when an
		// intervaltimer component of type TAU is in use. The tau_common header and body below
		// repeat this condition.
		hFileTemplate8.setGenerate(hFileTemplate8
				.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square"})
				|| hFileTemplate8
						.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer",
								"TAU"));
		hFileTemplate8.setFileName("r_cg_tau");
		hFileTemplate8.setVersion(ver);
		files.add(hFileTemplate8);
		
		RL78L23GeneralHeadCode hFileTemplate9 = new RL78L23GeneralHeadCode(
				project);
		hFileTemplate9.setTempleate(RL78Utility.getBundle().getEntry(
				"resource/template/RL78L23/tau_common.h"));
		hFileTemplate9.setGenerate(hFileTemplate9
				.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square"})
				|| hFileTemplate9
						.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer",
								"TAU"));
		hFileTemplate9.setFileName("r_cg_tau_common");
		hFileTemplate9.setVersion(ver);
		files.add(hFileTemplate9);
		
		GeneralCBodyCode hFileTemplate10 = new GeneralCBodyCode(
				project);
		hFileTemplate10.setTempleate(RL78Utility.getBundle().getEntry(
				"resource/template/RL78L23/tau_common.c"));
		hFileTemplate10.setGenerate(hFileTemplate10
				.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square"})
				|| hFileTemplate10
						.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer",
								"TAU"));
		hFileTemplate10.setFileName("r_cg_tau_common");
		hFileTemplate10.setVersion(ver);
		files.add(hFileTemplate10);

		GeneralCHeadCode hFileTemplate11 = new GeneralCHeadCode(project);
		hFileTemplate11.setTempleate(RL78Utility.getBundle().getEntry(
				"resource/template/RL78L23/lcd.h"));
		// The LCD header is flagged only when the lcd component is in use.
		hFileTemplate11.setGenerate(hFileTemplate11
				.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.lcd"}));
		hFileTemplate11.setFileName("r_cg_lcd");
		hFileTemplate11.setVersion(ver);
		files.add(hFileTemplate11);
		
		GeneralCHeadCode hFileTemplate17 = new GeneralCHeadCode(project);
		hFileTemplate17.setTempleate(RL78Utility.getBundle().getEntry(
				"resource/template/RL78L23/rtc.h"));
		// The RTC header and both rtc_common entries below are all tied to the same rtc in-use
		// check.
		hFileTemplate17.setGenerate(hFileTemplate17
				.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc"}));
		hFileTemplate17.setFileName("r_cg_rtc");
		hFileTemplate17.setVersion(ver);
		files.add(hFileTemplate17);
		
		// An RL78L23EntryHeadCode is used for this header, so it also gets the per-interrupt
		// vector subtags and the extra include globals that class adds.
		RL78L23EntryHeadCode hFileTemplate13 = new RL78L23EntryHeadCode(
				project);
		hFileTemplate13.setTempleate(RL78Utility.getBundle().getEntry(
				"resource/template/RL78FL23/rtc_common.h"));
		hFileTemplate13.setGenerate(hFileTemplate13
				.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc"}));
		hFileTemplate13.setFileName("r_cg_rtc_common");
		hFileTemplate13.setVersion(ver);
		files.add(hFileTemplate13);
		
		GeneralCBodyCode hFileTemplate14 = new GeneralCBodyCode(
				project);
		hFileTemplate14.setTempleate(RL78Utility.getBundle().getEntry(
				"resource/template/RL78L23/rtc_common.c"));
		hFileTemplate14.setGenerate(hFileTemplate14
				.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc"}));
		hFileTemplate14.setFileName("r_cg_rtc_common");
		hFileTemplate14.setVersion(ver);
		files.add(hFileTemplate14);
		
		return files;
	}

	/**
	 * Returns the id of the active toolchain configured for the project. The chain
	 * getServiceEntry, getActive, getToolchain, getId has no null checks at any step.
	 */
	protected String getToolchainId(ISMCProject project) {
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};

		IToolchain toolchain = getToolchain.run();
		String id = toolchain.getId();
		return id;
	}

	/**
	 * Returns null for every requested adapter type, so callers that ask this generator for an
	 * adapter always get nothing.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
