/*
 * Builds, for one project, the ordered list of C header and source file descriptors that the
 * RL78G24 code generator emits. getFiles creates one descriptor per template and points it at a
 * template entry in the RL78G24Utility bundle. It gives each descriptor an output base name and
 * the shared version string. For peripheral files it also sets a generate flag from checks on
 * which components, and which component types, the project uses. getToolchainId reads the
 * project's active toolchain id through a ServiceReader, and getFiles uses that id to decide
 * whether three interrupt-related files join the list; all descriptors go into one LinkedList, so
 * the returned order is the order of the add calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78g24.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78g24.RL78G24Utility;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Code generator building the list of source files for the RL78/G24.
 */
public class RL78G24CodeGenerator
	extends AbstractGenerator {

	/**
	 * Build the complete list of FileContents for each of the src files that
	 * the SWC module provides
	 * 
	 * @param project
	 *            the active project
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {
		// LinkedList keeps insertion order, so the sequence of add calls below is the sequence a
		// caller sees when it walks the result. Every descriptor built below is added whatever its
		// generate flag turns out to be: component checks change flags, never the list's length.
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		// get version
		String version = RL78G24Utility.getVersion();

		// the first two are common files(macrodriver and userdefine)
		GeneralCHeadCode macroHeader = new GeneralCHeadCode(project);
		// The macrodriver header gets no setGenerate call, so unlike the peripheral descriptors
		// below it is not tied to any component check and keeps whatever flag its class starts
		// with.
		macroHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/macrodriver.h"));
		macroHeader.setFileName("r_cg_macrodriver");
		// Every descriptor receives the same version string, read once before any descriptor is
		// built, so all files produced by one getFiles call carry a single version value.
		macroHeader.setVersion(version);
		// Added first, so macrodriver is always the head of the returned list, ahead of userdefine
		// and everything that depends on the toolchain or on components.
		files.add(macroHeader);

		// Like macrodriver, the userdefine header has no component condition; the two together
		// form the fixed prefix of the list on every toolchain.
		GeneralCHeadCode userHeader = new GeneralCHeadCode(project);
		userHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/userdefine.h"));
		userHeader.setFileName("r_cg_userdefine");
		userHeader.setVersion(version);
		// After this add the list holds two entries; on a matching toolchain the branch below
		// brings it to five before systeminit is appended.
		files.add(userHeader);

		// contains is a substring test, so any toolchain id that includes toolchain.llvmrl78
		// anywhere, with or without further segments before or after it, takes the branch below.
		// Resolving the id needs the project's active toolchain entry, because getToolchainId
		// dereferences it without a null check.
		String toolchainName = getToolchainId(project);
		// check llvm toolchain
		if (toolchainName.contains("toolchain.llvmrl78")) {

			// generate interrupt_handlers.h inthandler.c
			RL78G24GeneralHeadCode intHandlerHeader = new RL78G24GeneralHeadCode(project);
			// RL78G24GeneralHeadCode is used for the interrupt handler header rather than
			// GeneralCHeadCode. None of the three files in this branch has a component check, so
			// on a matching toolchain all three are listed between userdefine and systeminit.
			intHandlerHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/interrupt_handlers.h"));
			intHandlerHeader.setFileName("r_cg_interrupt_handlers");
			intHandlerHeader.setVersion(version);
			files.add(intHandlerHeader);

			GeneralCBodyCode intHandlerBody = new GeneralCBodyCode(project);
			// The handler source pairs with the handler header just above; both are added only on
			// the llvmrl78 branch, and a toolchain id without that substring leaves both out of
			// the list entirely.
			intHandlerBody.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/inthandler.c"));
			intHandlerBody.setFileName("r_cg_inthandler");
			intHandlerBody.setVersion(version);
			files.add(intHandlerBody);

			// check vect_table.c
			GeneralCBodyCode intVectorBody = new G24GeneralCBodyCode(project);
			// The vector table descriptor is built as G24GeneralCBodyCode but held in a
			// GeneralCBodyCode variable; the setter calls still dispatch to any overrides
			// G24GeneralCBodyCode defines, as Java virtual calls do.
			intVectorBody.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/vect_table.c"));
			intVectorBody.setFileName("r_cg_vect_table");
			intVectorBody.setVersion(version);
			// After this add, the branch has appended three entries, so the list holds
			// macrodriver, userdefine, the handlers header, the handler source and the vector
			// table, five in all.
			files.add(intVectorBody);
		}
		// check systeminit.c
		GeneralCBodyCode initBody = new GeneralCBodyCode(project);
		// systeminit is listed on every toolchain and has no component check. It lands third in
		// the list on other toolchains and sixth when the llvmrl78 branch ran.
		initBody.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/systeminit.c"));
		initBody.setFileName("r_cg_systeminit");
		initBody.setVersion(version);
		files.add(initBody);

		// check lvd.h
		GeneralCHeadCode lvdHeader = new GeneralCHeadCode(project);
		// From here on each peripheral gets a group of descriptors, usually a header, a common
		// header and a common source. Each member repeats the group's condition, evaluated on its
		// own descriptor, so the files of one peripheral are flagged together. For lvd the
		// condition is simply that the lvd component id is in use.
		lvdHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/lvd.h"));
		lvdHeader.setGenerate(lvdHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd" }));
		lvdHeader.setFileName("r_cg_lvd");
		lvdHeader.setVersion(version);
		files.add(lvdHeader);

		// check lvd_common.h
		RL78G24EntryHeadCode lvdCommonHeader = new RL78G24EntryHeadCode(project);
		// RL78G24EntryHeadCode renders this common header. Across the peripherals below, common
		// headers use either this class or RL78G24GeneralHeadCode, so swapping the class for one
		// peripheral changes which subclass's behaviour applies to that file only.
		lvdCommonHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/lvd_common.h"));
		lvdCommonHeader.setGenerate(lvdCommonHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd" }));
		lvdCommonHeader.setFileName("r_cg_lvd_common");
		lvdCommonHeader.setVersion(version);
		files.add(lvdCommonHeader);

		// check lvd_common.c
		GeneralCBodyCode lvdcommon = new GeneralCBodyCode(project);
		// The common header above and this source share the base name r_cg_lvd_common; they differ
		// only in template and descriptor class, so renaming one without the other splits the
		// pair.
		lvdcommon.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/lvd_common.c"));
		lvdcommon.setGenerate(lvdcommon
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd" }));
		lvdcommon.setFileName("r_cg_lvd_common");
		lvdcommon.setVersion(version);
		files.add(lvdcommon);

		// check lvd_common_user.c
		GeneralCBodyCode lvdcommonuser = new GeneralCBodyCode(project);
		// lvd and itl are the two groups that also list a common_user source. This one repeats the
		// single-id lvd condition, so all four lvd descriptors agree on their flag.
		lvdcommonuser.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/lvd_common_user.c"));
		lvdcommonuser.setGenerate(lvdcommonuser
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd" }));
		lvdcommonuser.setFileName("r_cg_lvd_common_user");
		lvdcommonuser.setVersion(version);
		files.add(lvdcommonuser);

		// check ad.h
		GeneralCHeadCode adHeader = new GeneralCHeadCode(project);
		// ad.h and ad_common.c are gated on the ad component id. The matching ad_common.h is added
		// much later, after the trx group, with the same condition, so only its list position
		// differs.
		adHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/ad.h"));
		adHeader.setGenerate(adHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad" }));
		adHeader.setFileName("r_cg_ad");
		adHeader.setVersion(version);
		files.add(adHeader);

		// check ad_common.c
		GeneralCBodyCode adcommonc = new GeneralCBodyCode(project);
		// The ad source uses the same single ad id as ad.h, so for a given project either both are
		// flagged or neither is.
		adcommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/ad_common.c"));
		adcommonc.setGenerate(adcommonc
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad" }));
		adcommonc.setFileName("r_cg_ad_common");
		adcommonc.setVersion(version);
		files.add(adcommonc);

		// check intc.h(pin intp)
		GeneralCHeadCode intpHeader = new GeneralCHeadCode(project);
		// The external interrupt header depends only on the intp component id and has no common
		// header or source, so one descriptor covers this peripheral.
		intpHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/intc.h"));
		intpHeader.setGenerate(intpHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp" }));
		intpHeader.setFileName("r_cg_intc");
		intpHeader.setVersion(version);
		files.add(intpHeader);

		// check sau.h
		GeneralCHeadCode sauHeader = new GeneralCHeadCode(project);
		// The sau files are wanted when any of three checks holds: the iicmaster component with
		// type IICmaster, the uart component with type UART, or the csi component in use. Java's
		// || stops at the first true operand; for example, a project whose UART-type check
		// succeeds never runs the csi check for this descriptor.
		sauHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/sau.h"));
		sauHeader.setGenerate(sauHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICmaster")
				|| sauHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "UART") || sauHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi" }));
		sauHeader.setFileName("r_cg_sau");
		sauHeader.setVersion(version);
		files.add(sauHeader);

		// check sau_common.h
		RL78G24GeneralHeadCode sauCommonHeader = new RL78G24GeneralHeadCode(project);
		sauCommonHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/sau_common.h"));
		// The same three-part condition is repeated for the common header so that it follows sau.h
		// exactly. All three sau copies must be edited together for the group's flags to stay in
		// step.
		sauCommonHeader.setGenerate(sauCommonHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICmaster")
				|| sauCommonHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "UART") || sauCommonHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi" }));
		sauCommonHeader.setFileName("r_cg_sau_common");
		sauCommonHeader.setVersion(version);
		files.add(sauCommonHeader);

		// check sau_common.c
		GeneralCBodyCode saucommonc = new GeneralCBodyCode(project);
		// Third copy of the sau condition, evaluated on the common source's own descriptor.
		saucommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/sau_common.c"));
		saucommonc.setGenerate(saucommonc.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICmaster")
				|| saucommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "UART") || saucommonc
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi" }));
		saucommonc.setFileName("r_cg_sau_common");
		saucommonc.setVersion(version);
		files.add(saucommonc);

		// check iica.h
		GeneralCHeadCode iicaHeader = new GeneralCHeadCode(project);
		// iica is selected by the iicaslave component in use or by the iicmaster component with
		// type IICAmaster. That type string differs from the IICmaster passed for sau, so the type
		// given with iicmaster decides which of the two groups it can flag.
		iicaHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/iica.h"));
		iicaHeader.setGenerate(iicaHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave" })
				|| iicaHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICAmaster"));
		iicaHeader.setFileName("r_cg_iica");
		iicaHeader.setVersion(version);
		files.add(iicaHeader);

		// check iica_common.h
		RL78G24EntryHeadCode iicaCommonHeader = new RL78G24EntryHeadCode(project);
		// Same two-part iica condition as iica.h, so the header, common header and common source
		// of this group are flagged together.
		iicaCommonHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/iica_common.h"));
		iicaCommonHeader.setGenerate(iicaCommonHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave" })
				|| iicaCommonHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICAmaster"));
		iicaCommonHeader.setFileName("r_cg_iica_common");
		iicaCommonHeader.setVersion(version);
		files.add(iicaCommonHeader);

		// check iica_common.c
		GeneralCBodyCode iicacommonc = new GeneralCBodyCode(project);
		// Third copy of the iica condition; the short-circuit means the iicmaster type check runs
		// only when no iicaslave component is found in use.
		iicacommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/iica_common.c"));
		iicacommonc.setGenerate(iicacommonc
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave" })
				|| iicacommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICAmaster"));
		iicacommonc.setFileName("r_cg_iica_common");
		iicacommonc.setVersion(version);
		files.add(iicacommonc);

		// check uarta.h
		GeneralCHeadCode uartaHeader = new GeneralCHeadCode(project);
		// The uarta group relies on the uart component with type UARTA, a different type string
		// from the UART that the sau condition tests.
		uartaHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/uarta.h"));
		uartaHeader.setGenerate(uartaHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "UARTA"));
		uartaHeader.setFileName("r_cg_uarta");
		uartaHeader.setVersion(version);
		files.add(uartaHeader);

		// check uarta_common.h
		GeneralCHeadCode uartaCommonHeader = new RL78G24GeneralHeadCode(project);
		// The variable is declared GeneralCHeadCode but holds an RL78G24GeneralHeadCode, so calls
		// made through it still reach that subclass's overrides.
		uartaCommonHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/uarta_common.h"));
		uartaCommonHeader.setGenerate(uartaCommonHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "UARTA"));
		uartaCommonHeader.setFileName("r_cg_uarta_common");
		uartaCommonHeader.setVersion(version);
		files.add(uartaCommonHeader);

		// check uarta_common.c
		GeneralCBodyCode uartacommonc = new GeneralCBodyCode(project);
		uartacommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/uarta_common.c"));
		uartacommonc.setGenerate(uartacommonc.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "UARTA"));
		uartacommonc.setFileName("r_cg_uarta_common");
		uartacommonc.setVersion(version);
		files.add(uartacommonc);

		// check tkb.h
		GeneralCHeadCode tkbHeader = new GeneralCHeadCode(project);
		// The tkb files follow the pwm component only with type TKB. pwm is also checked below
		// with TAU, TRG and TRD, so the type string passed with pwm decides which timer group a
		// pwm component can flag.
		tkbHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/tkb.h"));
		tkbHeader.setGenerate(tkbHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TKB"));
		tkbHeader.setFileName("r_cg_tkb");
		tkbHeader.setVersion(version);
		files.add(tkbHeader);

		// check tkb_common.h
		GeneralCHeadCode tkbCommonHeader = new RL78G24GeneralHeadCode(project);
		// Same TKB check as tkb.h; as with uarta_common.h, the declared type is GeneralCHeadCode
		// while the object is an RL78G24GeneralHeadCode.
		tkbCommonHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/tkb_common.h"));
		tkbCommonHeader.setGenerate(tkbCommonHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TKB"));
		tkbCommonHeader.setFileName("r_cg_tkb_common");
		tkbCommonHeader.setVersion(version);
		files.add(tkbCommonHeader);

		// check tkb_common.c
		GeneralCBodyCode tkbcommonc = new GeneralCBodyCode(project);
		tkbcommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/tkb_common.c"));
		tkbcommonc.setGenerate(tkbcommonc.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TKB"));
		tkbcommonc.setFileName("r_cg_tkb_common");
		tkbcommonc.setVersion(version);
		files.add(tkbcommonc);

		// check tau.h
		GeneralCHeadCode tauHeader = new GeneralCHeadCode(project);
		tauHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/tau.h"));
		// tau has the widest condition. It holds when checkComponentsInuse accepts the array of
		// frequencydivider, delaycount and pulseoutput, or when one of six components
		// (intervaltimer, pwm, square, highlowmeasure, inputpulint, extevtcount) passes the check
		// with type TAU. Whether the array check requires any or all of the ids is decided inside
		// checkComponentsInuse.
		tauHeader.setGenerate(tauHeader
				.checkComponentsInuse(new String[] {
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider",
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount",
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput" })
				|| tauHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "TAU")
				|| tauHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TAU")
				|| tauHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square", "TAU")
				|| tauHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure", "TAU")
				|| tauHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint", "TAU")
				|| tauHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount", "TAU"));
		tauHeader.setFileName("r_cg_tau");
		tauHeader.setVersion(version);
		files.add(tauHeader);

		// check tau_common.h
		RL78G24GeneralHeadCode tauCommonh = new RL78G24GeneralHeadCode(project);
		tauCommonh.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/tau_common.h"));
		// The same nine-operand condition is copied for the common header. The three tau
		// descriptors must keep identical lists, or the header and the common files would
		// disagree.
		tauCommonh.setGenerate(tauCommonh
				.checkComponentsInuse(new String[] {
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider",
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount",
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput" })
				|| tauCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "TAU")
				|| tauCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TAU")
				|| tauCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square", "TAU")
				|| tauCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure", "TAU")
				|| tauCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint", "TAU")
				|| tauCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount", "TAU"));
		tauCommonh.setFileName("r_cg_tau_common");
		tauCommonh.setVersion(version);
		files.add(tauCommonh);

		// check tau_common.c
		GeneralCBodyCode tauCommonc = new GeneralCBodyCode(project);
		tauCommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/tau_common.c"));
		// Third copy of the tau condition. Operand order only affects how many checks run before
		// one returns true, not the resulting flag.
		tauCommonc.setGenerate(tauCommonc
				.checkComponentsInuse(new String[] {
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider",
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount",
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput" })
				|| tauCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "TAU")
				|| tauCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TAU")
				|| tauCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square", "TAU")
				|| tauCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure", "TAU")
				|| tauCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint", "TAU")
				|| tauCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount", "TAU"));
		tauCommonc.setFileName("r_cg_tau_common");
		tauCommonc.setVersion(version);
		files.add(tauCommonc);

		// check trj.h
		GeneralCHeadCode trjHeader = new GeneralCHeadCode(project);
		trjHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/trj.h"));
		// trj is selected by five components with type TRJ, the same components that also appear
		// in the tau list with type TAU. An intervaltimer passed with TRJ can flag the trj files,
		// and one passed with TAU can flag the tau files.
		trjHeader.setGenerate(trjHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square", "TRJ")
				|| trjHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "TRJ")
				|| trjHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount", "TRJ")
				|| trjHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure", "TRJ")
				|| trjHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint", "TRJ"));
		trjHeader.setFileName("r_cg_trj");
		trjHeader.setVersion(version);
		files.add(trjHeader);

		// check trj_common.h
		RL78G24EntryHeadCode trjCommonh = new RL78G24EntryHeadCode(project);
		trjCommonh.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/trj_common.h"));
		// Same five TRJ checks as trj.h, built on RL78G24EntryHeadCode for the common header.
		trjCommonh.setGenerate(trjCommonh.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square", "TRJ")
				|| trjCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "TRJ")
				|| trjCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount", "TRJ")
				|| trjCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure", "TRJ")
				|| trjCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint", "TRJ"));
		trjCommonh.setFileName("r_cg_trj_common");
		trjCommonh.setVersion(version);
		files.add(trjCommonh);

		// check trj_common.c
		GeneralCBodyCode trjCommonc = new GeneralCBodyCode(project);
		trjCommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/trj_common.c"));
		// Third copy of the TRJ condition for the common source.
		trjCommonc.setGenerate(trjCommonc.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square", "TRJ")
				|| trjCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "TRJ")
				|| trjCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount", "TRJ")
				|| trjCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure", "TRJ")
				|| trjCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint", "TRJ"));
		trjCommonc.setFileName("r_cg_trj_common");
		trjCommonc.setVersion(version);
		files.add(trjCommonc);

		// check trg.h
		GeneralCHeadCode trgHeader = new GeneralCHeadCode(project);
		trgHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/trg.h"));
		// trg depends on inputcapture, outputcompare, pwm or phasecounting, each checked with type
		// TRG; any one passing check flags the group.
		trgHeader.setGenerate(trgHeader
				.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture", "TRG")
				|| trgHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare", "TRG")
				|| trgHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TRG")
				|| trgHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting", "TRG"));
		trgHeader.setFileName("r_cg_trg");
		trgHeader.setVersion(version);
		files.add(trgHeader);

		// check trg_common.h
		RL78G24EntryHeadCode trgCommonh = new RL78G24EntryHeadCode(project);
		trgCommonh.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/trg_common.h"));
		// Same four TRG checks as trg.h, evaluated on the common header's own descriptor.
		trgCommonh.setGenerate(trgCommonh
				.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture", "TRG")
				|| trgCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare", "TRG")
				|| trgCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TRG")
				|| trgCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting", "TRG"));
		trgCommonh.setFileName("r_cg_trg_common");
		trgCommonh.setVersion(version);
		files.add(trgCommonh);

		// check trg_common.c
		GeneralCBodyCode trgCommonc = new GeneralCBodyCode(project);
		trgCommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/trg_common.c"));
		// Third copy of the TRG condition.
		trgCommonc.setGenerate(trgCommonc
				.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture", "TRG")
				|| trgCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare", "TRG")
				|| trgCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TRG")
				|| trgCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting", "TRG"));

		trgCommonc.setFileName("r_cg_trg_common");
		trgCommonc.setVersion(version);
		files.add(trgCommonc);

		// check trd.h
		GeneralCHeadCode trdHeader = new GeneralCHeadCode(project);
		trdHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/trd.h"));
		// trd combines an array check on pwm3 and pwmopa with type-TRD checks on pwm, inputcapture
		// and outputcompare, so both component-only and type-qualified selections can flag it.
		trdHeader.setGenerate(trdHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3",
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa" })
				|| trdHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TRD")
				|| trdHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture", "TRD")
				|| trdHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare", "TRD"));
		trdHeader.setFileName("r_cg_trd");
		trdHeader.setVersion(version);
		files.add(trdHeader);

		// check trd_common.h
		RL78G24GeneralHeadCode trdCommonh = new RL78G24GeneralHeadCode(project);
		trdCommonh.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/trd_common.h"));
		// Same trd condition copied for the common header.
		trdCommonh.setGenerate(trdCommonh
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3",
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa" })
				|| trdCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TRD")
				|| trdCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture", "TRD")
				|| trdCommonh.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare", "TRD"));
		trdCommonh.setFileName("r_cg_trd_common");
		trdCommonh.setVersion(version);
		files.add(trdCommonh);

		// check trd_common.c
		GeneralCBodyCode trdCommonc = new GeneralCBodyCode(project);
		trdCommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/trd_common.c"));
		// Third copy of the trd condition for the common source.
		trdCommonc.setGenerate(trdCommonc
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3",
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa" })
				|| trdCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TRD")
				|| trdCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture", "TRD")
				|| trdCommonc.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare", "TRD"));
		trdCommonc.setFileName("r_cg_trd_common");
		trdCommonc.setVersion(version);
		files.add(trdCommonc);

		// check trx.h
		GeneralCHeadCode trxHeader = new GeneralCHeadCode(project);
		trxHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/trx.h"));
		// trx depends only on inputcapture with type TRX. Together with the trg and trd checks,
		// inputcapture can flag three timer groups depending on the type string.
		trxHeader.setGenerate(trxHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture", "TRX"));
		trxHeader.setFileName("r_cg_trx");
		trxHeader.setVersion(version);
		files.add(trxHeader);

		// check trx_common.h
		RL78G24EntryHeadCode trxCommonh = new RL78G24EntryHeadCode(project);
		trxCommonh.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/trx_common.h"));
		trxCommonh.setGenerate(trxCommonh.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture", "TRX"));
		trxCommonh.setFileName("r_cg_trx_common");
		trxCommonh.setVersion(version);
		files.add(trxCommonh);

		// check trx_common.c
		GeneralCBodyCode trxCommonc = new GeneralCBodyCode(project);
		trxCommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/trx_common.c"));
		trxCommonc.setGenerate(trxCommonc.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture", "TRX"));
		trxCommonc.setFileName("r_cg_trx_common");
		trxCommonc.setVersion(version);
		files.add(trxCommonc);

		// check ad_common.h
		RL78G24EntryHeadCode adcommonh = new RL78G24EntryHeadCode(project);
		// ad_common.h sits here, after the trx group, rather than beside ad.h and ad_common.c. It
		// uses the same ad condition, so this placement changes list order and nothing else.
		adcommonh.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/ad_common.h"));
		adcommonh.setGenerate(adcommonh
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad" }));
		adcommonh.setFileName("r_cg_ad_common");
		adcommonh.setVersion(version);
		files.add(adcommonh);

		// check pgacmp.h
		GeneralCHeadCode compHeader = new GeneralCHeadCode(project);
		// The output base name r_cg_pgacomp is spelled differently from the template name
		// pgacmp.h. This group is gated on the comparator component; the same templates and output
		// names appear again further down, gated on pga.
		compHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/pgacmp.h"));
		compHeader.setGenerate(compHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator" }));
		compHeader.setFileName("r_cg_pgacomp");
		compHeader.setVersion(version);
		files.add(compHeader);

		// check pgacmp_common.c
		GeneralCBodyCode compcommonc = new GeneralCBodyCode(project);
		compcommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/pgacmp_common.c"));
		compcommonc.setGenerate(compcommonc
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator" }));
		compcommonc.setFileName("r_cg_pgacomp_common");
		compcommonc.setVersion(version);
		files.add(compcommonc);

		// check pgacmp_common.h
		RL78G24GeneralHeadCode compcommonh = new RL78G24GeneralHeadCode(project);
		compcommonh.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/pgacmp_common.h"));
		// Common header for the comparator group, gated on the same single comparator id as its
		// two siblings.
		compcommonh.setGenerate(compcommonh
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator" }));
		compcommonh.setFileName("r_cg_pgacomp_common");
		compcommonh.setVersion(version);
		files.add(compcommonh);

		// check port.h
		GeneralCHeadCode portHeader = new GeneralCHeadCode(project);
		// port contributes one header only, with no common files, gated on the port component id.
		portHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/port.h"));
		portHeader.setGenerate(portHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port" }));
		portHeader.setFileName("r_cg_port");
		portHeader.setVersion(version);
		files.add(portHeader);

		// check rtc.h
		GeneralCHeadCode rtcHeader = new GeneralCHeadCode(project);
		// The rtc group of header, common header and common source shares the single rtc id
		// condition.
		rtcHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/rtc.h"));
		rtcHeader.setGenerate(rtcHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc" }));
		rtcHeader.setFileName("r_cg_rtc");
		rtcHeader.setVersion(version);
		files.add(rtcHeader);

		// check rtc_common.h
		RL78G24EntryHeadCode rtcCommonh = new RL78G24EntryHeadCode(project);
		rtcCommonh.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/rtc_common.h"));
		rtcCommonh.setGenerate(rtcCommonh
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc" }));
		rtcCommonh.setFileName("r_cg_rtc_common");
		rtcCommonh.setVersion(version);
		files.add(rtcCommonh);

		// check rtc_common.c
		GeneralCBodyCode rtcCommonc = new GeneralCBodyCode(project);
		rtcCommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/rtc_common.c"));
		rtcCommonc.setGenerate(rtcCommonc
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc" }));
		rtcCommonc.setFileName("r_cg_rtc_common");
		rtcCommonc.setVersion(version);
		files.add(rtcCommonc);

		// check wdt.h
		GeneralCHeadCode wdtHeader = new GeneralCHeadCode(project);
		// wdt contributes one header only, gated on the wdt component id.
		wdtHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/wdt.h"));
		wdtHeader.setGenerate(wdtHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt" }));
		wdtHeader.setFileName("r_cg_wdt");
		wdtHeader.setVersion(version);
		files.add(wdtHeader);

		// check itl.h
		GeneralCHeadCode itlHeader = new GeneralCHeadCode(project);
		itlHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/itl.h"));
		// itl relies on intervaltimer with type ITL. Together with the TAU and TRJ checks above,
		// intervaltimer has three possible targets chosen by type string.
		itlHeader.setGenerate(itlHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "ITL"));
		itlHeader.setFileName("r_cg_itl");
		itlHeader.setVersion(version);
		files.add(itlHeader);

		// check itl_common.h
		GeneralCHeadCode itlcommonHeader = new RL78G24GeneralHeadCode(project);
		// Common header for itl, built as RL78G24GeneralHeadCode behind a GeneralCHeadCode
		// variable.
		itlcommonHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/itl_common.h"));
		itlcommonHeader.setGenerate(itlcommonHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "ITL"));
		itlcommonHeader.setFileName("r_cg_itl_common");
		itlcommonHeader.setVersion(version);
		files.add(itlcommonHeader);

		// check itl_common.c
		GeneralCBodyCode itlcommonC = new GeneralCBodyCode(project);
		itlcommonC.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/itl_common.c"));
		itlcommonC.setGenerate(itlcommonHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "ITL"));
		itlcommonC.setFileName("r_cg_itl_common");
		itlcommonC.setVersion(version);
		files.add(itlcommonC);

		// check itl_common_user.c
		GeneralCBodyCode itlcommonUserC = new GeneralCBodyCode(project);
		itlcommonUserC.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/itl_common_user.c"));
		itlcommonUserC.setGenerate(itlcommonHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "ITL"));
		itlcommonUserC.setFileName("r_cg_itl_common_user");
		itlcommonUserC.setVersion(version);
		files.add(itlcommonUserC);

		// check remc.h
		GeneralCHeadCode remcHeader = new GeneralCHeadCode(project);
		remcHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/remc.h"));
		// The remc group of three descriptors shares the single remc id condition.
		remcHeader.setGenerate(remcHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc" }));
		remcHeader.setFileName("r_cg_remc");
		remcHeader.setVersion(version);
		files.add(remcHeader);

		// check remc_common.h
		RL78G24EntryHeadCode remcCommonh = new RL78G24EntryHeadCode(project);
		remcCommonh.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/remc_common.h"));
		remcCommonh.setGenerate(remcCommonh
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc" }));
		remcCommonh.setFileName("r_cg_remc_common");
		remcCommonh.setVersion(version);
		files.add(remcCommonh);

		// check remc_common.c
		GeneralCBodyCode remcCommonc = new GeneralCBodyCode(project);
		remcCommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/remc_common.c"));
		remcCommonc.setGenerate(remcCommonc
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc" }));
		remcCommonc.setFileName("r_cg_remc_common");
		remcCommonc.setVersion(version);
		files.add(remcCommonc);

		// check pclbuz.h
		GeneralCHeadCode pclbuzHeader = new GeneralCHeadCode(project);
		// pclbuz contributes one header only, gated on the pclbuz component id.
		pclbuzHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/pclbuz.h"));
		pclbuzHeader.setGenerate(pclbuzHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz" }));
		pclbuzHeader.setFileName("r_cg_pclbuz");
		pclbuzHeader.setVersion(version);
		files.add(pclbuzHeader);

		// check da.h
		GeneralCHeadCode daHeader = new GeneralCHeadCode(project);
		// The da group of header, common header and common source shares the single da id
		// condition.
		daHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/da.h"));
		daHeader.setGenerate(daHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da" }));
		daHeader.setFileName("r_cg_da");
		daHeader.setVersion(version);
		files.add(daHeader);

		// check da_common.h
		GeneralCHeadCode daCommonh = new RL78G24GeneralHeadCode(project);
		daCommonh.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/da_common.h"));
		daCommonh.setGenerate(daCommonh
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da" }));
		daCommonh.setFileName("r_cg_da_common");
		daCommonh.setVersion(version);
		files.add(daCommonh);

		// check da_common.c
		GeneralCBodyCode daCommonc = new GeneralCBodyCode(project);
		daCommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/da_common.c"));
		daCommonc.setGenerate(daCommonc
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da" }));
		daCommonc.setFileName("r_cg_da_common");
		daCommonc.setVersion(version);
		files.add(daCommonc);

		// check kr.h
		GeneralCHeadCode krHeader = new GeneralCHeadCode(project);
		// kr contributes one header only, gated on the kr component id.
		krHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/kr.h"));
		krHeader.setGenerate(krHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.kr" }));
		krHeader.setFileName("r_cg_kr");
		krHeader.setVersion(version);
		files.add(krHeader);

		// check dtc.h
		GeneralCHeadCode dtcHeader = new GeneralCHeadCode(project);
		// The dtc group of header, common source and common header shares the single dtc id
		// condition; here the common source is added before the common header.
		dtcHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/dtc.h"));
		dtcHeader.setGenerate(dtcHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc" }));
		dtcHeader.setFileName("r_cg_dtc");
		dtcHeader.setVersion(version);
		files.add(dtcHeader);

		// check dtc_common.c
		GeneralCBodyCode dtccommonc = new GeneralCBodyCode(project);
		dtccommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/dtc_common.c"));
		dtccommonc.setGenerate(dtccommonc
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc" }));
		dtccommonc.setFileName("r_cg_dtc_common");
		dtccommonc.setVersion(version);
		files.add(dtccommonc);

		// check dtc_common.h
		RL78G24EntryHeadCode dtccommonh = new RL78G24EntryHeadCode(project);
		dtccommonh.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/dtc_common.h"));
		dtccommonh.setGenerate(dtccommonh
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc" }));
		dtccommonh.setFileName("r_cg_dtc_common");
		dtccommonh.setVersion(version);
		files.add(dtccommonh);

		// check elc.h
		GeneralCHeadCode elcHeader = new GeneralCHeadCode(project);
		// elc contributes one header only, gated on the elc component id.
		elcHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/elc.h"));
		elcHeader.setGenerate(elcHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc" }));
		elcHeader.setFileName("r_cg_elc");
		elcHeader.setVersion(version);
		files.add(elcHeader);

		// check pgacmp.h (pga)
		GeneralCHeadCode pgaHeader = new GeneralCHeadCode(project);
		// Second use of the pgacmp.h template and the r_cg_pgacomp name, gated on the pga
		// component instead of comparator. When both components are in use, the list carries two
		// flagged descriptors with the same output name; what happens then is decided by whatever
		// consumes the list.
		pgaHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/pgacmp.h"));
		pgaHeader.setGenerate(pgaHeader
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pga" }));
		pgaHeader.setFileName("r_cg_pgacomp");
		pgaHeader.setVersion(version);
		files.add(pgaHeader);

		// check pgacmp_common.c
		GeneralCBodyCode pgacommonc = new GeneralCBodyCode(project);
		// Same pga gate as the pga header; shares its template and output name with the comparator
		// common source added earlier.
		pgacommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/pgacmp_common.c"));
		pgacommonc.setGenerate(pgacommonc
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pga" }));
		pgacommonc.setFileName("r_cg_pgacomp_common");
		pgacommonc.setVersion(version);
		files.add(pgacommonc);

		// check pgacmp_common.h (pga)
		RL78G24GeneralHeadCode pgacommonh = new RL78G24GeneralHeadCode(project);
		pgacommonh.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/pgacmp_common.h"));
		pgacommonh.setGenerate(pgacommonh
				.checkComponentsInuse(new String[] { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pga" }));
		pgacommonh.setFileName("r_cg_pgacomp_common");
		pgacommonh.setVersion(version);
		files.add(pgacommonh);

		// check dali.h
		GeneralCHeadCode daliHeader = new GeneralCHeadCode(project);
		daliHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/dali.h"));
		// dali holds when either dalicontroldevices or dalicontrolgear passes the check with type
		// DALI.
		daliHeader.setGenerate(daliHeader
				.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.dalicontroldevices", "DALI")
				|| daliHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.dalicontrolgear", "DALI"));
		daliHeader.setFileName("r_cg_dali");
		daliHeader.setVersion(version);
		files.add(daliHeader);

		// check dali_common.h
		RL78G24EntryHeadCode DALICommonHeader = new RL78G24EntryHeadCode(project);
		DALICommonHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/dali_common.h"));
		DALICommonHeader.setGenerate(DALICommonHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.dalicontroldevices", "DALI")
				|| daliHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.dalicontrolgear", "DALI"));
		DALICommonHeader.setFileName("r_cg_dali_common");
		DALICommonHeader.setVersion(version);
		files.add(DALICommonHeader);

		// check dali_common.c
		GeneralCBodyCode dalicommonc = new GeneralCBodyCode(project);
		dalicommonc.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/dali_common.c"));
		dalicommonc.setGenerate(dalicommonc
				.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.dalicontroldevices", "DALI")
				|| daliHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.dalicontrolgear", "DALI"));

		dalicommonc.setFileName("r_cg_dali_common");
		dalicommonc.setVersion(version);
		files.add(dalicommonc);

		// gen global entry
		GeneralCHeadCode entryHeader = new GeneralCHeadCode(project);
		// The global entry header is added last and has no component check, so it follows every
		// peripheral descriptor in the returned order.
		entryHeader.setTempleate(RL78G24Utility.getBundle().getEntry("resource/template/smc_entry.h"));
		entryHeader.setFileName("r_smc_entry");
		entryHeader.setVersion(version);
		files.add(entryHeader);

		// The result is the LinkedList built above: 69 entries on most toolchains and 72 when the
		// llvmrl78 branch ran. Which components are in use changes only the generate flags, never
		// the count.
		return files;
	}

	/**
	 * getToolchainId.
	 * 
	 * @param project
	 *            current project
	 * @return the id of the project's active toolchain
	 */
	protected String getToolchainId(final ISMCProject project) {
		// The anonymous ServiceReader subclass is the only code here that touches
		// IToolchainService. project is declared final so that the inner class can read it inside
		// operation.
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {

			/**
			 * operation.
			 * 
			 * @see com.velrator.smc.tools.swcomponent.utility.ServiceReader
			 */
			@Override
			protected IToolchain operation(IToolchainService service) {
				// Looks up the project's service entry, then its active item, then that item's
				// toolchain. Each step is dereferenced directly, so the project must have a
				// service entry with an active toolchain for this to return.
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};

		// The value from run() is used directly and getId is called on it without a null check, so
		// run() must yield a toolchain.
		IToolchain toolchain = getToolchain.run();
		// This id is the string that getFiles searches for the toolchain.llvmrl78 substring.
		String id = toolchain.getId();
		return id;
	}

	/**
	 * getAdapter returns null for every requested adapter class, so this generator supplies no
	 * adapters to callers.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
