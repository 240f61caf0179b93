/*
 * Decides whether a project's configurator setup can follow a device change and, if so, builds the
 * Change that applies it. The attributes map supplies the source device name under
 * "device.name.full" and a board key. isSupported asks the platform service whether the device is
 * known, with any "_DUAL" suffix removed. isMigratable requires the project to hold exactly one
 * configuration file. checkFinalConditions reports the first failing check as an error status,
 * while createChange repeats both checks and returns either a DeviceMigrationChange or null.
 * Subclasses override isSupported and createChange to handle other device naming.
 */
package com.velrator.smc.ui.pgsupport.devicemigration;

import com.velrator.cdt.core.ui.devicemigration.IDeviceMigration;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.Messages;
import com.velrator.smc.ui.pgsupport.utility.AbstractServiceReader;
import com.velrator.smc.ui.pgsupport.utility.PGSupportUtils;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

public class DeviceMigration implements IDeviceMigration {

    /**
     * Project being migrated, fixed at construction and exposed to subclasses through getProject.
     */
    private IProject project;
    
    public DeviceMigration(IProject project) {
        this.project = project;
    }


    public Change createChange(final Map<String, Object> attributes,
            IProgressMonitor monitor) throws CoreException {
        try{
            // Null tells the caller there is nothing to apply when either the device or the
            // project check fails.
            if (!canMigration(attributes)) {
                return null;
            }

            final AbstractServiceReader<IPlatformService, String> convertDevice
            = new AbstractServiceReader<IPlatformService, String>(IPlatformService.class) {
                protected String operation(IPlatformService service) {
                    // Strip the "_DUAL" suffix from the device name
                    String deviceName = attributes.get("device.name.full").toString();
                    // The test is case-insensitive and 5 is the length of the suffix, so
                    // "abc_Dual" becomes "abc" while "abc" is returned unchanged.
                    if( deviceName.toUpperCase().endsWith("_DUAL") ) {
                        return deviceName.substring(0, deviceName.length() - 5 );
                    }
                    return deviceName;
                }
            };

            // The board key comes straight from the attributes; a null or empty key is replaced
            // with the custom board inside the DeviceMigrationChange constructor.
            String convertedDevice = convertDevice.run();
            // Change device and board.
            return new DeviceMigrationChange(project, 
                    convertedDevice,
                    PGSupportUtils.getBoardKey(attributes));
        }catch(Exception e){
            Activator.getDefault().logException(e);
        }

        return null;
    }


    public RefactoringStatus checkInitialConditions(IProgressMonitor monitor)
            throws CoreException {
        return null;
    }

    /**
     * Device support is checked before the file count, so a project failing both checks gets only
     * the unsupported-device error. An exception during the checks is logged, and an empty status
     * with no errors is returned.
     */
    public RefactoringStatus checkFinalConditions(final Map<String, Object> attributes,
            IProgressMonitor arg1) throws CoreException {
        try{
            if (!isSupported(attributes)){
                RefactoringStatus status = new RefactoringStatus();
                status.addError(Messages.DEVICEMIGRATION_DEVICE_NON_SUPPORT);
                return status;
            } else if(!isMigratable(attributes)) {
                RefactoringStatus status = new RefactoringStatus();
                status.addError(Messages.DEVICEMIGRATION_DEVICE_MULTI_SCFG);
                return status;
            }
        }catch(Exception e){
            Activator.getDefault().logException(e);
        }
        return new RefactoringStatus();
    }


    // Check whether the device is supported and the project can be migrated.
    protected boolean canMigration(final Map<String, Object> attributes) {
        // The checks run in the same order as in checkFinalConditions and short-circuit, so an
        // unknown device skips the configuration-file scan.
        if (!isSupported(attributes)) {
            return false;
        }

        if(!isMigratable(attributes)){
            return false;
        }

        return true;
    }


    // Check whether this source device can be converted to the device.
    protected boolean isSupported(final Map<String, Object> attributes) {
        AbstractServiceReader<IPlatformService, Boolean> supportDevice =
                new AbstractServiceReader<IPlatformService, Boolean>(IPlatformService.class) {
            protected Boolean operation(IPlatformService service) {
                String deviceName = attributes.get("device.name.full").toString();
                // This uses the same suffix rule as createChange, so the lookup is on the name
                // that would actually be migrated to; a null platform means the service does not
                // know the device.
                if( deviceName.toUpperCase().endsWith("_DUAL") ) {
                    IPlatform platform
                        = service.getPlatform(deviceName.substring(0, deviceName.length() - 5 ));
                    if(platform != null) {
                        return true;
                    }
                    return false;
                } else {
                    IPlatform platform = service.getPlatform(attributes.get("device.name.full").toString());
                    if(platform != null) {
                        return true;
                    }
                    return false;
                }
            }
        };

        return supportDevice.run();
    }

    // Check whether this source project can be converted to the device.
    private boolean isMigratable(final Map<String, Object> attributes) {
        // Only the project matters here: it must hold exactly one configuration file, as
        // MigrationUtility.canMigration decides.
        return MigrationUtility.canMigration(project);
    }

    public IProject getProject() {
        return project;
    }
}
