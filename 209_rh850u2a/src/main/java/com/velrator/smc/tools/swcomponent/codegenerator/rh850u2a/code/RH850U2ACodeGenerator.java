/*
 * Builds the list of template-based C source and header files to emit for a project, each stamped
 * with the version string that RH850U2A.getVersion returns. getFiles creates one file object per
 * template, gives it a template entry, a base file name and that version, and appends it to a
 * LinkedList in a fixed order. The four per-PE interrupt file pairs are added only when
 * checkCapabilityIsEffecitve finds an effective capability under the matching id from the
 * dependence service entry. Most peripheral files are always added but carry a generate flag
 * computed from the project's component usage. getDependenceServiceEntry wraps the service lookup
 * in a ServiceReader, and getAdapter answers null for any adapter type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.code;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.RH850U2A;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Supplies the RH850U2A file set to AbstractGenerator by overriding getFiles, with getAdapter
 * overridden to return null.
 */
public class RH850U2ACodeGenerator extends AbstractGenerator{

	/**
	 * Prefix of the per-PE capability ids, with a digit from 0 to 3 appended. SYSTEMNAMESPACE+"2"
	 * asks for the capabilities of "com.velrator.smc.tools.swcomponent.codegenerator.io.PE2".
	 */
	private final static String SYSTEMNAMESPACE =	"com.velrator.smc.tools.swcomponent.codegenerator.io.PE";
	
	
	/**
	 * Returns a new collection on every call, built only from the given project and static
	 * RH850U2A lookups, with no fields read or written. Two gating styles are mixed. The PE
	 * interrupt files are left out of the collection when their capabilities are not effective.
	 * Every other conditional file is still added, with setGenerate carrying the decision. Files
	 * with no setGenerate call here (macrodriver, entry, userdefine, systeminit, main) are
	 * governed by whatever generate default their class holds.
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {
		// LinkedList keeps insertion order, so the returned files come out in exactly the order
		// the add calls below run.
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		
		// Each file follows the same four steps: template entry, base file name, version, then
		// add. A new file must repeat all of them, since nothing later in this method fills in a
		// missing name or version.
		GeneralCHeadCode macrodriverHeader = new GeneralCHeadCode(project);
		macrodriverHeader.setTempleate(RH850U2A.getEntry("resource/template/macrodriver.h"));
		macrodriverHeader.setFileName("r_cg_macrodriver");
		// Read once and reused for every file object, so all files in one getFiles result carry
		// the same version string.
		String versionstring = RH850U2A.getVersion();
		macrodriverHeader.setVersion(versionstring);
		files.add(macrodriverHeader);
		
		GeneralCHeadCode entryHeader = new GeneralCHeadCode(project);
		entryHeader.setTempleate(RH850U2A.getEntry("resource/template/entry.h"));
		entryHeader.setFileName("r_smc_entry");
		entryHeader.setVersion(versionstring);
		files.add(entryHeader);
		
		GeneralCHeadCode userdefineHeader = new GeneralCHeadCode(project);
		userdefineHeader.setTempleate(RH850U2A.getEntry("resource/template/userdefine.h"));
		userdefineHeader.setFileName("r_cg_userdefine");
		userdefineHeader.setVersion(versionstring);
		files.add(userdefineHeader);
		
		GeneralCBodyCode systeminitCBody = new GeneralCBodyCode(project);
		systeminitCBody.setTempleate(RH850U2A.getEntry("resource/template/systeminit.c"));
		systeminitCBody.setFileName("r_cg_systeminit");
		systeminitCBody.setVersion(versionstring);
		files.add(systeminitCBody);
		
		// ----------------interrupt-related-start-------------------
		IDependenceServiceEntry entry = getDependenceServiceEntry(project);
		
		// Four separate lookups on the same entry, one per id suffix from 0 to 3. The entry must
		// be non-null here, because each getCapabilities call dereferences it directly. Each
		// resulting collection gates its own intc/intvector pair below.
		Collection<ICapability> capabilities = entry.getCapabilities(SYSTEMNAMESPACE+"0");
		Collection<ICapability> capabilities_pe1 = entry.getCapabilities(SYSTEMNAMESPACE+"1");
		Collection<ICapability> capabilities_pe2 = entry.getCapabilities(SYSTEMNAMESPACE+"2");
		Collection<ICapability> capabilities_pe3 = entry.getCapabilities(SYSTEMNAMESPACE+"3");
		
		// The pair for PE0 is only added when at least one capability under the "0" id reports
		// getEffective() true. Otherwise neither object is created and the collection simply lacks
		// them, which differs from the setGenerate(false) approach used for the peripheral files
		// later.
		if(checkCapabilityIsEffecitve(capabilities)){
			GeneralCBodyCode intcCBody = new GeneralCBodyCode(project);
			intcCBody.setTempleate(RH850U2A.getEntry("resource/template/intc_pe0.c"));
			intcCBody.setFileName("r_cg_intc_PE0");
			intcCBody.setVersion(versionstring);
			files.add(intcCBody);
			
			// The vector-table file uses U2AGeneralCode rather than GeneralCBodyCode, the same
			// class later used for mspi_common_user.c. Its generate flag is left at that class's
			// default.
			U2AGeneralCode intvectorCBody = new U2AGeneralCode(project);
			intvectorCBody.setTempleate(RH850U2A.getEntry("resource/template/intvector_pe0.c"));
			intvectorCBody.setFileName("r_cg_intvector_PE0");
			intvectorCBody.setVersion(versionstring);
			files.add(intvectorCBody);
			
		}
		// The four PE blocks are independent, so any subset can be emitted. For example, if only
		// the "0" and "2" collections hold an effective capability, four interrupt files are added
		// in this order: r_cg_intc_PE0, r_cg_intvector_PE0, r_cg_intc_PE2, r_cg_intvector_PE2.
		if(checkCapabilityIsEffecitve(capabilities_pe1)){
			GeneralCBodyCode intcCBody = new GeneralCBodyCode(project);
			intcCBody.setTempleate(RH850U2A.getEntry("resource/template/intc_pe1.c"));
			intcCBody.setFileName("r_cg_intc_PE1");
			intcCBody.setVersion(versionstring);
			files.add(intcCBody);
			
			U2AGeneralCode intvectorCBody = new U2AGeneralCode(project);
			intvectorCBody.setTempleate(RH850U2A.getEntry("resource/template/intvector_pe1.c"));
			intvectorCBody.setFileName("r_cg_intvector_PE1");
			intvectorCBody.setVersion(versionstring);
			files.add(intvectorCBody);
			
		}
		
		
		// Same pattern as PE0 and PE1, with the "2" capabilities choosing the intc_pe2.c and
		// intvector_pe2.c templates and the _PE2 file names.
		if(checkCapabilityIsEffecitve(capabilities_pe2)){
			GeneralCBodyCode intcCBody = new GeneralCBodyCode(project);
			intcCBody.setTempleate(RH850U2A.getEntry("resource/template/intc_pe2.c"));
			intcCBody.setFileName("r_cg_intc_PE2");
			intcCBody.setVersion(versionstring);
			files.add(intcCBody);
			
			U2AGeneralCode intvectorCBody = new U2AGeneralCode(project);
			intvectorCBody.setTempleate(RH850U2A.getEntry("resource/template/intvector_pe2.c"));
			intvectorCBody.setFileName("r_cg_intvector_PE2");
			intvectorCBody.setVersion(versionstring);
			files.add(intvectorCBody);
			
		}
		
		// Last of the four PE blocks. A fifth PE would need its own id lookup, its own block and
		// its own pair of templates, since nothing here loops over the suffixes.
		if(checkCapabilityIsEffecitve(capabilities_pe3)){
			GeneralCBodyCode intcCBody = new GeneralCBodyCode(project);
			intcCBody.setTempleate(RH850U2A.getEntry("resource/template/intc_pe3.c"));
			intcCBody.setFileName("r_cg_intc_PE3");
			intcCBody.setVersion(versionstring);
			files.add(intcCBody);
			
			U2AGeneralCode intvectorCBody = new U2AGeneralCode(project);
			intvectorCBody.setTempleate(RH850U2A.getEntry("resource/template/intvector_pe3.c"));
			intvectorCBody.setFileName("r_cg_intvector_PE3");
			intvectorCBody.setVersion(versionstring);
			files.add(intvectorCBody);
			
		}
		
		// From here on, each peripheral file is always added to the collection. Its generate flag
		// is the result of checkComponentsInuse over the listed component id strings, evaluated
		// once, at this call.
		GeneralCHeadCode wdtHeader = new GeneralCHeadCode(project);
		wdtHeader.setTempleate(RH850U2A.getEntry("resource/template/wdt.h"));
		// The check runs on the same object whose flag it sets, so the flag reflects component
		// usage at the moment getFiles is called.
		wdtHeader.setGenerate(wdtHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt"}));
		wdtHeader.setFileName("r_cg_wdt");
		wdtHeader.setVersion(versionstring);
		files.add(wdtHeader);

			
		GeneralCHeadCode adHeader = new GeneralCHeadCode(project);
		// Three ad files follow, and each is handed the same single ad id. The three flags are
		// computed separately but from identical input.
		adHeader.setTempleate(RH850U2A.getEntry("resource/template/ad.h"));
		adHeader.setGenerate(adHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"}));
		adHeader.setFileName("r_cg_ad");
		adHeader.setVersion(versionstring);
		files.add(adHeader);
		
		GeneralCBodyCode adCommonCBody = new GeneralCBodyCode(project);
		adCommonCBody.setTempleate(RH850U2A.getEntry("resource/template/ad_common.c"));
		adCommonCBody.setGenerate(adCommonCBody.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"}));
		adCommonCBody.setFileName("r_cg_ad_common");
		adCommonCBody.setVersion(versionstring);
		files.add(adCommonCBody);
		
		// Uses the same base name "r_cg_ad_common" as the body file just before it. The two are
		// distinct objects of different classes, GeneralCBodyCode and CommonCHeadCode. The dma,
		// dts, gtm, mspi and atom common groups below repeat this name pairing.
		CommonCHeadCode adCommonHeader = new CommonCHeadCode(project);
		adCommonHeader.setTempleate(RH850U2A.getEntry("resource/template/ad_common.h"));
		adCommonHeader.setGenerate(adCommonHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"}));
		adCommonHeader.setFileName("r_cg_ad_common");
		adCommonHeader.setVersion(versionstring);
		files.add(adCommonHeader);
		
		GeneralCHeadCode dmaHeader = new GeneralCHeadCode(project);
		dmaHeader.setTempleate(RH850U2A.getEntry("resource/template/dma.h"));
		// The dma id lacks the "codegenerator" segment that most other ids here carry. The ids are
		// passed as literal strings, so they must match the registered component ids exactly as
		// written. The same id recurs in the three dma common files further down.
		dmaHeader.setGenerate(dmaHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.rh850.dma"}));
		dmaHeader.setFileName("r_cg_dma");
		dmaHeader.setVersion(versionstring);
		files.add(dmaHeader);
		
		//--------------interval timer start------------------
		
		GeneralCHeadCode taudHeader = new GeneralCHeadCode(project);
		taudHeader.setTempleate(RH850U2A.getEntry("resource/template/taud.h"));
		boolean result = false;
		// The flag is the OR of eighteen checkComponentTypeInuse calls, each given a component id
		// and the type string "TAUD". With ||, evaluation stops at the first call that returns
		// true. If, say, the pwm check succeeds, the remaining fourteen ids are never queried.
		// Adding a timer component that can run on TAUD means appending another clause here.
		result = taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.rh850.timers", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthjudgment", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput", "TAUD") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount", "TAUD") ;
		
		// One taud.h covers all eighteen timer-style components. It is generated if any one of
		// them matches, and skipped only when every check returned false.
		taudHeader.setGenerate(result);
		taudHeader.setFileName("r_cg_taud");
		taudHeader.setVersion(versionstring);
		files.add(taudHeader);
		
		GeneralCHeadCode taujHeader1 = new GeneralCHeadCode(project);
		taujHeader1.setTempleate(RH850U2A.getEntry("resource/template/tauj.h"));
		boolean result1 = false;
		// A shorter OR chain of nine ids, all passed the type "TAUJ". Only the first call is made
		// on taujHeader1; the other eight are made on taudHeader. Both objects were built from the
		// same project. As with TAUD, the chain stops at the first true result.
		result1 = taujHeader1.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer", "TAUJ")||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer", "TAUJ") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction", "TAUJ") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm", "TAUJ") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction", "TAUJ") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction", "TAUJ") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction", "TAUJ") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod", "TAUJ") ||
					taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth", "TAUJ");
		
		// A project can have both taud.h and tauj.h generated, because the two flags are computed
		// independently from different type strings.
		taujHeader1.setGenerate(result1);
		taujHeader1.setFileName("r_cg_tauj");
		taujHeader1.setVersion(versionstring);
		files.add(taujHeader1);
		//-------------interval timer end---------------------
		
		GeneralCHeadCode riicHeader = new GeneralCHeadCode(project);
		riicHeader.setTempleate(RH850U2A.getEntry("resource/template/riic.h"));
		// The master and slave ids are passed together in one array, and the single boolean that
		// comes back decides whether riic.h is generated.
		riicHeader.setGenerate(riicHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster",
																	"com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave"}));
		riicHeader.setFileName("r_cg_riic");
		riicHeader.setVersion(versionstring);
		files.add(riicHeader);
		
		GeneralCHeadCode intcHeader = new GeneralCHeadCode(project);
		intcHeader.setTempleate(RH850U2A.getEntry("resource/template/intc.h"));
		// The shared intc.h is gated by the icu component id. This is separate from the per-PE
		// intc_peN.c files above, which depend on the dependence-service capabilities instead.
		intcHeader.setGenerate(intcHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu"}));
		intcHeader.setFileName("r_cg_intc");
		intcHeader.setVersion(versionstring);
		files.add(intcHeader);
		
		GeneralCHeadCode sci3Header = new GeneralCHeadCode(project);
		sci3Header.setTempleate(RH850U2A.getEntry("resource/template/sci3.h"));
		// Like riic, two id strings go in one array and yield one flag for sci3.h.
		sci3Header.setGenerate(sci3Header.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asnymode",
																	"com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3snymode"}));
		sci3Header.setFileName("r_cg_sci3");
		sci3Header.setVersion(versionstring);
		files.add(sci3Header);
		
		GeneralCHeadCode portHeader = new GeneralCHeadCode(project);
		portHeader.setTempleate(RH850U2A.getEntry("resource/template/port.h"));
		portHeader.setGenerate(portHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.port"}));
		portHeader.setFileName("r_cg_port");
		portHeader.setVersion(versionstring);
		files.add(portHeader);		

		
		GeneralCHeadCode ostmHeader = new GeneralCHeadCode(project);
		ostmHeader.setTempleate(RH850U2A.getEntry("resource/template/ostm.h"));
		ostmHeader.setGenerate(ostmHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm"}));
		ostmHeader.setFileName("r_cg_ostm");
		ostmHeader.setVersion(versionstring);
		files.add(ostmHeader);	
		
		GeneralCHeadCode gtmclockHeader = new GeneralCHeadCode(project);
		gtmclockHeader.setTempleate(RH850U2A.getEntry("resource/template/gtm_clock.h"));
		gtmclockHeader.setGenerate(gtmclockHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock"}));
		gtmclockHeader.setFileName("r_cg_gtm_clock");
		gtmclockHeader.setVersion(versionstring);
		files.add(gtmclockHeader);
		
		GeneralCHeadCode stbcHeader = new GeneralCHeadCode(project);
		stbcHeader.setTempleate(RH850U2A.getEntry("resource/template/stbc.h"));
		stbcHeader.setGenerate(stbcHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc"}));
		stbcHeader.setFileName("r_cg_stbc");
		stbcHeader.setVersion(versionstring);
		files.add(stbcHeader);	
		
		GeneralCHeadCode uartHeader = new GeneralCHeadCode(project);
		uartHeader.setTempleate(RH850U2A.getEntry("resource/template/uart.h"));
		uartHeader.setGenerate(uartHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart"}));
		uartHeader.setFileName("r_cg_uart");
		uartHeader.setVersion(versionstring);
		files.add(uartHeader);	
		
		GeneralCHeadCode rtcHeader = new GeneralCHeadCode(project);
		rtcHeader.setTempleate(RH850U2A.getEntry("resource/template/rtc.h"));
		rtcHeader.setGenerate(rtcHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc"}));
		rtcHeader.setFileName("r_cg_rtc");
		rtcHeader.setVersion(versionstring);
		files.add(rtcHeader);	
		
		GeneralCHeadCode kcrcHeader = new GeneralCHeadCode(project);
		kcrcHeader.setTempleate(RH850U2A.getEntry("resource/template/kcrc.h"));
		// The kcrc.h template is gated by the "dcra" component id, so the flag depends on that id
		// and not on a kcrc one.
		kcrcHeader.setGenerate(kcrcHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra"}));
		kcrcHeader.setFileName("r_cg_kcrc");
		kcrcHeader.setVersion(versionstring);
		files.add(kcrcHeader);
		
		GeneralCHeadCode ecmHeader = new GeneralCHeadCode(project);
		ecmHeader.setTempleate(RH850U2A.getEntry("resource/template/ecm.h"));
		ecmHeader.setGenerate(ecmHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm"}));
		ecmHeader.setFileName("r_cg_ecm");
		ecmHeader.setVersion(versionstring);
		files.add(ecmHeader);
		
		GeneralCHeadCode mspiHeader = new GeneralCHeadCode(project);
		mspiHeader.setTempleate(RH850U2A.getEntry("resource/template/mspi.h"));
		mspiHeader.setGenerate(mspiHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster",
																	"com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave"}));
		mspiHeader.setFileName("r_cg_mspi");
		mspiHeader.setVersion(versionstring);
		files.add(mspiHeader);
		
		GeneralCHeadCode dtcHeader = new GeneralCHeadCode(project);
		// The template and file name use "dts" while the gating id ends in "dtc". The same id
		// gates the three dts common files further down.
		dtcHeader.setTempleate(RH850U2A.getEntry("resource/template/dts.h"));
		dtcHeader.setGenerate(dtcHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc"}));
		dtcHeader.setFileName("r_cg_dts");
		dtcHeader.setVersion(versionstring);
		files.add(dtcHeader);
		
		U2AGeneralCode mspiCommonIntp = new U2AGeneralCode(project);
		mspiCommonIntp.setTempleate(RH850U2A.getEntry("resource/template/mspi_common_user.c"));
		// The flag comes from calling checkComponentsInuse on the mspiHeader object, not on
		// mspiCommonIntp. Only the master id is passed here, while mspi.h above received both
		// master and slave ids.
		mspiCommonIntp.setGenerate(mspiHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster"}));
		mspiCommonIntp.setFileName("r_cg_mspi_common_user");
		mspiCommonIntp.setVersion(versionstring);
		files.add(mspiCommonIntp);
		
		// main.c is added with no setGenerate call, so it is always part of the collection,
		// whatever components the project uses.
		GeneralCBodyCode mainCBody = new GeneralCBodyCode(project);
		mainCBody.setTempleate(RH850U2A.getEntry("resource/template/main.c"));
		mainCBody.setFileName("r_cg_main");
		mainCBody.setVersion(versionstring);
		files.add(mainCBody);
		
		GeneralCBodyCode dtcCommonCBody = new GeneralCBodyCode(project);
		dtcCommonCBody.setTempleate(RH850U2A.getEntry("resource/template/dts_common.c"));
		// dts_common.c, dts_common_user.c and dts_common.h each run their own check with the
		// identical single id, so all three flags come from the same input.
		dtcCommonCBody.setGenerate(dtcCommonCBody.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc"}));
		dtcCommonCBody.setFileName("r_cg_dts_common");
		dtcCommonCBody.setVersion(versionstring);
		files.add(dtcCommonCBody);
		
		GeneralCBodyCode dtcCommonUserCBody = new GeneralCBodyCode(project);
		dtcCommonUserCBody.setTempleate(RH850U2A.getEntry("resource/template/dts_common_user.c"));
		dtcCommonUserCBody.setGenerate(dtcCommonUserCBody.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc"}));
		dtcCommonUserCBody.setFileName("r_cg_dts_common_user");
		dtcCommonUserCBody.setVersion(versionstring);
		files.add(dtcCommonUserCBody);
		
		CommonCHeadCode dtsCommonHeader = new CommonCHeadCode(project);
		dtsCommonHeader.setTempleate(RH850U2A.getEntry("resource/template/dts_common.h"));
		dtsCommonHeader.setGenerate(dtsCommonHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc"}));
		dtsCommonHeader.setFileName("r_cg_dts_common");
		dtsCommonHeader.setVersion(versionstring);
		files.add(dtsCommonHeader);
		
		GeneralCBodyCode dmaCommonCBody = new GeneralCBodyCode(project);
		dmaCommonCBody.setTempleate(RH850U2A.getEntry("resource/template/dma_common.c"));
		// The three dma common files repeat the dma.h id list exactly. Changing the id means
		// editing four separate arrays.
		dmaCommonCBody.setGenerate(dmaCommonCBody.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.rh850.dma"}));
		dmaCommonCBody.setFileName("r_cg_dma_common");
		dmaCommonCBody.setVersion(versionstring);
		files.add(dmaCommonCBody);
		
		GeneralCBodyCode dmaCommonUserCBody = new GeneralCBodyCode(project);
		dmaCommonUserCBody.setTempleate(RH850U2A.getEntry("resource/template/dma_common_user.c"));
		dmaCommonUserCBody.setGenerate(dmaCommonUserCBody.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.rh850.dma"}));
		dmaCommonUserCBody.setFileName("r_cg_dma_common_user");
		dmaCommonUserCBody.setVersion(versionstring);
		files.add(dmaCommonUserCBody);
		
		CommonCHeadCode dmaCommonHeader = new CommonCHeadCode(project);
		dmaCommonHeader.setTempleate(RH850U2A.getEntry("resource/template/dma_common.h"));
		dmaCommonHeader.setGenerate(dmaCommonHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.rh850.dma"}));
		dmaCommonHeader.setFileName("r_cg_dma_common");
		dmaCommonHeader.setVersion(versionstring);
		files.add(dmaCommonHeader);
		
//      ----------------------------GTM Component--------------------------START
		GeneralCBodyCode gtmCommonUserCBody = new GeneralCBodyCode(project);
		gtmCommonUserCBody.setTempleate(RH850U2A.getEntry("resource/template/gtm_common_user.c"));
		// The same seven GTM-style ids appear here and in gtm_common.c, gtm_common.h and tim.h.
		// The four lists must stay identical if those files are to share one generate decision.
		gtmCommonUserCBody.setGenerate(gtmCommonUserCBody.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpim",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm"}));
		gtmCommonUserCBody.setFileName("r_cg_gtm_common_user");
		gtmCommonUserCBody.setVersion(versionstring);
		files.add(gtmCommonUserCBody);
		
		GeneralCBodyCode gtmCommonCBody = new GeneralCBodyCode(project);
		gtmCommonCBody.setTempleate(RH850U2A.getEntry("resource/template/gtm_common.c"));
		gtmCommonCBody.setGenerate(gtmCommonCBody.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpim",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm"}));
		gtmCommonCBody.setFileName("r_cg_gtm_common");
		gtmCommonCBody.setVersion(versionstring);
		files.add(gtmCommonCBody);
		
		CommonCHeadCode gtmHeader = new CommonCHeadCode(project);
		gtmHeader.setTempleate(RH850U2A.getEntry("resource/template/gtm_common.h"));
		gtmHeader.setGenerate(gtmHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpim",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm"}));
		gtmHeader.setFileName("r_cg_gtm_common");
		gtmHeader.setVersion(versionstring);
		files.add(gtmHeader);
		
		GeneralCHeadCode timHeader = new GeneralCHeadCode(project);
		timHeader.setTempleate(RH850U2A.getEntry("resource/template/tim.h"));
		// tim.h receives the same seven ids as the gtm common files, so it follows the same
		// decision rather than having one of its own.
		timHeader.setGenerate(timHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwm",
																		  "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpim",
																		  "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm",
																		  "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps",
																		  "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem",
																		  "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm",
																		  "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm"}));
		timHeader.setFileName("r_cg_tim");
		timHeader.setVersion(versionstring);
		files.add(timHeader);
		
		
		GeneralCHeadCode atomHeader = new GeneralCHeadCode(project);
		atomHeader.setTempleate(RH850U2A.getEntry("resource/template/atom.h"));
		// The four atom ids here are repeated in the three atom common files below. As with the
		// GTM group, all four arrays must change together.
		atomHeader.setGenerate(atomHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi",
																		  "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc",
																		  "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp",
																		  "com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms"}));
		atomHeader.setFileName("r_cg_atom");
		atomHeader.setVersion(versionstring);
		files.add(atomHeader);
		
		GeneralCHeadCode tbuHeader = new GeneralCHeadCode(project);
		tbuHeader.setTempleate(RH850U2A.getEntry("resource/template/tbu.h"));
		tbuHeader.setGenerate(tbuHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu"}));
		tbuHeader.setFileName("r_cg_tbu");
		tbuHeader.setVersion(versionstring);
		files.add(tbuHeader);
		
		GeneralCHeadCode dtmHeader = new GeneralCHeadCode(project);
		dtmHeader.setTempleate(RH850U2A.getEntry("resource/template/dtm.h"));
		dtmHeader.setGenerate(dtmHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm"}));
		dtmHeader.setFileName("r_cg_dtm");
		dtmHeader.setVersion(versionstring);
		files.add(dtmHeader);
		
		GeneralCBodyCode mspiCommonCBody = new GeneralCBodyCode(project);
		mspiCommonCBody.setTempleate(RH850U2A.getEntry("resource/template/mspi_common.c"));
		// Like mspi_common_user.c, the mspi common body and header pass only the master id, so a
		// project without the master component gets no common mspi files from this check.
		mspiCommonCBody.setGenerate(mspiCommonCBody.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster"}));
		mspiCommonCBody.setFileName("r_cg_mspi_common");
		mspiCommonCBody.setVersion(versionstring);
		files.add(mspiCommonCBody);
		
		CommonCHeadCode mspiCommonhHeader = new CommonCHeadCode(project);
		mspiCommonhHeader.setTempleate(RH850U2A.getEntry("resource/template/mspi_common.h"));
		mspiCommonhHeader.setGenerate(mspiCommonhHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster"}));
		mspiCommonhHeader.setFileName("r_cg_mspi_common");
		mspiCommonhHeader.setVersion(versionstring);
		files.add(mspiCommonhHeader);
		
		//ATOM
		GeneralCBodyCode atomCommonUserCBody = new GeneralCBodyCode(project);
		atomCommonUserCBody.setTempleate(RH850U2A.getEntry("resource/template/atom_common_user.c"));
		// First of three atom common files, each running its own check over the same four-id list
		// as atom.h.
		atomCommonUserCBody.setGenerate(atomCommonUserCBody.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi",
																						 	  "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc",
																						 	  "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp",
																						 	  "com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms"}));
		atomCommonUserCBody.setFileName("r_cg_atom_common_user");
		atomCommonUserCBody.setVersion(versionstring);
		files.add(atomCommonUserCBody);
		
		GeneralCBodyCode atomCommonCBody = new GeneralCBodyCode(project);
		atomCommonCBody.setTempleate(RH850U2A.getEntry("resource/template/atom_common.c"));
		atomCommonCBody.setGenerate(atomCommonCBody.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms"}));
		atomCommonCBody.setFileName("r_cg_atom_common");
		atomCommonCBody.setVersion(versionstring);
		files.add(atomCommonCBody);
		
		CommonCHeadCode atomCommonHeader = new CommonCHeadCode(project);
		atomCommonHeader.setTempleate(RH850U2A.getEntry("resource/template/atom_common.h"));
		atomCommonHeader.setGenerate(atomCommonHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp",
																						 "com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms"}));
		atomCommonHeader.setFileName("r_cg_atom_common");
		atomCommonHeader.setVersion(versionstring);
		files.add(atomCommonHeader);
//      ----------------------------GTM Component--------------------------END		
		return files;
	}
	
	/**
	 * Fetches the dependence service entry for the project through a ServiceReader typed on
	 * IDependenceService. The parameter is final so the anonymous subclass below can capture it.
	 */
	private IDependenceServiceEntry getDependenceServiceEntry(
			final ISMCProject project) {
		// An anonymous subclass supplies operation, which gets an IDependenceService and asks it
		// for the project's entry. The entry it returns becomes the result of run().
		ServiceReader<IDependenceService, IDependenceServiceEntry> getdependence = 
				new ServiceReader<IDependenceService, IDependenceServiceEntry>(IDependenceService.class) {

					@Override
					protected IDependenceServiceEntry operation(IDependenceService service) {
						IDependenceServiceEntry entry = service.getServiceEntry(project);
						return entry;
					}
				};
		// Whatever run() yields is returned as is. getFiles dereferences it without a check, so it
		// has to be non-null there.
		return getdependence.run();
	}
	
	
	
	/**
	 * Returns true as soon as any capability's getEffective() is true; an empty collection gives
	 * false. For example, with elements reporting false, true, false, the loop returns at the
	 * second element without reading the third.
	 */
	private boolean checkCapabilityIsEffecitve( Collection<ICapability> capabilities ) {
		// The for-each dereferences the collection, so a null argument throws NullPointerException
		// rather than returning false.
		for ( ICapability iCapability : capabilities ) {
				if(iCapability.getEffective()) return true;
		}
		return false;
	}

	/**
	 * Returns null for every requested adapter class, so callers get no adapter object of any type
	 * from this generator.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
