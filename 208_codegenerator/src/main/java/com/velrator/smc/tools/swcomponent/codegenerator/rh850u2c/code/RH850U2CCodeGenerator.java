/*
 * Builds the list of C source and header descriptors that code generation works from for an
 * RH850U2C project. Each descriptor is created on the given project and then given four things: a
 * template resolved through RH850U2BUtility.getEntry, a base output name, the one shared version
 * string, and, for most entries, a generate flag. That flag comes from asking whether certain
 * component IDs are in use in the project, or for timer headers, whether those IDs are used with a
 * given unit type. Every descriptor is appended in a fixed order to one list, which is returned to
 * the AbstractGenerator base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2c.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.RH850U2BUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.code.CommonCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * getFiles is the only member supplied on top of AbstractGenerator, so adding, removing or
 * re-gating an output for this device is done inside that method.
 */
public class RH850U2CCodeGenerator extends AbstractGenerator {
    /**
     * A new list is built on every call, so no state survives between calls. Each descriptor takes
     * the project in its constructor, and each in-use check is called on a descriptor built from
     * that same project.
     */
    @Override
    protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {
        // LinkedList keeps insertion order, so the returned collection iterates in the exact order
        // of the add calls below. Moving an add call moves that entry in the result.
        Collection<AbstractSWCFile> files = new LinkedList<>();

        // The macro driver header gets no setGenerate call, so whether it is emitted rests on the
        // default in GeneralCHeadCode. The entry, userdefine, systeminit, PE0 interrupt vector and
        // main descriptors are built the same way.
        GeneralCHeadCode macroFile = new GeneralCHeadCode(project);
        macroFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/macrodriver.h"));
        macroFile.setFileName("r_cg_macrodriver");
        // The version is read once here and handed to every descriptor below. As a result, all
        // outputs of one call carry the same version string.
        String version = RH850U2BUtility.getVersion();
        macroFile.setVersion(version);
        files.add(macroFile);

        GeneralCHeadCode entryFile = new GeneralCHeadCode(project);
        entryFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/entry.h"));
        entryFile.setFileName("r_smc_entry");
        entryFile.setVersion(version);
        files.add(entryFile);

        GeneralCHeadCode userFile = new GeneralCHeadCode(project);
        userFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/userdefine.h"));
        userFile.setFileName("r_cg_userdefine");
        userFile.setVersion(version);
        files.add(userFile);

        GeneralCBodyCode systemInitFile = new GeneralCBodyCode(project);
        systemInitFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/systeminit.c"));
        systemInitFile.setFileName("r_cg_systeminit");
        systemInitFile.setVersion(version);
        files.add(systemInitFile);
        
        
        // This is the only descriptor of type U2CGeneralCode rather than GeneralCBodyCode. Its
        // template and output name both carry the PE0 suffix.
        U2CGeneralCode intVectorFile = new U2CGeneralCode(project);
        intVectorFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/intvector_pe0.c"));
        intVectorFile.setFileName("r_cg_intvector_PE0");
        intVectorFile.setVersion(version);
        files.add(intVectorFile);
        
        // ad.h
        GeneralCHeadCode adFile = new GeneralCHeadCode(project);
        adFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/ad.h"));
		adFile.setGenerate(adFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"}));
        adFile.setFileName("r_cg_ad");
        adFile.setVersion(version);
        files.add(adFile);
        // dma.h
		GeneralCHeadCode dmaFile = new GeneralCHeadCode(project);
		dmaFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/dma.h"));
		dmaFile.setGenerate(dmaFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.rh850.dma"}));
		dmaFile.setFileName("r_cg_dma");
		dmaFile.setVersion(version);
		files.add(dmaFile);

		// taud.h: generated when any timer component uses a TAUD unit
		GeneralCHeadCode taudFile = new GeneralCHeadCode(project);
		taudFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/taud.h"));
		// The TAUD header flag ORs 18 checks, each pairing a timer-style component ID with the
		// unit type "TAUD". Java's short-circuit || stops at the first true check. For example, if
		// only a pwm component is set to TAUD, the fourth check returns true and the remaining
		// fourteen are never evaluated. If no listed component uses TAUD, the flag is false.
		taudFile.setGenerate(taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer","TAUD")||
				taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer","TAUD") ||
				taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction","TAUD") ||
				taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm","TAUD") || 
				taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm", "TAUD") ||
				taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt","TAUD")||
				taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.rh850.timers","TAUD")||
				taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount","TAUD") ||
				taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput","TAUD") ||
				taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction","TAUD") ||
				taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction","TAUD") ||
				taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction","TAUD")||
				taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment","TAUD")||
				taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthjudgment","TAUD")||
				taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod","TAUD")||
				taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth","TAUD")||
                taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput","TAUD")||
                taudFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount","TAUD")
				);
		taudFile.setFileName("r_cg_taud");
		taudFile.setVersion(version);
		files.add(taudFile);

		// ri3c.h
		GeneralCHeadCode riicFile = new GeneralCHeadCode(project);
		riicFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/ri3c.h"));
		// The ri3c header passes both the riicmaster and riicslave IDs in one array to a single
		// checkComponentsInuse call. Its template and output name say ri3c, while the IDs say
		// riic.
		riicFile.setGenerate(riicFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster","com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave"}));
		riicFile.setFileName("r_cg_ri3c");
		riicFile.setVersion(version);
		files.add(riicFile);

		// intc.h
		GeneralCHeadCode icuFile = new GeneralCHeadCode(project);
		icuFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/intc.h"));
		icuFile.setGenerate(icuFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu"}));
		icuFile.setFileName("r_cg_intc");
		icuFile.setVersion(version);
		files.add(icuFile);
		// port.h
		GeneralCHeadCode portFile = new GeneralCHeadCode(project);
		portFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/port.h"));
		portFile.setGenerate(portFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.port"}));
		portFile.setFileName("r_cg_port");
		portFile.setVersion(version);
		files.add(portFile);
        // uart.h
		GeneralCHeadCode uartFile = new GeneralCHeadCode(project);
		uartFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/uart.h"));
		uartFile.setGenerate(uartFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart"}));
		uartFile.setFileName("r_cg_uart");
		uartFile.setVersion(version);
		files.add(uartFile);
        // ecm.h
		GeneralCHeadCode ecmFile = new GeneralCHeadCode(project);
		ecmFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/ecm.h"));
		ecmFile.setGenerate(ecmFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm"}));
		ecmFile.setFileName("r_cg_ecm");
		ecmFile.setVersion(version);
		files.add(ecmFile);
        // mspi.h and the mspi common files
		GeneralCHeadCode mspiFile = new GeneralCHeadCode(project);
		// The mspi header takes both the mspimaster and mspislave IDs in one array. The common
		// files that follow are split into a master set and a slave set, each gated on one ID.
		mspiFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/mspi.h"));
		mspiFile.setGenerate(mspiFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster","com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave"}));
		mspiFile.setFileName("r_cg_mspi");
		mspiFile.setVersion(version);
		files.add(mspiFile);
		GeneralCBodyCode mspiCommonIntp = new GeneralCBodyCode(project);
		mspiCommonIntp.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/mspi_common_user.c"));
		// This master common user source is gated on the mspimaster ID alone. The query is made on
		// the mspiFile descriptor rather than on mspiCommonIntp itself. The next source entry is
		// gated the same way.
		mspiCommonIntp.setGenerate(mspiFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster"}));
		mspiCommonIntp.setFileName("r_cg_mspi_common_user");
		mspiCommonIntp.setVersion(version);
		files.add(mspiCommonIntp);
		GeneralCBodyCode mspiCommonUser = new GeneralCBodyCode(project);
		mspiCommonUser.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/mspi_common.c"));
		mspiCommonUser.setGenerate(mspiFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster"}));
		mspiCommonUser.setFileName("r_cg_mspi_common");
		mspiCommonUser.setVersion(version);
		files.add(mspiCommonUser);
		// The common header uses CommonCHeadCode from the rh850u2b package rather than
		// GeneralCHeadCode. The dma, ad and dts common headers below use that type too.
		CommonCHeadCode mspiCommonhHeader = new CommonCHeadCode(project);
		mspiCommonhHeader.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/mspi_common.h"));
		mspiCommonhHeader.setGenerate(mspiCommonhHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster"}));
		mspiCommonhHeader.setFileName("r_cg_mspi_common");
		mspiCommonhHeader.setVersion(version);
		files.add(mspiCommonhHeader);
		GeneralCBodyCode mspiSlaveCommonIntp = new GeneralCBodyCode(project);
		mspiSlaveCommonIntp.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/mspi_common_user.c"));
		mspiSlaveCommonIntp.setGenerate(mspiFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave"}));
		mspiSlaveCommonIntp.setFileName("r_cg_mspi_common_user");
		mspiSlaveCommonIntp.setVersion(version);
		files.add(mspiSlaveCommonIntp);
		GeneralCBodyCode mspiSlaveCommonUser = new GeneralCBodyCode(project);
		mspiSlaveCommonUser.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/mspi_common.c"));
		mspiSlaveCommonUser.setGenerate(mspiFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave"}));
		mspiSlaveCommonUser.setFileName("r_cg_mspi_common");
		mspiSlaveCommonUser.setVersion(version);
		files.add(mspiSlaveCommonUser);
		CommonCHeadCode mspiSlaveCommonhHeader = new CommonCHeadCode(project);
		mspiSlaveCommonhHeader.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/mspi_common.h"));
		mspiSlaveCommonhHeader.setGenerate(mspiSlaveCommonhHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave"}));
		mspiSlaveCommonhHeader.setFileName("r_cg_mspi_common");
		mspiSlaveCommonhHeader.setVersion(version);
		files.add(mspiSlaveCommonhHeader);
		//rtc header
		GeneralCHeadCode rtcFile = new GeneralCHeadCode(project);
		rtcFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/rtc.h"));
		// The rtc header is gated on the rtc component ID only, and nothing else in the list
		// depends on that ID.
		rtcFile.setGenerate(rtcFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc"}));
		rtcFile.setFileName("r_cg_rtc");
		rtcFile.setVersion(version);
		files.add(rtcFile);
		// The main source has no setGenerate call, just like the fixed entries at the top of the
		// list. It is added right after the rtc header.
		GeneralCBodyCode mainFile = new GeneralCBodyCode(project);
		mainFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/main.c"));
		mainFile.setFileName("r_cg_main");
		mainFile.setVersion(version);
		files.add(mainFile);

		GeneralCBodyCode dmaCommon = new GeneralCBodyCode(project);
		dmaCommon.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/dma_common.c"));
		dmaCommon.setGenerate(dmaCommon.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.rh850.dma"}));
		dmaCommon.setFileName("r_cg_dma_common");
		dmaCommon.setVersion(version);
		files.add(dmaCommon);
		CommonCHeadCode dmaCommonHead = new CommonCHeadCode(project);
		dmaCommonHead.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/dma_common.h"));
		dmaCommonHead.setGenerate(dmaCommonHead.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.rh850.dma"}));
		dmaCommonHead.setFileName("r_cg_dma_common");
		dmaCommonHead.setVersion(version);
		files.add(dmaCommonHead);
		GeneralCBodyCode dmaCommonUser = new GeneralCBodyCode(project);
		dmaCommonUser.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/dma_common_user.c"));
		dmaCommonUser.setGenerate(dmaCommonUser.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.rh850.dma"}));
		dmaCommonUser.setFileName("r_cg_dma_common_user");
		dmaCommonUser.setVersion(version);
		files.add(dmaCommonUser);
		//ad file 
		GeneralCBodyCode adCommon = new GeneralCBodyCode(project);
		adCommon.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/ad_common.c"));
		adCommon.setGenerate(adCommon.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"}));
		adCommon.setFileName("r_cg_ad_common");
		adCommon.setVersion(version);
    files.add(adCommon);
		CommonCHeadCode adCommonHead = new CommonCHeadCode(project);
		adCommonHead.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/ad_common.h"));
		adCommonHead.setGenerate(adCommonHead.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad"}));
		adCommonHead.setFileName("r_cg_ad_common");
		adCommonHead.setVersion(version);
		files.add(adCommonHead);
        // dts files are generated only if the dts component is used
        GeneralCHeadCode dtcheader = new GeneralCHeadCode(project);
        dtcheader.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/dts.h"));
        // The four dts outputs (header, common source, common user source and common header) are
        // each gated on the component ID ending in dtc. None of them is gated on a dts ID.
        dtcheader.setGenerate(dtcheader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc"}));
        dtcheader.setFileName("r_cg_dts");
        dtcheader.setVersion(version);
        files.add(dtcheader);

        GeneralCBodyCode dtccommon = new GeneralCBodyCode(project);
        dtccommon.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/dts_common.c"));
        dtccommon.setGenerate(dtccommon.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc"}));
        dtccommon.setFileName("r_cg_dts_common");
        dtccommon.setVersion(version);
        files.add(dtccommon);

        GeneralCBodyCode dtccommonUser = new GeneralCBodyCode(project);
        dtccommonUser.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/dts_common_user.c"));
        dtccommonUser.setGenerate(dtccommonUser.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc"}));
        dtccommonUser.setFileName("r_cg_dts_common_user");
        dtccommonUser.setVersion(version);
        files.add(dtccommonUser);

        CommonCHeadCode dtsCommonHeader = new CommonCHeadCode(project);
        dtsCommonHeader.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/dts_common.h"));
        dtsCommonHeader.setGenerate(dtsCommonHeader.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc"}));
        dtsCommonHeader.setFileName("r_cg_dts_common");
        dtsCommonHeader.setVersion(version);
        files.add(dtsCommonHeader);
        //tauj
		GeneralCHeadCode taujFile = new GeneralCHeadCode(project);
		taujFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/tauj.h"));
		// The TAUJ header flag ORs 9 checks with unit type "TAUJ", against 18 checks for TAUD.
		// multipwm, trianglepwmdt, timers, externaleventcount, onepulseoutput, inputpulsejudgment,
		// inputsignalwidthjudgment, oneshotpulseoutput and delaycount appear only in the TAUD
		// list. For example, a multipwm set to TAUJ alone leaves this flag false.
		taujFile.setGenerate(taujFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer","TAUJ")||
				taujFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer","TAUJ") ||
				taujFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseintervalfunction","TAUJ") ||
				taujFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm","TAUJ") || 
				taujFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurementfunction","TAUJ") ||
				taujFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetectionfunction","TAUJ") ||
				taujFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperiodcountdetectionfunction","TAUJ")||
				taujFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod","TAUJ")||
				taujFile.checkComponentTypeInuse("com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth","TAUJ")
				);
		taujFile.setFileName("r_cg_tauj");
		taujFile.setVersion(version);
		files.add(taujFile);
        //ostm
		GeneralCHeadCode ostmFile = new GeneralCHeadCode(project);
		ostmFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/ostm.h"));
		// The ostm header is gated on the ostm component ID alone.
		ostmFile.setGenerate(ostmFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm"}));
		ostmFile.setFileName("r_cg_ostm");
		ostmFile.setVersion(version);
		files.add(ostmFile);
        //wdt.h
		GeneralCHeadCode wdtFile = new GeneralCHeadCode(project);
		wdtFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/wdt.h"));
		// The wdt header is gated on the wdt component ID alone.
		wdtFile.setGenerate(wdtFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt"}));
		wdtFile.setFileName("r_cg_wdt");
		wdtFile.setVersion(version);
		files.add(wdtFile);
        //kcrc
		GeneralCHeadCode kcrcFile = new GeneralCHeadCode(project);
		kcrcFile.setTempleate(RH850U2BUtility.getEntry("resource/RH850U2C/template/kcrc.h"));
		// The kcrc header is gated on the component ID ending in dcra, so a project without that
		// component leaves this flag false.
		kcrcFile.setGenerate(kcrcFile.checkComponentsInuse(new String[]{"com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra"}));
		kcrcFile.setFileName("r_cg_kcrc");
		kcrcFile.setVersion(version);
		files.add(kcrcFile);
        // Every descriptor built above is in the list, including those whose generate flag was set
        // false. The flag itself is returned alongside each descriptor, and no entry is dropped
        // here.
        return files;
    }
}
