/*
 * Builds the list of C source and header files to generate for an RH850F1KMS1S4 project. getFiles
 * creates one file object per output, gives it a template from RH850F1KMS1S4.getEntry, a base file
 * name and the shared version string, and appends it to an ordered list. Most peripheral files
 * also get a generate flag computed from the project, using either checkComponentsInuse with an
 * array of component ids or checkComponentTypeInuse with an id and a type string. The base class
 * receives the finished collection; this code does not itself write any files.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.RH850F1KMS1S4;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Generator for this device that only supplies the file list; any rendering of templates happens
 * outside this class, through the AbstractSWCFile objects it returns.
 */
public class RH850F1KMS1S4CodeGenerator extends AbstractGenerator{

	/**
	 * Every object is built with the same project, so each file's in-use checks read that one
	 * project. Files with no setGenerate call keep whatever default flag their class gives them.
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {

		// A LinkedList keeps insertion order, so callers iterating the result see the files in the
		// order they are added below, ending with intvector and main.
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();

		// The macro driver, SMC entry and user define headers, plus the system init body after
		// them, get no setGenerate call, so whether they are emitted does not depend on which
		// components the project uses.
		GeneralCHeadCode cgmacroDriverh = new GeneralCHeadCode(project);
		cgmacroDriverh.setTempleate(RH850F1KMS1S4.getEntry("resource/template/macrodriver.h"));
		cgmacroDriverh.setFileName("r_cg_macrodriver");
		// Read once and given to every file object below, so all generated files carry the same
		// version string.
		String version = RH850F1KMS1S4.getVersion();
		cgmacroDriverh.setVersion(version);
		files.add(cgmacroDriverh);

		GeneralCHeadCode smcEntryh = new GeneralCHeadCode(project);
		smcEntryh.setTempleate(RH850F1KMS1S4.getEntry("resource/template/entry.h"));
		smcEntryh.setFileName("r_smc_entry");
		smcEntryh.setVersion(version);
		files.add(smcEntryh);

		GeneralCHeadCode cgUserDefineh = new GeneralCHeadCode(project);
		cgUserDefineh.setTempleate(RH850F1KMS1S4.getEntry("resource/template/userdefine.h"));
		cgUserDefineh.setFileName("r_cg_userdefine");
		cgUserDefineh.setVersion(version);
		files.add(cgUserDefineh);

		GeneralCBodyCode cgSystemInitc = new GeneralCBodyCode(project);
		cgSystemInitc.setTempleate(RH850F1KMS1S4.getEntry("resource/template/systeminit.c"));
		cgSystemInitc.setFileName("r_cg_systeminit");
		cgSystemInitc.setVersion(version);
		files.add(cgSystemInitc);

		// Each peripheral block repeats one pattern: template, generate flag from the project,
		// base name, version, then add. A new peripheral needs all five steps to match the
		// existing blocks.
		GeneralCHeadCode cgwdth = new GeneralCHeadCode(project);
		cgwdth.setTempleate(RH850F1KMS1S4.getEntry("resource/template/wdt.h"));
		// Computed when getFiles runs, so the flag reflects the components in the project at that
		// moment.
		cgwdth.setGenerate(cgwdth.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt"}));
		cgwdth.setFileName("r_cg_wdt");
		cgwdth.setVersion(version);
		files.add(cgwdth);

		GeneralCHeadCode cgadh = new GeneralCHeadCode(project);
		cgadh.setTempleate(RH850F1KMS1S4.getEntry("resource/template/ad.h"));
		cgadh.setGenerate(cgadh.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"}));
		cgadh.setFileName("r_cg_ad");
		cgadh.setVersion(version);
		files.add(cgadh);

		// The dma id lacks the codegenerator segment that most other ids here carry, so it must be
		// kept exactly as written to match.
		GeneralCHeadCode cgdmah = new GeneralCHeadCode(project);
		cgdmah.setTempleate(RH850F1KMS1S4.getEntry("resource/template/dma.h"));
		cgdmah.setGenerate(cgdmah.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.rh850.dma"}));
		cgdmah.setFileName("r_cg_dma");
		cgdmah.setVersion(version);
		files.add(cgdmah);

		// The three DMA objects all pass the same single dma id, so the dma header, common body
		// and common header get their flags from identical checks.
		GeneralCBodyCode cgdmacommonc = new GeneralCBodyCode(project);
		cgdmacommonc.setTempleate(RH850F1KMS1S4.getEntry("resource/template/dma_common.c"));
		cgdmacommonc.setGenerate(cgdmacommonc.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.rh850.dma"}));
		cgdmacommonc.setFileName("r_cg_dma_common");
		cgdmacommonc.setVersion(version);
		files.add(cgdmacommonc);

		// Uses CommonCHeadCode instead of GeneralCHeadCode and shares the base name
		// r_cg_dma_common with the body file above. The two differ in class and template.
		CommonCHeadCode cgdmacommonh = new CommonCHeadCode(project);
		cgdmacommonh.setTempleate(RH850F1KMS1S4.getEntry("resource/template/dma_common.h"));
		cgdmacommonh.setGenerate(cgdmacommonh.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.rh850.dma"}));
		cgdmacommonh.setFileName("r_cg_dma_common");
		cgdmacommonh.setVersion(version);
		files.add(cgdmacommonh);

		// The csig header combines two checks with ||, which stops at the first true result. The
		// slave id is checked with lowercase csig and the master id with uppercase CSIG, each
		// string passed exactly as written.
		GeneralCHeadCode cgcsigh = new GeneralCHeadCode(project);
		cgcsigh.setTempleate(RH850F1KMS1S4.getEntry("resource/template/csig.h"));
		cgcsigh.setGenerate(cgcsigh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave", "csig")
								||cgcsigh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster", "CSIG"));
		cgcsigh.setFileName("r_cg_csig");
		cgcsigh.setVersion(version);
		files.add(cgcsigh);

		// The csih header follows the same two-check pattern as csig, with lowercase csih for the
		// slave id and uppercase CSIH for the master id.
		GeneralCHeadCode cgcsihh = new GeneralCHeadCode(project);
		cgcsihh.setTempleate(RH850F1KMS1S4.getEntry("resource/template/csih.h"));
		cgcsihh.setGenerate(cgcsihh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave", "csih")
								||cgcsigh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster", "CSIH"));
		cgcsihh.setFileName("r_cg_csih");
		cgcsihh.setVersion(version);
		files.add(cgcsihh);

		// The TAUB header is enabled by a chain of 16 checks over timer-style component ids, all
		// with the type TAUB. Because || short-circuits, once one check returns true the rest are
		// not evaluated.
		GeneralCHeadCode cgtaubh = new GeneralCHeadCode(project);
		cgtaubh.setTempleate(RH850F1KMS1S4.getEntry("resource/template/taub.h"));
		// Covers interval, PWM, measurement, judgment, OIOF and pulse output components, plus the
		// timers id, which lacks the codegenerator segment.
		cgtaubh.setGenerate(cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer", "TAUB")
							||cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer", "TAUB")
							||cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction", "TAUB")
							||cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm", "TAUB")
							||cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm", "TAUB")
							||cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.rh850.timers", "TAUB")
							||cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount", "TAUB")
							||cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput", "TAUB")
							||cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction", "TAUB")
							||cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction", "TAUB")
							||cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction", "TAUB")
							||cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment", "TAUB")
							||cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthjudgment", "TAUB")
							||cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod", "TAUB")
							||cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth", "TAUB")
							||cgtaubh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput", "TAUB"));
		cgtaubh.setFileName("r_cg_taub");
		cgtaubh.setVersion(version);
		files.add(cgtaubh);

		// The TAUD header uses the same 16 ids as TAUB with type TAUD, plus a 17th id, delaycount,
		// which appears only in this list. A component in use with type TAUD but under an id not
		// listed here does not enable this header.
		GeneralCHeadCode cgtaudh = new GeneralCHeadCode(project);
		cgtaudh.setTempleate(RH850F1KMS1S4.getEntry("resource/template/taud.h"));
		cgtaudh.setGenerate(cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.rh850.timers", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthjudgment", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput", "TAUD")
							||cgtaudh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount", "TAUD"));
		cgtaudh.setFileName("r_cg_taud");
		cgtaudh.setVersion(version);
		files.add(cgtaudh);

		// The TAUJ header uses a shorter list of 9 ids with type TAUJ. It leaves out multipwm,
		// timers, externaleventcount, onepulseoutput, the two judgment ids and oneshotpulseoutput,
		// so those components never enable it through this check.
		GeneralCHeadCode cgtaujh = new GeneralCHeadCode(project);
		cgtaujh.setTempleate(RH850F1KMS1S4.getEntry("resource/template/tauj.h"));
		cgtaujh.setGenerate(cgtaujh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer", "TAUJ")
							||cgtaujh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer", "TAUJ")
							||cgtaujh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction", "TAUJ")
							||cgtaujh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm", "TAUJ")
							||cgtaujh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction", "TAUJ")
							||cgtaujh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction", "TAUJ")
							||cgtaujh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction", "TAUJ")
							||cgtaujh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod", "TAUJ")
							||cgtaujh.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth", "TAUJ"));
		cgtaujh.setFileName("r_cg_tauj");
		cgtaujh.setVersion(version);
		files.add(cgtaujh);

		// The dcra, riic, intc, port, ostm, stbc, uart, rtc and key headers each take a flag from
		// checkComponentsInuse, with no type string.
		GeneralCHeadCode cgdcrah = new GeneralCHeadCode(project);
		cgdcrah.setTempleate(RH850F1KMS1S4.getEntry("resource/template/dcra.h"));
		cgdcrah.setGenerate(cgdcrah.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra"}));
		cgdcrah.setFileName("r_cg_dcra");
		cgdcrah.setVersion(version);
		files.add(cgdcrah);

		GeneralCHeadCode cgricih = new GeneralCHeadCode(project);
		cgricih.setTempleate(RH850F1KMS1S4.getEntry("resource/template/riic.h"));
		// The only call here that passes two ids in one array, one for the RIIC master and one for
		// the slave. Both feed a single r_cg_riic header.
		cgricih.setGenerate(cgricih.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster", "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave"}));
		cgricih.setFileName("r_cg_riic");
		cgricih.setVersion(version);
		files.add(cgricih);

		// The template is intc.h and the output name is r_cg_intc, but the flag comes from the icu
		// component id.
		GeneralCHeadCode cgicuh = new GeneralCHeadCode(project);
		cgicuh.setTempleate(RH850F1KMS1S4.getEntry("resource/template/intc.h"));
		cgicuh.setGenerate(cgicuh.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu"}));
		cgicuh.setFileName("r_cg_intc");
		cgicuh.setVersion(version);
		files.add(cgicuh);

		GeneralCHeadCode cgporth = new GeneralCHeadCode(project);
		cgporth.setTempleate(RH850F1KMS1S4.getEntry("resource/template/port.h"));
		cgporth.setGenerate(cgporth.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.port"}));
		cgporth.setFileName("r_cg_port");
		cgporth.setVersion(version);
		files.add(cgporth);

		GeneralCHeadCode cgostmh = new GeneralCHeadCode(project);
		cgostmh.setTempleate(RH850F1KMS1S4.getEntry("resource/template/ostm.h"));
		cgostmh.setGenerate(cgostmh.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm"}));
		cgostmh.setFileName("r_cg_ostm");
		cgostmh.setVersion(version);
		files.add(cgostmh);

		GeneralCHeadCode cgstbch = new GeneralCHeadCode(project);
		cgstbch.setTempleate(RH850F1KMS1S4.getEntry("resource/template/stbc.h"));
		cgstbch.setGenerate(cgstbch.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc"}));
		cgstbch.setFileName("r_cg_stbc");
		cgstbch.setVersion(version);
		files.add(cgstbch);

		GeneralCHeadCode cguarth = new GeneralCHeadCode(project);
		cguarth.setTempleate(RH850F1KMS1S4.getEntry("resource/template/uart.h"));
		cguarth.setGenerate(cguarth.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart"}));
		cguarth.setFileName("r_cg_uart");
		cguarth.setVersion(version);
		files.add(cguarth);

		GeneralCHeadCode cgrtch = new GeneralCHeadCode(project);
		cgrtch.setTempleate(RH850F1KMS1S4.getEntry("resource/template/rtc.h"));
		cgrtch.setGenerate(cgrtch.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc"}));
		cgrtch.setFileName("r_cg_rtc");
		cgrtch.setVersion(version);
		files.add(cgrtch);

		// The key header's flag comes from the kr component id, while its template and output name
		// use key.
		GeneralCHeadCode cgkeyh = new GeneralCHeadCode(project);
		cgkeyh.setTempleate(RH850F1KMS1S4.getEntry("resource/template/key.h"));
		cgkeyh.setGenerate(cgkeyh.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.kr"}));
		cgkeyh.setFileName("r_cg_key");
		cgkeyh.setVersion(version);
		files.add(cgkeyh);

		// The interrupt vector file uses F1KMS1S4GeneralCode rather than the general head or body
		// classes. Like main it gets no generate flag, so it is always part of the list.
		F1KMS1S4GeneralCode cgIntVectorc = new F1KMS1S4GeneralCode(project);
		cgIntVectorc.setTempleate(RH850F1KMS1S4.getEntry("resource/template/intvector.c"));
		cgIntVectorc.setFileName("r_cg_intvector");
		cgIntVectorc.setVersion(version);
		files.add(cgIntVectorc);

		// main comes last, after every peripheral header has been added to the list.
		GeneralCBodyCode cgmainc = new GeneralCBodyCode(project);
		cgmainc.setTempleate(RH850F1KMS1S4.getEntry("resource/template/main.c"));
		cgmainc.setFileName("r_cg_main");
		cgmainc.setVersion(version);
		files.add(cgmainc);

		// Returns the list with all 26 file objects, including disabled ones. Filtering on the
		// generate flag is left to whoever consumes the collection.
		return files;
	}

}
