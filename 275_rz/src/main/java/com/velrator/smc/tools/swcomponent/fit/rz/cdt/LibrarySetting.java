/*
 * Keeps a linker library option in step with packages. For each library folder a package lists,
 * one entry is derived and added unless it is already present; removing a package deletes the
 * entries matching any it would derive. The option's browse type decides the form: a bare library
 * name for file options, or a quoted folder path for the others.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.cdt;

import com.velrator.smc.content.CustomPathUtil;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.model.packs.LibInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.LibPathInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;

import java.io.File;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class LibrarySetting extends AbstractStringListSetting {
    private ISMCProject smcProject;

    public LibrarySetting(ISMCProject smcProject, IConfiguration config, IOption option) {
        super(config, option);
        this.smcProject = smcProject;
    }

    @Override
    public void removeData(PackageInfo pkgInfo) {
        // Gathers everything the package would add, so the matching below uses the same mark- and
        // case-insensitive test as adding does.
        Set<String> libDataSet = new HashSet<>();
        for (LibInfo lib : pkgInfo.libs) {
            for (LibPathInfo libPath : lib.libDirs) {
                libDataSet.add(getLibData(libPath.getPath()));
            }
        }
        Iterator<String> iterator = curData.iterator();
        while (iterator.hasNext()) {
            String item = iterator.next();
            if (isDataContainedInSet(libDataSet, item)) {
                iterator.remove();
                isDataChanged = true;
            }
        }
    }

    @Override
    public void addData(PackageInfo pack) {
        for (LibInfo lib : pack.libs) {
            for (LibPathInfo libPath : lib.libDirs) {
                String libData = getLibData(libPath.getPath());
                addDataWithCheck(libData);
            }
        }
    }

    private String getLibData(String path) {
        String libData = "";
        File file = new File(path);
        // add library file name only
        if (option.getBrowseType() == IOption.BROWSE_FILE) {
            String name = file.getName();
            // Keeps the file name up to its last dot: "lib/libdrv.a" gives "libdrv".
            libData = name.substring(0, name.lastIndexOf('.'));
        } else {
            String libPath = "";
            // The parent folder is placed relative to where generated code lives: under the linked
            // relative path, under the generated folder made relative to the project, or as is
            // when no custom path is set.
            if (CustomPathUtil.hasCustomPath(smcProject)) {
                if (CustomPathUtil.isLinked(smcProject) && CustomPathUtil.usesFolder(smcProject)) {
                    libPath = Paths.get(CustomPathUtil.getLinkedRelativePath(smcProject), file.getParentFile()
                            .getPath()).toString();
                } else {
                    IPath customPath = Path.fromOSString(CustomPathUtil.getGeneratedPath(smcProject))
                            .makeRelativeTo(smcProject.getPath());
                    libPath = customPath.append(file.getParentFile()
                            .getPath())
                            .toOSString();
                }
            } else {
                libPath = file.getParentFile()
                        .getPath();
            }
            if (CustomPathUtil.isLinked(smcProject) && CustomPathUtil.usesFile(smcProject)) {
                // For linked file layouts the path is rooted at the project directory without
                // quotes; otherwise it becomes a quoted workspace location, so parent "lib" gives
                // "${workspace_loc:/${ProjName}/lib}" in quotes.
                libData = "${ProjDirPath}/" + libPath; //$NON-NLS-1$
            } else {
                libData = "\"${workspace_loc:/${ProjName}/" + libPath + "}\""; //$NON-NLS-1$
            }
            // Backslashes from OS-style paths become slashes, so entries look alike on every host.
            libData = libData.replace("\\", "/");
        }
        return libData;
    }
}
