/*
 * Keeps a compiler or assembler include-path option in step with software packages. Each package's
 * include folders are built on its component folder path and added only if not already present.
 * Removing a package drops every entry at or below that folder. The folder list used depends on
 * whether the option's id names the assembler include option.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.cdt;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageInfo;
import com.velrator.smc.tools.swcomponent.fit.rz.code.CodeGen;
import com.velrator.smc.tools.swcomponent.fit.rz.code.IComponentFolder;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class IncludeSetting extends AbstractStringListSetting {

    private static final String END_BRACKET = "}";
    private ISMCProject smcProject;

    public IncludeSetting(ISMCProject smcProject, IConfiguration config, IOption option) {
        super(config, option);
        this.smcProject = smcProject;
    }

    @Override
    public void removeData(PackageInfo removedDriver) {
        String basePath = new Path(getBasePath(removedDriver)).toString();
        // A base ending in "}" loses it so that it can prefix entries that continue inside the
        // same braces: base "X/drv}" becomes "X/drv", which prefixes "X/drv/inc}".
        if (basePath.endsWith(END_BRACKET)) {
            basePath = basePath.substring(0, basePath.length() - 1);
        }
        String baseIncWithoutMark = removeMarkPattern.matcher(basePath).replaceAll("");
        Iterator<String> iterator = curData.iterator();
        while (iterator.hasNext()) {
            String item = iterator.next();
            IPath itemPath = new Path(item);
            String dataWithoutMark = removeMarkPattern.matcher(itemPath.toString()).replaceAll("");
            // Prefix match on the mark-free text, ending at a folder boundary, so every entry at or
            // below the package folder is removed.
            if (dataWithoutMark.startsWith(baseIncWithoutMark)
                    && isFolderBoundary(dataWithoutMark, baseIncWithoutMark.length())) {
                iterator.remove();
                isDataChanged = true;
            }
        }
    }

    @Override
    public void addData(PackageInfo addedDriver) {
        List<String> includeDirList = getIncludeDirList(addedDriver);
        if (includeDirList.isEmpty()) {
            return;
        }
        for (String includeDir : includeDirList) {
            addDataWithCheck(includeDir);
        }
    }

    private List<String> getIncludeDirList(PackageInfo pack) {
        if (option.getId().contains("com.velrator.cdt.managedbuild.gcc.rz.option.assembler.include")) {
            return getIncludePaths(getBasePath(pack), pack.asmincdirs);
        } else {
            return getIncludePaths(getBasePath(pack), pack.incdirs);
        }
    }

    private static boolean isFolderBoundary(String data, int index) {
        // A match counts when the prefix is the whole entry, already ends with a slash, or is
        // followed by a slash or closing brace; with base "a/drv", "a/drv/inc}" matches but
        // "a/drv2" does not.
        if (index >= data.length() || (index > 0 && data.charAt(index - 1) == '/')) {
            return true;
        }
        char next = data.charAt(index);
        return next == '/' || next == '}';
    }

    private String getBasePath(PackageInfo packInfo) {
        IComponentFolder smcFolder = CodeGen.getInstance().getComponentResource(smcProject, packInfo);
        return smcFolder.getRelativePathFromProjectVar();
    }

    private List<String> getIncludePaths(String basePath, List<String> includeDirs) {
        if (includeDirs == null) {
            return new ArrayList<>();
        }
        if (basePath.endsWith(END_BRACKET)) {
            // The %s slot goes before the closing brace so the folder lands inside it: base
            // "X/drv}" with folder "inc" gives "X/drv/inc}".
            basePath = basePath.substring(0, basePath.length() - 1) + "%s}";
        } else {
            basePath = basePath + "%s";
        }

        List<String> includePaths = new ArrayList<>();
        for (String includeFolderName : includeDirs) {
            // Prefixing a slash and normalizing resolves dot segments and gives a leading
            // separator, so "inc/../src" becomes "/src"; on Windows that separator is a backslash,
            // which is turned into a slash below.
            String normalizedPath = Paths.get("/" + includeFolderName).normalize().toString();
            // On Windows an empty folder name or "." normalizes to a lone backslash, which is
            // mapped to an empty string so that the base folder itself is added.
            if ("\\".equals(normalizedPath)) {
                normalizedPath = "";
            }
            String incPath = String.format(basePath, normalizedPath);
            incPath = incPath.replace("\\", "/");
            // Each path is stored in quotes; the mark pattern ignores them when comparing.
            includePaths.add("\"" + incPath + "\"");
        }
        return includePaths;
    }
}
