/*
 * Assembles, for an RL78/G16 project, the ordered list of generated C header and source file
 * descriptors that the base generator works with. Every descriptor is built the same way: a
 * template entry is fetched from the RL78 bundle, and an output base name and a shared version
 * string are set. For peripheral files, a generate flag is also set, based on whether matching
 * components are in use in the project, checked by id alone or by id and type. The interrupt
 * handler header, interrupt handler source and vector table source are added only when the active
 * toolchain's id, read through the toolchain service, contains the LLVM RL78 toolchain marker. The
 * adapter hook hands back no adapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.g16.code;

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
 * Supplies the file list and the toolchain lookup to AbstractGenerator; it has no fields, so each
 * call to getFiles builds fresh descriptors from the project passed in.
 */
public class RL78G16CodeGenerator extends AbstractGenerator {

	/**
	 * Every possible output file gets a descriptor, whether or not its peripheral is used. The
	 * component checks only set each descriptor's generate flag, so the collection's size depends
	 * only on the toolchain test: 37 entries normally, 40 when the LLVM branch is taken.
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {
		// A LinkedList keeps insertion order, so the returned order is exactly the order of the
		// add calls below. Header and source descriptors that share a base name, such as
		// r_cg_lvd_common, are separate entries, told apart by their class and template.
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();

		//version
		String version = RL78Utility.getVersion();
				
		//r_cg_macrodriver.h
		GeneralCHeadCode macroHeader = new GeneralCHeadCode(project);
		// The template is located by a path inside the RL78 bundle, and the file name is given
		// without an extension; the extension is not part of any name set in this method.
		macroHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/macrodriver.h"));
		macroHeader.setFileName("r_cg_macrodriver");
		macroHeader.setVersion(version);
		// No generate flag is set for this header; the same holds for the user-define header, the
		// three LLVM-only files, the system-init source and the entry header. These files keep
		// whatever flag the descriptor starts with.
		files.add(macroHeader);
		
		//r_cg_userdefine.h
		GeneralCHeadCode userHeader = new GeneralCHeadCode(project);
		userHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/userdefine.h"));
		userHeader.setFileName("r_cg_userdefine");
		userHeader.setVersion(version);
		files.add(userHeader);
		
		// if toolchain is llvm
		String toolchainName = getToolchainId(project);
		// The lookup runs on every call, whatever components are in use. The test is a
		// case-sensitive substring match on the whole id, so text before or after the marker still
		// lets the three interrupt files in.
		if (toolchainName.contains("toolchain.llvmrl78")) {
			//r_cg_interrupt_handlers.h
			RL78G16GeneralHeadCode intHandlerHeader = new RL78G16GeneralHeadCode(project);
			intHandlerHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/interrupt_handlers.h"));
			intHandlerHeader.setFileName("r_cg_interrupt_handlers");
			intHandlerHeader.setVersion(version);
			files.add(intHandlerHeader);
			
			//r_cg_inthandler.c
			GeneralCBodyCode intHandlerBody = new GeneralCBodyCode(project);
			intHandlerBody.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/inthandler.c"));
			intHandlerBody.setFileName("r_cg_inthandler");
			intHandlerBody.setVersion(version);
			files.add(intHandlerBody);	
			
			//r_cg_vect_table.c
			GeneralCBodyCode intVectorBody = new G16GeneralCBodyCode(project);
			intVectorBody.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/vect_table.c"));
			intVectorBody.setFileName("r_cg_vect_table");
			intVectorBody.setVersion(version);
			files.add(intVectorBody);
		}
		
		//r_cg_systeminit.c
		GeneralCBodyCode initBody = new GeneralCBodyCode(project);
		initBody.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/systeminit.c"));
		initBody.setFileName("r_cg_systeminit");
		initBody.setVersion(version);
		files.add(initBody);	
		
		//r_cg_lvd.h
		GeneralCHeadCode lvdHeader = new GeneralCHeadCode(project);
		lvdHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/lvd.h"));
		// checkComponentsInuse takes an array of component ids, and its result becomes the
		// generate flag. All four LVD files are guarded by the same single id, so they switch on
		// or off together; changing that id means changing it in all four places.
		lvdHeader.setGenerate(lvdHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd"}));
		lvdHeader.setFileName("r_cg_lvd");
		lvdHeader.setVersion(version);
		files.add(lvdHeader);
		
		//r_cg_lvd_common.h
		RL78G16EntryHeadCode lvdCommonHeader = new RL78G16EntryHeadCode(project);
		// This common header is built with RL78G16EntryHeadCode, as are the AD, IICA, IT and RTC
		// common headers. The SAU, UARTA, TAU and comparator common headers use
		// RL78G16GeneralHeadCode instead.
		lvdCommonHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/lvd_common.h"));
		lvdCommonHeader.setGenerate(lvdCommonHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd"}));
		lvdCommonHeader.setFileName("r_cg_lvd_common");
		lvdCommonHeader.setVersion(version);
		files.add(lvdCommonHeader);	
		
		//r_cg_lvd_common.c
		GeneralCBodyCode lvdcommon = new GeneralCBodyCode(project);
		lvdcommon.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/lvd_common.c"));
		lvdcommon.setGenerate(lvdcommon.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd"}));
		lvdcommon.setFileName("r_cg_lvd_common");
		lvdcommon.setVersion(version);
		files.add(lvdcommon);

		//r_cg_lvd_common_user.c
		GeneralCBodyCode lvdcommonuser = new GeneralCBodyCode(project);
		lvdcommonuser.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/lvd_common_user.c"));
		lvdcommonuser.setGenerate(lvdcommonuser.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd"}));
		lvdcommonuser.setFileName("r_cg_lvd_common_user");
		lvdcommonuser.setVersion(version);
		files.add(lvdcommonuser);		
		
		//r_cg_ad.h
		GeneralCHeadCode adHeader = new GeneralCHeadCode(project);
		adHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/ad.h"));
		// The AD header, the AD common source, and the AD common header added further down share
		// this one id check, so all three follow the same component.
		adHeader.setGenerate(adHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad"}));
		adHeader.setFileName("r_cg_ad");
		adHeader.setVersion(version);
		files.add(adHeader);
		
		//r_cg_ad_common.c
		GeneralCBodyCode adcommonc = new GeneralCBodyCode(project);
		adcommonc.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/ad_common.c"));
		adcommonc.setGenerate(adcommonc.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad"}));
		adcommonc.setFileName("r_cg_ad_common");
		adcommonc.setVersion(version);
		files.add(adcommonc);

		//r_cg_intc.h
		GeneralCHeadCode intpHeader = new GeneralCHeadCode(project);
		intpHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/intc.h"));
		intpHeader.setGenerate(intpHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp"}));
		intpHeader.setFileName("r_cg_intc");
		intpHeader.setVersion(version);
		files.add(intpHeader);	
		
		//r_cg_sau.h
		GeneralCHeadCode sauHeader = new GeneralCHeadCode(project);
		sauHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/sau.h"));
		// The SAU files are enabled by an iicmaster component of type IICmaster, a uart component
		// of type UART, or any csi component. The || operator short-circuits: with only a
		// UART-type uart component, the first check is false, the second true, and the csi check
		// never runs. The three SAU descriptors repeat this exact condition, and all three must be
		// edited together.
		sauHeader.setGenerate(sauHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster","IICmaster")
				|| sauHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart","UART")
				|| sauHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi"}));
		sauHeader.setFileName("r_cg_sau");
		sauHeader.setVersion(version);
		files.add(sauHeader);
		
		//r_cg_sau_common.h
		RL78G16GeneralHeadCode sauCommonHeader = new RL78G16GeneralHeadCode(project);
		sauCommonHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/sau_common.h"));
		// Same three-way condition as the SAU header, so header and common files always agree on a
		// given project.
		sauCommonHeader.setGenerate(sauCommonHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster","IICmaster")
				|| sauCommonHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart","UART")
				|| sauCommonHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi"}));
		sauCommonHeader.setFileName("r_cg_sau_common");
		sauCommonHeader.setVersion(version);
		files.add(sauCommonHeader);

		//r_cg_sau_common.c
		GeneralCBodyCode saucommonc = new GeneralCBodyCode(project);
		saucommonc.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/sau_common.c"));
		saucommonc.setGenerate(saucommonc.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster","IICmaster")
				|| saucommonc.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart","UART")
				|| saucommonc.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi"}));
		saucommonc.setFileName("r_cg_sau_common");
		saucommonc.setVersion(version);
		files.add(saucommonc);
		
		//r_cg_iica.h
		GeneralCHeadCode iicaHeader = new GeneralCHeadCode(project);
		iicaHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/iica.h"));
		// The IICA files are enabled by an iicaslave component or by an iicmaster component whose
		// type is IICAmaster. The same iicmaster id therefore selects the SAU files with type
		// IICmaster and the IICA files with type IICAmaster.
		iicaHeader.setGenerate(iicaHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave"})
				|| iicaHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster","IICAmaster"));
		iicaHeader.setFileName("r_cg_iica");
		iicaHeader.setVersion(version);
		files.add(iicaHeader);
		
		//r_cg_iica_common.h
		RL78G16EntryHeadCode iicaCommonHeader = new RL78G16EntryHeadCode(project);
		iicaCommonHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/iica_common.h"));
		// Must match the condition on r_cg_iica.h and r_cg_iica_common.c so the IICA set is
		// produced together.
		iicaCommonHeader.setGenerate(iicaCommonHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave"})
				|| iicaCommonHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster","IICAmaster"));
		iicaCommonHeader.setFileName("r_cg_iica_common");
		iicaCommonHeader.setVersion(version);
		files.add(iicaCommonHeader);

		//r_cg_iica_common.c
		GeneralCBodyCode iicacommonc = new GeneralCBodyCode(project);
		iicacommonc.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/iica_common.c"));
		iicacommonc.setGenerate(iicacommonc.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave"})
				|| iicacommonc.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster","IICAmaster"));
		iicacommonc.setFileName("r_cg_iica_common");
		iicacommonc.setVersion(version);
		files.add(iicacommonc);
		
		//r_cg_uarta.h		
		GeneralCHeadCode uartaHeader = new GeneralCHeadCode(project);
		uartaHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/uarta.h"));
		// A uart component of type UARTA enables these three files, while type UART enables the
		// SAU files instead; the component id is the same and only the type string differs.
		uartaHeader.setGenerate(uartaHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart","UARTA"));
		uartaHeader.setFileName("r_cg_uarta");
		uartaHeader.setVersion(version);
		files.add(uartaHeader);
		
		//r_cg_uarta_common.h	
		GeneralCHeadCode uartaCommonHeader = new RL78G16GeneralHeadCode(project);
		uartaCommonHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/uarta_common.h"));
		uartaCommonHeader.setGenerate(uartaCommonHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart","UARTA"));
		uartaCommonHeader.setFileName("r_cg_uarta_common");
		uartaCommonHeader.setVersion(version);
		files.add(uartaCommonHeader);
		
		//r_cg_uarta_common.c
		GeneralCBodyCode uartacommonc = new GeneralCBodyCode(project);
		uartacommonc.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/uarta_common.c"));
		uartacommonc.setGenerate(uartacommonc.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart","UARTA"));
		uartacommonc.setFileName("r_cg_uarta_common");
		uartacommonc.setVersion(version);
		files.add(uartacommonc);
		
		//r_cg_tau.h		
		GeneralCHeadCode tauHeader = new GeneralCHeadCode(project);
		tauHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/tau.h"));
		// The TAU files are enabled by any one of seven timer-style component ids, or by an
		// intervaltimer or pwm component of type TAU. For example, a project whose only timer is
		// an intervaltimer of type IT gets none of the three TAU files but does get the three IT
		// files further down.
		tauHeader.setGenerate(tauHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput"})
				|| tauHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","TAU")
				|| tauHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm","TAU"));
		tauHeader.setFileName("r_cg_tau");
		tauHeader.setVersion(version);
		files.add(tauHeader);			
		
		//r_cg_tau_common.h	
		RL78G16GeneralHeadCode tauCommonh = new RL78G16GeneralHeadCode(project);
		tauCommonh.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/tau_common.h"));
		// Repeats the TAU condition verbatim; a new timer component id must be added to the array
		// in all three TAU descriptors.
		tauCommonh.setGenerate(tauCommonh.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput"})
				|| tauCommonh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","TAU")
				|| tauCommonh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm","TAU"));
		tauCommonh.setFileName("r_cg_tau_common");
		tauCommonh.setVersion(version);
		files.add(tauCommonh);
		
		//r_cg_tau_common.c
		GeneralCBodyCode tauCommonc = new GeneralCBodyCode(project);
		tauCommonc.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/tau_common.c"));
		tauCommonc.setGenerate(tauCommonc.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure"
				,"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput"})
				|| tauCommonc.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","TAU")
				|| tauCommonc.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm","TAU"));
		tauCommonc.setFileName("r_cg_tau_common");
		tauCommonc.setVersion(version);
		files.add(tauCommonc);
		
		//r_cg_ad_common.h
		RL78G16EntryHeadCode adcommonh = new RL78G16EntryHeadCode(project);
		adcommonh.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/ad_common.h"));
		adcommonh.setGenerate(adcommonh.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad"}));
		adcommonh.setFileName("r_cg_ad_common");
		adcommonh.setVersion(version);
		files.add(adcommonh);			
		
        //r_cg_comp.h
		GeneralCHeadCode compHeader = new GeneralCHeadCode(project);
		compHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/comp.h"));
		// The three comparator files share this single id check and switch together.
		compHeader.setGenerate(compHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator"}));
		compHeader.setFileName("r_cg_comp");
		compHeader.setVersion(version);
		files.add(compHeader);
		
		//r_cg_comp_common.c
		GeneralCBodyCode compcommonc = new GeneralCBodyCode(project);
		compcommonc.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/comp_common.c"));
		compcommonc.setGenerate(compcommonc.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator"}));
		compcommonc.setFileName("r_cg_comp_common");
		compcommonc.setVersion(version);
		files.add(compcommonc);
		
		//r_cg_comp_common.h
		RL78G16GeneralHeadCode compcommonh = new RL78G16GeneralHeadCode(project);
		compcommonh.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/comp_common.h"));
		compcommonh.setGenerate(compcommonh.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator"}));
		compcommonh.setFileName("r_cg_comp_common");
		compcommonh.setVersion(version);
		files.add(compcommonh);
		
        //r_cg_port.h
		GeneralCHeadCode portHeader = new GeneralCHeadCode(project);
		portHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/port.h"));
		// The port, WDT, PCLBUZ and KR peripherals each get just one header, each guarded by its
		// own single component id.
		portHeader.setGenerate(portHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.port"}));
		portHeader.setFileName("r_cg_port");
		portHeader.setVersion(version);
		files.add(portHeader);
		
		//r_cg_wdt.h
		GeneralCHeadCode wdtHeader = new GeneralCHeadCode(project);
		wdtHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/wdt.h"));
		wdtHeader.setGenerate(wdtHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt"}));
		wdtHeader.setFileName("r_cg_wdt");
		wdtHeader.setVersion(version);
		files.add(wdtHeader);
		
		//r_cg_it.h
		GeneralCHeadCode itHeader = new GeneralCHeadCode(project);
		itHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/it.h"));
		// The intervaltimer id serves two file sets: type IT enables the three IT files here, and
		// type TAU enables the TAU files above.
		itHeader.setGenerate(itHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","IT"));
		itHeader.setFileName("r_cg_it");
		itHeader.setVersion(version);
		files.add(itHeader);
		
		//r_cg_it_common.h
		RL78G16EntryHeadCode itcommonHeader = new RL78G16EntryHeadCode(project);
		itcommonHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/it_common.h"));
		itcommonHeader.setGenerate(itcommonHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","IT"));
		itcommonHeader.setFileName("r_cg_it_common");
		itcommonHeader.setVersion(version);
		files.add(itcommonHeader);

		//r_cg_it_common.c
		GeneralCBodyCode itcommonC = new GeneralCBodyCode(project);
		itcommonC.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/it_common.c"));
		itcommonC.setGenerate(itcommonHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","IT"));
		itcommonC.setFileName("r_cg_it_common");
		itcommonC.setVersion(version);
		files.add(itcommonC);
		
		//r_cg_pclbuz.h
		GeneralCHeadCode pclbuzHeader = new GeneralCHeadCode(project);
		pclbuzHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/pclbuz.h"));
		pclbuzHeader.setGenerate(pclbuzHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz"}));
		pclbuzHeader.setFileName("r_cg_pclbuz");
		pclbuzHeader.setVersion(version);
		files.add(pclbuzHeader);
		
		//r_cg_kr.h
		GeneralCHeadCode krHeader = new GeneralCHeadCode(project);
		krHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/kr.h"));
		krHeader.setGenerate(krHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.kr"}));
		krHeader.setFileName("r_cg_kr");
		krHeader.setVersion(version);
		files.add(krHeader);
		
		//r_cg_rtc.h
		GeneralCHeadCode rtcHeader = new GeneralCHeadCode(project);
		rtcHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/rtc.h"));
		// The RTC header, common header and common source share this one id check.
		rtcHeader.setGenerate(rtcHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc"}));
		rtcHeader.setFileName("r_cg_rtc");
		rtcHeader.setVersion(version);
		files.add(rtcHeader);
		
		//r_cg_rtc_common.h
		RL78G16EntryHeadCode rtcCommonh = new RL78G16EntryHeadCode(project);
		rtcCommonh.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/rtc_common.h"));
		rtcCommonh.setGenerate(rtcCommonh.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc"}));
		rtcCommonh.setFileName("r_cg_rtc_common");
		rtcCommonh.setVersion(version);
		files.add(rtcCommonh);	

		//r_cg_rtc_common.c
		GeneralCBodyCode rtcCommonc = new GeneralCBodyCode(project);
		rtcCommonc.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/rtc_common.c"));
		rtcCommonc.setGenerate(rtcCommonc.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc"}));
		rtcCommonc.setFileName("r_cg_rtc_common");
		rtcCommonc.setVersion(version);
		files.add(rtcCommonc);
		
		//r_smc_entry.h
		GeneralCHeadCode entryHeader = new GeneralCHeadCode(project);
		// Added last and without a generate flag, so it ends up after every peripheral file in the
		// list.
		entryHeader.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78G16/smc_entry.h"));
		entryHeader.setFileName("r_smc_entry");
		entryHeader.setVersion(version);
		files.add(entryHeader);
		
		// The list is newly built on each call and is not kept by this class.
		return files;
	}
	
	/**
	 * Finds the project's toolchain service entry, takes the toolchain of its active item, and
	 * returns that toolchain's id. getFiles calls it once per run. The anonymous class below can
	 * use project because the parameter is effectively final.
	 */
	protected String getToolchainId(ISMCProject project) {
		// The anonymous ServiceReader supplies only operation, which maps an IToolchainService to
		// the project's active IToolchain. The class literal passed to the constructor names the
		// service type the reader works with.
		ServiceReader<IToolchainService,IToolchain> getToolchain = new ServiceReader<IToolchainService,IToolchain>(IToolchainService.class) {

			@Override
			protected IToolchain operation(IToolchainService service) {
				// No null checks are made on the entry or its active item; both must exist for the
				// active toolchain to be read.
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};
		
		IToolchain toolchain = getToolchain.run();
		// run must return a non-null toolchain: calling getId on null throws a
		// NullPointerException. That exception would leave getFiles before any file list is
		// returned.
		String id = toolchain.getId();
		return id;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Returns null for every requested adapter class, so this generator offers no adapters
		// through this hook.
		return null;
	}

}
