// Stand-in for the host IDE's dynamic variable support_area_loc (the maker's plug-in, not published): the folder where the host keeps its support files, here this bundle's state folder.
// Beside it lies the host's download area (com.velrator.tools_download), where the host IDE's module download keeps the modules it fetched; this stand-in's download is the modules shipped under download/ in this bundle, put there on first use in a run,
// and the modules in the folder named by the environment variable SMC_MODULES (laid out as the download area: FITModules/, RL78_Modules/GenericModules/ ...), put there (on first use in a run) when missing or older.
// The host's module download also keeps where its RTOS packages lie (the preference rtosPackageLocation of com.velrator.tools.moduledownload.ui, by default the RTOS folder of the download area): here the folder that the environment variable SMC_RTOS_PACKAGES names, when it is set.
package com.velrator.cdt.core.variables;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.variables.IDynamicVariable;
import org.eclipse.core.variables.IDynamicVariableResolver;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class SupportAreaLocationResolver implements IDynamicVariableResolver {

	private static final String DOWNLOADED = "download/";

	private static final String MODULES = "SMC_MODULES";

	private static final String RTOS_PACKAGES = "SMC_RTOS_PACKAGES";

	/** Whether the download area has been filled in this run of the program. */
	private static boolean prepared;

	@Override
	public String resolveValue(IDynamicVariable variable, String argument) {
		Bundle bundle = FrameworkUtil.getBundle(getClass());
		IPath location = Platform.getStateLocation(bundle);
		prepareDownloadArea(bundle, location);
		return location.toOSString();
	}

	/** Puts the modules and the RTOS package location in place once a run; the variable is resolved many times. */
	private static synchronized void prepareDownloadArea(Bundle bundle, IPath location) {
		if (prepared) {
			return;
		}
		prepared = true;
		String rtosPackages = System.getenv(RTOS_PACKAGES);
		if (rtosPackages != null && !rtosPackages.isEmpty()) {
			DefaultScope.INSTANCE.getNode("com.velrator.tools.moduledownload.ui").put("rtosPackageLocation",
					Path.of(rtosPackages).toAbsolutePath().toString());
		}
		Path downloadArea = location.removeLastSegments(1).append("com.velrator.tools_download").toFile().toPath();
		Enumeration<URL> entries = bundle.findEntries(DOWNLOADED, "*", true);
		while (entries != null && entries.hasMoreElements()) {
			URL entry = entries.nextElement();
			String name = entry.getPath().substring(entry.getPath().indexOf(DOWNLOADED) + DOWNLOADED.length());
			Path target = downloadArea.resolve(name);
			if (name.isEmpty() || name.endsWith("/") || Files.exists(target)) {
				continue;
			}
			try (InputStream in = entry.openStream()) {
				Files.createDirectories(target.getParent());
				Files.copy(in, target);
			} catch (IOException e) {
				Platform.getLog(bundle).error("Copying the downloaded module file " + name + " failed", e);
			}
		}
		String modules = System.getenv(MODULES);
		if (modules != null && !modules.isEmpty()) {
			Path source = Path.of(modules);
			try (Stream<Path> files = Files.walk(source)) {
				for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
					Path target = downloadArea.resolve(source.relativize(file).toString());
					if (Files.notExists(target) || Files.getLastModifiedTime(target).compareTo(Files.getLastModifiedTime(file)) < 0) {
						Files.createDirectories(target.getParent());
						Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
					}
				}
			} catch (IOException e) {
				Platform.getLog(bundle).error("Copying the modules of " + modules + " failed", e);
			}
		}
	}
}
