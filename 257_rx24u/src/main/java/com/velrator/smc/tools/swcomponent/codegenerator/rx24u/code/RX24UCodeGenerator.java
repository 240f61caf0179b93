/*
 * Builds the list of template-backed files for a project. Four base files with no generate
 * condition come first, then one file per peripheral whose generate flag comes from component-ID
 * checks, then GCC-specific files. getFiles reads the version string once and passes it, with the
 * shared list, to addComponentFiles (which starts with addTimerComponentFiles) and then to
 * addGCCfiles. Files are appended in call order, and each file object is added whether or not it
 * is flagged to generate. getBSPVersion and isMultipleCompilersBSP read the project's BSP
 * component through the component service to decide whether the vector table is turned off.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx24u.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rx24u.RX24U;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class RX24UCodeGenerator extends AbstractGenerator {

	/**
	 * Templates are resolved through RX24U.getEntry against this plug-in's own bundle, so each
	 * path must exist under resource/template in it.
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(
			ISMCProject project) {
		// A LinkedList keeps files in insertion order, so the returned list follows the order of
		// the sections below.
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		GeneralCode cFile = null;		
		String version;

		// The macrodriver header uses RX24UHeaderCode; the other base files use GeneralCHeadCode
		// or GeneralCBodyCode.
		cFile = new RX24UHeaderCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/macrodriver.h"));
		cFile.setFileName("r_cg_macrodriver");
		// Read once from the bundle version, for example "1.2.3", and stamped on every file
		// created below.
		version = RX24U.getVersion();
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/userdefine.h"));
		cFile.setFileName("r_cg_userdefine");
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/smc_entry.h"));
		cFile.setFileName("r_smc_entry");
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCBodyCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/hardware_setup.c"));
		cFile.setFileName("r_cg_hardware_setup");
		cFile.setVersion(version);
		files.add(cFile);
		
		// Runs after the base files and before the GCC files, which fixes their relative order in
		// the returned list.
		this.addComponentFiles(project, files, version);
		
		this.addGCCfiles(project, files, version);
		
		return files;
	}
	
	private void addComponentFiles(ISMCProject project, Collection<AbstractSWCFile> files, String version){
		
		GeneralCHeadCode cFile = null;
		
		// Timer-group files are appended before the other peripheral headers.
		this.addTimerComponentFiles(project, files, version);

		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/cac.h"));
		cFile.setFileName("r_cg_cac");
		// The file is added even when this check is false; the generate flag alone carries the
		// decision.
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.CACID));
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/da.h"));
		cFile.setFileName("r_cg_da");
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.DAID));
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/icu.h"));
		cFile.setFileName("r_cg_icu");
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.ICUID));
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/port.h"));
		cFile.setFileName("r_cg_port");
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.PORTID));
		cFile.setVersion(version);
		files.add(cFile);

		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/s12ad.h"));
		cFile.setFileName("r_cg_s12ad");
		// One call with three scan-mode IDs gates a single shared s12ad header.
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.SINGLESCANID,ComponentIDConstants.GRPSCANID,ComponentIDConstants.CONSCANID));
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/lpc.h"));
		cFile.setFileName("r_cg_lpc");
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.LPCID));
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/crc.h"));
		cFile.setFileName("r_cg_crc");
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.CRCID));
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/sci.h"));
		cFile.setFileName("r_cg_sci");
		// Set when an SCI mode check passes, or when the clock-sync or I2C-master component has
		// type "SCI"; || stops at the first true check.
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.SCIASYNCID,ComponentIDConstants.SCISYNCID,ComponentIDConstants.SMTCARDID)||cFile.checkComponentTypeInuse(ComponentIDConstants.SPICLKSYNCID,"SCI")||cFile.checkComponentTypeInuse(ComponentIDConstants.I2CMASTERID,"SCI"));
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/dtc.h"));
		cFile.setFileName("r_cg_dtc");
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.DTCID));
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/rspi.h"));
		cFile.setFileName("r_cg_rspi");
		// The same clock-sync ID can feed r_cg_sci or r_cg_rspi depending on its type string,
		// which here is "RSPI".
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.SPIMODEID)||cFile.checkComponentTypeInuse(ComponentIDConstants.SPICLKSYNCID,"RSPI"));
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/lvd.h"));
		cFile.setFileName("r_cg_lvd");
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.LVDID));
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/doc.h"));
		cFile.setFileName("r_cg_doc");
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.DOCID));
		cFile.setVersion(version);
		files.add(cFile);

		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/poe.h"));
		cFile.setFileName("r_cg_poe");
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.POEID));
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/riic.h"));
		cFile.setFileName("r_cg_riic");
		// The slave-mode ID or an I2C-master component of type "RIIC" enables this header; type
		// "SCI" enables r_cg_sci instead.
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.I2CSLAVEID)||cFile.checkComponentTypeInuse(ComponentIDConstants.I2CMASTERID,"RIIC"));
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/bsc.h"));
		cFile.setFileName("r_cg_bsc");
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.BUSID));
		cFile.setVersion(version);
		files.add(cFile);
		
		cFile = new GeneralCHeadCode(project);
		cFile.setTempleate(RX24U.getEntry("resource/template/cmpc.h"));
		cFile.setFileName("r_cg_cmpc");
		cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.COMPARATORID));
		cFile.setVersion(version);
		files.add(cFile);
	}

   
        /**
         * Appends the timer-group files, plus the iwdt header, ahead of the other peripheral
         * headers in the shared list.
         */
        private void addTimerComponentFiles(ISMCProject project, Collection<AbstractSWCFile> files, String version) {

           GeneralCode cFile = null;
           
           cFile = new GeneralCHeadCode(project);
           cFile.setTempleate(RX24U.getEntry("resource/template/mtu.h"));
           cFile.setFileName("r_cg_mtu3");
           // One shared mtu3 header covers all five timer mode IDs.
           cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.NORMALMODEID,ComponentIDConstants.PWMID,ComponentIDConstants.CMPPWMMODEID,ComponentIDConstants.PHASECNTID,ComponentIDConstants.DTCMPID));
           cFile.setVersion(version);
           files.add(cFile);

           cFile = new GeneralCHeadCode(project);
           cFile.setTempleate(RX24U.getEntry("resource/template/gpt.h"));
           cFile.setFileName("r_cg_gpt");
           cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.GPTID));
           cFile.setVersion(version);
           files.add(cFile);

           // This is the only C body file in this group, and the only one whose flag also depends
           // on the init-API mode.
           cFile = new GeneralCBodyCode(project);
           cFile.setTempleate(RX24U.getEntry("resource/template/gpt_user.c"));
           cFile.setFileName("r_cg_gpt_user");
           // Needs init-API mode off and GPT in use. With init-API mode on, && skips the component
           // check and the file stays off.
           cFile.setGenerate(!CodeUtility.getInitAPIMode(project) && cFile.checkComponentsInuse(ComponentIDConstants.GPTID));
           cFile.setVersion(version);
           files.add(cFile);


           cFile = new GeneralCHeadCode(project);
           cFile.setTempleate(RX24U.getEntry("resource/template/tmr.h"));
           cFile.setFileName("r_cg_tmr");
           cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.TMRID));
           cFile.setVersion(version);
           files.add(cFile);

           cFile = new GeneralCHeadCode(project);
           cFile.setTempleate(RX24U.getEntry("resource/template/cmt.h"));
           cFile.setFileName("r_cg_cmt");
           cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.CMTWID));
           cFile.setVersion(version);
           files.add(cFile);

           cFile = new GeneralCHeadCode(project);
           cFile.setTempleate(RX24U.getEntry("resource/template/iwdt.h"));
           cFile.setFileName("r_cg_iwdt");
           cFile.setGenerate(cFile.checkComponentsInuse(ComponentIDConstants.WDTIWDTID));
           cFile.setVersion(version);
           files.add(cFile);           	
	}


	// files needed only with the GCC for RX toolchain
	private void addGCCfiles(ISMCProject project, Collection<AbstractSWCFile> files, String version) {
		// This is a substring match, so any toolchain ID containing toolchain.gccrx qualifies;
		// otherwise neither GCC file is added.
		if(getToolchainId(project).contains("toolchain.gccrx")){
			// Read once from getInitAPIMode and used to gate both files below.
			boolean isMCUisRX100 = CodeUtility.getInitAPIMode(project);
			RX24UHeaderCode fileH = new RX24UHeaderCode(project);
			fileH.setTempleate(RX24U.getEntry("resource/template/interrupt_handlers.h"));
			fileH.setFileName("r_cg_interrupt_handlers");
			fileH.setVersion(version);
			// The interrupt handler header is generated only when init-API mode is off.
			fileH.setGenerate(!isMCUisRX100);
			files.add(fileH);

			RX24UGeneralCode fileVector = new RX24UGeneralCode(project);
			fileVector.setTempleate(RX24U.getEntry("resource/template/vector_table.c"));
			fileVector.setFileName("r_cg_vector_table");			
			fileVector.setVersion(version);
			// Turned off when the BSP version is 5.2 or later or init-API mode is on; otherwise
			// setGenerate is not called and the file keeps its initial flag.
			if(isMultipleCompilersBSP(project) || isMCUisRX100){
				fileVector.setGenerate(false);
			}
			// Added even when disabled, like every other file in this class.
			files.add(fileVector);
		}
	}

	@Override
	public <T> T getAdapter(Class<T> arg0) {
		// Returns null for every requested adapter type.
		return null;
	}
	protected String getToolchainId(final ISMCProject project) {
		// ServiceReader runs operation against the registered IToolchainService, and run returns
		// its result, here the toolchain of the project's active entry.
		ServiceReader<IToolchainService, IToolchain> readerToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};
		IToolchain toolchain = readerToolchain.run();
		// This ID is what addGCCfiles matches against toolchain.gccrx.
		return toolchain.getId();
	}

	public static String getBSPVersion(final ISMCProject project)
	{
		// Scans every component known to the component service to find the project's BSP.
		ServiceReader<IComponentService, IComponent> readerComponent = new ServiceReader<IComponentService, IComponent>(
				IComponentService.class) {
			@Override
			protected IComponent operation(IComponentService service)
			{
				IComponentServiceEntry componentSeviceEntry = service.getServiceEntry(project);
				
				for(IComponent i : service.getComponents())
				{
					// Matches any ID containing r_bsp; when several qualify, the first in
					// getComponents order is returned.
					if(i.getId().contains("r_bsp"))
					{
						// only a BSP component that has configurations in this project counts
						if( componentSeviceEntry.getConfigurations(i.getId()) != null && !componentSeviceEntry.getConfigurations(i.getId()).isEmpty())		
						{
							return i;
						}
					}
				}
				// With no configured BSP component the result is null, and getBSPVersion then
				// returns a null version.
				return null;
			}
		};
		IComponent bspComponent = readerComponent.run();
		if(bspComponent != null)
			return bspComponent.getVersion();
		else
			return null;
	}

	public static  boolean isMultipleCompilersBSP(ISMCProject project) {
		// A null version, or one containing Generic, keeps the default 3.4, so the result is
		// false.
		String strVersion = getBSPVersion(project);
		Double dVersion = 3.4;
		try 
		{
			if(strVersion != null && !strVersion.contains("Generic"))
				dVersion = Double.parseDouble(strVersion);
		} catch (NumberFormatException nfe) {
			// A version that does not parse as a number, such as "n/a", counts as false.
			return false;
		}
		// For example, "5.2" and "6.0" give true, while "5.1" gives false.
		if (dVersion >= 5.2)
			return true;
		return false;
	}	
}
