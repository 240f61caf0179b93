/*
 * Rewrites a project's GCC linker script after generated content is reported, acting only on
 * SynContentGeneratedEvent and only when the active toolchain id contains "toolchain.gccrx".
 * handleEvent stores the event's project and generate path in fields, resolves the Eclipse
 * IProject and an AbstractGCCToolchain, then drives the private helpers, each of which builds
 * LinkerOutputSection or assignment objects from the constants and hands them to the toolchain. On
 * a first generation with an r_bsp version of at least 5.2 it edits the vector sections, adds BSP
 * null and stack sections and drops the .data VMA. It then rebuilds the .dtc_vector sections from
 * the event's globals on every supported event, and on first generation it sets the RAM origin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gcc.e2stuido.eventhandler;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.event.SynContentGeneratedEvent;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.cdtsupport.gccsection.AbstractGCCToolchain;
import com.velrator.smc.tools.swcomponent.cdtsupport.gccsection.LinkerAssignmentStatement;
import com.velrator.smc.tools.swcomponent.cdtsupport.gccsection.LinkerInputSectionStatement;
import com.velrator.smc.tools.swcomponent.cdtsupport.gccsection.LinkerOutputSection;
import com.velrator.smc.tools.swcomponent.cdtsupport.gccsection.LinkerOutputSection.AddrType;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.utility.ServiceReader;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.linkerscript.linkerScript.StatementAssignment;
import org.eclipse.cdt.linkerscript.linkerScript.StatementInclude;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Registers the handler as an OSGi component subscribed to the ContentGenerated topic; handleEvent
 * still filters by event class.
 */
@Component(
property = {
    "event.topics:String=com/velrator/smc/syn/ContentGenerated"
}
)
public class FileGenerationCompletedHandler implements EventHandler {

    // Keys of the generated globals that addNewDTCSection and addSectionAttribute match, ignoring
    // case, to set a DTC section's name, address or RAM area.
    public final static String SECTIONNAME           = "Name";
    public final static String SECTIONADDR           = "Address";
    public final static String SECTIONRAMAREA        = "RamArea";
    
    // A global whose namespace contains this text yields an output section, and this name is
    // passed to removeOutputSectionNotInMap together with the rebuilt map.
    public final static String SECTIONDTC          = ".dtc_vector";
    public final static String SECTIONVECTOR       = ".rvectors";
    public final static String SECTIONEXVECTOR     = ".exvectors";    
    public final static String EXVECTORSTARTASSIGNMENT = "_exvectors_start";  
    public final static String EXVECTORENDASSIGNMENT   = "_exvectors_end";  
     
    // Positions passed to insertSectionStatement for the .exvectors start and end symbols.
    public final static Integer EXVECTORSMSTARTINDEX =   0;
    public final static Integer EXVECTORSMENDINDEX =    -1; 
    public final static String INCLUDESMNAME         = "INCLUDE";
    public final static String INCLUDESMBSPLINKER    = "r_bsp/mcu/all/linker_script_rvectors.inc";
    // Position of the statement in .rvectors that updateVectTableSection replaces with the INCLUDE
    // statement.
    public final static Integer VECTORSMINDEX =   1;
    
    public final static String SECTIONBSPNULL      = ".r_bsp_NULL";
    public final static String BSPNULLADDRESS      = "0"; 
    public final static String CURRENTLOCATIONCOUNTER = ".";
    public final static String ADDEVALUATIONOPERATION = "+=";
    public final static String BSPNULLSTARTASSIGNMENTVALUE  = "256";
    public final static String BSPNULLENDASSIGNMENT          = "_r_bsp_NULL_end";    


    public final static String SECTIONBSPISTACK      = ".r_bsp_istack";
    public final static String BSPISTACKADDRESS      = "4"; 

    public final static String SECTIONISTACK         = ".istack";
    public final static String ISTACKASSIGNMENT      = "_istack";
    public final static String EVALUATIONOPERATION   = "=";

    public final static String SECTIONBSPUSTACK      = ".r_bsp_ustack";
    public final static String BSPUSTACKADDRESS      = "4"; 
    
    public final static String SECTIONUSTACK          = ".ustack";
    public final static String USTACKASSIGNMENT      = "_ustack";  
    
    public final static String SECTIONDATA          = ".data";
    public final static String RAMNAME              = "RAM";
    public final static String RAMORIGIN            = "0x04";

    // Set from each handled event before any helper runs; updateVectTableSection and the project
    // lookup in handleEvent read them, so they describe only the most recent event.
    private ISMCProject smcProject;
    private IPath smcGeneratedPath;
    
    @Override
    public void handleEvent(Event event) {
        // Other events on the topic are ignored, and the casts below rely on this check.
        if(event instanceof SynContentGeneratedEvent){
            this.smcProject = ((SynContentGeneratedEvent) event).getProject();
            this.smcGeneratedPath = ((SynContentGeneratedEvent) event).getGenerationSetting().getGeneratePath();           
            // Returns before touching the linker script when isSupport finds no "toolchain.gccrx"
            // in the active toolchain id.
            if (!isSupport(this.smcProject)) {
                return;
            } 
            // Looks up the IProject attached to the SMC project through IProjectService; operation
            // reads the smcProject field set above.
            ServiceReader<IProjectService,IProject> projectService = new ServiceReader<IProjectService,IProject>(IProjectService.class){
                protected IProject operation(IProjectService service) {
                    return (IProject)service.getAttachment(smcProject);
                }
            };             
            IProject project = projectService.run();
            AbstractGCCToolchain toolChain = AbstractGCCToolchain.createToolchain(project);
            // No edits are made when createToolchain returns null for this project.
            if(toolChain !=null){
                boolean firstTime = ((SynContentGeneratedEvent) event).getGenerationSetting().getFirstGeneration();
                // The vector, BSP null and stack sections and the .data VMA change are applied
                // only on the first generation, and only for an r_bsp version of at least 5.2;
                // each BSP stack section is added just before its matching .istack or .ustack
                // section.
                if(isMultipleCompilersBSP(smcProject) && firstTime) {
                    updateVectTableSection(toolChain);
                    updateExVectTableSection(toolChain);
                    addBspNullSection(toolChain);
                    addBspIStackSection(toolChain);
                    addIStackSection(toolChain);
                    addBspUStackSection(toolChain);
                    addUStackSection(toolChain);
                    removeDataSectionVMA(toolChain);
                }
                // DTC sections are rebuilt on every supported event, first or not, so they follow
                // the current globals.
                addDTCSections(event, toolChain);
                if (firstTime) {
                    // The RAM origin is set on first generation whatever the BSP version.
                    updateRAMOriginAddr(toolChain, RAMORIGIN);
                }               
            }
        }
    }
    
    // Asks IToolchainService for the project's active toolchain and matches a substring of its id,
    // so any id containing "toolchain.gccrx" counts as supported.
    private boolean isSupport(ISMCProject smcProject) {
        ServiceReader<IToolchainService,IToolchain> getToolchain = new ServiceReader<IToolchainService,IToolchain>(IToolchainService.class){
            protected IToolchain operation(IToolchainService service) {
                IToolchainServiceEntry entry = service.getServiceEntry(smcProject);
                return entry.getActive().getToolchain();
            }
        };
        IToolchain toolchain = getToolchain.run();      
        return toolchain.getId().contains("toolchain.gccrx");
    } 

    
    //Remove .data section's VMA;
    private void removeDataSectionVMA(AbstractGCCToolchain toolChain) {
        toolChain.removeOutputSectionVMA(SECTIONDATA);
    }
    
    //UpdateRAM Origin Address;
    private void updateRAMOriginAddr(AbstractGCCToolchain toolChain, String orgAddr) {
        toolChain.updateMemory(RAMNAME, orgAddr);
    }
   
    // Builds a .istack output section with no address type whose only statement is _istack = .,
    // after asking the toolchain to remove any section of that name.
    private void addIStackSection(AbstractGCCToolchain toolChain) {
        toolChain.removeSection(SECTIONISTACK, false);      
        LinkerOutputSection updateOutputSection = new LinkerOutputSection();
        updateOutputSection.setName(SECTIONISTACK);
        updateOutputSection.setAddrType(AddrType.NONE);
        LinkerAssignmentStatement istackAssignment = new LinkerAssignmentStatement();
        istackAssignment.setName(ISTACKASSIGNMENT);
        istackAssignment.setFeature(EVALUATIONOPERATION);
        istackAssignment.setValue(CURRENTLOCATIONCOUNTER);
        updateOutputSection.addStatement(istackAssignment);
        toolChain.addSection(updateOutputSection);
    }

    // Builds .r_bsp_istack as a KEEP, NOLOAD section with ALIGN address type and BSPISTACKADDRESS
    // as its argument, load region RAM, and one input statement that keeps * (.r_bsp_istack).
    private void addBspIStackSection(AbstractGCCToolchain toolChain) {
        toolChain.removeSection(SECTIONBSPISTACK, false);     
        LinkerOutputSection updateOutputSection = new LinkerOutputSection();
        updateOutputSection.setName(SECTIONBSPISTACK);
        updateOutputSection.setAddrType(AddrType.ALIGN);
        updateOutputSection.setAddress(BSPISTACKADDRESS);
        updateOutputSection.setLoadRegion(RAMNAME);
        updateOutputSection.setNoLoadValue(true);
        updateOutputSection.setKeepValue(true);
        LinkerInputSectionStatement inputSection = new LinkerInputSectionStatement();
        inputSection.setName("*");
        inputSection.setKeepValue(true);
        inputSection.setContent(SECTIONBSPISTACK);
        updateOutputSection.addStatement(inputSection); 
        toolChain.addSection(updateOutputSection);
    }
    
    // Mirrors addIStackSection for .ustack, whose only statement is _ustack = . .
    private void addUStackSection(AbstractGCCToolchain toolChain) {
        toolChain.removeSection(SECTIONUSTACK, false);     
        LinkerOutputSection updateOutputSection = new LinkerOutputSection();
        updateOutputSection.setName(SECTIONUSTACK);
        updateOutputSection.setAddrType(AddrType.NONE);
        LinkerAssignmentStatement ustackAssignment = new LinkerAssignmentStatement();
        ustackAssignment.setName(USTACKASSIGNMENT);
        ustackAssignment.setFeature(EVALUATIONOPERATION);
        ustackAssignment.setValue(CURRENTLOCATIONCOUNTER);
        updateOutputSection.addStatement(ustackAssignment);
        toolChain.addSection(updateOutputSection);
    }

    // Mirrors addBspIStackSection using the .r_bsp_ustack name and BSPUSTACKADDRESS.
    private void addBspUStackSection(AbstractGCCToolchain toolChain) {
        toolChain.removeSection(SECTIONBSPUSTACK, false);     
        LinkerOutputSection updateOutputSection = new LinkerOutputSection();
        updateOutputSection.setName(SECTIONBSPUSTACK);
        updateOutputSection.setAddrType(AddrType.ALIGN);
        updateOutputSection.setAddress(BSPUSTACKADDRESS);
        updateOutputSection.setLoadRegion(RAMNAME);
        updateOutputSection.setNoLoadValue(true);
        updateOutputSection.setKeepValue(true);
        LinkerInputSectionStatement inputSection = new LinkerInputSectionStatement();
        inputSection.setName("*");
        inputSection.setKeepValue(true);
        inputSection.setContent(SECTIONBSPUSTACK);
        updateOutputSection.addStatement(inputSection); 
        toolChain.addSection(updateOutputSection);
    }
 
   
    // .r_bsp_NULL gets two statements in order: the location counter advanced by
    // BSPNULLSTARTASSIGNMENTVALUE, marked numeric, then _r_bsp_NULL_end = ., marked non-numeric,
    // so the end symbol takes the counter after the advance. No address type is set here, unlike
    // the stack sections.
    private void addBspNullSection(AbstractGCCToolchain toolChain) {
        toolChain.removeSection(SECTIONBSPNULL, false);
        LinkerOutputSection updateOutputSection = new LinkerOutputSection();
        updateOutputSection.setName(SECTIONBSPNULL);
        LinkerAssignmentStatement bspNullStartAssignemt = new LinkerAssignmentStatement();
        bspNullStartAssignemt.setName(CURRENTLOCATIONCOUNTER);
        bspNullStartAssignemt.setValue(BSPNULLSTARTASSIGNMENTVALUE);
        bspNullStartAssignemt.setFeature(ADDEVALUATIONOPERATION);
        bspNullStartAssignemt.setIsNumber(true);
        updateOutputSection.addStatement(bspNullStartAssignemt);
        LinkerAssignmentStatement bspNullEndAssignemt = new LinkerAssignmentStatement();
        bspNullEndAssignemt.setName(BSPNULLENDASSIGNMENT);
        bspNullEndAssignemt.setValue(CURRENTLOCATIONCOUNTER);
        bspNullEndAssignemt.setFeature(EVALUATIONOPERATION);
        bspNullEndAssignemt.setIsNumber(false);
        updateOutputSection.addStatement(bspNullEndAssignemt);
        updateOutputSection.setLoadRegion(RAMNAME);
        toolChain.addSection(updateOutputSection);              
    }
    
    // Builds an INCLUDE statement for the BSP rvectors script and puts it in place of the
    // statement at VECTORSMINDEX in .rvectors. With generate path /p/src/smc_gen and project path
    // /p, makeRelativeTo gives src/smc_gen, the append gives
    // src/smc_gen/r_bsp/mcu/all/linker_script_rvectors.inc, and the leading .. yields
    // ../src/smc_gen/r_bsp/mcu/all/linker_script_rvectors.inc, written with forward slashes by
    // toPortableString.
    private void updateVectTableSection(AbstractGCCToolchain toolChain) {
        StatementInclude inc = toolChain.getFactory().createStatementInclude();
        inc.setName(INCLUDESMNAME);
        IPath vectPath = smcGeneratedPath.makeRelativeTo(smcProject.getPath()).append(INCLUDESMBSPLINKER);
        IPath includePath = new Path("..").append(vectPath);
        inc.setFilename(includePath.toPortableString());
        toolChain.replaceSectionStatement(SECTIONVECTOR, inc,VECTORSMINDEX);
    }

    // Brackets .exvectors with _exvectors_start = . inserted at EXVECTORSMSTARTINDEX and
    // _exvectors_end = . inserted at EXVECTORSMENDINDEX, converting each LinkerAssignmentStatement
    // through the toolchain first.
    private void updateExVectTableSection(AbstractGCCToolchain toolChain) {
        LinkerAssignmentStatement linkerAssignementStatement =  createLinkerAssignmentStatement(EXVECTORSTARTASSIGNMENT, false);
        StatementAssignment assignmentStatement =  toolChain.createAssignmentStatement(linkerAssignementStatement);
        toolChain.insertSectionStatement(SECTIONEXVECTOR, assignmentStatement, EXVECTORSMSTARTINDEX);
        linkerAssignementStatement =  createLinkerAssignmentStatement(EXVECTORENDASSIGNMENT, false);
        assignmentStatement  =  toolChain.createAssignmentStatement(linkerAssignementStatement);
        toolChain.insertSectionStatement(SECTIONEXVECTOR, assignmentStatement, EXVECTORSMENDINDEX);
    }
    
    // Every assignment built here takes the current location counter as its value with the plain =
    // operator; only the name and number flag vary.
    private LinkerAssignmentStatement createLinkerAssignmentStatement(String name, boolean isNumber) {
        LinkerAssignmentStatement assignmentStatement = new LinkerAssignmentStatement();
        assignmentStatement.setName(name);
        assignmentStatement.setValue(CURRENTLOCATIONCOUNTER);
        assignmentStatement.setFeature(EVALUATIONOPERATION);
        assignmentStatement.setIsNumber(isNumber);
        return assignmentStatement;
    }
   
    // Groups the event's globals into one LinkerOutputSection per namespace containing
    // .dtc_vector, hands the map to removeOutputSectionNotInMap, then adds each section. Because
    // this is a HashMap, the order in which sections are added is not fixed. For example, Name and
    // Address globals in one namespace produce a single section that takes its name and address
    // from those two values.
    private void addDTCSections(Event event, AbstractGCCToolchain toolChain) {
        Map<String, Global> globalMap = ((SynContentGeneratedEvent) event).getGlobals().getGlobals();
        Map<String, LinkerOutputSection> sectionMap = new  HashMap<String, LinkerOutputSection>();
        for (Global gVar: globalMap.values()) {
            addDTCSectionToSectionMap(sectionMap,  gVar);
        }
        toolChain.removeOutputSectionNotInMap(SECTIONDTC, sectionMap, false);
        for (LinkerOutputSection section: sectionMap.values()) {
            toolChain.addSection(section);
        }
    }

    private void  addDTCSectionToSectionMap(Map<String, LinkerOutputSection> sectionMap,  Global gVar) {  
        // Globals from other namespaces are skipped; the first global of a namespace creates its
        // section, and later ones only set attributes on it.
        if (gVar.getNamespace().contains(SECTIONDTC)) {
            if (sectionMap.containsKey(gVar.getNamespace())) {
                addSectionAttribute( sectionMap,  gVar);    
            } else {
                addNewDTCSection(sectionMap, gVar);
            }    
        }           
    }
    
    // Creates a KEEP, NOLOAD section with a number-literal address type and one input statement
    // keeping * (namespace), then sets only the attribute named by this global's key. A key other
    // than Name, Address or RamArea still creates the section but leaves its attributes unset
    // until later globals of the same namespace supply them.
    private void addNewDTCSection(Map<String, LinkerOutputSection> sectionMap, Global gVar) {
        LinkerOutputSection section = new LinkerOutputSection();
        LinkerInputSectionStatement inputSection = new LinkerInputSectionStatement();
        section.setKeepValue(true);
        section.setAddrType(AddrType.NUMBERLITERAL);
        if (gVar.getKey().equalsIgnoreCase(SECTIONNAME)) {
            section.setName(gVar.getValue());
        } else if (gVar.getKey().equalsIgnoreCase(SECTIONADDR)) {
            section.setAddress(gVar.getValue());
        } else if (gVar.getKey().equalsIgnoreCase(SECTIONRAMAREA)) {
            section.setRamArea(gVar.getValue());
        }
        inputSection.setName("*");
        inputSection.setKeepValue(true);
        inputSection.setContent(gVar.getNamespace());
        section.addStatement(inputSection);
        section.setNoLoadValue(true);
        sectionMap.put(gVar.getNamespace(), section);
    }
    
    // Sets the attribute chosen by the key on the section already stored for the namespace; a
    // repeated key overwrites the earlier value, and unknown keys are ignored.
    private void  addSectionAttribute(Map<String, LinkerOutputSection> sectionMap, Global gVar) {
        if (gVar.getKey().equalsIgnoreCase(SECTIONNAME)) {
            sectionMap.get(gVar.getNamespace()).setName(gVar.getValue());
        } else if (gVar.getKey().equalsIgnoreCase(SECTIONADDR)) {
            sectionMap.get(gVar.getNamespace()).setAddress(gVar.getValue());
        } else if (gVar.getKey().equalsIgnoreCase(SECTIONRAMAREA)) {
            sectionMap.get(gVar.getNamespace()).setRamArea(gVar.getValue());
        }
    }  
 
    // Reads the r_bsp component's version string through IComponentService and returns null when
    // the project has no r_bsp configuration.
    private String getBSPVersion(ISMCProject smcProject) {
        ServiceReader<IComponentService,String> getComponentVersion = new ServiceReader<IComponentService,String> (IComponentService.class) {                         
            protected String operation(IComponentService service) {
                IComponentServiceEntry componentSeviceEntry = service.getServiceEntry(smcProject);
                IConfiguration bspConfig = componentSeviceEntry.getConfiguration("r_bsp");
                if (bspConfig != null) {
                    return ((IFitConfiguration)bspConfig).getComponentVersion();
                }
                return null;
            }      
        };      
        return getComponentVersion.run();                                       
    }
   
    // Treats an absent version, or one containing "Generic", as 3.4, parses the result as a double
    // and returns true from 5.2 upward. For example "5.3" gives true and "3.4" gives false, while
    // a string that is not a single decimal number, such as one with two dots, throws
    // NumberFormatException and gives false.
    private boolean isMultipleCompilersBSP(ISMCProject smcProject) {
        String bspStringVersion =  getBSPVersion(smcProject);
        Double bspDoubleVersion = 3.4;
        try {
            if (bspStringVersion == null || bspStringVersion.contains("Generic")) {
                bspStringVersion = "3.4";
            }
            bspDoubleVersion = Double.parseDouble(bspStringVersion);
        } catch(NumberFormatException e) {
            return false;
        }
        if (bspDoubleVersion >= 5.2) {
            return true;
        }
        return false;
    }

}
