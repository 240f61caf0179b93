/*
 * Builds the ordered list of C header and source file generators for a project on this RISC-V
 * device, each bound to a template entry from the plug-in bundle, an output file name and one
 * shared version string. getFiles is the entry point: it first reads the active toolchain id
 * through getToolchainId to choose which interrupt-handler and vector-table templates join the
 * list. It then appends a fixed group of files and one group per peripheral whose generate flag is
 * computed from the components in use. Every entry is appended whether or not its flag ends up
 * true, and the returned collection keeps the order of appending.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.riscvtokyo5.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.riscvtokyo5.RISCVTOKYO5Utility;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Code generator for this device that supplies the file list to AbstractGenerator; it holds no
 * fields, so each getFiles call builds new generator objects for the project it is given.
 */
public class TOKYO5CodeGenerator extends AbstractGenerator {

	/**
	 * Returns a new LinkedList on each call. Every entry follows the same steps: construct it with
	 * the project, set its template from the bundle, optionally set its generate flag, then set
	 * its file name and version and add it. File names carry no extension, and the same base name
	 * is used for a header and a body entry (for example r_cg_ad_common twice), which are told
	 * apart only by the class of the object.
	 */
	@Override
	protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		// Read once and reused for every entry, so all generated files get the same version
		// string.
		String version = RISCVTOKYO5Utility.getVersion();
		
		// h, and c below, are reused as cursors: each new object overwrites the variable only
		// after the previous one was added, so the list still holds every object.
		GeneralCHeadCode h;
				
		h = new GeneralCHeadCode(project);
		// Templates are looked up by path inside the bundle; the same lookup pattern is repeated
		// for every entry below.
		h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/macrodriver.h"));
		h.setFileName("r_cg_macrodriver");
		h.setVersion(version);
		// The macro-driver and user-define headers never get setGenerate, so their flag keeps
		// whatever default the base class sets.
		files.add(h);
		
		h = new GeneralCHeadCode(project);
		h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/userdefine.h"));
		h.setFileName("r_cg_userdefine");
		h.setVersion(version);
		files.add(h);
		
		GeneralCBodyCode c;

		// The id is matched with contains, not equals, so any id that holds one of the substrings
		// below selects that toolchain's templates, even with extra text before or after it.
		String toolchainName = getToolchainId(project);
		// The three toolchain checks are separate ifs, not else-if chains: an id that matches none
		// adds no interrupt-handler or vector-table entries at all, and an id holding two
		// substrings would add both sets under the same file names.
		if(toolchainName.contains("toolchain.llvmriscv")) {
		    // The interrupt-handler header and the vector table use the TOKYO5-specific
		    // subclasses, while the handler body uses the general body class; none of these three
		    // entries gets a generate condition.
		    TOKYO5GeneralHeadCode h1 = new TOKYO5GeneralHeadCode(project);
		    h1.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/interrupt_handlers.h"));
		    h1.setFileName("r_cg_interrupt_handlers");
		    h1.setVersion(version);
		    files.add(h1);

		    c = new GeneralCBodyCode(project);
		    c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/inthandler.c"));
		    c.setFileName("r_cg_inthandler");
		    c.setVersion(version);
		    files.add(c);

		    c = new TOKYO5GeneralCBodyCode(project);
		    c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/vect_table.c"));
		    c.setFileName("r_cg_vect_table");
		    c.setVersion(version);
		    files.add(c);
		}
		// IAR variant: the same three output names as the LLVM branch, with templates carrying the
		// _iar suffix.
		if(toolchainName.contains("toolchain.iccriscv")) {
            TOKYO5GeneralHeadCode h1 = new TOKYO5GeneralHeadCode(project);
            h1.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/interrupt_handlers_iar.h"));
            h1.setFileName("r_cg_interrupt_handlers");
            h1.setVersion(version);
            files.add(h1);

            c = new GeneralCBodyCode(project);
            c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/inthandler_iar.c"));
            c.setFileName("r_cg_inthandler");
            c.setVersion(version);
            files.add(c);

            c = new TOKYO5GeneralCBodyCode(project);
            c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/vect_table_iar.c"));
            c.setFileName("r_cg_vect_table");
            c.setVersion(version);
            files.add(c);
        }
		// SEGGER variant: the same output names again, with _segger templates.
		if(toolchainName.contains("toolchain.seggerriscv")) {
            TOKYO5GeneralHeadCode h1 = new TOKYO5GeneralHeadCode(project);
            h1.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/interrupt_handlers_segger.h"));
            h1.setFileName("r_cg_interrupt_handlers");
            h1.setVersion(version);
            files.add(h1);

            c = new GeneralCBodyCode(project);
            c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/inthandler_segger.c"));
            c.setFileName("r_cg_inthandler");
            c.setVersion(version);
            files.add(c);

            c = new TOKYO5GeneralCBodyCode(project);
            c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/vect_table_segger.c"));
            c.setFileName("r_cg_vect_table");
            c.setVersion(version);
            files.add(c);
        }		
		// System init has no generate condition and is added for every toolchain, including one
		// that matched none of the branches above.
		c = new GeneralCBodyCode(project);
		c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/systeminit.c"));
		c.setFileName("r_cg_systeminit");
		c.setVersion(version);
		files.add(c);
		
		h = new GeneralCHeadCode(project);
		h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/lvd.h"));
		// checkComponentsInuse takes component ids only; many of the peripherals below use
		// checkComponentTypeInuse instead, which adds a type string such as AD alongside the
		// component id.
		h.setGenerate(h.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.lvd"));
		h.setFileName("r_cg_lvd");
		h.setVersion(version);
		files.add(h);
		
        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/ad.h"));
        // The AD header, common body and common header all ask the same id and type, so the three
        // are produced or skipped together.
        h.setGenerate(h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.ad", "AD"));
        h.setFileName("r_cg_ad");
        h.setVersion(version);
        files.add(h);
        
        c = new GeneralCBodyCode(project);
        c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/ad_common.c"));
        c.setGenerate(c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.ad", "AD"));
        c.setFileName("r_cg_ad_common");
        c.setVersion(version);
        files.add(c);
        
        // This method-scope h1 does not clash with the h1 variables in the toolchain branches,
        // which were scoped to their if blocks.
        TOKYO5GeneralHeadCode h1 = new TOKYO5GeneralHeadCode(project);
        h1.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/ad_common.h"));
        h1.setGenerate(h1.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.ad", "AD"));
        h1.setFileName("r_cg_ad_common");
        h1.setVersion(version);
        files.add(h1);
        
        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/da.h"));
        // DA follows the same three-entry pattern as AD, keyed on the da id with type DA.
        h.setGenerate(h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.da", "DA"));
        h.setFileName("r_cg_da");
        h.setVersion(version);
        files.add(h);
        
        c = new GeneralCBodyCode(project);
        c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/da_common.c"));
        c.setGenerate(c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.da", "DA"));
        c.setFileName("r_cg_da_common");
        c.setVersion(version);
        files.add(c);

        h1 = new TOKYO5GeneralHeadCode(project);
        h1.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/da_common.h"));
        h1.setGenerate(h1.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.da", "DA"));
        h1.setFileName("r_cg_da_common");
        h1.setVersion(version);
        files.add(h1);

        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/comp.h"));
        // Comparator files use type COMP under the comparator id, again as a header, common body
        // and common header that share one condition.
        h.setGenerate(h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.comparator", "COMP"));
        h.setFileName("r_cg_comp");
        h.setVersion(version);
        files.add(h);
        
        c = new GeneralCBodyCode(project);
        c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/comp_common.c"));
        c.setGenerate(c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.comparator", "COMP"));
        c.setFileName("r_cg_comp_common");
        c.setVersion(version);
        files.add(c);
        
        h1 = new TOKYO5GeneralHeadCode(project);
        h1.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/comp_common.h"));
        h1.setGenerate(h1.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.comparator", "COMP"));
        h1.setFileName("r_cg_comp_common");
        h1.setVersion(version);
        files.add(h1);
        
        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/dtc.h"));
        // The DTC header, common body and common header are keyed on the dma component id alone.
        h.setGenerate(h.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.dma"));
        h.setFileName("r_cg_dtc");
        h.setVersion(version);
        files.add(h);
        
        c = new GeneralCBodyCode(project);
        c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/dtc_common.c"));
        c.setGenerate(c.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.dma"));
        c.setFileName("r_cg_dtc_common");
        c.setVersion(version);
        files.add(c);
        
        h1 = new TOKYO5GeneralHeadCode(project);
        h1.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/dtc_common.h"));
        h1.setGenerate(h1.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.dma"));
        h1.setFileName("r_cg_dtc_common");
        h1.setVersion(version);
        files.add(h1);

        c = new GeneralCBodyCode(project);
        c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/dtc_common_user.c"));
        // This flag is asked through h1, which still holds the dtc_common header, and uses the
        // type check with DTC where the three DTC entries above use the id-only check, so this
        // user file's condition can differ from theirs.
        c.setGenerate(h1.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.dma", "DTC"));
        c.setFileName("r_cg_dtc_common_user");
        c.setVersion(version);
        files.add(c);
        
        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/icu.h"));
        // ICU and KR get only a plain header, each with its own type check; no common header or
        // body is added for them.
        h.setGenerate(h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.icu", "ICU"));
        h.setFileName("r_cg_icu");
        h.setVersion(version);
        files.add(h);
        
        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/kr.h"));
        h.setGenerate(h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.kr", "KR"));
        h.setFileName("r_cg_kr");
        h.setVersion(version);
        files.add(h);

        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/elc.h"));
        // ELC, and REMC below, use the id-only check for their header, common header and common
        // body.
        h.setGenerate(h.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.elc"));
        h.setFileName("r_cg_elc");
        h.setVersion(version);
        files.add(h);
        
        h1 = new TOKYO5GeneralHeadCode(project);
        h1.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/elc_common.h"));
        h1.setGenerate(h1.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.elc"));
        h1.setFileName("r_cg_elc_common");
        h1.setVersion(version);
        files.add(h1);
        
        c = new GeneralCBodyCode(project);
        c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/elc_common.c"));
        c.setGenerate(c.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.elc"));
        c.setFileName("r_cg_elc_common");
        c.setVersion(version);
        files.add(c);
        
        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/remc.h"));
        h.setGenerate(h.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.remc"));
        h.setFileName("r_cg_remc");
        h.setVersion(version);
        files.add(h);
        
        h1 = new TOKYO5GeneralHeadCode(project);
        h1.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/remc_common.h"));
        h1.setGenerate(h1.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.remc"));
        h1.setFileName("r_cg_remc_common");
        h1.setVersion(version);
        files.add(h1);
        
        c = new GeneralCBodyCode(project);
        c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/remc_common.c"));
        c.setGenerate(c.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.remc"));
        c.setFileName("r_cg_remc_common");
        c.setVersion(version);
        files.add(c);
        
        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/wdt.h"));
        h.setGenerate(h.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.wdt"));
        h.setFileName("r_cg_wdt");
        h.setVersion(version);
        files.add(h);
        // Kept so the IWDT check below can still go through the wdt header object after h is
        // reassigned.
        GeneralCHeadCode wdtHeader = h;
        
        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/iwdt.h"));
        // IWDT is checked as a type under the wdt component id, so the iwdt header depends on that
        // type, not on the id alone as r_cg_wdt does.
        h.setGenerate(wdtHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.wdt", "IWDT"));
        h.setFileName("r_cg_iwdt");
        h.setVersion(version);
        files.add(h);
        
        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/rtc.h"));
        h.setGenerate(h.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.rtc"));
        h.setFileName("r_cg_rtc");
        h.setVersion(version);
        files.add(h);
        
        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/port.h"));
        h.setGenerate(h.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.port"));
        h.setFileName("r_cg_port");
        h.setVersion(version);
        files.add(h);
        
        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/sau.h"));
        // The SAU header is generated if an iicmaster component of type IICmaster, a uart
        // component of type UART, or any spi component is in use; the || short-circuits, so later
        // checks are skipped once one is true.
        h.setGenerate(h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicmaster", "IICmaster") 
                || h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.uart", "UART")
                || h.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.spi")); 
        h.setFileName("r_cg_sau");
        h.setVersion(version);
        files.add(h);
        
        // h is declared as GeneralCHeadCode but is given the TOKYO5 subclass here, which compiles
        // only because TOKYO5GeneralHeadCode is a subtype of it.
        h = new TOKYO5GeneralHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/sau_common.h"));
        // The same three-way condition is repeated on the common header and, below, on the common
        // body, so the SAU group is produced or skipped as a whole.
        h.setGenerate(h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicmaster", "IICmaster") 
                || h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.uart", "UART")
                || h.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.spi")); 
        h.setFileName("r_cg_sau_common");
        h.setVersion(version);
        files.add(h);
        
        c = new GeneralCBodyCode(project);
        c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/sau_common.c"));
        c.setGenerate(c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicmaster", "IICmaster") 
                || c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.uart", "UART")
                || c.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.spi")); 
        c.setFileName("r_cg_sau_common");
        c.setVersion(version);
        files.add(c);
        
        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/iica.h"));
        // IICA files need either an iicslave component of type IICAslave or an iicmaster component
        // of type IICAmaster; the iicmaster id also feeds the SAU group with type IICmaster, so
        // the type decides which group that id turns on.
        h.setGenerate(h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicslave", "IICAslave") 
                || h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicmaster", "IICAmaster")); 
        h.setFileName("r_cg_iica");
        h.setVersion(version);
        files.add(h);
        
        h = new TOKYO5GeneralHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/iica_common.h"));
        h.setGenerate(h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicslave", "IICAslave") 
                || h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicmaster", "IICAmaster")); 
        h.setFileName("r_cg_iica_common");
        h.setVersion(version);
        files.add(h);
        
        c = new GeneralCBodyCode(project);
        c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/iica_common.c"));
        c.setGenerate(c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicslave", "IICAslave") 
                || c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicmaster", "IICAmaster")); 
        c.setFileName("r_cg_iica_common");
        c.setVersion(version);
        files.add(c);
        
        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/uarta.h"));
        // UARTA is a separate type under the uart id, distinct from the UART type that turns on
        // the SAU files above.
        h.setGenerate(h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.uart", "UARTA")); 
        h.setFileName("r_cg_uarta");
        h.setVersion(version);
        files.add(h);
        
        h = new TOKYO5GeneralHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/uarta_common.h"));
        h.setGenerate(h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.uart", "UARTA")); 
        h.setFileName("r_cg_uarta_common");
        h.setVersion(version);
        files.add(h);
        
        c = new GeneralCBodyCode(project);
        c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/uarta_common.c"));
        c.setGenerate(c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.uart", "UARTA")); 
        c.setFileName("r_cg_uarta_common");
        c.setVersion(version);
        files.add(c);
        
        h = new GeneralCHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/itl.h"));
        // ITL is checked as a type under the it component id; the TAU group below asks the same id
        // with type TAU, so one component id feeds two timer groups.
        h.setGenerate(h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it", "ITL")); 
        h.setFileName("r_cg_itl");
        h.setVersion(version);
        files.add(h);
        
        h = new TOKYO5GeneralHeadCode(project);
        h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/itl_common.h"));
        h.setGenerate(h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it", "ITL")); 
        h.setFileName("r_cg_itl_common");
        h.setVersion(version);
        files.add(h);
        
        c = new GeneralCBodyCode(project);
        c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/itl_common.c"));
        // Asked through h, which at this point holds the itl_common header; the id and type match
        // the two ITL entries above, so all four ITL entries share one condition.
        c.setGenerate(h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it", "ITL")); 
        c.setFileName("r_cg_itl_common");
        c.setVersion(version);
        files.add(c);
        
        c = new GeneralCBodyCode(project);
        c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/itl_common_user.c"));
        // The user body reuses the same h and the same ITL condition, so it is generated exactly
        // when the other ITL files are.
        c.setGenerate(h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it", "ITL")); 
        c.setFileName("r_cg_itl_common_user");
        c.setVersion(version);
        files.add(c);

		h = new GeneralCHeadCode(project);
		h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/tau.h"));
		// The TAU files are generated if any of the seven listed timer component ids is in use, or
		// an it component of type TAU is.
		h.setGenerate(h.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.highlowmeasure", 
		                                    "com.velrator.smc.tools.swcomponent.codegenerator.riscv.divider",
		                                    "com.velrator.smc.tools.swcomponent.codegenerator.riscv.counter",
		                                    "com.velrator.smc.tools.swcomponent.codegenerator.riscv.square",
		                                    "com.velrator.smc.tools.swcomponent.codegenerator.riscv.delaycount",
		                                    "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pulse",
		                                    "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pwm")
		                                    || h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it", "TAU"));
		h.setFileName("r_cg_tau");
		h.setVersion(version);
		files.add(h);

		h1 = new TOKYO5GeneralHeadCode(project);
		h1.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/tau_common.h"));
		// The common header repeats the seven ids and the TAU check exactly, so header, common
		// header and common body share one condition.
		h1.setGenerate(h1.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.highlowmeasure", 
                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.divider",
                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.counter",
                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.square",
                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.delaycount",
                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pulse",
                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pwm")
                                          || h1.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it", "TAU"));
		h1.setFileName("r_cg_tau_common");
		h1.setVersion(version);
		files.add(h1);
		
	      c = new GeneralCBodyCode(project);
	      c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/tau_common.c"));
	      c.setGenerate(c.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.highlowmeasure", 
                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.divider",
                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.counter",
                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.square",
                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.delaycount",
                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pulse",
                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pwm")
                                          || c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it", "TAU"));
	      c.setFileName("r_cg_tau_common");
	      c.setVersion(version);
	      files.add(c);
	      
	      // A second header, common header and common body follow with the same templates and file
	      // names; their condition lists inputpulint in place of highlowmeasure, with the other
	      // six ids and the TAU check unchanged. All six TAU entries stay in the list, each with
	      // its own flag.
	      h = new GeneralCHeadCode(project);
	      h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/tau.h"));
	      h.setGenerate(h.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.inputpulint", 
	                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.divider",
	                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.counter",
	                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.square",
	                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.delaycount",
	                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pulse",
	                                          "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pwm")
	                                          || h.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it", "TAU"));
	      h.setFileName("r_cg_tau");
	      h.setVersion(version);
	      files.add(h);

	      h1 = new TOKYO5GeneralHeadCode(project);
	      h1.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/tau_common.h"));
	      h1.setGenerate(h1.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.inputpulint", 
	                                        "com.velrator.smc.tools.swcomponent.codegenerator.riscv.divider",
	                                        "com.velrator.smc.tools.swcomponent.codegenerator.riscv.counter",
	                                        "com.velrator.smc.tools.swcomponent.codegenerator.riscv.square",
	                                        "com.velrator.smc.tools.swcomponent.codegenerator.riscv.delaycount",
	                                        "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pulse",
	                                        "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pwm")
	                                        || h1.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it", "TAU"));
	      h1.setFileName("r_cg_tau_common");
	      h1.setVersion(version);
	      files.add(h1);
	      
	        c = new GeneralCBodyCode(project);
	        c.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/tau_common.c"));
	        c.setGenerate(c.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.inputpulint", 
	                                            "com.velrator.smc.tools.swcomponent.codegenerator.riscv.divider",
	                                            "com.velrator.smc.tools.swcomponent.codegenerator.riscv.counter",
	                                            "com.velrator.smc.tools.swcomponent.codegenerator.riscv.square",
	                                            "com.velrator.smc.tools.swcomponent.codegenerator.riscv.delaycount",
	                                            "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pulse",
	                                            "com.velrator.smc.tools.swcomponent.codegenerator.riscv.pwm")
	                                            || c.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it", "TAU"));
	        c.setFileName("r_cg_tau_common");
	        c.setVersion(version);
	      files.add(c);
	      
		
		// The entry header is appended last and has no generate condition.
		h = new GeneralCHeadCode(project);

		h.setTempleate(RISCVTOKYO5Utility.getBundle().getEntry("resource/template/smc_entry.h"));

		h.setFileName("r_smc_entry");
		h.setVersion(version);
		files.add(h);
		
		// The list holds every constructed entry; whether each one is written is left to its
		// generate flag.
		return files;
	}

	/**
	 * Looks up the project's active toolchain through the toolchain service and returns its id
	 * string, which getFiles matches by substring. The ServiceReader is given the service class
	 * and overrides operation; its result is obtained with run(). project is final so the
	 * anonymous class can capture it.
	 */
	protected String getToolchainId(final ISMCProject project){
	    ServiceReader<IToolchainService, IToolchain> getToolchain = 
	            new ServiceReader<IToolchainService, IToolchain>(
	                IToolchainService.class){
	        @Override
	        protected IToolchain operation(IToolchainService service) {
	            // The service entry is chosen by project, and the toolchain of its active entry is
	            // the one returned.
	            IToolchainServiceEntry entry = service.getServiceEntry(project);
	            return entry.getActive().getToolchain();
	        }
	    };
	    IToolchain toolchain = getToolchain.run();
	    String id = toolchain.getId();
	    return id;
	}

	/**
	 * Returns null for every adapter class, so this generator offers no adapters.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
