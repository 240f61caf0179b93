/*
 * Builds the list of C header and source file objects that the RL78F23F24 generator emits for a
 * project. Each object is given a template found by path in one bundle, a base file name and one
 * shared version string. getFiles creates the objects in a fixed order. For most peripheral files
 * it sets a generate flag from in-use checks on component IDs, so a header and its common files
 * follow the same configured components. The toolchain ID, read through the toolchain service in
 * getToolchainId, decides whether the three interrupt-related files are added at all, and
 * getAdapter answers null for every requested type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78f23f24.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78f23f24.RL78F23F24Utility;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Supplies AbstractGenerator with the file set for this device family; the class has no fields, so
 * each getFiles call builds fresh objects from the project it is given.
 */
public class RL78F23F24CodeGenerator extends AbstractGenerator {

    /**
     * Returns every file object in the order added and does not filter by the generate flag. Seven
     * files carry no setGenerate call here: macrodriver, userdefine, systeminit and smc_entry are
     * always added, and the three interrupt files are added only under the matching toolchain.
     */
    @Override
    protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {
        // LinkedList keeps insertion order, so iteration over the result follows the blocks below,
        // with r_cg_macrodriver first and r_smc_entry last.
        Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
        //component version
        String version = RL78F23F24Utility.getVersion();

        // cHead is reused for the plain headers, and each block assigns a new object to it before
        // configuring it, so a later block never changes an object already added to files.
        GeneralCHeadCode cHead;
        // Assigned once from getToolchainId and read only by the toolchain test below.
        String toolchainName;

        //r_cg_macrodriver.h
        cHead = new GeneralCHeadCode(project);
        // Each template is looked up by its path in the bundle returned by
        // RL78F23F24Utility.getBundle(), and every template in this method comes from that same
        // bundle.
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry(
                "resource/template/macrodriver.h"));
        // The name is a base name without extension, which lets a header and a source share one
        // name such as r_cg_ad_common.
        cHead.setFileName("r_cg_macrodriver");
        // Every file gets the same version string, read once at the top of the method.
        cHead.setVersion(version);
        files.add(cHead);

        //r_cg_userdefine.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry(
                "resource/template/userdefine.h"));
        cHead.setFileName("r_cg_userdefine");
        cHead.setVersion(version);
        files.add(cHead);

        // The test below is a case-sensitive substring match, so an ID such as
        // "a.toolchain.llvmrl78.b" qualifies, while any ID without that exact text skips all three
        // interrupt files. If getToolchainId throws on a missing entry or toolchain, the exception
        // leaves this method and no collection is returned.
        toolchainName = getToolchainId(project);
        //interrupt handler and vector table files are only generated for the LLVM toolchain
        if (toolchainName.contains("toolchain.llvmrl78")) {
            //r_cg_interrupt_handlers.h
            RL78F23F24GeneralHeadCode cFile1 = new RL78F23F24GeneralHeadCode(project);
            // Added unconditionally inside this branch, with no in-use check. It uses
            // RL78F23F24GeneralHeadCode rather than the plain GeneralCHeadCode used for most
            // headers.
            cFile1.setTempleate(RL78F23F24Utility.getBundle().getEntry(
                    "resource/template/interrupt_handlers.h"));
            cFile1.setFileName("r_cg_interrupt_handlers");
            cFile1.setVersion(version);
            files.add(cFile1);

            //r_cg_inthandler.c
            GeneralCBodyCode cFile2 = new GeneralCBodyCode(project);
            // cFile2 first holds a plain GeneralCBodyCode for the handler source and is then given
            // an F23F24GeneralCBodyCode for the vector table, which compiles only because that
            // type is a subtype of GeneralCBodyCode.
            cFile2.setTempleate(RL78F23F24Utility.getBundle().getEntry(
                    "resource/template/inthandler.c"));
            cFile2.setFileName("r_cg_inthandler");
            cFile2.setVersion(version);
            files.add(cFile2);

            //r_cg_vect_table.c
            cFile2 = new F23F24GeneralCBodyCode(project);
            // The handler object is already in files, so giving cFile2 a new object adds
            // r_cg_vect_table as a separate entry and leaves r_cg_inthandler unchanged.
            cFile2.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/vect_table.c"));
            cFile2.setFileName("r_cg_vect_table");
            cFile2.setVersion(version);
            files.add(cFile2);
        }

        //r_cg_systeminit.c
        GeneralCBodyCode cBody = new GeneralCBodyCode(project);
        // Added whatever the toolchain or components. It comes right after the optional interrupt
        // files, so its position in the list moves by three depending on the toolchain.
        cBody.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/systeminit.c"));
        cBody.setFileName("r_cg_systeminit");
        cBody.setVersion(version);
        files.add(cBody);

        //r_cg_lvd.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/lvd.h"));
        // r_cg_lvd.h is generated only when checkComponentsInuse reports the rl78.lvd component
        // for this project.
        cHead.setGenerate(cHead.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd"));
        cHead.setFileName("r_cg_lvd");
        cHead.setVersion(version);
        files.add(cHead);

        //r_cg_ad.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/ad.h"));
        // Three scan component IDs are passed in one varargs call. The same three are repeated for
        // r_cg_ad_common.h and r_cg_ad_common.c, so a change to this list needs the same edit in
        // both later blocks to keep the three files in step.
        cHead.setGenerate(cHead
                .checkComponentsInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan"));
        cHead.setFileName("r_cg_ad");
        cHead.setVersion(version);
        files.add(cHead);

        //r_cg_ad_common.h
        RL78F23F24EntryHeadCode cFile = new RL78F23F24EntryHeadCode(project);
        // The common header uses RL78F23F24EntryHeadCode, and its generate condition is checked on
        // that object itself.
        cFile.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/ad_common.h"));
        cFile.setGenerate(cFile
                .checkComponentsInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan"));
        cFile.setFileName("r_cg_ad_common");
        cFile.setVersion(version);
        files.add(cFile);

        //r_cg_ad_common.c
        GeneralCBodyCode cFile3 = new GeneralCBodyCode(project);
        cFile3.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/ad_common.c"));
        // Uses the same three IDs as r_cg_ad.h and r_cg_ad_common.h, so the ad header and both
        // common files are generated or skipped together.
        cFile3.setGenerate(cFile3.checkComponentsInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan"));
        cFile3.setFileName("r_cg_ad_common");
        cFile3.setVersion(version);
        files.add(cFile3);

        //r_cg_intc.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/intc.h"));
        // Only rl78.intp controls r_cg_intc.h, and this list has no common files for it.
        cHead.setGenerate(cHead.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp"));
        cHead.setFileName("r_cg_intc");
        cHead.setVersion(version);
        files.add(cHead);

        //r_cg_sau.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/sau.h"));
        // The second argument of checkComponentTypeInuse picks which type of a shared component
        // counts. iicmaster counts here only as "IICmaster", while as "IICAmaster" it drives the
        // iica files. uart counts here only as "UART", while as "RLIN3" it drives the rlin3 files.
        // A project whose only iicmaster is "IICAmaster" therefore gets the iica files and not
        // these. The || chain stops at the first true check.
        cHead.setGenerate(cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICmaster")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "UART")
                || cHead.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi"));
        cHead.setFileName("r_cg_sau");
        cHead.setVersion(version);
        files.add(cHead);

        //r_cg_sau_common.h
        RL78F23F24GeneralHeadCode cHeadFile = new RL78F23F24GeneralHeadCode(project);
        cHeadFile.setTempleate(RL78F23F24Utility.getBundle().getEntry(
                "resource/template/sau_common.h"));
        // Same three-way condition as r_cg_sau.h, checked on cHeadFile itself. With only a csi
        // component configured, both type checks fail and the last check decides.
        cHeadFile.setGenerate(cHeadFile.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICmaster")
                || cHeadFile.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "UART")
                || cHeadFile.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi"));
        cHeadFile.setFileName("r_cg_sau_common");
        cHeadFile.setVersion(version);
        files.add(cHeadFile);

        //r_cg_sau_common.c
        GeneralCBodyCode cFileFile = new GeneralCBodyCode(project);
        cFileFile.setTempleate(RL78F23F24Utility.getBundle().getEntry(
                "resource/template/sau_common.c"));
        // The sau condition is repeated a third time, so the header, common header and common
        // source agree only while all three expressions are edited together.
        cFileFile.setGenerate(cFileFile.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster", "IICmaster")
                || cFileFile.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "UART")
                || cFileFile.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi"));
        cFileFile.setFileName("r_cg_sau_common");
        cFileFile.setVersion(version);
        files.add(cFileFile);

        //r_cg_iica.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/iica.h"));
        // Either an rl78.iicaslave component or an iicmaster of type "IICAmaster" enables this
        // file. For example, a single iicmaster of type "IICmaster" leaves this false and turns on
        // the sau files instead.
        cHead.setGenerate(cHead.checkComponentsInuse(
                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave")
                || cHead.checkComponentTypeInuse(
                                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster",
                                "IICAmaster"));

        cHead.setFileName("r_cg_iica");
        cHead.setVersion(version);
        files.add(cHead);

        //r_cg_iica_common.h
        RL78F23F24EntryHeadCode cFileHead = new RL78F23F24EntryHeadCode(project);
        cFileHead.setTempleate(RL78F23F24Utility.getBundle().getEntry(
                "resource/template/iica_common.h"));
        // Same iica condition, checked on the common-header object.
        cFileHead.setGenerate(cFileHead.checkComponentsInuse(
                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave")
                || cFileHead.checkComponentTypeInuse(
                                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster",
                                "IICAmaster"));

        cFileHead.setFileName("r_cg_iica_common");
        cFileHead.setVersion(version);
        files.add(cFileHead);

        //r_cg_iica_common.c
        GeneralCBodyCode cFileCode = new GeneralCBodyCode(project);
        cFileCode.setTempleate(RL78F23F24Utility.getBundle().getEntry(
                "resource/template/iica_common.c"));
        // Same iica condition again, for r_cg_iica_common.c.
        cFileCode.setGenerate(cFileCode.checkComponentsInuse(
                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave")
                || cFileCode.checkComponentTypeInuse(
                                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster",
                                "IICAmaster"));

        cFileCode.setFileName("r_cg_iica_common");
        cFileCode.setVersion(version);
        files.add(cFileCode);

        //r_cg_tau.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/tau.h"));
        // Three components are tested by ID alone, and six more count only with type "TAU". This
        // gives seven checks joined by ||. intervaltimer, square, highlowmeasure, inputpulint and
        // extevtcount appear again with "TRJ" in the trj blocks, and pwm appears again with "TRD"
        // in the trd blocks.
        cHead.setGenerate(cHead
                .checkComponentsInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "TAU")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TAU")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square", "TAU")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure", "TAU")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint", "TAU") 
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount", "TAU"));

        cHead.setFileName("r_cg_tau");
        cHead.setVersion(version);
        files.add(cHead);

        //r_cg_tau_common.h
        RL78F23F24GeneralHeadCode tauCommonh = new RL78F23F24GeneralHeadCode(project);
        tauCommonh.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/tau_common.h"));
        // This condition is checked through cHead, which still refers to the r_cg_tau.h object
        // already added. The expression is the same as that header's, so both follow the same
        // project state. Assigning a new object to cHead before this block would change which
        // object answers the checks.
        tauCommonh.setGenerate(cHead
                .checkComponentsInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "TAU")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TAU")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square", "TAU")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure", "TAU")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint", "TAU") 
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount", "TAU"));

        tauCommonh.setFileName("r_cg_tau_common");
        tauCommonh.setVersion(version);
        files.add(tauCommonh);

        //r_cg_tau_common.c
        GeneralCBodyCode tauCommonc = new GeneralCBodyCode(project);
        tauCommonc.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/tau_common.c"));
        // Also checked through cHead, still the r_cg_tau.h object, using the same seven checks, so
        // all three tau files follow one condition.
        tauCommonc.setGenerate(cHead
                .checkComponentsInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer", "TAU")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TAU")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square", "TAU")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure", "TAU")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint", "TAU") 
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount", "TAU"));

        tauCommonc.setFileName("r_cg_tau_common");
        tauCommonc.setVersion(version);
        files.add(tauCommonc);

        //r_cg_trj.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/trj.h"));
        // The trj files depend only on type checks with "TRJ". A square component of type "TAU"
        // counts for the tau files above but not here, so r_cg_trj.h stays off unless one of these
        // five components uses "TRJ".
        cHead.setGenerate(cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square", "TRJ")
                        || cHead.checkComponentTypeInuse(
                                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer",
                                "TRJ")
                        || cHead.checkComponentTypeInuse(
                                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount",
                                "TRJ")
                        || cHead.checkComponentTypeInuse(
                                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure",
                                "TRJ") 
                        || cHead.checkComponentTypeInuse(
                                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint",
                                "TRJ"));
        cHead.setFileName("r_cg_trj");
        cHead.setVersion(version);
        files.add(cHead);

        //r_cg_trj_common.h
        RL78F23F24EntryHeadCode trjCommonh = new RL78F23F24EntryHeadCode(project);
        trjCommonh.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/trj_common.h"));
        // Same five "TRJ" checks, called on trjCommonh itself rather than on cHead.
        trjCommonh.setGenerate(trjCommonh.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square", "TRJ")
                        || trjCommonh.checkComponentTypeInuse(
                                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer",
                                "TRJ")
                        || trjCommonh.checkComponentTypeInuse(
                                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount",
                                "TRJ")
                        || trjCommonh.checkComponentTypeInuse(
                                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure",
                                "TRJ")
                        || trjCommonh.checkComponentTypeInuse(
                                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint",
                                "TRJ"));
        trjCommonh.setFileName("r_cg_trj_common");
        trjCommonh.setVersion(version);
        files.add(trjCommonh);

        //r_cg_trj_common.c
        GeneralCBodyCode trjCommonc = new GeneralCBodyCode(project);
        trjCommonc.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/trj_common.c"));
        // Same five checks again on trjCommonc, so the three trj files stay matched only while the
        // three lists are kept equal.
        trjCommonc.setGenerate(trjCommonc.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square", "TRJ")
                        || trjCommonc.checkComponentTypeInuse(
                                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer",
                                "TRJ")
                        || trjCommonc.checkComponentTypeInuse(
                                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount",
                                "TRJ")
                        || trjCommonc.checkComponentTypeInuse(
                                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure",
                                "TRJ")
                        || trjCommonc.checkComponentTypeInuse(
                                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint",
                                "TRJ"));
        trjCommonc.setFileName("r_cg_trj_common");
        trjCommonc.setVersion(version);
        files.add(trjCommonc);

        //r_cg_trd.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/trd.h"));
        // Four components are tested by ID together, and pwm counts only with type "TRD". A pwm of
        // type "TAU" enables the tau files instead.
        cHead.setGenerate(cHead
                .checkComponentsInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TRD"));

        cHead.setFileName("r_cg_trd");
        cHead.setVersion(version);
        files.add(cHead);

        //r_cg_trd_common.h
        RL78F23F24GeneralHeadCode GeneralHeadCode = new RL78F23F24GeneralHeadCode(project);
        GeneralHeadCode.setTempleate(RL78F23F24Utility.getBundle().getEntry(
                "resource/template/trd_common.h"));
        // Checked through cHead, which still refers to the r_cg_trd.h object, using the same
        // condition as that header.
        GeneralHeadCode.setGenerate(cHead
                .checkComponentsInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TRD"));
        GeneralHeadCode.setFileName("r_cg_trd_common");
        GeneralHeadCode.setVersion(version);
        files.add(GeneralHeadCode);

        //r_cg_trd_common.c
        GeneralCBodyCode GeneralCodeCode = new GeneralCBodyCode(project);
        GeneralCodeCode.setTempleate(RL78F23F24Utility.getBundle().getEntry(
                "resource/template/trd_common.c"));
        // Also checked through cHead, the r_cg_trd.h object. cHead gets a new object only in the
        // next block, after this flag is already set.
        GeneralCodeCode.setGenerate(cHead
                .checkComponentsInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa")
                || cHead.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm", "TRD"));
        GeneralCodeCode.setFileName("r_cg_trd_common");
        GeneralCodeCode.setVersion(version);
        files.add(GeneralCodeCode);

        //r_cg_comp.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/comp.h"));
        // rl78.comparator alone controls r_cg_comp.h and the two comp common files after it.
        cHead.setGenerate(cHead.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator"));
        cHead.setFileName("r_cg_comp");
        cHead.setVersion(version);
        files.add(cHead);

        //r_cg_comp_common.c
        GeneralCBodyCode CBodyCode = new GeneralCBodyCode(project);
        // The common source is created and added before its common header. The ad, sau, iica, tau,
        // trj, trd, rtc, da and rlin3 pairs use header-then-source order instead.
        CBodyCode.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/comp_common.c"));
        CBodyCode.setGenerate(CBodyCode.checkComponentsInuse(
                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator"));
        CBodyCode.setFileName("r_cg_comp_common");
        CBodyCode.setVersion(version);
        files.add(CBodyCode);

        //r_cg_comp_common.h
        RL78F23F24GeneralHeadCode GeneralHeadCode1 = new RL78F23F24GeneralHeadCode(project);
        GeneralHeadCode1.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/comp_common.h"));
        // Same single-component check as r_cg_comp_common.c, run on the header object.
        GeneralHeadCode1.setGenerate(GeneralHeadCode1.checkComponentsInuse(
                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator"));
        
        GeneralHeadCode1.setFileName("r_cg_comp_common");
        GeneralHeadCode1.setVersion(version);
        files.add(GeneralHeadCode1);

        //r_cg_port.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/port.h"));
        // r_cg_port.h depends only on rl78.port and has no common pair.
        cHead.setGenerate(cHead.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.port"));
        cHead.setFileName("r_cg_port");
        cHead.setVersion(version);
        files.add(cHead);

        //r_cg_rtc.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/rtc.h"));
        // rl78.rtc enables this header and the rtc common header and source below, each checked on
        // its own object.
        cHead.setGenerate(cHead.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc"));
        cHead.setFileName("r_cg_rtc");
        cHead.setVersion(version);
        files.add(cHead);

        //r_cg_rtc_common.h
        RL78F23F24EntryHeadCode cFilerl = new RL78F23F24EntryHeadCode(project);
        cFilerl.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/rtc_common.h"));
        // Same rtc check, for the common header.
        cFilerl.setGenerate(cFilerl.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc"));
        cFilerl.setFileName("r_cg_rtc_common");
        cFilerl.setVersion(version);
        files.add(cFilerl);

        //r_cg_rtc_common.c
        GeneralCBodyCode cBodyFileCode = new GeneralCBodyCode(project);
        cBodyFileCode.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/rtc_common.c"));
        // Same rtc check, for the common source.
        cBodyFileCode.setGenerate(cBodyFileCode.checkComponentsInuse(
                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc"));
        cBodyFileCode.setFileName("r_cg_rtc_common");
        cBodyFileCode.setVersion(version);
        files.add(cBodyFileCode);

        //r_cg_wdt.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/wdt.h"));
        // rl78.wdt alone controls this header, and it has no common files.
        cHead.setGenerate(cHead.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt"));
        cHead.setFileName("r_cg_wdt");
        cHead.setVersion(version);
        files.add(cHead);

        //r_cg_pclbuz.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/pclbuz.h"));
        // rl78.pclbuz alone controls this header, and it has no common files.
        cHead.setGenerate(cHead.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz"));
        cHead.setFileName("r_cg_pclbuz");
        cHead.setVersion(version);
        files.add(cHead);

        //r_cg_da.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/da.h"));
        // rl78.da enables this header and the two da common files after it.
        cHead.setGenerate(cHead.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.da"));
        cHead.setFileName("r_cg_da");
        cHead.setVersion(version);
        files.add(cHead);
        
        //r_cg_da_common.h
        GeneralCHeadCode Headcode = new RL78F23F24GeneralHeadCode(project);
        // Headcode is declared as GeneralCHeadCode but holds an RL78F23F24GeneralHeadCode. Only
        // methods visible on GeneralCHeadCode can be called through it, and the calls below are
        // the same ones used on the other header objects.
        Headcode.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/da_common.h"));
        Headcode.setGenerate(Headcode.checkComponentsInuse(
                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da"));
        Headcode.setFileName("r_cg_da_common");
        Headcode.setVersion(version);
        files.add(Headcode);

        //r_cg_da_common.c
        GeneralCBodyCode GeneralCBodycode = new GeneralCBodyCode(project);
        GeneralCBodycode.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/da_common.c"));
        // Same rl78.da check, for the common source.
        GeneralCBodycode.setGenerate(GeneralCBodycode.checkComponentsInuse(
                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da"));
        GeneralCBodycode.setFileName("r_cg_da_common");
        GeneralCBodycode.setVersion(version);
        files.add(GeneralCBodycode);
      
        //r_cg_kr.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/kr.h"));
        // rl78.kr alone controls this header, and it has no common files.
        cHead.setGenerate(cHead.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.kr"));
        cHead.setFileName("r_cg_kr");
        cHead.setVersion(version);
        files.add(cHead);

        //r_cg_dtc.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/dtc.h"));
        // rl78.dtc enables this header plus the dtc common source and header below.
        cHead.setGenerate(cHead.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc"));
        cHead.setFileName("r_cg_dtc");
        cHead.setVersion(version);
        files.add(cHead);
        
        //r_cg_dtc_common.c
        GeneralCBodyCode dtccommonc = new GeneralCBodyCode(project);
        dtccommonc.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/dtc_common.c"));
        // As with the comp pair, the common source is added before its common header.
        dtccommonc.setGenerate(dtccommonc.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc"));
        dtccommonc.setFileName("r_cg_dtc_common");
        dtccommonc.setVersion(version);
        files.add(dtccommonc);

        //r_cg_dtc_common.h
        RL78F23F24EntryHeadCode dtccommonh = new RL78F23F24EntryHeadCode(project);
        dtccommonh.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/dtc_common.h"));
        // Same dtc check, for the common header.
        dtccommonh.setGenerate(dtccommonh.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc"));
        dtccommonh.setFileName("r_cg_dtc_common");
        dtccommonh.setVersion(version);
        files.add(dtccommonh);

        //r_cg_rlin3.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/rlin3.h"));
        // Only a uart of type "RLIN3" counts here. A uart of type "UART" enables the sau files
        // instead.
        cHead.setGenerate(cHead.checkComponentTypeInuse(
                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "RLIN3"));
        cHead.setFileName("r_cg_rlin3");
        cHead.setVersion(version);
        files.add(cHead);


        //r_cg_rlin3_common.h
        RL78F23F24EntryHeadCode cFile1 = new RL78F23F24EntryHeadCode(project);
        cFile1.setTempleate(RL78F23F24Utility.getBundle().getEntry(
                "resource/template/rlin3_common.h"));
        // This cFile1 is a new local of type RL78F23F24EntryHeadCode. The earlier cFile1 was
        // scoped to the toolchain if-block, so the name can be declared again here.
        cFile1.setGenerate(cFile1.checkComponentTypeInuse(
                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "RLIN3"));
        cFile1.setFileName("r_cg_rlin3_common");
        cFile1.setVersion(version);
        files.add(cFile1);

        //r_cg_rlin3_common.c
        GeneralCBodyCode rlincommonc = new GeneralCBodyCode(project);
        rlincommonc.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/rlin3_common.c"));
        // Same "RLIN3" type check, for the common source.
        rlincommonc.setGenerate(rlincommonc.checkComponentTypeInuse(
                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart", "RLIN3"));
        rlincommonc.setFileName("r_cg_rlin3_common");
        rlincommonc.setVersion(version);
        files.add(rlincommonc);
        
        //r_cg_elc.h
        cHead = new GeneralCHeadCode(project);
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/elc.h"));
        // rl78.elc alone controls this header.
        cHead.setGenerate(cHead.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc"));
        cHead.setFileName("r_cg_elc");
        cHead.setVersion(version);
        files.add(cHead);

        //r_smc_entry.h
        cHead = new GeneralCHeadCode(project);
        // Like the first two headers, r_smc_entry.h has no generate condition, and it is always
        // the last entry.
        cHead.setTempleate(RL78F23F24Utility.getBundle().getEntry("resource/template/smc_entry.h"));
        cHead.setFileName("r_smc_entry");
        cHead.setVersion(version);
        files.add(cHead);
        
        // The returned list holds every object created above, including those whose generate flag
        // was set to false.
        return files;
    }

    /**
     * Get ToolchainId by ISMCProject
     */
    protected String getToolchainId(final ISMCProject project) {
        // The anonymous ServiceReader subclass supplies only operation(). It captures project,
        // which is why the parameter is declared final.
        ServiceReader<IToolchainService, IToolchain> getToolchain = 
                new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class) {
            @Override
            protected IToolchain operation(IToolchainService service) {
                // Looks up this project's entry in the toolchain service. A null entry, or a null
                // result from getActive(), makes the next line throw NullPointerException.
                IToolchainServiceEntry entry = service.getServiceEntry(project);
                return entry.getActive().getToolchain();
            }
        };
        // The IToolchain from run() is used without a null check, so a null result fails at
        // getId().
        IToolchain toolchain = getToolchain.run();
        // The ID string is returned unchanged, and getFiles tests it by substring.
        String id = toolchain.getId();
        return id;
    }
    
    /**
     * Returns null for every adapter class, so a request for any adapter from this generator gets
     * no object.
     */
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }
}
