/*
 * Builds the ordered list of file objects that RX23EB code generation produces for a project.
 * getFiles adds four common files, then calls addComponentFiles (which first calls
 * addTimerComponentFiles) to add one header per peripheral. Last, it calls addGCCfiles, which adds
 * a GCC-only header when getToolchainId returns an ID containing "toolchain.gccrx". Every file
 * object is set up the same way: template from RX23EB.getEntry, output name, generate flag where
 * one is set, then the version string, after which it is appended to the shared LinkedList, so
 * list order is call order. Peripheral headers are appended whether or not their component is in
 * use; only their generate flag records that.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx23eb.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rx23eb.RX23EB;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

/**
 * the code generator of RX23EB
 * 
 */
public class RX23EBCodeGenerator extends AbstractGenerator {

	/**
	 * Fills a new list for the project. The version from RX23EB.getVersion is read once and handed
	 * to every file, including those added by the helper methods, so all outputs carry the same
	 * version.
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {
		// A LinkedList keeps insertion order: common files, then timer headers, then the other
		// peripheral headers, then the GCC header.
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		/*******************************************
		 * common files
		 ********************************************/
		// create the macrodriver.h file
		GeneralCHeadCode macroHeader = new RX23EBHeaderCode(project);
		// The macro driver header is an RX23EBHeaderCode rather than a plain GeneralCHeadCode.
		// None of the four common files gets a setGenerate call here.
		macroHeader.setTempleate(RX23EB
				.getEntry("resource/template/macrodriver.h"));
		// Output names are given without an extension, while the template paths passed to getEntry
		// end in .h or .c.
		macroHeader.setFileName("r_cg_macrodriver");
		String version = RX23EB.getVersion();
		macroHeader.setVersion(version);
		files.add(macroHeader);

		// create the userdefine.h file
		GeneralCHeadCode userHeader = new GeneralCHeadCode(project);
		userHeader.setTempleate(RX23EB
				.getEntry("resource/template/userdefine.h"));
		userHeader.setFileName("r_cg_userdefine");
		userHeader.setVersion(version);
		files.add(userHeader);
		// create the smc_entry.h file
		GeneralCHeadCode smcHeader = new GeneralCHeadCode(project);
		smcHeader
				.setTempleate(RX23EB.getEntry("resource/template/smc_entry.h"));
		// r_smc_entry is the one common output name without the r_cg_ prefix that the other files
		// use.
		smcHeader.setFileName("r_smc_entry");
		smcHeader.setVersion(version);
		files.add(smcHeader);
		// create the hardware_setup.c file
		GeneralCBodyCode initBody = new GeneralCBodyCode(project);
		// hardware_setup is the only GeneralCBodyCode in the returned list; every other entry is a
		// header type.
		initBody.setTempleate(RX23EB
				.getEntry("resource/template/hardware_setup.c"));
		initBody.setFileName("r_cg_hardware_setup");
		initBody.setVersion(version);
		files.add(initBody);

		/*******************************************
		 * files related to components
		 ********************************************/
		addComponentFiles(project, files, version);

		/*******************************************
		 * files related to GCC
		 ********************************************/
		// add GCC related code
		addGCCfiles(project, files, version);
		// The returned list holds every file object built above, including those whose generate
		// flag was set to false.
		return files;
	}

	/**
	 * add files of other components
	 * 
	 * @param project
	 * @param files
	 * @param version
	 */
	private void addComponentFiles(ISMCProject project,
			Collection<AbstractSWCFile> files, String version) {
		// timer components
		addTimerComponentFiles(project, files, version);

		// create the afe.h file
		GeneralCHeadCode afeHeader = new GeneralCHeadCode(project);
		// These headers follow the timer headers in the list. Each one gets its generate flag from
		// checkComponentsInuse, called with the ComponentIDConstants IDs tied to that header.
		afeHeader.setTempleate(RX23EB.getEntry("resource/template/afe.h"));
		afeHeader.setFileName("r_cg_afe");
		afeHeader.setGenerate(afeHeader.checkComponentsInuse(new String[] { ComponentIDConstants.AFEID }));
		afeHeader.setVersion(version);
		files.add(afeHeader);

		// create the cac.h file
		GeneralCHeadCode cacHeader = new GeneralCHeadCode(project);
		cacHeader.setTempleate(RX23EB.getEntry("resource/template/cac.h"));
		cacHeader.setFileName("r_cg_cac");
		cacHeader.setGenerate(cacHeader.checkComponentsInuse(new String[] { ComponentIDConstants.CACID}));
		cacHeader.setVersion(version);
		files.add(cacHeader);
		
		// create the icu.h file
		GeneralCHeadCode icuHeader = new GeneralCHeadCode(project);
		icuHeader.setTempleate(RX23EB.getEntry("resource/template/icu.h"));
		icuHeader.setFileName("r_cg_icu");
		icuHeader.setGenerate(icuHeader.checkComponentsInuse(new String[] { ComponentIDConstants.ICUID}));
		icuHeader.setVersion(version);
		files.add(icuHeader);
		
		// create the port.h file
		GeneralCHeadCode portHeader = new GeneralCHeadCode(project);
		portHeader.setTempleate(RX23EB.getEntry("resource/template/port.h"));
		portHeader.setFileName("r_cg_port");
		portHeader.setGenerate(portHeader.checkComponentsInuse(new String[] { ComponentIDConstants.PORTID}));
		portHeader.setVersion(version);
		files.add(portHeader);
		
		// create the s12ad.h file
		GeneralCHeadCode s12adHeader = new GeneralCHeadCode(project);
		s12adHeader.setTempleate(RX23EB.getEntry("resource/template/s12ad.h"));
		s12adHeader.setFileName("r_cg_s12ad");
		// The three scan-mode IDs are passed in one array, so a single call decides the s12ad
		// header.
		s12adHeader.setGenerate(s12adHeader.checkComponentsInuse(new String[] { 
				ComponentIDConstants.SINGLESCANID,
				ComponentIDConstants.GRPSCANID,
				ComponentIDConstants.CONSCANID}));
		s12adHeader.setVersion(version);
		files.add(s12adHeader);
		
		// create the dsad.h file
		GeneralCHeadCode dsadHeader = new GeneralCHeadCode(project);
		dsadHeader.setTempleate(RX23EB.getEntry("resource/template/dsad.h"));
		dsadHeader.setFileName("r_cg_dsad");
		dsadHeader.setGenerate(dsadHeader.checkComponentsInuse(new String[] { 
				ComponentIDConstants.SINGLESCANDSADID,
				ComponentIDConstants.CONSCANDSADID}));
		dsadHeader.setVersion(version);
		files.add(dsadHeader);
		
		// create the lpc.h file
		GeneralCHeadCode lpcHeader = new GeneralCHeadCode(project);
		lpcHeader.setTempleate(RX23EB.getEntry("resource/template/lpc.h"));
		lpcHeader.setFileName("r_cg_lpc");
		lpcHeader.setGenerate(lpcHeader.checkComponentsInuse(new String[] { ComponentIDConstants.LPCID}));
		lpcHeader.setVersion(version);
		files.add(lpcHeader);
		
		// create the crc.h file
		GeneralCHeadCode crcHeader = new GeneralCHeadCode(project);
		crcHeader.setTempleate(RX23EB.getEntry("resource/template/crc.h"));
		crcHeader.setFileName("r_cg_crc");
		crcHeader.setGenerate(crcHeader.checkComponentsInuse(new String[] { ComponentIDConstants.CRCID}));
		crcHeader.setVersion(version);
		files.add(crcHeader);
		
		// create the r16da.h file
		GeneralCHeadCode daHeader = new GeneralCHeadCode(project);
		daHeader.setTempleate(RX23EB.getEntry("resource/template/r16da.h"));
		daHeader.setFileName("r_cg_r16da");
		daHeader.setGenerate(daHeader.checkComponentsInuse(new String[] { ComponentIDConstants.DAID}));
		daHeader.setVersion(version);
		files.add(daHeader);
		
		// create the dmac.h file
		GeneralCHeadCode dmacHeader = new GeneralCHeadCode(project);
		dmacHeader.setTempleate(RX23EB.getEntry("resource/template/dmac.h"));
		dmacHeader.setFileName("r_cg_dmac");
		dmacHeader.setGenerate(dmacHeader.checkComponentsInuse(new String[] { ComponentIDConstants.DMACID}));
		dmacHeader.setVersion(version);
		files.add(dmacHeader);
		
		// create the sci.h file
		GeneralCHeadCode sciHeader = new GeneralCHeadCode(project);
		sciHeader.setTempleate(RX23EB.getEntry("resource/template/sci.h"));
		sciHeader.setFileName("r_cg_sci");
		// The flag joins three checks with ||: the SCI mode IDs; SPICLKSYNCID with type "SCI"; and
		// I2CMASTERID with type "SCI". Because || short-circuits, a later check runs only if the
		// ones before it returned false. The same two IDs are checked with "RSPI" for rspi and
		// "RIIC" for riic, so the type string decides which header a shared component turns on.
		sciHeader.setGenerate(
				sciHeader.checkComponentsInuse(new String[] { 
						ComponentIDConstants.SCIASYNCID,
						ComponentIDConstants.SCISYNCID,
						ComponentIDConstants.SMTCARDID})||
					  sciHeader.checkComponentTypeInuse(ComponentIDConstants.SPICLKSYNCID,"SCI")||
					  sciHeader.checkComponentTypeInuse(ComponentIDConstants.I2CMASTERID,"SCI"));
		sciHeader.setVersion(version);
		files.add(sciHeader);
		
		// create the dtc.h file
		GeneralCHeadCode dtcHeader = new GeneralCHeadCode(project);
		dtcHeader.setTempleate(RX23EB.getEntry("resource/template/dtc.h"));
		dtcHeader.setFileName("r_cg_dtc");
		dtcHeader.setGenerate(dtcHeader.checkComponentsInuse(new String[] { ComponentIDConstants.DTCID}));
		dtcHeader.setVersion(version);
		files.add(dtcHeader);
		
		// create the rspi.h file
		GeneralCHeadCode rspiHeader = new GeneralCHeadCode(project);
		rspiHeader.setTempleate(RX23EB.getEntry("resource/template/rspi.h"));
		rspiHeader.setFileName("r_cg_rspi");
		// True when SPIMODEID is in use, or when SPICLKSYNCID is in use with type "RSPI". An
		// SPICLKSYNCID component of type "SCI" counts toward the sci header instead.
		rspiHeader.setGenerate(
				 rspiHeader.checkComponentsInuse(new String[] { ComponentIDConstants.SPIMODEID})||
				 rspiHeader.checkComponentTypeInuse(ComponentIDConstants.SPICLKSYNCID,"RSPI"));
		rspiHeader.setVersion(version);
		files.add(rspiHeader);
		
		// create the lvd.h file
		GeneralCHeadCode lvdHeader = new GeneralCHeadCode(project);
		lvdHeader.setTempleate(RX23EB.getEntry("resource/template/lvd.h"));
		lvdHeader.setFileName("r_cg_lvd");
		lvdHeader.setGenerate(lvdHeader.checkComponentsInuse(new String[] { ComponentIDConstants.LVDID}));
		lvdHeader.setVersion(version);
		files.add(lvdHeader);		
		
		// create the doc.h file
		GeneralCHeadCode docHeader = new GeneralCHeadCode(project);
		docHeader.setTempleate(RX23EB.getEntry("resource/template/doc.h"));
		docHeader.setFileName("r_cg_doc");
		docHeader.setGenerate(docHeader.checkComponentsInuse(new String[] { ComponentIDConstants.DOCID}));
		docHeader.setVersion(version);
		files.add(docHeader);
		
		// create the poe.h file
		GeneralCHeadCode poeHeader = new GeneralCHeadCode(project);
		poeHeader.setTempleate(RX23EB.getEntry("resource/template/poe.h"));
		poeHeader.setFileName("r_cg_poe");
		poeHeader.setGenerate(poeHeader.checkComponentsInuse(new String[] { ComponentIDConstants.POEID}));
		poeHeader.setVersion(version);
		files.add(poeHeader);
		
		// create the riic.h file
		GeneralCHeadCode i2cHeader = new GeneralCHeadCode(project);
		i2cHeader.setTempleate(RX23EB.getEntry("resource/template/riic.h"));
		i2cHeader.setFileName("r_cg_riic");
		// Slave mode is checked on its own. Master mode counts here only with type "RIIC"; with
		// type "SCI" it feeds the sci header.
		i2cHeader.setGenerate(i2cHeader.checkComponentsInuse(new String[] { ComponentIDConstants.I2CSLAVEID})||
				i2cHeader.checkComponentTypeInuse(ComponentIDConstants.I2CMASTERID,"RIIC"));
		i2cHeader.setVersion(version);
		files.add(i2cHeader);
		
		// create the elc.h file
		GeneralCHeadCode elcHeader = new GeneralCHeadCode(project);
		elcHeader.setTempleate(RX23EB.getEntry("resource/template/elc.h"));
		elcHeader.setFileName("r_cg_elc");
		elcHeader.setGenerate(elcHeader.checkComponentsInuse(new String[] { ComponentIDConstants.ELCID}));
		elcHeader.setVersion(version);
		files.add(elcHeader);
		
		// create the bsc.h file
		GeneralCHeadCode busHeader = new GeneralCHeadCode(project);
		busHeader.setTempleate(RX23EB.getEntry("resource/template/bsc.h"));
		busHeader.setFileName("r_cg_bsc");
		busHeader.setGenerate(busHeader.checkComponentsInuse(new String[] { ComponentIDConstants.BUSID}));
		busHeader.setVersion(version);
		files.add(busHeader);
	}

	/**
	 * add timer component files
	 * 
	 */
	private void addTimerComponentFiles(ISMCProject project, Collection<AbstractSWCFile> files,String version){
	
		// create the mtu.h file
		GeneralCHeadCode mtuHeader = new GeneralCHeadCode(project);
		// The template is mtu.h but the output name is r_cg_mtu2. Every other timer header here
		// uses r_cg_ plus its template's base name.
		mtuHeader.setTempleate(RX23EB.getEntry("resource/template/mtu.h"));
		mtuHeader.setFileName("r_cg_mtu2");
		// Five IDs go into this one check. One of them, DTCMPID, is declared among the peripheral
		// IDs in ComponentIDConstants rather than next to the other four.
		mtuHeader.setGenerate(mtuHeader.checkComponentsInuse(new String[] { 
				ComponentIDConstants.NORMALMODEID,
				ComponentIDConstants.PWMID, ComponentIDConstants.CMPPWMMODEID,
				ComponentIDConstants.PHASECNTID, ComponentIDConstants.DTCMPID }));
		mtuHeader.setVersion(version);
		files.add(mtuHeader);
		
		// create the rtc.h file
		GeneralCHeadCode rtcHeader = new GeneralCHeadCode(project);
		rtcHeader.setTempleate(RX23EB.getEntry("resource/template/rtc.h"));
		rtcHeader.setFileName("r_cg_rtc");
		rtcHeader.setGenerate(rtcHeader.checkComponentsInuse(new String[] { ComponentIDConstants.RTCID}));
		rtcHeader.setVersion(version);
		files.add(rtcHeader);	
		
		// create the tmr.h file
		GeneralCHeadCode tmrHeader = new GeneralCHeadCode(project);
		tmrHeader.setTempleate(RX23EB.getEntry("resource/template/tmr.h"));
		tmrHeader.setFileName("r_cg_tmr");
		tmrHeader.setGenerate(tmrHeader.checkComponentsInuse(new String[] { ComponentIDConstants.TMRID}));
		tmrHeader.setVersion(version);
		files.add(tmrHeader);	
		
		// create the cmt.h file
		GeneralCHeadCode cmtHeader = new GeneralCHeadCode(project);
		cmtHeader.setTempleate(RX23EB.getEntry("resource/template/cmt.h"));
		cmtHeader.setFileName("r_cg_cmt");
		cmtHeader.setGenerate(cmtHeader.checkComponentsInuse(new String[] { ComponentIDConstants.CMTWID}));
		cmtHeader.setVersion(version);
		files.add(cmtHeader);	
		
		// create the iwdt.h file
		GeneralCHeadCode iwdtHeader = new GeneralCHeadCode(project);
		iwdtHeader.setTempleate(RX23EB.getEntry("resource/template/iwdt.h"));
		iwdtHeader.setFileName("r_cg_iwdt");
		iwdtHeader.setGenerate(iwdtHeader.checkComponentsInuse(new String[] { ComponentIDConstants.WDTIWDTID}));
		iwdtHeader.setVersion(version);
		files.add(iwdtHeader);	
		
		
		// create the lpt.h file
		GeneralCHeadCode lptHeader = new GeneralCHeadCode(project);
		lptHeader.setTempleate(RX23EB.getEntry("resource/template/lpt.h"));
		lptHeader.setFileName("r_cg_lpt");
		lptHeader.setGenerate(iwdtHeader.checkComponentsInuse(new String[] { ComponentIDConstants.LPTID}));
		lptHeader.setVersion(version);
		files.add(lptHeader);	
		
		// create the lcd.h file
		GeneralCHeadCode lcdHeader = new GeneralCHeadCode(project);
		lcdHeader.setTempleate(RX23EB.getEntry("resource/template/lcd.h"));
		lcdHeader.setFileName("r_cg_lcd");
		lcdHeader.setGenerate(lcdHeader.checkComponentsInuse(new String[] { ComponentIDConstants.LCDID}));
		lcdHeader.setVersion(version);
		files.add(lcdHeader);	
				
	}

	/**
	 * add specific file for GCC
	 */
	private void addGCCfiles(ISMCProject project,
			Collection<AbstractSWCFile> files, String version) {
		// The match is by substring, so any toolchain ID containing "toolchain.gccrx" qualifies.
		// For other toolchains this method adds nothing to the list.
		if (getToolchainId(project).contains("toolchain.gccrx")) {
			RX23EBHeaderCode isrHeader = new RX23EBHeaderCode(project);
			isrHeader
					.setTempleate(RX23EB
							.getEntry("resource/template/interrupt_handlers.h"));
			isrHeader.setFileName("r_cg_interrupt_handlers");
			isrHeader.setVersion(version);
			// The interrupt handler header is flagged for generation only when
			// CodeUtility.getInitAPIMode returns false for the project.
			isrHeader.setGenerate(!CodeUtility.getInitAPIMode(project));
			files.add(isrHeader);

			RX23EBGeneralCode intVector = new RX23EBGeneralCode(project);
			intVector.setGenerate(false);
		}
	}

	/**
	 * get the id of the toolchain
	 * 
	 * @param project
	 *            : the project
	 * @return : the toolchain id
	 */
	protected String getToolchainId(final ISMCProject project) {
		// ServiceReader is subclassed in place. Its operation looks up the project's entry from
		// IToolchainService and returns the toolchain of the active entry. The project parameter
		// is declared final so the anonymous class can capture it.
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {
			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service
						.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}

		};
		// The toolchain obtained from run() supplies the ID that addGCCfiles searches for the GCC
		// marker.
		IToolchain toolchain = getToolchain.run();
		return toolchain.getId();
	}
}
