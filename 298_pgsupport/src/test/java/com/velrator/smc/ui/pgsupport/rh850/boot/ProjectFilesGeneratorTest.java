package com.velrator.smc.ui.pgsupport.rh850.boot;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The new-project wizard's RH850 set-up (CCRHToolchainAdapter's CreateBootFiles) writes the boot and C start-up files of
 * the chosen board's device into the new project's src folder, from the templates of the device's group.
 */
class ProjectFilesGeneratorTest {

	@TempDir
	Path dir;

	@Test
	void writesTheBootFilesOfTheDevice() throws Exception {
		IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] { IProject.class },
				(proxy, method, args) -> "getLocation".equals(method.getName()) ? IPath.fromOSString(dir.toString()) : null);

		// RH850/U2A16 (the board of the rh850u2a example): PE0 starts the C start-up, PE1 to PE3 wait
		ProjectFilesGenerator.createBootFiles(project, "R7F702300EBBG", null);

		String boot = Files.readString(dir.resolve("src/boot.asm"));
		assertTrue(boot.contains("_RESET_PE0:\n    jr32 __cstart_pe0") && boot.contains("_RESET_PE3:\n    jr32 __wait_pe3"), boot);
		assertTrue(Files.readString(dir.resolve("src/cstart_pm0.asm")).contains("__cstart_pe0:"));
	}
}
