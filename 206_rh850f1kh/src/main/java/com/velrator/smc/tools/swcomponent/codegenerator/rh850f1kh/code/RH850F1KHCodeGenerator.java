/*
 * Builds the list of C source and header files that the generator emits for an RH850F1KH project.
 * Each entry pairs a template read from the plugin bundle with an output base name and the shared
 * version string. Most entries also get a generate flag, computed from which peripheral components
 * or component types the project uses, so a driver file is tied to the components that need it.
 * Entries are appended in a fixed order, and the returned collection keeps that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kh.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kh.RH850F1KHUtility;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Generator for the RH850F1KH device. Its only member, getFiles, describes every file this device
 * can produce, so adding a peripheral driver means adding one more block to that method.
 */
public class RH850F1KHCodeGenerator extends AbstractGenerator {

	/**
	 * Each file goes through the same steps in its own brace block: construct it with the project,
	 * set its template, optionally set a generate flag, set the file name, set the version, and
	 * add it to the list. The blocks give each one its own local named file, so the same name can
	 * be declared again without clashing.
	 */
	protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {

		// A LinkedList keeps insertion order, so the files come back in the same order as the
		// blocks below.
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		// version is read once and shared by every generated file
		String version;
		{
			// The macrodriver header gets no setGenerate call, unlike the peripheral headers
			// further down. The entry, userdefine, systeminit, intvector and main files follow the
			// same pattern.
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
					"resource/template/macrodriver.h"));
			file.setFileName("r_cg_macrodriver");
			// The version is assigned inside the first block but declared outside it, so the later
			// blocks can use it. Java's definite-assignment rule means that moving or deleting
			// this block without assigning version elsewhere stops the later setVersion calls from
			// compiling.
			version =RH850F1KHUtility.getVersion();
			file.setVersion(version);
			files.add(file);
		}

		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
					"resource/template/entry.h"));
			file.setFileName("r_smc_entry");
			file.setVersion(version);
			files.add(file);
		}
		
		
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
					"resource/template/ostm.h"));
			// The ostm header depends on a single component id, passed as a one-element array to
			// checkComponentsInuse. The wdt, dcra, port, uart, key, stbc, icu (intc), rtc and ad
			// headers below use the same single-id form.
			file.setGenerate(file.checkComponentsInuse(new String[] {
					"com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm"}));
			file.setFileName("r_cg_ostm");
			file.setVersion(version);
			files.add(file);
		}
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
					"resource/template/userdefine.h"));
			file.setFileName("r_cg_userdefine");
			file.setVersion(version);
			files.add(file);
		}
		{
			// GeneralCBodyCode is used here instead of GeneralCHeadCode because the template is a
			// .c file. The other body files are dma_common.c and main.c.
			GeneralCBodyCode file = new GeneralCBodyCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
					"resource/template/systeminit.c"));
			file.setFileName("r_cg_systeminit");
			file.setVersion(version);
			files.add(file);
		}
		
		
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/wdt.h"));
					file.setGenerate(file.checkComponentsInuse(new String[] {
							"com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt"}));
					file.setFileName("r_cg_wdt");
					file.setVersion(version);
					files.add(file);
		}
		
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/dcra.h"));
					file.setGenerate(file.checkComponentsInuse(new String[] {
							"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra"}));
					file.setFileName("r_cg_dcra");
					file.setVersion(version);
					files.add(file);
		}
		
		
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/csig.h"));
					// The csig header is driven by component types rather than whole components.
					// checkComponentTypeInuse is asked whether the csislave component uses type
					// "csig" or the csimaster component uses type "CSIG". The strings are passed
					// exactly as written, and Java's || stops at the first true result.
					file.setGenerate(file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave","csig")
							||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster","CSIG"));
					file.setFileName("r_cg_csig");
					file.setVersion(version);
					files.add(file);
		}
		
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/csih.h"));
					// The csih header mirrors the csig block, pairing csislave with "csih" and
					// csimaster with "CSIH".
					file.setGenerate(file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave","csih")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster","CSIH"));
					file.setFileName("r_cg_csih");
					file.setVersion(version);
					files.add(file);
		}
		
		
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/taub.h"));
					// The TAUB header is generated if any listed timer-style component reports
					// type "TAUB". The chain is evaluated left to right and stops at the first
					// true check. A component that can drive TAUB must be added to this chain, or
					// its header will not be produced.
					file.setGenerate(file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.rh850.timers","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthjudgment","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt","TAUB")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput","TAUB"));
					file.setFileName("r_cg_taub");
					file.setVersion(version);
					files.add(file);
		}
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/taud.h"));
					// The TAUD chain checks the same components as the TAUB chain with "TAUD" as
					// the type, and adds the delaycount component at the end.
					file.setGenerate(file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.rh850.timers","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthjudgment","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt","TAUD")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount","TAUD"));
					file.setFileName("r_cg_taud");
					file.setVersion(version);
					files.add(file);
		}
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/tauj.h"));
					// The TAUJ chain is shorter than the TAUB and TAUD chains. It leaves out
					// multipwm, the timers id, externaleventcount, onepulseoutput, the judgment
					// components, trianglepwmdt and oneshotpulseoutput, so only the components
					// named here can trigger r_cg_tauj.
					file.setGenerate(file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer","TAUJ")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer","TAUJ")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction","TAUJ")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm","TAUJ")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction","TAUJ")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction","TAUJ")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction","TAUJ")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod","TAUJ")
						||file.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth","TAUJ"));
					file.setFileName("r_cg_tauj");
					file.setVersion(version);
					files.add(file);
		}
		
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/riic.h"));
					// The master and slave RIIC component ids are passed together in one array, so
					// a single checkComponentsInuse result decides whether r_cg_riic is generated.
					file.setGenerate(file.checkComponentsInuse(new String[] {
							"com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster",
							"com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave" }));
					file.setFileName("r_cg_riic");
					file.setVersion(version);
					files.add(file);
		}
		
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/port.h"));
					file.setGenerate(file.checkComponentsInuse(new String[] {
							"com.velrator.smc.tools.swcomponent.codegenerator.rh850.port"}));
					file.setFileName("r_cg_port");
					file.setVersion(version);
					files.add(file);
		}
		
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/uart.h"));
					file.setGenerate(file.checkComponentsInuse(new String[] {
							"com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart"}));
					file.setFileName("r_cg_uart");
					file.setVersion(version);
					files.add(file);
		}
		
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/key.h"));
					file.setGenerate(file.checkComponentsInuse(new String[] {
							"com.velrator.smc.tools.swcomponent.codegenerator.rh850.kr"}));
					file.setFileName("r_cg_key");
					file.setVersion(version);
					files.add(file);
		}
		
		{
			// The interrupt vector file uses F1KHGeneralCode, a class in this package, instead of
			// the shared GeneralCHeadCode or GeneralCBodyCode.
			F1KHGeneralCode file = new F1KHGeneralCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/intvector.c"));
					file.setFileName("r_cg_intvector");
					file.setVersion(version);
					files.add(file);
		}
		
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/dma.h"));
					file.setGenerate(file.checkComponentsInuse(new String[] {
							"com.velrator.smc.tools.swcomponent.rh850.dma"}));
					file.setFileName("r_cg_dma");
					file.setVersion(version);
					files.add(file);
		}
		
		{
			// This block and the CommonCHeadCode block below both use the base name
			// r_cg_dma_common and the same dma component check. They differ only in class and
			// template (dma_common.c versus dma_common.h), which keeps the body and header pair in
			// step with the DMA component.
			GeneralCBodyCode file = new GeneralCBodyCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/dma_common.c"));
					file.setGenerate(file.checkComponentsInuse(new String[] {
							"com.velrator.smc.tools.swcomponent.rh850.dma"}));
					file.setFileName("r_cg_dma_common");
					file.setVersion(version);
					files.add(file);
		}
		
		
		{
			// CommonCHeadCode, a class in this package, produces the dma_common header. Its
			// generate flag uses the same dma id as the r_cg_dma header and the dma_common body.
			CommonCHeadCode file = new CommonCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/dma_common.h"));
					file.setGenerate(file.checkComponentsInuse(new String[] {
							"com.velrator.smc.tools.swcomponent.rh850.dma"}));
					file.setFileName("r_cg_dma_common");
					file.setVersion(version);
					files.add(file);
		}
		
		
		{
			// main.c is appended with no generate condition, after all DMA entries and before the
			// stbc, intc, rtc and ad headers.
			GeneralCBodyCode file = new GeneralCBodyCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/main.c"));
					file.setFileName("r_cg_main");
					file.setVersion(version);
					files.add(file);
		}
		
		
		
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/stbc.h"));
					file.setGenerate(file.checkComponentsInuse(new String[] {
							"com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc"}));
					file.setFileName("r_cg_stbc");
					file.setVersion(version);
					files.add(file);
		}
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/intc.h"));
					file.setGenerate(file.checkComponentsInuse(new String[] {
							"com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu"}));
					file.setFileName("r_cg_intc");
					file.setVersion(version);
					files.add(file);
		}
		{
			GeneralCHeadCode file = new GeneralCHeadCode(project);
			file.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/rtc.h"));
					file.setGenerate(file.checkComponentsInuse(new String[] {
							"com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc"}));
					file.setFileName("r_cg_rtc");
					file.setVersion(version);
					files.add(file);
		}
		{
			// The only difference in this last block is the variable name adhead. It follows the
			// same steps as the others: template ad.h, generated when the rh850.ad component is in
			// use, base name r_cg_ad.
			GeneralCHeadCode adhead = new GeneralCHeadCode(project);
			adhead.setTempleate(RH850F1KHUtility.getBundle().getEntry(
							"resource/template/ad.h"));
			adhead.setGenerate(adhead.checkComponentsInuse(new String[] {
					"com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"}));
			adhead.setFileName("r_cg_ad");
			adhead.setVersion(version);
			files.add(adhead);
		}
					
		// The list is returned as built. Callers receive every entry, including those whose
		// generate flag was computed as false.
		return files;
	}

}
