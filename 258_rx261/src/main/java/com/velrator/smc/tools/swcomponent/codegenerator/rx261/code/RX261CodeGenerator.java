/*
 * Builds the list of C files generated for an RX261 project. getFiles adds four fixed files, then
 * addComponentFiles adds one header per peripheral, starting with the timer group from
 * addTimerComponentFiles. Last, addGCCfiles adds the interrupt-handler header only when the
 * toolchain is GCC. Every file object is set up the same way: a template from RX261.getEntry, an
 * output name, and the shared RX261 version. Component headers also get a generate flag from the
 * project's in-use checks. All files go into one LinkedList in call order, so the returned
 * collection has a fixed order and also holds files whose generate flag is false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx261.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rx261.RX261;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Hooks into AbstractGenerator by overriding getFiles. getToolchainId is protected and non-final,
 * so a subclass can change which toolchain id decides the GCC-only output.
 */
public class RX261CodeGenerator extends AbstractGenerator {

	/**
	 * Builds a new list on each call. The version string is read once from RX261.getVersion and
	 * handed to every file, including those built by the helper methods.
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		
		//macrodriver.h file
		GeneralCHeadCode macordriver = new RX261HeaderCode(project);
		macordriver.setTempleate(RX261.getEntry("resource/template/macrodriver.h"));
		macordriver.setFileName("r_cg_macrodriver");
		String version = RX261.getVersion();
		macordriver.setVersion(version);
		files.add(macordriver);
		
		//userdefine.h file
		GeneralCHeadCode userdefine = new GeneralCHeadCode(project);
		userdefine.setTempleate(RX261.getEntry("resource/template/userdefine.h"));
		userdefine.setFileName("r_cg_userdefine");
		userdefine.setVersion(version);
		files.add(userdefine);

		//smc_entry.h file
		GeneralCHeadCode smcentry = new GeneralCHeadCode(project);
		smcentry.setTempleate(RX261.getEntry("resource/template/smc_entry.h"));
		smcentry.setFileName("r_smc_entry");
		smcentry.setVersion(version);
		files.add(smcentry);
		
		// hardware_setup.c file
		GeneralCBodyCode hwSetup = new GeneralCBodyCode(project);
		hwSetup.setTempleate(RX261.getEntry("resource/template/hardware_setup.c"));
		hwSetup.setFileName("r_cg_hardware_setup");
		hwSetup.setVersion(version);
		files.add(hwSetup);
		
		// Component headers are added after the four fixed files and before the toolchain-specific
		// one, which sets their position in the returned list.
		addComponentFiles(project, files, version);
		
		addGCCfiles(project, files, version);
		
		return files;
	}

	/**
	 * Adds the timer headers first, then the other peripheral headers in a fixed order. Each
	 * header follows the same steps: template path, output name, generate condition, version, then
	 * add to the list.
	 */
	private void addComponentFiles(ISMCProject project, Collection<AbstractSWCFile> files, String version) {
		
		addTimerComponentFiles(project, files, version);

		GeneralCHeadCode cac = new GeneralCHeadCode(project);
		cac.setTempleate(RX261.getEntry("resource/template/cac.h"));
		cac.setFileName("r_cg_cac");
		cac.setGenerate( cac.checkComponentsInuse(ComponentIDConstants.CACID) );
		cac.setVersion(version);
		files.add(cac);
		
		GeneralCHeadCode icu = new GeneralCHeadCode(project);
		icu.setTempleate(RX261.getEntry("resource/template/icu.h"));
		icu.setFileName("r_cg_icu");
		icu.setGenerate( icu.checkComponentsInuse(ComponentIDConstants.ICUID) );
		icu.setVersion(version);
		files.add(icu);
		
		GeneralCHeadCode port = new GeneralCHeadCode(project);
		port.setTempleate(RX261.getEntry("resource/template/port.h"));
		port.setFileName("r_cg_port");
		port.setGenerate( port.checkComponentsInuse(ComponentIDConstants.PORTID) );
		port.setVersion(version);
		files.add(port);
		
		GeneralCHeadCode rtc = new GeneralCHeadCode(project);
		rtc.setTempleate(RX261.getEntry("resource/template/rtc.h"));
		rtc.setFileName("r_cg_rtc");
		rtc.setGenerate( rtc.checkComponentsInuse(ComponentIDConstants.RTCID) );
		rtc.setVersion(version);
		files.add(rtc);
		
		GeneralCHeadCode remc = new GeneralCHeadCode(project);
		remc.setTempleate(RX261.getEntry("resource/template/remc.h"));
		remc.setFileName("r_cg_remc");
		remc.setGenerate( remc.checkComponentsInuse(ComponentIDConstants.REMCID) );
		remc.setVersion(version);
		files.add(remc);
		
		// One output serves three scan-mode components; all three IDs are passed in a single
		// checkComponentsInuse call to set r_cg_s12ad's flag.
		GeneralCHeadCode s12ad = new GeneralCHeadCode(project);
		s12ad.setTempleate(RX261.getEntry("resource/template/s12ad.h"));
		s12ad.setFileName("r_cg_s12ad");
		s12ad.setGenerate( s12ad.checkComponentsInuse( ComponentIDConstants.SINGLESCANID, ComponentIDConstants.GRPSCANID, ComponentIDConstants.CONSCANID) );
		s12ad.setVersion(version);
		files.add(s12ad);
		
		GeneralCHeadCode lpc = new GeneralCHeadCode(project);
		lpc.setTempleate(RX261.getEntry("resource/template/lpc.h"));
		lpc.setFileName("r_cg_lpc");
		lpc.setGenerate( lpc.checkComponentsInuse(ComponentIDConstants.LPCID) );
		lpc.setVersion(version);
		files.add(lpc);
		
		GeneralCHeadCode cmpb = new GeneralCHeadCode(project);
		cmpb.setTempleate(RX261.getEntry("resource/template/cmpb.h"));
		cmpb.setFileName("r_cg_cmpb");
		cmpb.setGenerate( cmpb.checkComponentsInuse(ComponentIDConstants.COMPARATORID) );
		cmpb.setVersion(version);
		files.add(cmpb);
		
		GeneralCHeadCode crc = new GeneralCHeadCode(project);
		crc.setTempleate(RX261.getEntry("resource/template/crc.h"));
		crc.setFileName("r_cg_crc");
		crc.setGenerate( crc.checkComponentsInuse(ComponentIDConstants.CRCID) );
		crc.setVersion(version);
		files.add(crc);
		
		GeneralCHeadCode da = new GeneralCHeadCode(project);
		da.setTempleate(RX261.getEntry("resource/template/da.h"));
		da.setFileName("r_cg_da");
		da.setGenerate( da.checkComponentsInuse(ComponentIDConstants.DAID) );
		da.setVersion(version);
		files.add(da);
		
		GeneralCHeadCode dmac = new GeneralCHeadCode(project);
		dmac.setTempleate(RX261.getEntry("resource/template/dmac.h"));
		dmac.setFileName("r_cg_dmac");
		dmac.setGenerate( dmac.checkComponentsInuse(ComponentIDConstants.DMACID) );
		dmac.setVersion(version);
		files.add(dmac);
		
		// Each of the five IDs is checked with the type string "SCI". The || chain becomes true at
		// the first check that passes and skips the remaining calls. For example, if
		// checkComponentTypeInuse(SCIASYNCID, "RSCI") is the only passing check, r_cg_sci is off
		// and r_cg_rsci below is on.
		GeneralCHeadCode sci = new GeneralCHeadCode(project);
		sci.setTempleate(RX261.getEntry("resource/template/sci.h"));
		sci.setFileName("r_cg_sci");
		sci.setGenerate( sci.checkComponentTypeInuse(ComponentIDConstants.SCIASYNCID, "SCI") || sci.checkComponentTypeInuse(ComponentIDConstants.SCISYNCID, "SCI") ||
				         sci.checkComponentTypeInuse(ComponentIDConstants.SMTCARDID, "SCI") || sci.checkComponentTypeInuse(ComponentIDConstants.SPICLKSYNCID, "SCI") ||
				         sci.checkComponentTypeInuse(ComponentIDConstants.I2CMASTERID, "SCI") );
		sci.setVersion(version);
		files.add(sci);
		
		// Uses the same five IDs as r_cg_sci but checks them against "RSCI". The two headers are
		// decided independently, so both can be generated in one project.
		GeneralCHeadCode rsci = new GeneralCHeadCode(project);
		rsci.setTempleate(RX261.getEntry("resource/template/rsci.h"));
		rsci.setFileName("r_cg_rsci");
		rsci.setGenerate( rsci.checkComponentTypeInuse(ComponentIDConstants.SCIASYNCID, "RSCI") || rsci.checkComponentTypeInuse(ComponentIDConstants.SCISYNCID, "RSCI") ||
				          rsci.checkComponentTypeInuse(ComponentIDConstants.SMTCARDID, "RSCI") || rsci.checkComponentTypeInuse(ComponentIDConstants.SPICLKSYNCID, "RSCI") ||
				          rsci.checkComponentTypeInuse(ComponentIDConstants.I2CMASTERID, "RSCI") );
		rsci.setVersion(version);
		files.add(rsci);
		
		GeneralCHeadCode dtc = new GeneralCHeadCode(project);
		dtc.setTempleate(RX261.getEntry("resource/template/dtc.h"));
		dtc.setFileName("r_cg_dtc");
		dtc.setGenerate( dtc.checkComponentsInuse(ComponentIDConstants.DTCID) );
		dtc.setVersion(version);
		files.add(dtc);
		
		// SPIMODEID alone is enough, while SPICLKSYNCID counts only with type "RSPI". The same
		// SPICLKSYNCID is checked with "SCI" and "RSCI" above, so this one ID can switch on any of
		// three headers.
		GeneralCHeadCode rspi = new GeneralCHeadCode(project);
		rspi.setTempleate(RX261.getEntry("resource/template/rspi.h"));
		rspi.setFileName("r_cg_rspi");
		rspi.setGenerate( rspi.checkComponentsInuse(ComponentIDConstants.SPIMODEID) || rspi.checkComponentTypeInuse(ComponentIDConstants.SPICLKSYNCID, "RSPI" ) );
		rspi.setVersion(version);
		files.add(rspi);
		
		GeneralCHeadCode lvd = new GeneralCHeadCode(project);
		lvd.setTempleate(RX261.getEntry("resource/template/lvd.h"));
		lvd.setFileName("r_cg_lvd");
		lvd.setGenerate( lvd.checkComponentsInuse(ComponentIDConstants.LVDID) );
		lvd.setVersion(version);
		files.add(lvd);
		
		GeneralCHeadCode lpt = new GeneralCHeadCode(project);
		lpt.setTempleate(RX261.getEntry("resource/template/lpt.h"));
		lpt.setFileName("r_cg_lpt");
		lpt.setGenerate( lpt.checkComponentsInuse(ComponentIDConstants.LPTID) );
		lpt.setVersion(version);
		files.add(lpt);
		
		GeneralCHeadCode doc = new GeneralCHeadCode(project);
		doc.setTempleate(RX261.getEntry("resource/template/doc.h"));
		doc.setFileName("r_cg_doc");
		doc.setGenerate( doc.checkComponentsInuse(ComponentIDConstants.DOCID) );
		doc.setVersion(version);
		files.add(doc);
		
		GeneralCHeadCode poeg = new GeneralCHeadCode(project);
		poeg.setTempleate(RX261.getEntry("resource/template/poeg.h"));
		poeg.setFileName("r_cg_poeg");
		poeg.setGenerate( poeg.checkComponentsInuse(ComponentIDConstants.POEID) );
		poeg.setVersion(version);
		files.add(poeg);
		
		// Follows the r_cg_rspi pattern: I2CSLAVEID alone is enough, and I2CMASTERID counts only
		// with type "RIIC". The same master ID with "SCI" or "RSCI" switches on the serial headers
		// instead.
		GeneralCHeadCode i2c = new GeneralCHeadCode(project);
		i2c.setTempleate(RX261.getEntry("resource/template/riic.h"));
		i2c.setFileName("r_cg_riic");
		i2c.setGenerate( i2c.checkComponentsInuse(ComponentIDConstants.I2CSLAVEID) || i2c.checkComponentTypeInuse(ComponentIDConstants.I2CMASTERID, "RIIC" ) );
		i2c.setVersion(version);
		files.add(i2c);
		
		GeneralCHeadCode elc = new GeneralCHeadCode(project);
		elc.setTempleate(RX261.getEntry("resource/template/elc.h"));
		elc.setFileName("r_cg_elc");
		elc.setGenerate( elc.checkComponentsInuse(ComponentIDConstants.ELCID) );
		elc.setVersion(version);
		files.add(elc);
		
		GeneralCHeadCode bus = new GeneralCHeadCode(project);
		bus.setTempleate(RX261.getEntry("resource/template/bsc.h"));
		bus.setFileName("r_cg_bsc");
		bus.setGenerate( bus.checkComponentsInuse(ComponentIDConstants.BUSID) );
		bus.setVersion(version);
		files.add(bus);
	}
	
	/**
	 * Adds five headers and is called first from addComponentFiles, so these lead the component
	 * headers in the list.
	 */
	private void addTimerComponentFiles(ISMCProject project, Collection<AbstractSWCFile> files, String version){
	
		GeneralCHeadCode tmr = new GeneralCHeadCode(project);
		tmr.setTempleate(RX261.getEntry("resource/template/tmr.h"));
		tmr.setFileName("r_cg_tmr");
		tmr.setGenerate( tmr.checkComponentsInuse(ComponentIDConstants.TMRID) );
		tmr.setVersion(version);
		files.add(tmr);
		
		GeneralCHeadCode cmt = new GeneralCHeadCode(project);
		cmt.setTempleate(RX261.getEntry("resource/template/cmt.h"));
		cmt.setFileName("r_cg_cmt");
		cmt.setGenerate( cmt.checkComponentsInuse(ComponentIDConstants.CMTWID) );
		cmt.setVersion(version);
		files.add(cmt);
		
		// Both headers use WDTIWDTID and differ only in the type string. A project whose component
		// passes the "WDT" check gets r_cg_wdt, and one whose component passes the "IWDT" check
		// gets r_cg_iwdt.
		GeneralCHeadCode wdt = new GeneralCHeadCode(project);
		wdt.setTempleate(RX261.getEntry("resource/template/wdt.h"));
		wdt.setFileName("r_cg_wdt");
		wdt.setGenerate( wdt.checkComponentTypeInuse(ComponentIDConstants.WDTIWDTID, "WDT") );
		wdt.setVersion(version);
		files.add(wdt);
		
		GeneralCHeadCode iwdt = new GeneralCHeadCode(project);
		iwdt.setTempleate(RX261.getEntry("resource/template/iwdt.h"));
		iwdt.setFileName("r_cg_iwdt");
		iwdt.setGenerate( iwdt.checkComponentTypeInuse(ComponentIDConstants.WDTIWDTID, "IWDT") );
		iwdt.setVersion(version);
		files.add(iwdt);
		
		GeneralCHeadCode gpt = new GeneralCHeadCode(project);
		gpt.setTempleate(RX261.getEntry("resource/template/gpt.h"));
		gpt.setFileName("r_cg_gpt");
		gpt.setGenerate( gpt.checkComponentsInuse(ComponentIDConstants.GPTID) );
		gpt.setVersion(version);
		files.add(gpt);
	}

	/**
	 * Adds output only for a GCC toolchain. For any other toolchain id, the list is left
	 * unchanged.
	 */
	private void addGCCfiles(ISMCProject project, Collection<AbstractSWCFile> files, String version) {
		String toolchainID = getToolchainId(project);
		// Uses contains rather than equals, so any id that includes this substring matches.
		if ( toolchainID.contains("toolchain.gccrx") ) {
			GeneralCBodyCode int_prg = new RX261GeneralCode(project);
			
			//interrupt_handlers.h file
			GeneralCHeadCode rx_vect = new RX261HeaderCode(project);
			rx_vect.setTempleate(RX261.getEntry("resource/template/interrupt_handlers.h"));
			rx_vect.setFileName("r_cg_interrupt_handlers");
			rx_vect.setVersion(version);
			// Generated only when CodeUtility.getInitAPIMode(project) returns false. The header is
			// added to the list in both cases.
			rx_vect.setGenerate( !(CodeUtility.getInitAPIMode(project)) );
			files.add(rx_vect);
		} 
	}

	/**
	 * Gets the project's service entry from IToolchainService through ServiceReader, takes the
	 * toolchain of its active entry, and returns that toolchain's id unchanged. getServiceEntry,
	 * getActive and getToolchain are chained, so each must return a non-null object for the id to
	 * be reached.
	 */
	protected String getToolchainId(final ISMCProject project) {
		// project is declared final so the anonymous operation subclass can capture it.
		ServiceReader<IToolchainService,IToolchain> getToolchain = new ServiceReader<IToolchainService,IToolchain>(IToolchainService.class) {
			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};
		// The toolchain object used below is whatever run() returns; getId is then read from it.
		IToolchain toolchain = getToolchain.run();
		return toolchain.getId();
	}
}
