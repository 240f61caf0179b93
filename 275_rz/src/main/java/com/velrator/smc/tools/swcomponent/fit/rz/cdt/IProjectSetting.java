/*
 * Contract for settings that collect package removals and additions, then apply them.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.cdt;

import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;

public interface IProjectSetting {
    void removeData(PackageInfo pkgInfo);

    void addData(PackageInfo pkgInfo);

    boolean updateOption();
}
