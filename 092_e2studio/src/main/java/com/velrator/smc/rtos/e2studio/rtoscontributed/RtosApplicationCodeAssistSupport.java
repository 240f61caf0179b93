/*
 * Supplies code-assist choices for an "application" attribute. The RTOS type and version come from
 * the sibling attributes, and one RTOS model is resolved from RTOSManager. The values of that
 * RTOS's applications with the "application" id are returned. Without a version, the RTOS with the
 * greatest formatted version string is chosen.
 */
package com.velrator.smc.rtos.e2studio.rtoscontributed;

import com.velrator.smc.configuration.internal.ease.codeassist.ISmcCodeAssistSupport;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.SourcePackage;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.ApplicationNode;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;

import org.eclipse.core.runtime.Assert;

public class RtosApplicationCodeAssistSupport implements ISmcCodeAssistSupport {

    @Override
    public Collection<String> getCodeAssistValues(String attributeKey, Map<String, String> otherAttributes) {
        // Only the "application" key is handled; any other key makes Assert.isLegal throw
        // IllegalArgumentException with the key as its message.
        Assert.isLegal("application".equals(attributeKey), attributeKey);

        String rtosType = otherAttributes.get("rtosType");
        String rtosVersion = otherAttributes.get("rtosVersion");

        // The attribute key passed on is fixed to "application", matching the assertion above.
        return getRtosAppValues("application", rtosType, rtosVersion);
    }

    private Collection<String> getRtosAppValues(String appId, String rtosType, String rtosVersion) {
        // Without an RTOS type no lookup is possible, so no suggestions are offered.
        if (rtosType == null) {
            return Collections.emptyList();
        }

        RTOS rtos;
        // A null version sorts every RTOS of the type with the reverse comparator and takes the
        // first; if the type has no RTOS, the result is null.
        if (rtosVersion == null) {
            // no version given: take the newest RTOS of this type
            rtos = RTOSManager.getRtosByType(rtosType).stream()
                    .sorted(RtosApplicationCodeAssistSupport::rtosReverseVersionCompare).findFirst().orElse(null);
        } else {
            // An explicit version asks for that exact RTOS; its result is null-checked in the
            // chain below.
            rtos = RTOSManager.getRtosByType(rtosType, rtosVersion);
        }

        // If any link from RTOS to package, application node or application list is missing, the
        // chain ends in an empty collection instead of a NullPointerException.
        Collection<Application> appList = Optional.ofNullable(rtos).map(RTOS::getPackage).map(SourcePackage::getAppNode)
                .map(ApplicationNode::getAppList).orElse(Collections.emptyList());

        // toList() returns an unmodifiable list of the matching applications' values.
        return ModelUtility.getApps(appList, appId).stream().map(Application::getValue).toList();
    }

    private static int rtosReverseVersionCompare(RTOS rtos1, RTOS rtos2) {
        String version1 = RTOSConfigDataUtility.getRtosVersionFormat(rtos1.getVersion());
        String version2 = RTOSConfigDataUtility.getRtosVersionFormat(rtos2.getVersion());

        // The arguments are swapped, so the higher formatted version sorts first; the comparison
        // is plain String order.
        return version2.compareTo(version1);
    }

}
