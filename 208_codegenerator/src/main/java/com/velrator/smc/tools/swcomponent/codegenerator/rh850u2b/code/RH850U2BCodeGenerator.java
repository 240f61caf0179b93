/*
 * Builds the ordered list of C body and header outputs for an RH850U2B project. Each entry pairs a
 * template resource, read through RH850U2BUtility.getEntry, with an output base name and the one
 * version string fetched at the start. Entries tied to a peripheral get their generate flag from
 * an in-use check on component ids; for example, the r_cg_dma header and the three DMA common
 * entries all follow the rh850.dma check. The interrupt vector entry is a U2BGeneralCode, which
 * adds per-vector tags when its template is filled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.RH850U2BUtility;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Supplies the RH850U2B set of outputs through getFiles; it keeps no fields, so each call builds a
 * fresh list from the given project.
 */
public class RH850U2BCodeGenerator extends AbstractGenerator {
    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.code.AbstractGenerator#getFiles(com.velrator.smc.service.project.ISMCProject)
     */
    @Override
    protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {
        // A LinkedList keeps insertion order, so the returned collection lists the entries in
        // exactly the order of the add calls below, and moving a block moves its entry in the
        // result.
        Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
        // General Macrodriver header file
        GeneralCHeadCode macroHeader = new GeneralCHeadCode(project);
        // Each entry follows the same steps: set the template, optionally set the generate flag,
        // then set the base name and version, then add it. Base names carry no extension, so a .c
        // and .h pair such as r_cg_dma_common share one name.
        macroHeader.setTempleate(RH850U2BUtility.getEntry("resource/template/macrodriver.h"));
        macroHeader.setFileName("r_cg_macrodriver");
        // Fetched once and reused, so every entry built in one call carries the same version
        // string.
        String version = RH850U2BUtility.getVersion();
        macroHeader.setVersion(version);
        // This entry, the entry, userdefine, systeminit and interrupt vector entries, and main get
        // no setGenerate call here, so their flag keeps whatever default the base code class gives
        // it.
        files.add(macroHeader);
        // General entry header file
        GeneralCHeadCode entryHeader = new GeneralCHeadCode(project);
        entryHeader.setTempleate(RH850U2BUtility.getEntry("resource/template/entry.h"));
        entryHeader.setFileName("r_smc_entry");
        entryHeader.setVersion(version);
        files.add(entryHeader);
        // General userdefine header file
        GeneralCHeadCode userHeader = new GeneralCHeadCode(project);
        userHeader.setTempleate(RH850U2BUtility.getEntry("resource/template/userdefine.h"));
        userHeader.setFileName("r_cg_userdefine");
        userHeader.setVersion(version);
        files.add(userHeader);

        // General SystemInit C file
        GeneralCBodyCode initBody = new GeneralCBodyCode(project);
        initBody.setTempleate(RH850U2BUtility.getEntry("resource/template/systeminit.c"));
        initBody.setFileName("r_cg_systeminit");
        initBody.setVersion(version);
        files.add(initBody);

        // Interrupt Vector Table PE0 C file
        U2BGeneralCode intVectorpe0 = new U2BGeneralCode(project);
        intVectorpe0.setTempleate(RH850U2BUtility.getEntry("resource/template/intvector_pe0.c"));
        intVectorpe0.setFileName("r_cg_intvector_PE0");
        intVectorpe0.setVersion(version);
        files.add(intVectorpe0);

        // AD header file
        GeneralCHeadCode adHeader = new GeneralCHeadCode(project);
        adHeader.setTempleate(RH850U2BUtility.getEntry("resource/template/ad.h"));
        // Gated on the rh850.ad component id; the ad_common body and header further down take
        // their flags from a check on the same id.
        adHeader.setGenerate(adHeader.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"));
        adHeader.setFileName("r_cg_ad");
        adHeader.setVersion(version);
        files.add(adHeader);
        // DMA header file
        GeneralCHeadCode dmaHeader = new GeneralCHeadCode(project);
        dmaHeader.setTempleate(RH850U2BUtility.getEntry("resource/template/dma.h"));
        dmaHeader.setGenerate(dmaHeader.checkComponentsInuse("com.velrator.smc.tools.swcomponent.rh850.dma"));
        dmaHeader.setFileName("r_cg_dma");
        dmaHeader.setVersion(version);
        files.add(dmaHeader);

        // TAUD header file
        GeneralCHeadCode taudHeader = new GeneralCHeadCode(project);
        taudHeader.setTempleate(RH850U2BUtility.getEntry("resource/template/taud.h"));
        // Each call asks whether one timer-style component id is in use with the TAUD type. The ||
        // chain short-circuits, so the header is enabled as soon as one call returns true and the
        // remaining checks are skipped. A further TAUD-capable component needs its own clause here
        // to switch this header on.
        taudHeader.setGenerate(taudHeader.checkComponentTypeInuse(
                "com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer", "TAUD")
                || taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer",
                        "TAUD")
                || taudHeader.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction", "TAUD")
                || taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm", "TAUD")
                || taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm", "TAUD")
                || taudHeader.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt", "TAUD")
                || taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.rh850.timers", "TAUD")
                || taudHeader.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount", "TAUD")
                || taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput",
                        "TAUD")
                || taudHeader.checkComponentTypeInuse(
                        "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction", "TAUD")
                || taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction", "TAUD")
                || taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction", "TAUD")
                || taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment", "TAUD")
                || taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthjudgment", "TAUD")
                || taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod", "TAUD")
                || taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth", "TAUD")
                || taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput", "TAUD")
                || taudHeader.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount", "TAUD"));

        taudHeader.setFileName("r_cg_taud");
        taudHeader.setVersion(version);
        files.add(taudHeader);

        GeneralCHeadCode riicHeader = new GeneralCHeadCode(project);
        riicHeader.setTempleate(RH850U2BUtility.getEntry("resource/template/riic.h"));
        // The master and slave ids go into one call, so both RIIC variants feed the single
        // r_cg_riic header flag.
        riicHeader.setGenerate(riicHeader
                .checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave"));
        riicHeader.setFileName("r_cg_riic");
        riicHeader.setVersion(version);
        files.add(riicHeader);

        // ICU header file.
        GeneralCHeadCode icuHeader = new GeneralCHeadCode(project);
        icuHeader.setTempleate(RH850U2BUtility.getEntry("resource/template/intc.h"));
        icuHeader.setGenerate(icuHeader.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu"));
        icuHeader.setFileName("r_cg_intc");
        icuHeader.setVersion(version);
        files.add(icuHeader);

        // port
        GeneralCHeadCode portHeader = new GeneralCHeadCode(project);
        portHeader.setTempleate(RH850U2BUtility.getEntry("resource/template/port.h"));
        portHeader.setGenerate(portHeader.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.port"));
        portHeader.setFileName("r_cg_port");
        portHeader.setVersion(version);
        files.add(portHeader);

        // uart
        GeneralCHeadCode uartHeader = new GeneralCHeadCode(project);
        uartHeader.setTempleate(RH850U2BUtility.getEntry("resource/template/uart.h"));
        uartHeader.setGenerate(uartHeader.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart"));
        uartHeader.setFileName("r_cg_uart");
        uartHeader.setVersion(version);
        files.add(uartHeader);

        // Same pattern as RIIC: the mspimaster and mspislave ids are both passed to one check for
        // the r_cg_mspi header.
        GeneralCHeadCode mspiHeader = new GeneralCHeadCode(project);
        mspiHeader.setTempleate(RH850U2BUtility.getEntry("resource/template/mspi.h"));
        mspiHeader.setGenerate(mspiHeader
                .checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster",
                        "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave"));
        mspiHeader.setFileName("r_cg_mspi");
        mspiHeader.setVersion(version);
        files.add(mspiHeader);

        // mspi binding interrupt function is implemented at mspi_common_user.c file
        GeneralCBodyCode mspiCommonIntp = new GeneralCBodyCode(project);
        mspiCommonIntp.setTempleate(RH850U2BUtility.getEntry("resource/template/mspi_common_user.c"));
        // The three MSPI common entries ask only about the mspimaster id, whereas the MSPI header
        // above also passes mspislave.
        mspiCommonIntp.setGenerate(mspiHeader
                .checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster"));
        mspiCommonIntp.setFileName("r_cg_mspi_common_user");
        mspiCommonIntp.setVersion(version);
        files.add(mspiCommonIntp);

        GeneralCBodyCode mspiCommonUser = new GeneralCBodyCode(project);
        mspiCommonUser.setTempleate(RH850U2BUtility.getEntry("resource/template/mspi_common.c"));
        mspiCommonUser.setGenerate(mspiHeader
                .checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster"));
        mspiCommonUser.setFileName("r_cg_mspi_common");
        mspiCommonUser.setVersion(version);
        files.add(mspiCommonUser);

        // CommonCHeadCode is used for the headers that pair with a common body entry (MSPI, DMA
        // and AD common), and this one reuses the r_cg_mspi_common base name of the body entry
        // above.
        CommonCHeadCode mspiCommonhHeader = new CommonCHeadCode(project);
        mspiCommonhHeader.setTempleate(RH850U2BUtility.getEntry("resource/template/mspi_common.h"));
        mspiCommonhHeader.setGenerate(mspiCommonhHeader
                .checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster"));
        mspiCommonhHeader.setFileName("r_cg_mspi_common");
        mspiCommonhHeader.setVersion(version);
        files.add(mspiCommonhHeader);

        // main
        GeneralCBodyCode main = new GeneralCBodyCode(project);
        // Like the other core entries near the top, main has no in-use check here.
        main.setTempleate(RH850U2BUtility.getEntry("resource/template/main.c"));
        main.setFileName("r_cg_main");
        main.setVersion(version);
        files.add(main);

        // Dma common
        GeneralCBodyCode dmaCommon = new GeneralCBodyCode(project);
        dmaCommon.setTempleate(RH850U2BUtility.getEntry("resource/template/dma_common.c"));
        // The DMA common body, its header and its user file repeat the rh850.dma check used for
        // the r_cg_dma header.
        dmaCommon.setGenerate(dmaCommon.checkComponentsInuse("com.velrator.smc.tools.swcomponent.rh850.dma"));
        dmaCommon.setFileName("r_cg_dma_common");
        dmaCommon.setVersion(version);
        files.add(dmaCommon);

        CommonCHeadCode dmaCommonHead = new CommonCHeadCode(project);
        dmaCommonHead.setTempleate(RH850U2BUtility.getEntry("resource/template/dma_common.h"));
        dmaCommonHead.setGenerate(dmaCommonHead.checkComponentsInuse("com.velrator.smc.tools.swcomponent.rh850.dma"));
        dmaCommonHead.setFileName("r_cg_dma_common");
        dmaCommonHead.setVersion(version);
        files.add(dmaCommonHead);

        GeneralCBodyCode dmaCommonUser = new GeneralCBodyCode(project);
        dmaCommonUser.setTempleate(RH850U2BUtility.getEntry("resource/template/dma_common_user.c"));
        dmaCommonUser.setGenerate(dmaCommonUser.checkComponentsInuse("com.velrator.smc.tools.swcomponent.rh850.dma"));
        dmaCommonUser.setFileName("r_cg_dma_common_user");
        dmaCommonUser.setVersion(version);
        files.add(dmaCommonUser);

        // air
        GeneralCHeadCode airHeader = new GeneralCHeadCode(project);
        airHeader.setTempleate(RH850U2BUtility.getEntry("resource/template/air.h"));
        // The DMA, AD and ABFG ids are passed to one check for this header, which is written under
        // the base name r_cg_adc_air although its template is air.h.
        airHeader.setGenerate(airHeader.checkComponentsInuse("com.velrator.smc.tools.swcomponent.rh850.dma",
                "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad", "com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg"));
        airHeader.setFileName("r_cg_adc_air");
        airHeader.setVersion(version);
        files.add(airHeader);

        // ad common c
        GeneralCBodyCode adCommon = new GeneralCBodyCode(project);
        adCommon.setTempleate(RH850U2BUtility.getEntry("resource/template/ad_common.c"));
        adCommon.setGenerate(adCommon.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"));
        adCommon.setFileName("r_cg_ad_common");
        adCommon.setVersion(version);
        files.add(adCommon);

        // ad common h
        CommonCHeadCode adCommonHead = new CommonCHeadCode(project);
        adCommonHead.setTempleate(RH850U2BUtility.getEntry("resource/template/ad_common.h"));
        adCommonHead.setGenerate(adCommonHead.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"));
        adCommonHead.setFileName("r_cg_ad_common");
        adCommonHead.setVersion(version);
        files.add(adCommonHead);

        // abfg
        GeneralCHeadCode abfgHeader = new GeneralCHeadCode(project);
        abfgHeader.setTempleate(RH850U2BUtility.getEntry("resource/template/abfg.h"));
        // Gated on the rh850.abfg id, one of the three ids that also feed the AIR header check
        // above.
        abfgHeader.setGenerate(adHeader.checkComponentsInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg"));
        abfgHeader.setFileName("r_cg_abfg");
        abfgHeader.setVersion(version);
        files.add(abfgHeader);

        // Every entry is returned whether its generate flag ended up true or false; the list is
        // not filtered here.
        return files;
    }

}
