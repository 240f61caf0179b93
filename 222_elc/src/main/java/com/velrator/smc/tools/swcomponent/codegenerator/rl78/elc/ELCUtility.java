/*
 * Static helpers for the ELC code generators: find this plugin's OSGi bundle by PLUGINID, write an
 * error status that carries an exception to the plugin log, and look up a project's platform. The
 * platform lookup goes through an anonymous ServiceReader whose operation asks the platform
 * service for the project's entry. The private constructor keeps the class from being
 * instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * ELC plugin utility class.
 */
public class ELCUtility
{
    /**
     * Must equal the bundle's symbolic name, because getBundle looks the bundle up by it and every
     * logged status is tagged with it.
     */
    public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc";

    // ELCUtilityの初期化
    private ELCUtility()
    {
    }

    // バンドルの取得
    public static Bundle getBundle()
    {
        return Platform.getBundle(PLUGINID);
    }

    // ロガーへメッセージとエラーを出力
    public static void logException(String detailMessage, Exception e)
    {
        // get logger for this plugin
        ILog log = Platform.getLog(ELCUtility.class);

        // log exception
        IStatus status = new Status(IStatus.ERROR, PLUGINID, detailMessage, e);
        log.log(status);
    }

    public static IPlatform getPlatform(final ISMCProject project)
    {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class)
        {
            // The project is captured as a final parameter so that this anonymous class can read
            // it when it is handed the IPlatformService.
            protected IPlatform operation(IPlatformService service)
            {
                return service.getServiceEntry(project).getPlatform();
            }
        };
        return getPlatform.run();
    }
}
