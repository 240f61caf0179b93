/*
 * Adds or removes package folders from the build's source-exclusion list. Each folder in the
 * package's excdirs, resolved under its driver folder, is marked excluded when the package is
 * added and included again when it is removed. Changes go straight into the configuration's source
 * entries, so updateOption only reports whether any were made.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.cdt;

import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;
import com.velrator.smc.tools.swcomponent.fit.rz.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.rz.utility.ProjectPathUtil;

import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.core.settings.model.util.CDataUtil;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class ExcludeSetting implements IProjectSetting {
    protected boolean isDataChanged;
    private IConfiguration config;

    public ExcludeSetting(IConfiguration config) {
        this.config = config;
        isDataChanged = false;
    }

    @Override
    public void removeData(PackageInfo pkgInfo) {
        setExcluded(pkgInfo, false);
    }

    @Override
    public void addData(PackageInfo pkgInfo) {
        setExcluded(pkgInfo, true);
    }

    @Override
    public boolean updateOption() {
        return isDataChanged;
    }

    private void setExcluded(PackageInfo pkgInfo, boolean excluded) {
        // A package without excdirs leaves both the entries and the change flag untouched.
        if (pkgInfo.excdirs == null) {
            return;
        }
        String driverFolder = ProjectPathUtil.getDriverFolderPath(pkgInfo);
        ICSourceEntry[] sourceEntries = config.getSourceEntries();
        for (String excdir : pkgInfo.excdirs) {
            IPath excPath = new Path(driverFolder).append(excdir);
            try {
                // The second argument marks the path as a folder; the returned array replaces the
                // running one, so each later folder builds on the earlier changes.
                sourceEntries = CDataUtil.setExcluded(excPath, true, excluded, sourceEntries);
            } catch (CoreException e) {
                BundleUtils.logException(e);
            }
            config.setSourceEntries(sourceEntries);
            isDataChanged = true;
        }
    }
}
