/*
 * Builds the list of C header and source files to emit for an RX111 project. Each entry is a
 * template file object bound to a resource in this bundle, an output file name and the plug-in
 * version. getFiles runs three helpers in a fixed order: common files, then per-peripheral headers
 * whose generate flag depends on which component IDs the project uses, then an interrupt handler
 * header and vector table that are added only for a GCC RX toolchain. Toolchain, platform and BSP
 * data are fetched through anonymous ServiceReader subclasses whose operation method asks a
 * service for this project's entry. The BSP version decides whether the GCC vector table is
 * suppressed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx111.code;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rx111.RX111;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Code generator for RX111 devices.
 * 
 */
public class RX111CodeGenerator extends AbstractGenerator {

	/**
	 * The LinkedList keeps insertion order, so the result lists the common files first, then the
	 * component headers, then any GCC-only files. Every file gets the same version string.
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(ISMCProject smcProject) {
        Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
        // RX111.getVersion formats only the major, minor and micro parts of the bundle version, so
        // a bundle at 1.4.0 with any qualifier yields "1.4.0".
        String version = RX111.getVersion();
        addCommonFiles(smcProject, files, version);
        addComponentHeaderFiles(smcProject, files, version);
        addGCCfiles(smcProject, files, version);
		return files;
	}

    /**
     * @param smcProject
     * @param files
     * @param version
     */
    private void addCommonFiles(final ISMCProject smcProject,
            Collection<AbstractSWCFile> files, String version) {
        // The macro driver header uses the RX111-specific header class, while the other three
        // common files use the general head and body classes. None of the four gets a setGenerate
        // call here, so each keeps the flag its object starts with.
        GeneralCHeadCode macrodriverHeadCode = new RX111HeaderCode(smcProject);
        macrodriverHeadCode.setTempleate(RX111.getEntry("resource/template/macrodriver.h"));
        macrodriverHeadCode.setFileName("r_cg_macrodriver");
        macrodriverHeadCode.setVersion(version);
        files.add(macrodriverHeadCode);

        GeneralCHeadCode userCode = new GeneralCHeadCode(smcProject);
        userCode.setTempleate(RX111.getEntry("resource/template/userdefine.h"));
        userCode.setFileName("r_cg_userdefine");
        userCode.setVersion(version);
        files.add(userCode);

        GeneralCBodyCode hardwareSetupBodyCode = new GeneralCBodyCode(smcProject);
        hardwareSetupBodyCode.setTempleate(RX111.getEntry("resource/template/hardware_setup.c"));
        hardwareSetupBodyCode.setFileName("r_cg_hardware_setup");
        hardwareSetupBodyCode.setVersion(version);
        files.add(hardwareSetupBodyCode);

        GeneralCHeadCode smcEntryHeadCode = new GeneralCHeadCode(smcProject);
        smcEntryHeadCode.setTempleate(RX111.getEntry("resource/template/smc_entry.h"));
        smcEntryHeadCode.setFileName("r_smc_entry");
        smcEntryHeadCode.setVersion(version);
        files.add(smcEntryHeadCode);
    }

    /**
     * @param smcProject
     * @param files
     * @param version
     */
    private void addComponentHeaderFiles(final ISMCProject smcProject,
            Collection<AbstractSWCFile> files, String version) {
        
        // Each block below repeats the same steps: set the template from this bundle and the
        // output name, set the generate flag from a component check, set the version, and add the
        // object. Objects are added even when the flag is false, so the list holds one entry per
        // peripheral header.
        GeneralCHeadCode iwdtHeadCode = new GeneralCHeadCode(smcProject);
        iwdtHeadCode.setTempleate(RX111.getEntry("resource/template/iwdt.h"));
        iwdtHeadCode.setFileName("r_cg_iwdt");  
        iwdtHeadCode.setGenerate(iwdtHeadCode.checkComponentsInuse(ComponentIDConstants.WDTIWDTID));
        iwdtHeadCode.setVersion(version);
        files.add(iwdtHeadCode);
   
        
        GeneralCHeadCode cacHeadCode = new GeneralCHeadCode(smcProject);
        cacHeadCode.setTempleate(RX111.getEntry("resource/template/cac.h"));
        cacHeadCode.setFileName("r_cg_cac");  
        cacHeadCode.setGenerate(cacHeadCode.checkComponentsInuse(ComponentIDConstants.CACID));
        cacHeadCode.setVersion(version);
        files.add(cacHeadCode);
        GeneralCHeadCode dacHeadCode = new GeneralCHeadCode(smcProject);
        dacHeadCode.setTempleate(RX111.getEntry("resource/template/da.h"));
        dacHeadCode.setFileName("r_cg_da");  
        dacHeadCode.setGenerate(dacHeadCode.checkComponentsInuse(ComponentIDConstants.DAID));
        dacHeadCode.setVersion(version);
        files.add(dacHeadCode);
        
        GeneralCHeadCode mtuHeadCode = new GeneralCHeadCode(smcProject);
        mtuHeadCode.setTempleate(RX111.getEntry("resource/template/mtu.h"));
        mtuHeadCode.setFileName("r_cg_mtu2");  
        // All six MTU mode IDs go into one check, and its result sets the flag for the single
        // r_cg_mtu2 header.
        mtuHeadCode.setGenerate(mtuHeadCode.checkComponentsInuse(ComponentIDConstants.NORMALMODEID,ComponentIDConstants.PWMID,
        		ComponentIDConstants.CMPPWMMODEID,ComponentIDConstants.RESETPWMID,ComponentIDConstants.PHASECNTID,ComponentIDConstants.DTCMPID));
        mtuHeadCode.setVersion(version);
        files.add(mtuHeadCode);
        
        GeneralCHeadCode icuHeadCode = new GeneralCHeadCode(smcProject);
        icuHeadCode.setTempleate(RX111.getEntry("resource/template/icu.h"));
        icuHeadCode.setFileName("r_cg_icu");  
        icuHeadCode.setGenerate(icuHeadCode.checkComponentsInuse(ComponentIDConstants.ICUID));
        icuHeadCode.setVersion(version);
        files.add(icuHeadCode);
        
        GeneralCHeadCode portHeadCode = new GeneralCHeadCode(smcProject);
        portHeadCode.setTempleate(RX111.getEntry("resource/template/port.h"));
        portHeadCode.setFileName("r_cg_port");  
        portHeadCode.setGenerate(portHeadCode.checkComponentsInuse(ComponentIDConstants.PORTID));
        portHeadCode.setVersion(version);
        files.add(portHeadCode);
        
        GeneralCHeadCode lpcHeadCode = new GeneralCHeadCode(smcProject);
        lpcHeadCode.setTempleate(RX111.getEntry("resource/template/lpc.h"));
        lpcHeadCode.setFileName("r_cg_lpc");  
        lpcHeadCode.setGenerate(lpcHeadCode.checkComponentsInuse(ComponentIDConstants.LPCID));
        lpcHeadCode.setVersion(version);
        files.add(lpcHeadCode);

        GeneralCHeadCode adcHeadCode = new GeneralCHeadCode(smcProject);
        adcHeadCode.setTempleate(RX111.getEntry("resource/template/s12ad.h"));
        adcHeadCode.setFileName("r_cg_s12ad");  
        // The three scan-mode IDs share the one r_cg_s12ad header.
        adcHeadCode.setGenerate(adcHeadCode.checkComponentsInuse(ComponentIDConstants.SINGLESCANID,
        		ComponentIDConstants.GRPSCANID,ComponentIDConstants.CONSCANID));
        adcHeadCode.setVersion(version);
        files.add(adcHeadCode);

        
        GeneralCHeadCode dtcHeadCode = new GeneralCHeadCode(smcProject);
        dtcHeadCode.setTempleate(RX111.getEntry("resource/template/dtc.h"));
        dtcHeadCode.setFileName("r_cg_dtc");  
        dtcHeadCode.setGenerate(dtcHeadCode.checkComponentsInuse(ComponentIDConstants.DTCID));
        dtcHeadCode.setVersion(version);
        files.add(dtcHeadCode);

        GeneralCHeadCode sciHeadCode = new GeneralCHeadCode(smcProject);
        sciHeadCode.setTempleate(RX111.getEntry("resource/template/sci.h"));
        sciHeadCode.setFileName("r_cg_sci");  
		// The SCI header is wanted when the check on the three SCI mode IDs succeeds, or when
		// SPICLKSYNCID or I2CMASTERID is in use with type "SCI". Those two IDs are shared with the
		// RSPI and RIIC headers below, and the type string decides which header each one enables.
		sciHeadCode.setGenerate(sciHeadCode.checkComponentsInuse(ComponentIDConstants.SCIASYNCID,
				ComponentIDConstants.SCISYNCID, ComponentIDConstants.SMTCARDID)
				|| sciHeadCode.checkComponentTypeInuse(ComponentIDConstants.SPICLKSYNCID,
						"SCI") || sciHeadCode.checkComponentTypeInuse(ComponentIDConstants.I2CMASTERID, "SCI"));
        sciHeadCode.setVersion(version);
        files.add(sciHeadCode);  
        GeneralCHeadCode rspiHeadCode = new GeneralCHeadCode(smcProject);
        rspiHeadCode.setTempleate(RX111.getEntry("resource/template/rspi.h"));
		// SPICLKSYNCID counts here only with type "RSPI". A component of that ID with type "SCI"
		// feeds the SCI header above, not this one.
		rspiHeadCode.setGenerate(rspiHeadCode.checkComponentsInuse(ComponentIDConstants.SPIMODEID)
				|| rspiHeadCode.checkComponentTypeInuse(ComponentIDConstants.SPICLKSYNCID, "RSPI"));        
        rspiHeadCode.setFileName("r_cg_rspi");  
        rspiHeadCode.setVersion(version);
        files.add(rspiHeadCode); 
        
        GeneralCHeadCode poeHeadCode = new GeneralCHeadCode(smcProject);
        poeHeadCode.setTempleate(RX111.getEntry("resource/template/poe.h"));
        poeHeadCode.setFileName("r_cg_poe");  
        poeHeadCode.setGenerate(poeHeadCode.checkComponentsInuse(ComponentIDConstants.POEID));
        poeHeadCode.setVersion(version);
        files.add(poeHeadCode);
        GeneralCHeadCode rtcHeadCode = new GeneralCHeadCode(smcProject);
        rtcHeadCode.setTempleate(RX111.getEntry("resource/template/rtc.h"));
        rtcHeadCode.setFileName("r_cg_rtc");  
        rtcHeadCode.setGenerate(rtcHeadCode.checkComponentsInuse(ComponentIDConstants.RTCID));
        rtcHeadCode.setVersion(version);
        files.add(rtcHeadCode);
        
        GeneralCHeadCode cmtHeadCode = new GeneralCHeadCode(smcProject);
        cmtHeadCode.setTempleate(RX111.getEntry("resource/template/cmt.h"));
        cmtHeadCode.setFileName("r_cg_cmt");  
        cmtHeadCode.setGenerate(cmtHeadCode.checkComponentsInuse(ComponentIDConstants.CMTWID));
        cmtHeadCode.setVersion(version);
        files.add(cmtHeadCode); 
        
        GeneralCHeadCode i2cHeadCode = new GeneralCHeadCode(smcProject);
        i2cHeadCode.setTempleate(RX111.getEntry("resource/template/riic.h"));
        i2cHeadCode.setFileName("r_cg_riic");  
		// This follows the SCI case. I2CMASTERID enables the RIIC header only with type "RIIC",
		// while I2CSLAVEID enables it with no type check.
		i2cHeadCode.setGenerate(i2cHeadCode.checkComponentsInuse(ComponentIDConstants.I2CSLAVEID)
				|| i2cHeadCode.checkComponentTypeInuse(ComponentIDConstants.I2CMASTERID, "RIIC"));
        i2cHeadCode.setVersion(version);
        files.add(i2cHeadCode); 
        
        GeneralCHeadCode docHeadCode = new GeneralCHeadCode(smcProject);
        docHeadCode.setTempleate(RX111.getEntry("resource/template/doc.h"));
        docHeadCode.setGenerate(docHeadCode.checkComponentsInuse(ComponentIDConstants.DOCID));
        docHeadCode.setFileName("r_cg_doc");  
        docHeadCode.setVersion(version);
        files.add(docHeadCode); 
        
        GeneralCHeadCode crcHeadCode = new GeneralCHeadCode(smcProject);
        crcHeadCode.setTempleate(RX111.getEntry("resource/template/crc.h"));
        crcHeadCode.setFileName("r_cg_crc");  
        crcHeadCode.setGenerate(crcHeadCode.checkComponentsInuse(ComponentIDConstants.CRCID));
        crcHeadCode.setVersion(version);
        files.add(crcHeadCode); 
        
        GeneralCHeadCode lvdHeadCode = new GeneralCHeadCode(smcProject);
        lvdHeadCode.setTempleate(RX111.getEntry("resource/template/lvd.h"));
        lvdHeadCode.setFileName("r_cg_lvd");  
        lvdHeadCode.setGenerate(lvdHeadCode.checkComponentsInuse(ComponentIDConstants.LVDID));
        lvdHeadCode.setVersion(version);
        files.add(lvdHeadCode); 
        
        GeneralCHeadCode elcHeadCode = new GeneralCHeadCode(smcProject);
        elcHeadCode.setTempleate(RX111.getEntry("resource/template/elc.h"));
        elcHeadCode.setFileName("r_cg_elc");  
        elcHeadCode.setGenerate(elcHeadCode.checkComponentsInuse(ComponentIDConstants.ELCID));
        elcHeadCode.setVersion(version);
        files.add(elcHeadCode);
        
        GeneralCHeadCode bscHeadCode = new GeneralCHeadCode(smcProject);
        bscHeadCode.setTempleate(RX111.getEntry("resource/template/bsc.h"));
        bscHeadCode.setFileName("r_cg_bsc");  
        bscHeadCode.setGenerate(bscHeadCode.checkComponentsInuse(ComponentIDConstants.BUSID));
        bscHeadCode.setVersion(version);
        files.add(bscHeadCode);
    }

    /**
     * @param smcProject
     * @param files
     * @param version
     */
    private void addGCCfiles(final ISMCProject smcProject,
            Collection<AbstractSWCFile> files, String version) {

        // The GCC-only files are added only when the active toolchain ID contains
        // "toolchain.gccrx". For any other toolchain this method adds nothing to the list.
        if (this.getToolchainId(smcProject).contains("toolchain.gccrx")) {
            // This flag is read once and used for both files below. When init-API mode is on, both
            // the handler header and the vector table end up with generate set to false.
            boolean initAPIMode = CodeUtility.getInitAPIMode(smcProject);

            // SFR interrupt handling function name
            RX111HeaderCode handlerHeadCode = new RX111HeaderCode(smcProject);
            handlerHeadCode.setTempleate(RX111.getEntry("resource/template/interrupt_handlers.h"));
            handlerHeadCode.setFileName("r_cg_interrupt_handlers");          
            handlerHeadCode.setVersion(version);
            // Unlike the vector table's flag, this one is always set here: true whenever init-API
            // mode is off.
            handlerHeadCode.setGenerate(!initAPIMode);
            files.add(handlerHeadCode);

            // Fixed vector table for gcc
            RX111GeneralCode vectorCode = new RX111GeneralCode(smcProject);
            vectorCode.setTempleate(RX111.getEntry("resource/template/vector_table.c"));
            vectorCode.setFileName("r_cg_vector_table");          
            vectorCode.setVersion(version);
            // The vector table flag is forced to false when the BSP counts as multi-compiler
            // (version 5.20 or later) or when init-API mode is on. Otherwise it is left as the
            // object was created. For example, BSP "5.10" with init-API mode off leaves the flag
            // untouched.
            if (isMultipleCompilersBSP(smcProject) || initAPIMode)
                vectorCode.setGenerate(false);
            
            files.add(vectorCode);
        }

    }

    /**
     * The anonymous ServiceReader supplies operation, which reads this project's entry from the
     * IPlatformService. The entry returned by run is then asked for its platform.
     */
    protected IPlatform getPlatform(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                IPlatformService.class) {

            @Override
            protected IPlatformServiceEntry operation(
                    final IPlatformService service) {
                return service.getServiceEntry(project);
            }
        };
        
        IPlatformServiceEntry prefernces = getPlatforService.run();
        
        IPlatform platform = prefernces.getPlatform();        
        
        return platform;
    }    
    
    /**
     * This uses the same ServiceReader pattern as getPlatform, but operation goes one step
     * further: from the project's entry it takes the active selection's toolchain. addGCCfiles
     * tests the returned ID for "toolchain.gccrx".
     */
    protected String getToolchainId(final ISMCProject project) {
        ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
                IToolchainService.class) {
            @Override
            protected IToolchain operation(
                    IToolchainService service) {
                IToolchainServiceEntry prefernces = service.getServiceEntry(project);
                return prefernces.getActive().getToolchain();
            }
        };
        IToolchain toolChain = getToolchain.run();
        return toolChain.getId();
    }
    
    
    
    /**
    *
    * Get Version of BSP
    *
    * @param project
    * @return the version of bsp
    */
    public static String getBSPVersion(final ISMCProject project) {
        // The method is static so that isMultipleCompilersBSP can call it without an instance. It
        // returns the version of the first component whose ID contains "r_bsp" and whose
        // configurations for this project are non-null and non-empty. If no component qualifies it
        // returns null, and isMultipleCompilersBSP then keeps its 3.40 default.
        ServiceReader<IComponentService, IComponent> getComponent = new ServiceReader<IComponentService, IComponent>(
                IComponentService.class) {

            @Override
            protected IComponent operation(
                    final IComponentService service) {
                IComponentServiceEntry componentSeviceEntry = service.getServiceEntry(project); 
                // Components are visited in the order service.getComponents returns them. If
                // several configured BSP components exist, the first match wins.
                for (IComponent component : service.getComponents()) {
                    
                    if (component.getId().contains("r_bsp")) 
                    {
                        // A BSP component whose configurations for this project are null or empty
                        // is skipped, so a BSP that is present but not configured never supplies
                        // the version.
                        if (componentSeviceEntry.getConfigurations(component.getId())!=null && !componentSeviceEntry.getConfigurations(component.getId()).isEmpty())
                        {
                          return component;
                        }
                    }
                        
                }
                return null;
            }
        };
        IComponent component = getComponent.run();
        if (component != null) {
            
            return component.getVersion();
        }
        else
            return null;        
    }
    
    
    /**
     * Decides from the BSP version whether the BSP is treated as multi-compiler, which is the case
     * at 5.20 or above, compared as a double. addGCCfiles uses the result to suppress the GCC
     * vector table.
     */
    public static boolean isMultipleCompilersBSP(final ISMCProject ismcproject)
    {
        String bspversion = getBSPVersion(ismcproject);
        // This default applies when no configured BSP is found or its version contains "Generic".
        // Since 3.40 is below 5.20, both cases return false.
        Double version = 3.40;
        try {
            // Worked values: "5.20" parses to 5.2 and returns true; "5.10" parses to 5.1 and
            // returns false; "6.00" returns true.
            if (bspversion != null && (!bspversion.contains("Generic"))) 
                version = Double.parseDouble(bspversion);
        } catch (NumberFormatException e) {
            // A version string that Double.parseDouble rejects, such as one with a letter suffix,
            // counts as not multi-compiler.
            return false;
        }
        
       // The comparison is numeric and inclusive, so a version of exactly 5.20 already returns
       // true.
       if (version>=5.20)
           return true;
       else
           return false;
    }
    
    
    
}
