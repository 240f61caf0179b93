/*
 * Updates a workspace project's launch configurations through a launch-configuration modifier
 * factory service. One method enables or disables FAA in each configuration's core settings. The
 * other sets the memory-access-while-running attribute, but only on configurations whose debugger
 * type maps to the display name the caller passes. It posts a console notice for each
 * configuration that does not match.
 */
package com.velrator.smc.tools.system.rl78.e2studio.dependence;

import com.velrator.cdt.launch.ICLaunchConfigurationModifier;
import com.velrator.cdt.launch.IProjectCLaunchConfigurationModifierFactory;
import com.velrator.smc.tools.system.rl78.e2studio.SystemUtility;
import com.velrator.smc.ui.utils.ConsoleUtility;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ServiceCaller;

public class RL78LauncherModifier {
    /**
     * Maps debugger type ids to the display names that updateRRMDebugItems compares with the
     * caller's debugger string.
     */
    private static Map<String, String> debuggerIdMap = new HashMap<String, String>();
    
    private static ConsoleUtility console = new ConsoleUtility();

    static {
        debuggerIdMap.put("velrator.e1", "E20"); //$NON-NLS-1$ //$NON-NLS-2$
        debuggerIdMap.put("velrator.iecube", "IECUBE"); //$NON-NLS-1$ //$NON-NLS-2$
        debuggerIdMap.put("velrator.e2", "E2"); //$NON-NLS-1$ //$NON-NLS-2$
        debuggerIdMap.put("velrator.e2lite", "E2 Lite"); //$NON-NLS-1$ //$NON-NLS-2$
        debuggerIdMap.put("velrator.ez", "EZ"); //$NON-NLS-1$ //$NON-NLS-2$
        // Reading Messages.comPort first initializes Messages, so this entry holds the localized
        // bundle text.
        debuggerIdMap.put("velrator.serial", Messages.comPort); //$NON-NLS-1$
    }
    
    private RL78LauncherModifier() {
        
    }
    
    /**
     * Calls the factory only if the service is available, and saves each modifier after setting
     * its core settings. A CoreException ends the loop, leaving later configurations unchanged,
     * and is only logged.
     */
    public static void updateFAADebugItems(final boolean needchange, final IProject project){
        ServiceCaller.callOnce(RL78LauncherModifier.class, IProjectCLaunchConfigurationModifierFactory.class, factory->{
            try {
                for (ICLaunchConfigurationModifier modifier : factory.createModifiersForProject(project)) {
                    if (needchange) {
                        modifier.setAttribute("coreSettings", "CPU|enabled, FAA|enabled");
                    } else {
                        modifier.setAttribute("coreSettings", "CPU|enabled, FAA|disabled");
                    }
                    modifier.save();
                }
            } catch (CoreException e) {
                SystemUtility.logException(e, "Get modifier failed!"); //$NON-NLS-1$
            }
        });
    }
    
    public static void updateRRMDebugItems(final String value, final IProject project, String debugger){
        // A literal "Com port" is replaced by the localized text so it can equal the map's serial
        // entry.
        final String debuggerString = debugger.replace("Com port", Messages.comPort); //$NON-NLS-1$
        ServiceCaller.callOnce(RL78LauncherModifier.class, IProjectCLaunchConfigurationModifierFactory.class, factory->{
            try {
                for (ICLaunchConfigurationModifier modifier : factory.createModifiersForProject(project)) {
                    // A null debugger type, or one missing from the map, fails the
                    // case-insensitive match and produces the notice instead of a change.
                    if(modifier.getDebuggerType() != null && debuggerString.equalsIgnoreCase(debuggerIdMap.get(modifier.getDebuggerType()))){
                        modifier.setAttribute("memory.access_while_running", value);
                        modifier.save();
                    }else{
                        String waringMessage = Messages.bind(Messages.debuggerNotMatch, modifier.getLaunchConfigName(),debuggerString);
                        console.showNoticeMessage(Messages.MESSAGE_KEY_DEBUGGER_NOTMATCH + waringMessage);
                    }
                }
            } catch (CoreException e) {
                SystemUtility.logException(e, "Get memory access modifier failed!"); //$NON-NLS-1$
            }
        });
    }
}
