/*
 * Builds the ordered list of files to generate for an RX26T project. Each entry is a header or
 * body code object set up with a template from RX26T.getEntry, an output name, and one version
 * string that is read once and shared by every file. getFiles adds four fixed files, then
 * addComponentFiles adds per-peripheral headers, starting with the timers from
 * addTimerComponentFiles, and addGCCfiles runs last. For most per-peripheral files, the generate
 * flag comes from checking whether component IDs from ComponentIDConstants, sometimes paired with
 * a type string, are in use. The project is the only state these methods share.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx26t.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rx26t.RX26T;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

public class RX26TCodeGenerator extends AbstractGenerator {

	/**
	 * Each candidate is added to the list even when it is not wanted; the flag is set false rather
	 * than the file being dropped. Because the list is a LinkedList, its order is the order in
	 * which the files are added.
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		// The macrodriver header uses RX26THeaderCode, which can be held in a GeneralCHeadCode
		// variable because it is a subtype. The next files use plain GeneralCHeadCode.
		GeneralCHeadCode code = new RX26THeaderCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/macrodriver.h"));
		code.setFileName("r_cg_macrodriver");
		// The version is read once here and handed to every helper, so all files carry the same
		// value.
		String rx26tVersion = RX26T.getVersion();
		code.setVersion(rx26tVersion);
		files.add(code);

		// A new object is needed for each file because the previous one is already in the list;
		// calling the setters again on it would change that entry instead of making another.
		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/userdefine.h"));
		code.setFileName("r_cg_userdefine");
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/smc_entry.h"));
		code.setFileName("r_smc_entry");
		code.setVersion(rx26tVersion);
		files.add(code);

		// hardware_setup is a .c template, so it is built with GeneralCBodyCode instead of a
		// header class.
		GeneralCBodyCode sBodyCode = new GeneralCBodyCode(project);
		sBodyCode.setTempleate(RX26T.getEntry("resource/template/hardware_setup.c"));
		sBodyCode.setFileName("r_cg_hardware_setup");
		sBodyCode.setVersion(rx26tVersion);
		files.add(sBodyCode);

		// The call order fixes the list order: the four fixed files, then the timer files, then
		// the other peripherals, then the GCC-only header.
		addComponentFiles(project, files, rx26tVersion);
		addGCCfiles(project, files, rx26tVersion);

		return files;
	}

	private void addComponentFiles(final ISMCProject project, Collection<AbstractSWCFile> files, String rx26tVersion) {
		// Timer headers come first so they precede the other peripheral headers in the list.
		addTimerComponentFiles(project, files, rx26tVersion);

		GeneralCHeadCode code;

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/cac.h"));
		code.setFileName("r_cg_cac");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.CACID));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/icu.h"));
		code.setFileName("r_cg_icu");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.ICUID));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/port.h"));
		code.setFileName("r_cg_port");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.PORTID));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/s12ad.h"));
		code.setFileName("r_cg_s12ad");
		// The three scan-mode IDs go into one call, so any one of them can decide r_cg_s12ad.
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.SINGLESCANID,
				ComponentIDConstants.GRPSCANID, ComponentIDConstants.CONSCANID));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/lpc.h"));
		code.setFileName("r_cg_lpc");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.LPCID));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/cmpc.h"));
		code.setFileName("r_cg_cmpc");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.COMPARATORID));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/crc.h"));
		code.setFileName("r_cg_crc");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.CRCID));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/r12da.h"));
		code.setFileName("r_cg_r12da");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.DAID));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/dmac.h"));
		code.setFileName("r_cg_dmac");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.DMACID));
		code.setVersion(rx26tVersion);
		files.add(code);

		// r_cg_dmac_user.c is generated only outside init API mode
		GeneralCBodyCode usercode = new GeneralCBodyCode(project);
		usercode.setTempleate(RX26T.getEntry("resource/template/dmac_user.c"));
		usercode.setFileName("r_cg_dmac_user");
		// Both conditions must hold. Because && short-circuits, the DMAC in-use check is skipped
		// when init API mode is on. For example, with init API mode off and DMAC in use, the flag
		// is true; with init API mode on, it is false whatever DMAC's state.
		boolean userGrenerate = !CodeUtility.getInitAPIMode(project)
				&& usercode.checkComponentsInuse(ComponentIDConstants.DMACID);
		usercode.setGenerate(userGrenerate);
		usercode.setVersion(rx26tVersion);
		files.add(usercode);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/sci.h"));
		code.setFileName("r_cg_sci");
		// || stops at the first true check. For example, a project whose only serial component is
		// an I2C master of type "SCI" gets r_cg_sci from the last term. If that master has type
		// "RIIC" instead, r_cg_sci stays off and r_cg_riic is generated.
		code.setGenerate(code.checkComponentTypeInuse(ComponentIDConstants.SCIASYNCID, "SCI")
				|| code.checkComponentTypeInuse(ComponentIDConstants.SCISYNCID, "SCI")
				|| code.checkComponentTypeInuse(ComponentIDConstants.SMTCARDID, "SCI")
				|| code.checkComponentTypeInuse(ComponentIDConstants.SPICLKSYNCID, "SCI")
				|| code.checkComponentTypeInuse(ComponentIDConstants.I2CMASTERID, "SCI"));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/rsci.h"));
		code.setFileName("r_cg_rsci");
		// This is the same five-key test as r_cg_sci, with the type string "RSCI".
		code.setGenerate(code.checkComponentTypeInuse(ComponentIDConstants.SCIASYNCID, "RSCI")
				|| code.checkComponentTypeInuse(ComponentIDConstants.SCISYNCID, "RSCI")
				|| code.checkComponentTypeInuse(ComponentIDConstants.SMTCARDID, "RSCI")
				|| code.checkComponentTypeInuse(ComponentIDConstants.SPICLKSYNCID, "RSCI")
				|| code.checkComponentTypeInuse(ComponentIDConstants.I2CMASTERID, "RSCI"));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/dtc.h"));
		code.setFileName("r_cg_dtc");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.DTCID));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/rspi.h"));
		code.setFileName("r_cg_rspi");

		// SPI mode turns r_cg_rspi on with any type, whereas clock-sync turns it on only with type
		// "RSPI"; that same clock-sync key with "SCI" or "RSCI" feeds the serial headers instead.
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.SPIMODEID)
				|| code.checkComponentTypeInuse(ComponentIDConstants.SPICLKSYNCID, "RSPI"));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/lvd.h"));
		code.setFileName("r_cg_lvd");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.LVDID));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/doc.h"));
		code.setFileName("r_cg_doc");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.DOCID));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/poe.h"));
		code.setFileName("r_cg_poe");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.POEID, "POE"));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/poeg.h"));
		code.setFileName("r_cg_poeg");
		// r_cg_poeg is keyed to the same POEID as r_cg_poe and is gated by the type "POEG".
		code.setGenerate(code.checkComponentTypeInuse(ComponentIDConstants.POEID, "POEG"));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/riic.h"));
		code.setFileName("r_cg_riic");

		// Slave mode turns r_cg_riic on with any type, while master mode does so only with type
		// "RIIC".
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.I2CSLAVEID)
				|| code.checkComponentTypeInuse(ComponentIDConstants.I2CMASTERID, "RIIC"));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/elc.h"));
		code.setFileName("r_cg_elc");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.ELCID));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/bsc.h"));
		code.setFileName("r_cg_bsc");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.BUSID));
		code.setVersion(rx26tVersion);
		files.add(code);
	}

	/**
	 * Adds the timer and watchdog headers. Several of them share one component ID and are told
	 * apart only by the type string.
	 */
	private void addTimerComponentFiles(final ISMCProject project, Collection<AbstractSWCFile> files, String rx26tVersion) {
		GeneralCHeadCode code;

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/mtu.h"));
		code.setFileName("r_cg_mtu3");
		// r_cg_mtu3 is generated for compare-PWM or dead-time compare with any type, for PWM or
		// normal mode with type "MTU", or for phase counting with "MTU" or "MTU32".
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.CMPPWMMODEID,
				ComponentIDConstants.DTCMPID)
				|| code.checkComponentTypeInuse(ComponentIDConstants.PWMID, "MTU")
				|| code.checkComponentTypeInuse(ComponentIDConstants.PHASECNTID, "MTU")
				|| code.checkComponentTypeInuse(ComponentIDConstants.PHASECNTID, "MTU32")
				|| code.checkComponentTypeInuse(ComponentIDConstants.NORMALMODEID, "MTU"));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/tmr.h"));
		code.setFileName("r_cg_tmr");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.TMRID));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/cmt.h"));
		code.setFileName("r_cg_cmt");
		// CMT and CMTW both come from CMTWID. The type string decides whether r_cg_cmt or
		// r_cg_cmtw is generated.
		code.setGenerate(code.checkComponentTypeInuse(ComponentIDConstants.CMTWID, "CMT"));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/cmtw.h"));
		code.setFileName("r_cg_cmtw");
		code.setGenerate(code.checkComponentTypeInuse(ComponentIDConstants.CMTWID, "CMTW"));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/wdt.h"));
		code.setFileName("r_cg_wdt");
		// WDT and IWDT share WDTIWDTID in the same way; the type "WDT" or "IWDT" selects the
		// header.
		code.setGenerate(code.checkComponentTypeInuse(ComponentIDConstants.WDTIWDTID, "WDT"));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/iwdt.h"));
		code.setFileName("r_cg_iwdt");
		code.setGenerate(code.checkComponentTypeInuse(ComponentIDConstants.WDTIWDTID, "IWDT"));
		code.setVersion(rx26tVersion);
		files.add(code);

		code = new GeneralCHeadCode(project);
		code.setTempleate(RX26T.getEntry("resource/template/gpt.h"));
		code.setFileName("r_cg_gpt");
		code.setGenerate(code.checkComponentsInuse(ComponentIDConstants.GPTID));
		code.setVersion(rx26tVersion);
		files.add(code);
	}

	/**
	 * Adds the interrupt-handler header only when the toolchain id contains "toolchain.gccrx". For
	 * any other toolchain, nothing is added to the list.
	 */
	private void addGCCfiles(final ISMCProject project, Collection<AbstractSWCFile> files, String rx26tVersion) {

		// get Toolchain information
		if (getToolchainId(project).contains("toolchain.gccrx")) {
			new RX26TGeneralCode(project);
			RX26THeaderCode code = new RX26THeaderCode(project);

			code.setTempleate(RX26T.getEntry("resource/template/interrupt_handlers.h"));
			code.setFileName("r_cg_interrupt_handlers");

			code.setVersion(rx26tVersion);
			boolean bInitGenMode = CodeUtility.getInitAPIMode(project);

			// Under GCC the header is always listed but is generated only when init API mode is
			// off.
			code.setGenerate(!bInitGenMode);
			files.add(code);
		}
	}

	/**
	 * Looks up the toolchain through a ServiceReader whose operation gets this project's service
	 * entry and returns the toolchain of its active entry. The method is protected and not final,
	 * so a subclass can override it to supply a different id.
	 */
	protected String getToolchainId(final ISMCProject project) {
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {
			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry serviceEntry = service.getServiceEntry(project);

				return serviceEntry.getActive().getToolchain();
			}
		};

		IToolchain toolchain = getToolchain.run();
		// The returned id is what addGCCfiles searches for the substring "toolchain.gccrx".
		return toolchain.getId();
	}
}
