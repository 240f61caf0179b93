/*
 * Reports the RTOS name and version through the data reporter service under the ImproveTool
 * agreement. Reporting happens only for FreeRTOS, Amazon FreeRTOS and Azure types. Records are
 * bound to the given project, or stored as a downloaded RTOS when no project is given.
 */
package com.velrator.smc.rtos.e2studio.utility;

import com.velrator.logging.reporter.IVelratorDataReporter;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ServiceCaller;

public class RtosBigDataSupportUtility {

    private RtosBigDataSupportUtility() {
    }
    
    public static void logRtosBigDataInfo(IProject project, String rtosName, String rtosVersion) {
        if (rtosName == null || rtosName.isEmpty() || rtosVersion == null || rtosVersion.isEmpty()) {
            // nothing to log without RTOS name and version
            return;
        }

        // Names are compared to the RTOSType constants ignoring case; any other type, such as
        // FreeRTOS LTS, is skipped without logging.
        if (rtosName.equalsIgnoreCase(RTOSType.FREERTOS.toString())
                || rtosName.equalsIgnoreCase(RTOSType.AMAZONFREERTOS.toString())
                || rtosName.equalsIgnoreCase(RTOSType.AZURE.toString())) {
            final String mainKey = "Proj";
            final String subKey = "RTOS";
            String nameKey;
            String versionKey;

            // A null project marks a downloaded RTOS rather than a project-bound one, so distinct
            // keys keep the two kinds of record apart; the null project is still passed to the
            // reporter.
            if (project != null) {
                nameKey = "Name";
                versionKey = "Ver";
            } else {
                nameKey = "DownloadedName";
                versionKey = "DownloadedVer";
            }

            // callOnce looks up the reporter service for this call only and does nothing if the
            // service is unavailable. The name and version are written as two separate settings
            // under the same main and sub keys.
            ServiceCaller.callOnce(RtosBigDataSupportUtility.class, IVelratorDataReporter.class, reporter -> {
                reporter.setUserSettings("com.velrator.smc.rtos.e2studio", IVelratorDataReporter.AgreementType.ImproveTool, project,
                        mainKey, subKey, nameKey, rtosName);
                reporter.setUserSettings("com.velrator.smc.rtos.e2studio", IVelratorDataReporter.AgreementType.ImproveTool, project,
                        mainKey, subKey, versionKey, rtosVersion);
            });

            return;
        }
    }
}
