// Stand-in for the host IDE's software installer (the maker's plug-in com.velrator.software.installer, not published): the installer service, an OSGi service that installs the packages of a catalog chosen for installation by copying each one's content folder into its folder of the host's download area (com.velrator.tools_download beside the support area support_area_loc, where the parts look for downloaded modules).
package com.velrator.software.installer.internal;

import com.velrator.software.installer.IPackageInstallerService;
import com.velrator.software.installer.internal.ComponentPackageCatalog.ComponentPackage;
import com.velrator.software.installer.packages.IComponentPackage;
import com.velrator.software.installer.packages.IComponentPackageCatalog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.component.annotations.Component;

@Component(service = IPackageInstallerService.class)
public class PackageInstallerService implements IPackageInstallerService {

	@Override
	public void performPackageInstallation(IComponentPackageCatalog catalog, IProgressMonitor monitor) {
		Path downloadArea = Platform.getStateLocation(FrameworkUtil.getBundle(getClass())).toFile().toPath()
				.resolveSibling("com.velrator.tools_download");
		monitor.beginTask("Installing packages", catalog.getAllPackages().size());
		for (IComponentPackage p : catalog.getAllPackages()) {
			ComponentPackage componentPackage = (ComponentPackage) p;
			if (componentPackage.isInstall() && componentPackage.content != null) {
				monitor.subTask(componentPackage.getDisplayName());
				copy(Paths.get(componentPackage.content), downloadArea.resolve(componentPackage.installTo));
			}
			monitor.worked(1);
		}
		monitor.done();
	}

	private static void copy(Path from, Path to) {
		try (Stream<Path> files = Files.walk(from)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Path target = to.resolve(from.relativize(file).toString());
				if (Files.isDirectory(file)) {
					Files.createDirectories(target);
				} else {
					Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
