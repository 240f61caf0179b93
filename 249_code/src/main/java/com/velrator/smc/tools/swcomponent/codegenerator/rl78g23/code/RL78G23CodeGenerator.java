/*
 * Builds the list of C header and source files that are rendered from bundle templates for an
 * RL78/G23 project. Each file object gets a template entry from the RL78G23Utility bundle, an
 * output base name and one shared version string, and most also get a generate flag computed from
 * which peripheral components the project uses. The interrupt handler and vector table files are
 * added only when the project's active toolchain id matches an LLVM RL78 id, which getToolchainId
 * reads through the toolchain service. The finished collection is returned to AbstractGenerator;
 * rendering and writing the files happen outside this method.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78g23.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78g23.RL78G23Utility;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Code generator for the RL78/G23 device that supplies AbstractGenerator with its set of template
 * files and offers no adapters.
 */
public class RL78G23CodeGenerator extends AbstractGenerator
{

	/**
	 * Builds a new list on each call, adding files in a fixed order, and returns it. Every file
	 * object is added whether or not it will be generated. The generate flag decides that, so
	 * callers see the full set with some files switched off.
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(final ISMCProject project)
	{

		// A LinkedList keeps insertion order, so the returned collection lists files in the order
		// they are added below.
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		// Read once and passed to every file, so all generated files carry the same version
		// string.
		String version = RL78G23Utility.getVersion();

		// No setGenerate call is made for this header, the user header, the system init source or
		// the entry header, so their generate flag keeps the default from their class.
		GeneralCHeadCode macroHeader = new GeneralCHeadCode(project);
		macroHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/macrodriver.h"));
		macroHeader.setFileName("r_cg_macrodriver");
		macroHeader.setVersion(version);
		files.add(macroHeader);

		GeneralCHeadCode userHeader = new GeneralCHeadCode(project);
		userHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/userdefine.h"));
		userHeader.setFileName("r_cg_userdefine");
		userHeader.setVersion(version);
		files.add(userHeader);
		
		// interrupt handler and vector table files are only generated for the LLVM toolchain
		String toolchainName = this.getToolchainId(project);
		// The toolchain id is matched by substring, so any id that contains this text selects the
		// LLVM branch. Any other id skips all three interrupt-related files and goes straight to
		// the system init source.
		if (toolchainName.contains("toolchain.llvmrl78")) {
			
			// The interrupt handler header uses the RL78/G23-specific head code class rather than
			// GeneralCHeadCode, so its rendering can differ from the plain headers.
			RL78G23GeneralHeadCode intHandlerHeader = new RL78G23GeneralHeadCode(project);
			intHandlerHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/interrupt_handlers.h"));
			intHandlerHeader.setFileName("r_cg_interrupt_handlers");
			intHandlerHeader.setVersion(version);
			files.add(intHandlerHeader);

			GeneralCBodyCode intHandlerBody = new GeneralCBodyCode(project);
			intHandlerBody.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/inthandler.c"));
			intHandlerBody.setFileName("r_cg_inthandler");
			intHandlerBody.setVersion(version);
			files.add(intHandlerBody);

			// The variable is typed as GeneralCBodyCode but holds a G23GeneralCBodyCode, so any
			// overridden behaviour of that subtype applies to the vector table source.
			GeneralCBodyCode intVectorBody = new G23GeneralCBodyCode(project);
			intVectorBody.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/vect_table.c"));
			intVectorBody.setFileName("r_cg_vect_table");
			intVectorBody.setVersion(version);
			files.add(intVectorBody);
		}

		GeneralCBodyCode initBody = new GeneralCBodyCode(project);
		initBody.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/systeminit.c"));
		initBody.setFileName("r_cg_systeminit");
		initBody.setVersion(version);
		files.add(initBody);

		//for LVD
		GeneralCHeadCode lvdHeader = new GeneralCHeadCode(project);
		lvdHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/lvd.h"));

		// The generate flag is computed once, here, from the components in use at the time
		// getFiles runs; a later change to the project's components is only seen on the next call.
		lvdHeader.setGenerate(lvdHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd", }));
		lvdHeader.setFileName("r_cg_lvd");
		lvdHeader.setVersion(version);
		files.add(lvdHeader);
		
		// The LVD common header uses the entry head code class, while the LVD header above uses
		// GeneralCHeadCode, so the two headers are built by different code classes.
		RL78G23EntryHeadCode lvdCommonHeader = new RL78G23EntryHeadCode(project);
		lvdCommonHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/lvd_common.h"));

		lvdCommonHeader.setGenerate(lvdCommonHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd", }));
		lvdCommonHeader.setFileName("r_cg_lvd_common");
		lvdCommonHeader.setVersion(version);
		files.add(lvdCommonHeader);
		
		// Shares the base name r_cg_lvd_common with the header above; the two are told apart only
		// by being head code and body code objects.
		GeneralCBodyCode lvdcommon = new GeneralCBodyCode(project);
		lvdcommon.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/lvd_common.c"));

		lvdcommon.setGenerate(lvdcommon.checkComponentsInuse(new String[]
				{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd" }));
		lvdcommon.setFileName("r_cg_lvd_common");
		lvdcommon.setVersion(version);
		files.add(lvdcommon);
		
		// All four LVD files check the same single component id, so they are generated together or
		// not at all.
		GeneralCBodyCode lvdcommonuser = new GeneralCBodyCode(project);
		lvdcommonuser.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/lvd_common_user.c"));

		lvdcommonuser.setGenerate(lvdcommonuser.checkComponentsInuse(new String[]
				{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd" }));
		lvdcommonuser.setFileName("r_cg_lvd_common_user");
		lvdcommonuser.setVersion(version);
		files.add(lvdcommonuser);

		//for AD

		GeneralCHeadCode adHeader = new GeneralCHeadCode(project);
		adHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/ad.h"));

		// The AD header and AD common source are enabled by the same AD component check as the AD
		// common header that is added further down, after the TAU files.
		adHeader.setGenerate(adHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad", }));
		adHeader.setFileName("r_cg_ad");
		adHeader.setVersion(version);
		files.add(adHeader);

		GeneralCBodyCode adcommonc = new GeneralCBodyCode(project);
		adcommonc.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/ad_common.c"));

		adcommonc.setGenerate(adcommonc.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad", }));
		adcommonc.setFileName("r_cg_ad_common");
		adcommonc.setVersion(version);
		files.add(adcommonc);

		//for intp;

		GeneralCHeadCode intpHeader = new GeneralCHeadCode(project);
		intpHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/intc.h"));

		// Only the interrupt controller header is produced for INTP; no common header or source is
		// added for it in this method.
		intpHeader.setGenerate(intpHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp", }));
		intpHeader.setFileName("r_cg_intc");
		intpHeader.setVersion(version);
		files.add(intpHeader);

		//for sau
		GeneralCHeadCode sauHeader = new GeneralCHeadCode(project);
		sauHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/sau.h"));

		// The flag is true if any one of three checks passes: the IIC master component with type
		// IICmaster, the UART component with type UART, or the CSI component in any form. Because
		// of the short-circuiting ||, later checks run only while the earlier ones are false.
		sauHeader
		        .setGenerate(sauHeader.checkComponentTypeInuse(
		        		"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICmaster")
		                || sauHeader.checkComponentTypeInuse(
		                		"com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart",
		                        "UART")
		                || sauHeader.checkComponentsInuse(new String[]
		                { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi", }));
		sauHeader.setFileName("r_cg_sau");
		sauHeader.setVersion(version);
		files.add(sauHeader);
		
		//for sau for G23
		RL78G23GeneralHeadCode sauCommonHeader = new RL78G23GeneralHeadCode(project);
		// The SAU common header is built with the G23 head code class but uses the same three-way
		// condition as the SAU header.
		sauCommonHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/sau_common.h"));

		// Repeats the condition from the SAU header, so the SAU header, common header and common
		// source are switched on and off together.
		sauCommonHeader
		        .setGenerate(sauCommonHeader.checkComponentTypeInuse(
		        		"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICmaster")
		                || sauCommonHeader.checkComponentTypeInuse(
		                		"com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart",
		                        "UART")
		                || sauCommonHeader.checkComponentsInuse(new String[]
		                { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi", }));
		sauCommonHeader.setFileName("r_cg_sau_common");
		sauCommonHeader.setVersion(version);
		files.add(sauCommonHeader);

		GeneralCBodyCode saucommonc = new GeneralCBodyCode(project);
		saucommonc.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/sau_common.c"));

		// Third copy of the SAU condition; a change to which components need SAU must be made in
		// all three places to keep the header and source in step.
		saucommonc
		        .setGenerate(saucommonc.checkComponentTypeInuse(
		        		"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICmaster")
		                || saucommonc.checkComponentTypeInuse(
		                		"com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart",
		                        "UART")
		                || saucommonc.checkComponentsInuse(new String[]
		        		                { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi", }));
		saucommonc.setFileName("r_cg_sau_common");
		saucommonc.setVersion(version);
		files.add(saucommonc);
		
		//for iica
		GeneralCHeadCode iicaHeader = new GeneralCHeadCode(project);
		iicaHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/iica.h"));

		// The IIC master component is checked here with the type IICAmaster, while the SAU files
		// check it with IICmaster. Which type string the check accepts decides whether a master
		// produces the IICA files or the SAU files. The IICA slave component counts in any form.
		iicaHeader.setGenerate(iicaHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave" })

				|| iicaHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICAmaster"));
		iicaHeader.setFileName("r_cg_iica");
		iicaHeader.setVersion(version);
		files.add(iicaHeader);
		
		// The IICA common header uses the entry head code class and the same slave-or-IICAmaster
		// condition as the IICA header.
		RL78G23EntryHeadCode iicaCommonHeader = new RL78G23EntryHeadCode(project);
		iicaCommonHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/iica_common.h"));

		iicaCommonHeader.setGenerate(iicaCommonHeader.checkComponentsInuse(new String[]
				{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave" })

				|| iicaCommonHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICAmaster"));
		iicaCommonHeader.setFileName("r_cg_iica_common");
		iicaCommonHeader.setVersion(version);
		files.add(iicaCommonHeader);

		GeneralCBodyCode iicacommonc = new GeneralCBodyCode(project);
		iicacommonc.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/iica_common.c"));

		// Same condition as the two IICA headers, so the IICA source is generated exactly when
		// they are.
		iicacommonc.setGenerate(iicacommonc.checkComponentsInuse(new String[]
				{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave" })
		|| iicacommonc.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICAmaster"));
		iicacommonc.setFileName("r_cg_iica_common");
		iicacommonc.setVersion(version);
		files.add(iicacommonc);

		//for uarta
		GeneralCHeadCode uartaHeader = new GeneralCHeadCode(project);
		uartaHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/uarta.h"));

		// The UART component is checked with type UARTA, in contrast to the type UART check in the
		// SAU conditions. The same component id can therefore enable either the SAU files or the
		// UARTA files, depending on which type string the check accepts.
		uartaHeader.setGenerate(uartaHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "UARTA"));
		uartaHeader.setFileName("r_cg_uarta");
		uartaHeader.setVersion(version);
		files.add(uartaHeader);
		
		// Declared as GeneralCHeadCode but built as the G23 head code class, so the subtype's
		// behaviour applies to this header.
		GeneralCHeadCode uartaCommonHeader = new RL78G23GeneralHeadCode(project);
		uartaCommonHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/uarta_common.h"));

		uartaCommonHeader.setGenerate(uartaCommonHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "UARTA"));
		uartaCommonHeader.setFileName("r_cg_uarta_common");
		uartaCommonHeader.setVersion(version);
		files.add(uartaCommonHeader);

		GeneralCBodyCode uartacommonc = new GeneralCBodyCode(project);
		uartacommonc.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/uarta_common.c"));

		uartacommonc.setGenerate(uartacommonc.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "UARTA"));
		uartacommonc.setFileName("r_cg_uarta_common");
		uartacommonc.setVersion(version);
		files.add(uartacommonc);
		//for tau
		GeneralCHeadCode tauHeader = new GeneralCHeadCode(project);
		tauHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/tau.h"));

		// TAU files are enabled if any of eight timer-style components is in use, or if the
		// interval timer component matches type TAU. The same interval timer id with type ITL
		// drives the ITL files further down.
		tauHeader.setGenerate(tauHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput" })

				|| tauHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "TAU"));
		tauHeader.setFileName("r_cg_tau");
		tauHeader.setVersion(version);
		files.add(tauHeader);
		
		RL78G23GeneralHeadCode tauCommonh = new RL78G23GeneralHeadCode(project);
		tauCommonh.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/tau_common.h"));

		// The flag for the TAU common header is computed through the tauHeader object rather than
		// tauCommonh. Both calls receive the same component ids and type, so the condition matches
		// the TAU header's.
		tauCommonh.setGenerate(tauHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput" })

				|| tauHeader.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "TAU"));
		tauCommonh.setFileName("r_cg_tau_common");
		tauCommonh.setVersion(version);
		files.add(tauCommonh);
		
		GeneralCBodyCode tauCommonc = new GeneralCBodyCode(project);
		tauCommonc.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/tau_common.c"));

		// Also evaluated on tauHeader with the same eight ids and TAU type; editing the list of
		// TAU components means changing it in all three TAU blocks.
		tauCommonc.setGenerate(tauHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure",
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput" })

    					|| tauHeader.checkComponentTypeInuse(
    							"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "TAU"));
		tauCommonc.setFileName("r_cg_tau_common");
		tauCommonc.setVersion(version);
		files.add(tauCommonc);
		
		// The AD common header is added here rather than beside the other AD files. It uses the
		// entry head code class with the same single AD component check.
		RL78G23EntryHeadCode adcommonh = new RL78G23EntryHeadCode(project);
		adcommonh.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/ad_common.h"));

		adcommonh.setGenerate(adcommonh.checkComponentsInuse(new String[]
				{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad"}));
		adcommonh.setFileName("r_cg_ad_common");
		adcommonh.setVersion(version);
		files.add(adcommonh);
		//for comp
		GeneralCHeadCode compHeader = new GeneralCHeadCode(project);
		compHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/comp.h"));

		// Comparator header, common source and common header all depend on the one comparator
		// component id.
		compHeader
		        .setGenerate(compHeader.checkComponentsInuse(new String[]
		        { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator" }));
		compHeader.setFileName("r_cg_comp");
		compHeader.setVersion(version);
		files.add(compHeader);

		GeneralCBodyCode compcommonc = new GeneralCBodyCode(project);
		compcommonc.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/comp_common.c"));

		compcommonc
		        .setGenerate(compcommonc.checkComponentsInuse(new String[]
		        { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator" }));
		compcommonc.setFileName("r_cg_comp_common");
		compcommonc.setVersion(version);
		files.add(compcommonc);
		
		// The comparator common header uses the G23 head code class, and its base name matches the
		// common source above.
		RL78G23GeneralHeadCode compcommonh = new RL78G23GeneralHeadCode(project);
		compcommonh.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/comp_common.h"));

		compcommonh
		        .setGenerate(compcommonh.checkComponentsInuse(new String[]
		        { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator" }));
		compcommonh.setFileName("r_cg_comp_common");
		compcommonh.setVersion(version);
		files.add(compcommonh);
		//for port;

		GeneralCHeadCode portHeader = new GeneralCHeadCode(project);
		portHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/port.h"));

		// Only a header is produced for the port component; no common files are added for it.
		portHeader.setGenerate(portHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port", }));
		portHeader.setFileName("r_cg_port");
		portHeader.setVersion(version);
		files.add(portHeader);

		
		//for rtc:
		GeneralCHeadCode rtcHeader = new GeneralCHeadCode(project);
		rtcHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/rtc.h"));

		// The RTC header, entry-style common header and common source all check the same RTC
		// component id.
		rtcHeader.setGenerate(rtcHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc", }));
		rtcHeader.setFileName("r_cg_rtc");
		rtcHeader.setVersion(version);
		files.add(rtcHeader);
		
		RL78G23EntryHeadCode rtcCommonh = new RL78G23EntryHeadCode(project);
		rtcCommonh.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/rtc_common.h"));

		// Uses the entry head code class, like the LVD, IICA, AD, REMC and DTC common headers.
		rtcCommonh.setGenerate(rtcCommonh.checkComponentsInuse(new String[]
				{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc", }));
		rtcCommonh.setFileName("r_cg_rtc_common");
		rtcCommonh.setVersion(version);
		files.add(rtcCommonh);
		
		GeneralCBodyCode rtcCommonc = new GeneralCBodyCode(project);
		rtcCommonc.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/rtc_common.c"));

		rtcCommonc.setGenerate(rtcCommonc.checkComponentsInuse(new String[]
				{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc", }));
		rtcCommonc.setFileName("r_cg_rtc_common");
		rtcCommonc.setVersion(version);
		files.add(rtcCommonc);
		//for wdt;

		GeneralCHeadCode wdtHeader = new GeneralCHeadCode(project);
		wdtHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/wdt.h"));

		wdtHeader.setGenerate(wdtHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt", }));
		wdtHeader.setFileName("r_cg_wdt");
		wdtHeader.setVersion(version);
		files.add(wdtHeader);

		//for itl;

		GeneralCHeadCode itlHeader = new GeneralCHeadCode(project);
		itlHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/itl.h"));

		// Enabled only when the interval timer component matches type ITL, so a TAU-typed interval
		// timer does not produce ITL files.
		itlHeader.setGenerate(itlHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "ITL"));
		itlHeader.setFileName("r_cg_itl");
		itlHeader.setVersion(version);
		files.add(itlHeader);
		
		// Declared as GeneralCHeadCode but built as the G23 head code class, like the UARTA and DA
		// common headers.
		GeneralCHeadCode itlcommonHeader = new RL78G23GeneralHeadCode(project);
		itlcommonHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/itl_common.h"));

		itlcommonHeader.setGenerate(itlcommonHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "ITL"));
		itlcommonHeader.setFileName("r_cg_itl_common");
		itlcommonHeader.setVersion(version);
		files.add(itlcommonHeader);
		
		GeneralCBodyCode itlcommonC = new GeneralCBodyCode(project);
		itlcommonC.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/itl_common.c"));

		// The flag is computed through itlcommonHeader with the same id and ITL type, so the
		// result matches that header's own check.
		itlcommonC.setGenerate(itlcommonHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "ITL"));
		itlcommonC.setFileName("r_cg_itl_common");
		itlcommonC.setVersion(version);
		files.add(itlcommonC);
		
		GeneralCBodyCode itlcommonUserC = new GeneralCBodyCode(project);
		itlcommonUserC.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/itl_common_user.c"));

		// Same ITL check as the three files above, so the user-editable ITL source appears
		// together with them.
		itlcommonUserC.setGenerate(itlcommonHeader.checkComponentTypeInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "ITL"));
		itlcommonUserC.setFileName("r_cg_itl_common_user");
		itlcommonUserC.setVersion(version);
		files.add(itlcommonUserC);

		//for remc;

		GeneralCHeadCode remcHeader = new GeneralCHeadCode(project);
		remcHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/remc.h"));

		// The REMC header, common header and common source are gated by the one REMC component
		// check.
		remcHeader.setGenerate(remcHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc", }));
		remcHeader.setFileName("r_cg_remc");
		remcHeader.setVersion(version);
		files.add(remcHeader);
		
		RL78G23EntryHeadCode remcCommonh = new RL78G23EntryHeadCode(project);
		remcCommonh.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/remc_common.h"));

		remcCommonh.setGenerate(remcCommonh.checkComponentsInuse(new String[]
				{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc", }));
		remcCommonh.setFileName("r_cg_remc_common");
		remcCommonh.setVersion(version);
		files.add(remcCommonh);
		
		GeneralCBodyCode remcCommonc = new GeneralCBodyCode(project);
		remcCommonc.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/remc_common.c"));

		remcCommonc.setGenerate(remcCommonc.checkComponentsInuse(new String[]
				{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc", }));
		remcCommonc.setFileName("r_cg_remc_common");
		remcCommonc.setVersion(version);
		files.add(remcCommonc);

		//for pclbuz;

		GeneralCHeadCode pclbuzHeader = new GeneralCHeadCode(project);
		pclbuzHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/pclbuz.h"));

		// Only a header is produced for PCLBUZ.
		pclbuzHeader.setGenerate(pclbuzHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz", }));
		pclbuzHeader.setFileName("r_cg_pclbuz");
		pclbuzHeader.setVersion(version);
		files.add(pclbuzHeader);
		
		//for da:

		GeneralCHeadCode daHeader = new GeneralCHeadCode(project);
		daHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/da.h"));

		// The DA header, common header and common source all depend on the same DA component id.
		daHeader.setGenerate(daHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da", }));
		daHeader.setFileName("r_cg_da");
		daHeader.setVersion(version);
		files.add(daHeader);
		
		// The DA common header uses the G23 head code class behind a GeneralCHeadCode variable.
		GeneralCHeadCode daCommonh = new RL78G23GeneralHeadCode(project);
		daCommonh.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/da_common.h"));

		daCommonh.setGenerate(daCommonh.checkComponentsInuse(new String[]
				{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da", }));
		daCommonh.setFileName("r_cg_da_common");
		daCommonh.setVersion(version);
		files.add(daCommonh);
		
		GeneralCBodyCode daCommonc = new GeneralCBodyCode(project);
		daCommonc.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/da_common.c"));

		daCommonc.setGenerate(daCommonc.checkComponentsInuse(new String[]
				{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da", }));
		daCommonc.setFileName("r_cg_da_common");
		daCommonc.setVersion(version);
		files.add(daCommonc);
		
		//for kr
		GeneralCHeadCode krHeader = new GeneralCHeadCode(project);
		krHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/kr.h"));

		// Only a header is produced for the key return component.
		krHeader.setGenerate(krHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.kr", }));
		krHeader.setFileName("r_cg_kr");
		krHeader.setVersion(version);
		files.add(krHeader);
		
		//for dtc 

		GeneralCHeadCode dtcHeader = new GeneralCHeadCode(project);
		dtcHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/dtc.h"));

		// The DTC header, common source and common header all check the same DTC component id.
		dtcHeader.setGenerate(dtcHeader.checkComponentsInuse(new String[]
		{ "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc", }));
		dtcHeader.setFileName("r_cg_dtc");
		dtcHeader.setVersion(version);
		files.add(dtcHeader);
		
		GeneralCBodyCode dtccommonc = new GeneralCBodyCode(project);
		dtccommonc.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/dtc_common.c"));

		// The DTC common source and common header share the base name r_cg_dtc_common and differ
		// only by body versus head code class.
		dtccommonc.setGenerate(dtccommonc.checkComponentsInuse(new String[]
        { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc" }));
		dtccommonc.setFileName("r_cg_dtc_common");
		dtccommonc.setVersion(version);
		files.add(dtccommonc);
		
		// The DTC common header uses the entry head code class.
		RL78G23EntryHeadCode dtccommonh = new RL78G23EntryHeadCode(project);
		dtccommonh.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/dtc_common.h"));

		dtccommonh
		        .setGenerate(dtccommonh.checkComponentsInuse(new String[]
		        { "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc" }));
		dtccommonh.setFileName("r_cg_dtc_common");
		dtccommonh.setVersion(version);
		files.add(dtccommonh);
		// Add Entry file to list files.

		GeneralCHeadCode entryHeader = new GeneralCHeadCode(project);
		// Added last and with no generate condition, so the entry header is always part of the
		// list whatever components are in use.
		entryHeader.setTempleate(RL78G23Utility.getBundle().getEntry("resource/template/smc_entry.h"));

		entryHeader.setFileName("r_smc_entry");
		entryHeader.setVersion(version);
		files.add(entryHeader);

		// The list holds every file object built above, including those whose generate flag is
		// false.
		return files;
	}
	
	/**
	 * Returns the id of the toolchain that the project's active toolchain entry points to. The
	 * lookup goes through a ServiceReader, which runs the operation against IToolchainService. The
	 * result is dereferenced without a null check, so run must yield a toolchain or a
	 * NullPointerException is thrown here.
	 */
	protected String getToolchainId(final ISMCProject project)
    {
     
        // Anonymous ServiceReader bound to IToolchainService; the project parameter is final so
        // the inner operation can capture it.
        ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class){
        	
            // Called by ServiceReader with the service instance. It asks for the project's service
            // entry and follows it to the active entry's toolchain.
            @Override
            protected IToolchain operation(IToolchainService service)
            {
                // The entry is used directly, so the service must have an entry for this project.
                IToolchainServiceEntry entry = service.getServiceEntry(project);
                // The active entry's toolchain, not any other configured toolchain, decides which
                // id getFiles matches against.
                return entry.getActive().getToolchain();
            }      
        };
      
        // run performs the service lookup and returns whatever operation produced.
        IToolchain toolchain = getToolchain.run();
        // This id is the string getFiles searches with contains to pick the LLVM branch.
        String id = toolchain.getId();
        return id;
    }

	/**
	 * Offers no adapters: every requested adapter type gets null.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter)
	{
		// Callers must handle null, since no adapter class is ever supported here.
		return null;
	}

}
