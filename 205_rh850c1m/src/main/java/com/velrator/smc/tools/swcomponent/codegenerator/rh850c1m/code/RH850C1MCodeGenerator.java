/*
 * Builds the ordered list of C source and header descriptors that this generator emits as the
 * common files for the target. Every descriptor follows the same steps: it is created for the
 * given project, given a template read from the plugin bundle, given an output base name and the
 * shared version string, and then appended to the list. Peripheral-specific descriptors also get a
 * generate flag, which comes from asking the descriptor whether matching software components are
 * in use in the project. Descriptors with no such call keep the flag their class starts with.
 * getAdapter takes no part in this and answers every request with null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m.RH850C1MUtility;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Generator of the RH850C1M common source and header files.
 *
 */
public class RH850C1MCodeGenerator extends AbstractGenerator {

	/** 
	 * @param smcProject
	 * @return list of Files 
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(ISMCProject smcProject) {
		// A LinkedList keeps insertion order, so callers see the descriptors in exactly the order
		// they are added below. Reordering the blocks changes the order in which the files are
		// handed on.
		Collection<AbstractSWCFile> result = new LinkedList<AbstractSWCFile>();
		//macrodriver
		GeneralCHeadCode macrodriverheader = new GeneralCHeadCode(smcProject);
		// Templates are looked up by path inside the bundle returned by
		// RH850C1MUtility.getBundle(). Renaming or moving a template resource means changing the
		// matching path string here.
		macrodriverheader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/macrodriver.h"));
		macrodriverheader.setFileName("r_cg_macrodriver");
		// The version is read once and reused by every descriptor, so all generated files in one
		// run carry the same version string.
		String generateVersion = RH850C1MUtility.getVersion();
		macrodriverheader.setVersion(generateVersion);
		result.add(macrodriverheader);
		
		//entry
		GeneralCHeadCode entryheader = new GeneralCHeadCode(smcProject);
		entryheader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/entry.h"));
		entryheader.setFileName("r_smc_entry");
		entryheader.setVersion(generateVersion);
		result.add(entryheader);
		
		//userdefine
		GeneralCHeadCode userdefineheader = new GeneralCHeadCode(smcProject);
		userdefineheader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/userdefine.h"));
		userdefineheader.setFileName("r_cg_userdefine");
		userdefineheader.setVersion(generateVersion);
		result.add(userdefineheader);
		
		//systeminit
		GeneralCBodyCode systeminit = new GeneralCBodyCode(smcProject);
		systeminit.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/systeminit.c"));
		systeminit.setFileName("r_cg_systeminit");
		systeminit.setVersion(generateVersion);
		result.add(systeminit);
		
		//wdt
		GeneralCHeadCode wdtheader = new GeneralCHeadCode(smcProject);
		wdtheader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/wdt.h"));
		// Unlike the three headers and the init file above, this header is made conditional: its
		// generate flag is the result of checkComponentsInuse for the single watchdog component
		// id, evaluated now against the project.
		wdtheader.setGenerate(wdtheader
						.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt"));
		wdtheader.setFileName("r_cg_wdt");
		wdtheader.setVersion(generateVersion);
		result.add(wdtheader);
		
		//dcra
		GeneralCHeadCode dcraheader = new GeneralCHeadCode(smcProject);
		dcraheader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/dcra.h"));
		// Same pattern as the watchdog header: the flag is fixed here from whether the dcra
		// component id is in use.
		dcraheader.setGenerate(dcraheader
						.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra"));
		dcraheader.setFileName("r_cg_dcra");
		dcraheader.setVersion(generateVersion);
		result.add(dcraheader);
		
		//ostm
		GeneralCHeadCode ostmheader = new GeneralCHeadCode(smcProject);
		ostmheader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/ostm.h"));
		// The ostm header is emitted only when checkComponentsInuse reports the ostm component id
		// in use at the time getFiles runs.
		ostmheader.setGenerate(ostmheader
						.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm"));
		ostmheader.setFileName("r_cg_ostm");
		ostmheader.setVersion(generateVersion);
		result.add(ostmheader);
		
		//C1M  intc PE1	
		GeneralCBodyCode intcpe1code = new GeneralCBodyCode(smcProject);
		// The interrupt controller body for PE1 sets no generate flag, so it is produced or
		// skipped according to the default of GeneralCBodyCode.
		intcpe1code.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/intc_pe1.c"));
		intcpe1code.setFileName("r_cg_intc_PE1");
		intcpe1code.setVersion(generateVersion);
		result.add(intcpe1code);
		// The interrupt vector file uses C1MGeneralCode rather than GeneralCBodyCode, so its
		// output is handled by that class. Like the PE1 interrupt body, it sets no generate flag.
		C1MGeneralCode intvectorpe1code = new C1MGeneralCode(smcProject);
		intvectorpe1code.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/intvector_pe1.c"));
		intvectorpe1code.setFileName("r_cg_intvector_PE1");
		intvectorpe1code.setVersion(generateVersion);
		result.add(intvectorpe1code);
		
		//taud
		GeneralCHeadCode taudheader = new GeneralCHeadCode(smcProject);
		taudheader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/taud.h"));
		// The TAUD header is needed if any of 16 component ids is in use with unit type TAUD. The
		// || chain short-circuits: if, for example, the intervaltimer check returns true, none of
		// the other 15 checks are called. Adding a new TAUD-capable component means adding another
		// checkComponentTypeInuse term with "TAUD".
		taudheader
				.setGenerate(taudheader
						.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer",
								"TAUD")
						|| taudheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction",
										"TAUD")
						|| taudheader
								.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm",
										"TAUD")
						|| taudheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm",
										"TAUD")
						|| taudheader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.rh850.timers",
								"TAUD")
						|| taudheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount",
										"TAUD")
						|| taudheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction",
										"TAUD")
						|| taudheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput",
										"TAUD")
						|| taudheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer",
										"TAUD")
						|| taudheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput",
										"TAUD")
						|| taudheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount",
										"TAUD")
						|| taudheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment",
										"TAUD")
						|| taudheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthjudgment",
										"TAUD")
						|| taudheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction",
										"TAUD")
						|| taudheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction",
										"TAUD")
						|| taudheader
						.checkComponentTypeInuse(
								"com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt",
								"TAUD"));
		// The base name is set after the generate flag. None of these setters reads another, so
		// the order of setFileName, setVersion and setGenerate within a block does not matter for
		// the shown code.
		taudheader.setFileName("r_cg_taud");
		taudheader.setVersion(generateVersion);
		result.add(taudheader);
		//tauj
		GeneralCHeadCode taujheader = new GeneralCHeadCode(smcProject);
		taujheader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/tauj.h"));
		// The same type-based test as for TAUD, but over 7 component ids with unit type "TAUJ".
		// Components such as multipwm or delaycount appear only in the TAUD list, so using them
		// with TAUJ alone does not switch this header on.
		taujheader.setGenerate(taujheader
						.checkComponentTypeInuse(
								"com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer", "TAUJ")
						|| taujheader.checkComponentTypeInuse(
								"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction",
								"TAUJ")
						|| taujheader
								.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm",
										"TAUJ")
						|| taujheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction",
										"TAUJ")
						|| taujheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer",
										"TAUJ")
						|| taujheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction",
										"TAUJ")
						|| taujheader
								.checkComponentTypeInuse(
										"com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction",
										"TAUJ"));
		taujheader.setFileName("r_cg_tauj");
		taujheader.setVersion(generateVersion);
		result.add(taujheader);
		
		//ICU
		GeneralCHeadCode icuheader = new GeneralCHeadCode(smcProject);
		icuheader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/intc.h"));
		// Generated from the intc.h template under the name r_cg_intc, but gated on the icu
		// component id, not on an interrupt-controller id.
		icuheader.setGenerate(icuheader
						.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu"));
		icuheader.setFileName("r_cg_intc");
		icuheader.setVersion(generateVersion);
		result.add(icuheader);
		
		//sci3
		GeneralCHeadCode sci3Header = new GeneralCHeadCode(smcProject);
		sci3Header.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/sci3.h"));
		// Two component ids, asynchronous and synchronous mode, are passed together in one
		// checkComponentsInuse call, so a single r_cg_sci3 header serves both modes.
		sci3Header
				.setGenerate(sci3Header
						.checkComponentsInuse(
								"com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asnymode",
								"com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3snymode"));
		sci3Header.setFileName("r_cg_sci3");
		sci3Header.setVersion(generateVersion);
		result.add(sci3Header);
		
		//port
		GeneralCHeadCode portheader = new GeneralCHeadCode(smcProject);
		portheader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/port.h"));
		portheader
				.setGenerate(portheader
						.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.port"));
		portheader.setFileName("r_cg_port");
		portheader.setVersion(generateVersion);
		result.add(portheader);

		//uart
		GeneralCHeadCode uartHeader = new GeneralCHeadCode(smcProject);
		uartHeader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/uart.h"));
		uartHeader.setGenerate(uartHeader
						.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart"));
		uartHeader.setFileName("r_cg_uart");
		uartHeader.setVersion(generateVersion);
		result.add(uartHeader);

		//csi
		GeneralCHeadCode mspiHeader = new GeneralCHeadCode(smcProject);
		mspiHeader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/csih.h"));
		// The master and slave CSI component ids share one header, r_cg_csih.
		mspiHeader
				.setGenerate(mspiHeader
						.checkComponentsInuse(
								"com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster",
								"com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave"));
		mspiHeader.setFileName("r_cg_csih");
		mspiHeader.setVersion(generateVersion);
		result.add(mspiHeader);

		//ecm
		GeneralCHeadCode ecmHeader = new GeneralCHeadCode(smcProject);
		ecmHeader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/ecm.h"));
		ecmHeader.setGenerate(ecmHeader.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm"));
		ecmHeader.setFileName("r_cg_ecm");
		ecmHeader.setVersion(generateVersion);
		result.add(ecmHeader);
		
		//DMA header
		GeneralCHeadCode dmaHeader = new GeneralCHeadCode(smcProject);
		dmaHeader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/dma.h"));
		// The DMA header depends only on the dma component id. The DTC id is not part of this
		// check, unlike the common DMA/DTS files that follow.
		dmaHeader.setGenerate(dmaHeader.checkComponentsInuse("com.velrator.smc.tools.swcomponent.rh850.dma"));
		dmaHeader.setFileName("r_cg_dma");
		dmaHeader.setVersion(generateVersion);
		result.add(dmaHeader);
		
		//DMA&DTS common
		GeneralCBodyCode dmacommon = new GeneralCBodyCode(smcProject);
		dmacommon.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/dma_common.c"));
		// The common DMA/DTS body is gated on a call that receives both the dma id and the dtc id.
		// The same pair is repeated for the user body and the common header, so all three should
		// be edited together.
		dmacommon.setGenerate(dmacommon.checkComponentsInuse(
				"com.velrator.smc.tools.swcomponent.rh850.dma",
				"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc"));
		dmacommon.setFileName("r_cg_dma_common");
		dmacommon.setVersion(generateVersion);
		result.add(dmacommon);
		
		//DMA&DTS common user
		GeneralCBodyCode dmacommonuser = new GeneralCBodyCode(smcProject);
		// The user-editable companion of the common body uses the same two-id check, so it is
		// enabled or disabled together with r_cg_dma_common.
		dmacommonuser.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/dma_common_user.c"));
		dmacommonuser.setGenerate(dmacommonuser.checkComponentsInuse(
				"com.velrator.smc.tools.swcomponent.rh850.dma",
				"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc"));
		dmacommonuser.setFileName("r_cg_dma_common_user");
		dmacommonuser.setVersion(generateVersion);
		result.add(dmacommonuser);
		
		//DMA&DTS common header
		CommonCHeadCode dmacommonheader = new CommonCHeadCode(smcProject);
		// This header is a CommonCHeadCode, not a GeneralCHeadCode, and reuses the base name
		// r_cg_dma_common of the body above. The two descriptors are told apart only by their
		// class.
		dmacommonheader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/dma_common.h"));
		dmacommonheader.setGenerate(dmacommonheader.checkComponentsInuse(
				"com.velrator.smc.tools.swcomponent.rh850.dma",
				"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc"));
		dmacommonheader.setFileName("r_cg_dma_common");
		dmacommonheader.setVersion(generateVersion);
		result.add(dmacommonheader);
		
		//DTS header
		GeneralCHeadCode dtsHeader = new GeneralCHeadCode(smcProject);
		dtsHeader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/dts.h"));
		// The DTS header is tied to the dtc component id alone. A project using only DMA gets
		// r_cg_dma but not r_cg_dts.
		dtsHeader.setGenerate(dtsHeader.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc"));
		dtsHeader.setFileName("r_cg_dts");
		dtsHeader.setVersion(generateVersion);
		result.add(dtsHeader);
		
		//main
		GeneralCBodyCode mainbody = new GeneralCBodyCode(smcProject);
		// Like the macrodriver, entry, userdefine and systeminit files, main has no generate
		// condition and keeps its class default.
		mainbody.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/main.c"));
		mainbody.setFileName("r_cg_main");
		mainbody.setVersion(generateVersion);
		result.add(mainbody);
		
		//AD header
		GeneralCHeadCode adHeader = new GeneralCHeadCode(smcProject);
		adHeader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/ad.h"));
		// The ad component id gates three descriptors: this header, the common body and the common
		// header. All three must change together if the id changes.
		adHeader.setGenerate(adHeader.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"));
		adHeader.setFileName("r_cg_ad");
		adHeader.setVersion(generateVersion);
		result.add(adHeader);
		//AD code
		GeneralCBodyCode adcommon = new GeneralCBodyCode(smcProject);
		adcommon.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/ad_common.c"));
		// This body uses the same check as r_cg_ad above, so the AD body and header are generated
		// or skipped as a set.
		adcommon.setGenerate(adcommon.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"));
		adcommon.setFileName("r_cg_ad_common");
		adcommon.setVersion(generateVersion);
		result.add(adcommon);
		//AD common header
		CommonCHeadCode adcommonheader = new CommonCHeadCode(smcProject);
		adcommonheader.setTempleate(RH850C1MUtility.getBundle().getEntry("resource/template/ad_common.h"));
		// Like the DMA common header, the AD common header is a CommonCHeadCode that shares its
		// base name with the body above it.
		adcommonheader.setGenerate(adcommonheader.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"));
		adcommonheader.setFileName("r_cg_ad_common");
		adcommonheader.setVersion(generateVersion);
		result.add(adcommonheader);

		// The caller receives every descriptor, including those whose generate flag is false.
		// Descriptors are never dropped here, so filtering on the flag is left to whatever
		// processes the list.
		return result;
	}

	/** 
	 * @param adapter
	 * @return always null 
	 */
	public <T> T getAdapter(Class<T> adapter) {
		// No adapter is offered for any class: every call returns null, whatever type is
		// requested.
		return null;
	}
}
