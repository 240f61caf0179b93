/*
 * Migration variant for one device family, where device names are mapped through
 * ProjectFilesGenerator instead of by stripping a suffix. It keeps the base class's checks and
 * project handling and replaces only the name conversion in isSupported and createChange. It also
 * carries the device's special suffix into the change, which the change later uses when
 * regenerating files.
 */
package com.velrator.smc.ui.pgsupport.devicemigration;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.rh850.boot.ProjectFilesGenerator;
import com.velrator.smc.ui.pgsupport.utility.AbstractServiceReader;
import com.velrator.smc.ui.pgsupport.utility.PGSupportUtils;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;

public class RH850DeviceMigration extends DeviceMigration {

	public RH850DeviceMigration(IProject project) {
		super(project);
	}

	public Change createChange(final Map<String, Object> attributes,
			IProgressMonitor monitor) throws CoreException {
		try{
			if (!canMigration(attributes)) {
				return null;
			}

			// Both derived values come from the same original full name; the special suffix and
			// the converted device ID go into the subclass change together with the board key.
			String deviceNameFullOriginal = attributes.get("device.name.full").toString();
			String specialSuffix = ProjectFilesGenerator.getDeviceSpecialSuffix(deviceNameFullOriginal);
			String convertedDevice = ProjectFilesGenerator.getSCDeviceId(deviceNameFullOriginal);
			
			// Change device and board.
			return new RH850DeviceMigrationChange(getProject(), 
					convertedDevice,	
					specialSuffix,
					PGSupportUtils.getBoardKey(attributes));
		} catch (Exception e) {
			// An error is logged with a message and yields no change, the same outcome as a failed
			// check.
			Activator.getDefault().logException("RH850 made an error when creating a MigrationChange object.", e);
		}
		return null;
	}
	
    protected boolean isSupported(final Map<String, Object> attributes) {
        AbstractServiceReader<IPlatformService, Boolean> supportDevice =
                new AbstractServiceReader<IPlatformService, Boolean>(IPlatformService.class) {
            protected Boolean operation(IPlatformService service) {
                String deviceName = attributes.get("device.name.full").toString();
                IPlatform platform
                    = service.getPlatform(ProjectFilesGenerator.getSCDeviceId(deviceName));
                if(platform != null) {
                    return true;
                }
                return false;
            }
        };

        return supportDevice.run();
    }
	
}
