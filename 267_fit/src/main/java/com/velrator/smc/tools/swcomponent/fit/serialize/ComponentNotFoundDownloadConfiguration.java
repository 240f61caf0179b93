/*
 * Supplies download details for a configuration whose component is not installed. The constructor
 * looks up download info once, by the device family of the configuration's project, and the other
 * methods pass URL, location and refresh requests on to it. When no info exists for the family, no
 * URLs are offered and the FIT module repository location is used instead.
 */
package com.velrator.smc.tools.swcomponent.fit.serialize;

import com.velrator.smc.tools.swcomponent.component.IDownloadConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;

import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implementation class of IDownloadConfiguration interface for ComponentNotFoundConfiguration
 * 
 */
public class ComponentNotFoundDownloadConfiguration implements
        IDownloadConfiguration {

	/**
	 * Compared with the upper-cased file name as a plain suffix with no dot, so "a.xml", "b.Xml"
	 * and "c.XML" all match.
	 */
	private static final String XML_FILE_EXTENSION = "XML";
    /**
     * configuration information
     */
    private IFitConfiguration configuration = null;
    
    private INotFoundConfigurationDownloadInfo notFoundConfigurationDownloadInfo;

    /**
     * Initialize a newly created instance
     * 
     * @param configuration configuration information
     */
    public ComponentNotFoundDownloadConfiguration(IFitConfiguration configuration) {
        this.configuration = configuration;
        String deviceFamily = PlatformInfoUtil.getFamilyName(configuration.getProject());
        // The lookup may give null for a family it does not know; the null checks below depend on
        // this.
        notFoundConfigurationDownloadInfo = INotFoundConfigurationDownloadInfo.getConfigurationDownloadInfo(deviceFamily);
    }

    @Override
    public String getVersion() {
        return configuration.getComponentVersion();
    }

    @Override
    public List<URL> getDownloadUrls() {
        if (notFoundConfigurationDownloadInfo == null) {
            // A new empty list, so callers get a list they can use even when there is nothing to
            // download.
            return new ArrayList<>();
        }
        return notFoundConfigurationDownloadInfo.getDownloadUrls(configuration);
    }

    @Override
    public Path getDownloadLocation() {
        if (notFoundConfigurationDownloadInfo != null) {
            return notFoundConfigurationDownloadInfo.getDownloadLocation();
        } else {
            // Fallback location: the repository folder for FIT modules, with an empty second
            // argument.
            return Paths.get(ModuleRegistry.getRepositoryLocation(ModuleRegistry.PackageType.FITMODULE.toString(), ""));
        }
    }

    @Override
    public void refreshConfiguration(List<String> downloadedFiles) {
        downloadedFiles.forEach(file -> {
            // Example: "Module.Xml" becomes "MODULE.XML", ends with "XML" and is refreshed;
            // "notes.pdf" is skipped.
            if (file.toUpperCase(Locale.ENGLISH).endsWith(XML_FILE_EXTENSION)) {
                this.notFoundConfigurationDownloadInfo.refreshConfigurations(file);
            }
        });
    }
}
