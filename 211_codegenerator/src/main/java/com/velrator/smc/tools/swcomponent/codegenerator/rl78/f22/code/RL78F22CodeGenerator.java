/*
 * Builds the list of C header and source files emitted for an RL78/F22 project, each bound to a
 * bundled template, an output base name and one shared version string. getFiles creates the file
 * objects in a fixed order and, for most peripheral drivers, sets a generate flag from whether the
 * project uses matching components, sometimes narrowed to a component type such as UART, TAU or
 * RLIN3 under the same component id. r_cg_macrodriver, r_cg_userdefine, r_cg_systeminit,
 * r_smc_entry and the interrupt files get no such flag. The interrupt and vector-table files are
 * added only when the active toolchain id, read through getToolchainId, names the LLVM RL78
 * toolchain.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.f22.code;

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
 * Turns off the Eclipse compiler's warnings about restricted (discouraged-access) API for the
 * whole class.
 */
@SuppressWarnings("restriction")
public class RL78F22CodeGenerator extends AbstractGenerator {


	/**
	 * Offers no adapters: returns null for every requested type, so callers that adapt this
	 * generator get nothing back.
	 */
	public <T> T getAdapter(Class<T> adapter) {

		return null;
	}

	/**
	 * Returns a new LinkedList on each call. Entries appear in insertion order, which is the order
	 * the file objects are created below. Each entry gets a template from the RL78 bundle, a base
	 * file name and the version. Most also get a generate flag from component-in-use checks
	 * against the project given to their constructor. Some header and source entries share a base
	 * name, such as r_cg_lvd_common. They are told apart by their head-code or body-code class and
	 * by their .h or .c template.
	 */
	protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {

		
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		// Read once and passed to every file object, so all files produced in one run carry the
		// same version string.
		String version = RL78Utility.getVersion();

		// Has no setGenerate call, so this header, like r_cg_userdefine, keeps whatever generate
		// default GeneralCHeadCode sets.
		GeneralCHeadCode macrodriver = new GeneralCHeadCode(project);
		macrodriver
				.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/macrodriver.h"));
		macrodriver.setFileName("r_cg_macrodriver");
		macrodriver.setVersion(version);
		files.add(macrodriver);

		GeneralCHeadCode userdefine = new GeneralCHeadCode(project);
		userdefine
				.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/userdefine.h"));
		userdefine.setFileName("r_cg_userdefine");
		userdefine.setVersion(version);
		files.add(userdefine);
		
		// Interrupt handler and vector table sources are only generated for the LLVM toolchain
		String toolchainName = getToolchainId(project);
		// Substring match on the id string, so any toolchain id containing this text counts.
		// getToolchainId has already run by this point, so a missing active toolchain fails here
		// before any further file is added.
		if(toolchainName.contains("toolchain.llvmrl78")){
            // Uses the F22-specific head-code class rather than GeneralCHeadCode, and, like the
            // two sources after it, sets no generate flag of its own.
            RL78F22GeneralHeadCode interrupt_handlers = new RL78F22GeneralHeadCode(project);
            interrupt_handlers.setTempleate(RL78Utility.getBundle()
                            .getEntry("resource/template/RL78F22/interrupt_handlers.h"));
            interrupt_handlers.setFileName("r_cg_interrupt_handlers");
            interrupt_handlers.setVersion(version);
            files.add(interrupt_handlers);

            GeneralCBodyCode inthandler = new GeneralCBodyCode(project);
            inthandler.setTempleate(RL78Utility.getBundle()
                            .getEntry("resource/template/RL78F22/inthandler.c"));
            inthandler.setFileName("r_cg_inthandler");
            inthandler.setVersion(version);
            files.add(inthandler);


            // Declared as GeneralCBodyCode but created as F22GeneralCBodyCode, which is therefore
            // a subclass. Callers see only the base type while the subclass's behaviour applies to
            // the vector table.
            GeneralCBodyCode vect_table = new F22GeneralCBodyCode(project);
            vect_table
                            .setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/vect_table.c"));
            vect_table.setFileName("r_cg_vect_table");
            vect_table.setVersion(version);
            files.add(vect_table);
		}

		// Added after the optional interrupt block, so with a non-LLVM toolchain it directly
		// follows r_cg_userdefine in the list.
		GeneralCBodyCode systeminit = new GeneralCBodyCode(project);
		systeminit
				.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/systeminit.c"));
		systeminit.setFileName("r_cg_systeminit");
		systeminit.setVersion(version);
		files.add(systeminit);

		// The LVD set is one header, one common header, a common source and a common user source.
		// Each runs the same single-id check against the lvd component, so the set is switched on
		// or off as a unit.
		GeneralCHeadCode lvd = new GeneralCHeadCode(project);
		lvd.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/lvd.h"));
		lvd.setGenerate(lvd.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd"}));
		lvd.setFileName("r_cg_lvd");
		lvd.setVersion(version);
		files.add(lvd);

		// RL78F22EntryHeadCode is used for the common header, while the per-driver header above
		// uses GeneralCHeadCode. The same split recurs for the IICA, TRJ, RTC, DTC, RLIN3 and A/D
		// common headers.
		RL78F22EntryHeadCode lvd_common = new RL78F22EntryHeadCode(project);
		lvd_common.setTempleate(RL78Utility.getBundle()
				.getEntry("resource/template/RL78F22/lvd_common.h"));
		lvd_common.setGenerate(lvd_common.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd"}));
		lvd_common.setFileName("r_cg_lvd_common");
		lvd_common.setVersion(version);
		files.add(lvd_common);

		GeneralCBodyCode lvdcommon = new GeneralCBodyCode(project);
		lvdcommon.setTempleate(RL78Utility.getBundle()
				.getEntry("resource/template/RL78F22/lvd_common.c"));
		lvdcommon.setGenerate(lvdcommon.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd"}));
		lvdcommon.setFileName("r_cg_lvd_common");
		lvdcommon.setVersion(version);
		files.add(lvdcommon);
		
		// Written as r_cg_lvd_common_user, separate from r_cg_lvd_common, and gated on the same
		// lvd check.
		GeneralCBodyCode lvdcommonuser = new GeneralCBodyCode(project);
		lvdcommonuser.setTempleate(RL78Utility.getBundle()
				.getEntry("resource/template/RL78F22/lvd_common_user.c"));
		lvdcommonuser.setGenerate(lvdcommonuser.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd"}));
		lvdcommonuser.setFileName("r_cg_lvd_common_user");
		lvdcommonuser.setVersion(version);
		files.add(lvdcommonuser);
		
		// The interrupt-controller header is tied to the intp component id, not to a component
		// with an intc name.
		GeneralCHeadCode intc = new GeneralCHeadCode(project);
		intc.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/intc.h"));
		intc.setGenerate(intc.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp"}));
		intc.setFileName("r_cg_intc");
		intc.setVersion(version);
		files.add(intc);
		
		// SAU files serve three users: an iicmaster component of type IICmaster, a uart component
		// of type UART, or the csi component. Because the conditions are joined with ||,
		// evaluation stops at the first check that is true.
		GeneralCHeadCode sau = new GeneralCHeadCode(project);
		sau.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/sau.h"));
		// The iicmaster id also feeds the IICA condition further down, with type IICAmaster. For
		// example, an iicmaster of type IICmaster makes this check true and leaves the IICA files'
		// IICAmaster check false.
		sau.setGenerate(sau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster","IICmaster") || sau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "UART") || sau.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi"}));
		sau.setFileName("r_cg_sau");
		sau.setVersion(version);
		files.add(sau);

		// The common header, the common source below and r_cg_sau each repeat the identical
		// three-part condition, each evaluated through its own object.
		RL78F22GeneralHeadCode sau_common = new RL78F22GeneralHeadCode(project);
		sau_common.setTempleate(RL78Utility.getBundle()
				.getEntry("resource/template/RL78F22/sau_common.h"));
		sau_common.setGenerate(sau_common.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster","IICmaster") || sau_common.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "UART") || sau_common.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi"}));
		sau_common.setFileName("r_cg_sau_common");
		sau_common.setVersion(version);
		files.add(sau_common);

		GeneralCBodyCode sau_common_c = new GeneralCBodyCode(project);
		sau_common_c.setTempleate(RL78Utility.getBundle()
				.getEntry("resource/template/RL78F22/sau_common.c"));
		sau_common_c.setGenerate(sau_common_c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster","IICmaster") || sau_common_c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "UART") || sau_common_c.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi"}));
		sau_common_c.setFileName("r_cg_sau_common");
		sau_common_c.setVersion(version);
		files.add(sau_common_c);

		// IICA files are generated for the iicaslave component, or for an iicmaster component
		// whose type is IICAmaster, which is the IICA half of the iicmaster split.
		GeneralCHeadCode iica = new GeneralCHeadCode(project);
		iica.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/iica.h"));
		iica.setGenerate(iica.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave"}) || iica.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICAmaster"));
		iica.setFileName("r_cg_iica");
		iica.setVersion(version);
		files.add(iica);

		// Same two-part IICA condition as the header above, evaluated on this common-header
		// object.
		RL78F22EntryHeadCode iica_common = new RL78F22EntryHeadCode(project);
		iica_common.setTempleate(RL78Utility.getBundle()
				.getEntry("resource/template/RL78F22/iica_common.h"));
		iica_common.setGenerate(iica_common.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave"}) || iica_common.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICAmaster"));
		iica_common.setFileName("r_cg_iica_common");
		iica_common.setVersion(version);
		files.add(iica_common);

		GeneralCBodyCode iica_common_c = new GeneralCBodyCode(project);
		iica_common_c.setTempleate(RL78Utility.getBundle()
				.getEntry("resource/template/RL78F22/iica_common.c"));
		iica_common_c.setGenerate(iica_common_c.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave"}) || iica_common_c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICAmaster"));
		iica_common_c.setFileName("r_cg_iica_common");
		iica_common_c.setVersion(version);
		files.add(iica_common_c);
		
		// TAU files cover three component ids checked as a list: frequencydivider, delaycount and
		// pulseoutput. They also cover six ids that count only when their type is TAU:
		// intervaltimer, pwm, square, highlowmeasure, inputpulint and extevtcount.
		GeneralCHeadCode tau = new GeneralCHeadCode(project);
		tau.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/tau.h"));
		// For example, a square component of type TRJ fails its TAU check here but passes the TRJ
		// check used for r_cg_trj below. So the type string decides which timer's files a shared
		// component id pulls in.
		tau.setGenerate(tau.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider","com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount", "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput"}) || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","TAU") || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm","TAU") || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.square","TAU")  || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure","TAU") || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint","TAU") || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount","TAU"));
		tau.setFileName("r_cg_tau");
		tau.setVersion(version);
		files.add(tau);
		
		// The condition set on this object repeats the r_cg_tau expression but calls the checks on
		// the tau object, not on tau_common.
		RL78F22GeneralHeadCode tau_common = new RL78F22GeneralHeadCode(project);
		tau_common.setTempleate(RL78Utility.getBundle()
				.getEntry("resource/template/RL78F22/tau_common.h"));
		tau_common.setGenerate(tau.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider","com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount", "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput"}) || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","TAU") || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm","TAU") || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.square","TAU")  || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure","TAU") || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint","TAU") || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount","TAU"));
		tau_common.setFileName("r_cg_tau_common");
		tau_common.setVersion(version);
		files.add(tau_common);
		
		GeneralCBodyCode tau_common_c = new GeneralCBodyCode(project);
		tau_common_c.setTempleate(RL78Utility.getBundle()
				.getEntry("resource/template/RL78F22/tau_common.c"));	
		// Again calls the checks on the tau object with the same expression as r_cg_tau, and sets
		// the result on tau_common_c.
		tau_common_c.setGenerate(tau.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider","com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount", "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput"}) || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","TAU") || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm","TAU") || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.square","TAU")  || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure","TAU") || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint","TAU") || tau.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount","TAU"));
		tau_common_c.setFileName("r_cg_tau_common");
		tau_common_c.setVersion(version);
		files.add(tau_common_c);
		
		// TRJ files are driven only by type-qualified checks. Five component ids count here when
		// their type is TRJ: square, intervaltimer, extevtcount, highlowmeasure and inputpulint.
		GeneralCHeadCode trj = new GeneralCHeadCode(project);
		trj.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/trj.h"));
		trj.setGenerate(trj.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.square","TRJ") || trj.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","TRJ") || trj.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount","TRJ") || trj.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure","TRJ") || trj.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint","TRJ"));
		trj.setFileName("r_cg_trj");
		trj.setVersion(version);
		files.add(trj);
		
		// Repeats the five TRJ type checks on this common-header object.
		RL78F22EntryHeadCode trj_common = new RL78F22EntryHeadCode(project);
		trj_common.setTempleate(RL78Utility.getBundle()
				.getEntry("resource/template/RL78F22/trj_common.h"));
		trj_common.setGenerate(trj_common.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.square","TRJ") || trj_common.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","TRJ") || trj_common.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount","TRJ") || trj_common.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure","TRJ") || trj_common.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint","TRJ"));
		trj_common.setFileName("r_cg_trj_common");
		trj_common.setVersion(version);
		files.add(trj_common);
		
		// Same five TRJ type checks as the two headers above, so all three TRJ files follow one
		// rule.
		GeneralCBodyCode trj_common_c = new GeneralCBodyCode(project);
		trj_common_c.setTempleate(RL78Utility.getBundle()
				.getEntry("resource/template/RL78F22/trj_common.c"));
		trj_common_c.setGenerate(trj_common_c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.square","TRJ") || trj_common_c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","TRJ") || trj_common_c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount","TRJ") || trj_common_c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure","TRJ") || trj_common_c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint","TRJ"));
		trj_common_c.setFileName("r_cg_trj_common");
		trj_common_c.setVersion(version);
		files.add(trj_common_c);

		// TRD files come from four component ids checked as a list: pwm3, inputcapture,
		// outputcompare and pwmopa. A pwm component also counts, but only when its type is TRD.
		// The TAU block handles pwm of type TAU.
		GeneralCHeadCode trd = new GeneralCHeadCode(project);
		trd.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/trd.h"));
		trd.setGenerate(trd.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3","com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture", "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare", "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa"}) || trd.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm","TRD"));
		trd.setFileName("r_cg_trd");
		trd.setVersion(version);
		files.add(trd);
		
		RL78F22GeneralHeadCode trd_common = new RL78F22GeneralHeadCode(project);
		trd_common.setTempleate(RL78Utility.getBundle()
				.getEntry("resource/template/RL78F22/trd_common.h"));
		// As with the TAU common files, the condition is evaluated through the trd object and
		// copies the r_cg_trd expression.
		trd_common.setGenerate(trd.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3","com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture", "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare", "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa"}) || trd.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm","TRD"));
		trd_common.setFileName("r_cg_trd_common");
		trd_common.setVersion(version);
		files.add(trd_common);
		
		GeneralCBodyCode trd_c_common = new GeneralCBodyCode(project);
		trd_c_common.setTempleate(RL78Utility.getBundle()
				.getEntry("resource/template/RL78F22/trd_common.c"));
		// Same TRD expression evaluated on trd, stored on the common source object whose base name
		// is r_cg_trd_common.
		trd_c_common.setGenerate(trd.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3","com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture", "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare", "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa"}) || trd.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm","TRD"));
		trd_c_common.setFileName("r_cg_trd_common");
		trd_c_common.setVersion(version);
		files.add(trd_c_common);
		
		// Single-id gate: the header is generated when the port component check over this one id
		// passes.
		GeneralCHeadCode port = new GeneralCHeadCode(project);
		port.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/port.h"));
		port.setGenerate(port.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.port"}));
		port.setFileName("r_cg_port");
		port.setVersion(version);
		files.add(port);
		
		// The RTC header, common header and common source each check only the rtc component id.
		GeneralCHeadCode rtc = new GeneralCHeadCode(project);
		rtc.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/rtc.h"));
		rtc.setGenerate(rtc.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc"}));
		rtc.setFileName("r_cg_rtc");
		rtc.setVersion(version);
		files.add(rtc);

		RL78F22EntryHeadCode rtc_common = new RL78F22EntryHeadCode(project);
		rtc_common.setTempleate(RL78Utility.getBundle()
				.getEntry("resource/template/RL78F22/rtc_common.h"));
		rtc_common.setGenerate(rtc_common.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc"}));
		rtc_common.setFileName("r_cg_rtc_common");
		rtc_common.setVersion(version);
		files.add(rtc_common);
		
		GeneralCBodyCode rtc_common_c = new GeneralCBodyCode(project);
		rtc_common_c.setTempleate(RL78Utility.getBundle()
				.getEntry("resource/template/RL78F22/rtc_common.c"));
		rtc_common_c.setGenerate(rtc_common_c.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc"}));
		rtc_common_c.setFileName("r_cg_rtc_common");
		rtc_common_c.setVersion(version);
		files.add(rtc_common_c);

		// The watchdog header alone is listed for wdt; no common header or source is added for it
		// here.
		GeneralCHeadCode wdt = new GeneralCHeadCode(project);
		wdt.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/wdt.h"));
		wdt.setGenerate(wdt.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt"}));
		wdt.setFileName("r_cg_wdt");
		wdt.setVersion(version);
		files.add(wdt);
		
		// As with wdt, the pclbuz check gates only this single header.
		GeneralCHeadCode pclbuz = new GeneralCHeadCode(project);
		pclbuz.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/pclbuz.h"));
		pclbuz.setGenerate(pclbuz.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz"}));
		pclbuz.setFileName("r_cg_pclbuz");
		pclbuz.setVersion(version);
		files.add(pclbuz);
		
		// The key-return header is gated on the kr component id alone, with no companion common
		// files.
		GeneralCHeadCode kr = new GeneralCHeadCode(project);
		kr.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/kr.h"));
		kr.setGenerate(kr.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.kr"}));
		kr.setFileName("r_cg_kr");
		kr.setVersion(version);
		files.add(kr);
		
		// The DTC set adds its common source before its common header, the reverse of the other
		// blocks. All three DTC entries use the one dtc check.
		GeneralCHeadCode dtc = new GeneralCHeadCode(project);
		dtc.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/dtc.h"));
		dtc.setGenerate(dtc.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc"}));
		dtc.setFileName("r_cg_dtc");
		dtc.setVersion(version);
		files.add(dtc);
		
		GeneralCBodyCode dtc_common_c = new GeneralCBodyCode(project);
		dtc_common_c.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/dtc_common.c"));
		dtc_common_c.setGenerate(dtc_common_c.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc"}));
		dtc_common_c.setFileName("r_cg_dtc_common");
		dtc_common_c.setVersion(version);
		files.add(dtc_common_c);
		
		RL78F22EntryHeadCode dtc_common_h = new RL78F22EntryHeadCode(project);
		dtc_common_h.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/dtc_common.h"));
		dtc_common_h.setGenerate(dtc_common_h.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc"}));
		dtc_common_h.setFileName("r_cg_dtc_common");
		dtc_common_h.setVersion(version);
		files.add(dtc_common_h);

		// Gated on the uart component id only when its type is RLIN3. A uart of type UART instead
		// selects the SAU files above.
		GeneralCHeadCode rlin3 = new GeneralCHeadCode(project);
		rlin3.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/rlin3.h"));
		rlin3.setGenerate(rlin3.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "RLIN3"));
		rlin3.setFileName("r_cg_rlin3");
		rlin3.setVersion(version);
		files.add(rlin3);

		// RLIN3 common header and common source share the base name r_cg_rlin3_common and the same
		// RLIN3 type check.
		RL78F22EntryHeadCode rlin3_entry = new RL78F22EntryHeadCode(project);
		rlin3_entry.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/rlin3_common.h"));
		rlin3_entry.setGenerate(rlin3_entry.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "RLIN3"));
		rlin3_entry.setFileName("r_cg_rlin3_common");
		rlin3_entry.setVersion(version);
		files.add(rlin3_entry);

		GeneralCBodyCode rlin3_common_c = new GeneralCBodyCode(project);
		rlin3_common_c.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/rlin3_common.c"));
		rlin3_common_c.setGenerate(rlin3_common_c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "RLIN3"));
		rlin3_common_c.setFileName("r_cg_rlin3_common");
		rlin3_common_c.setVersion(version);
		files.add(rlin3_common_c);
		
		// Has no setGenerate call, so the entry header keeps GeneralCHeadCode's default generate
		// state, like the other ungated files.
		GeneralCHeadCode smc_entry = new GeneralCHeadCode(project);
		smc_entry.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/smc_entry.h"));
		smc_entry.setFileName("r_smc_entry");
		smc_entry.setVersion(version);
		files.add(smc_entry);

		// The A/D files are gated on three scan-mode component ids checked as one list: single
		// scan, continuous scan and group scan.
		GeneralCHeadCode ad = new GeneralCHeadCode(project);
		ad.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/ad.h"));
		ad.setGenerate(ad.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan", "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan", "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan"}));
		ad.setFileName("r_cg_ad");
		ad.setVersion(version);
		files.add(ad);

		// Same three A/D ids as r_cg_ad, so the header, common header and common source share one
		// rule.
		RL78F22EntryHeadCode ad_common = new RL78F22EntryHeadCode(project);
		ad_common.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/ad_common.h"));
		ad_common.setGenerate(ad_common.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan", "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan", "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan"}));
		ad_common.setFileName("r_cg_ad_common");
		ad_common.setVersion(version);
		files.add(ad_common);

		GeneralCBodyCode ad_common_c = new GeneralCBodyCode(project);
		ad_common_c.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F22/ad_common.c"));
		ad_common_c.setGenerate(ad_common_c.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan", "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan", "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan"}));
		ad_common_c.setFileName("r_cg_ad_common");
		ad_common_c.setVersion(version);
		files.add(ad_common_c);		
		// Every entry stays in the list, including those whose generate flag came out false. The
		// list is ordered exactly as built above, with the A/D files last.
		return files;
	}
	
	
	/**
	 * Looks up the id of the project's active toolchain. There are no null checks on the way. A
	 * null service entry, active configuration or toolchain raises a NullPointerException, either
	 * inside operation or when getId is called.
	 */
	protected String getToolchainId(final ISMCProject project){
		// An anonymous ServiceReader over IToolchainService. Its operation override receives the
		// service instance and returns the IToolchain that run hands back.
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain> (
		IToolchainService.class){
			// Captures project from the enclosing method, which is why that parameter is declared
			// final.
			protected IToolchain operation(IToolchainService service) {
				// Resolves the project's toolchain entry, then follows its active setting to the
				// concrete IToolchain.
				IToolchainServiceEntry entry = service.getServiceEntry(project);					
				return entry.getActive().getToolchain();
			}
		};		
		// run supplies the service to operation and returns its result. That result is
		// dereferenced right away, so a null return throws on the next line.
		IToolchain toolchain = getToolchain.run();
		// The returned id is the string that getFiles tests for the LLVM RL78 marker.
		String id = toolchain.getId();

		return id;
	}
}
