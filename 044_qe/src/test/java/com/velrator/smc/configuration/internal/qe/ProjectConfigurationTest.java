/*
 * Writes QEMemento segments into a temporary project folder with QEMemento.save and checks what a
 * ProjectConfiguration built on that project reports. The project is a dynamic proxy whose
 * getLocation points at the JUnit temporary folder, so saving and reading touch only that folder
 * on disk. The second test keeps one ProjectConfiguration across two saves and expects it to see
 * the later file.
 */
package com.velrator.smc.configuration.internal.qe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.configuration.internal.qe.serialize.QEAttribute;
import com.velrator.smc.configuration.internal.qe.serialize.QEMemento;
import com.velrator.smc.configuration.internal.qe.serialize.QESegment;
import com.velrator.smc.configuration.internal.qe.serialize.QESetting;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProjectConfigurationTest {

	@TempDir
	Path projectDir;

	@Test
	void savedSegmentsAreReadBackAsProjectConfiguration() throws Exception {
		// Answers only getProject (itself), getLocation (the temp folder) and identity-based
		// hashCode and equals; every other IProject call returns null.
		IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(),
				new Class<?>[] { IProject.class }, (self, method, args) -> {
					switch (method.getName()) {
					case "getProject":
						return self;
					case "getLocation":
						return new org.eclipse.core.runtime.Path(projectDir.toString());
					case "hashCode":
						return System.identityHashCode(self);
					case "equals":
						return self == args[0];
					default:
						return null;
					}
				});
		// The .settings folder under the project location is created before QEMemento.save runs.
		Files.createDirectories(projectDir.resolve(".settings"));

		QEMemento memento = new QEMemento();
		QESegment clock = new QESegment(QEMemento.SEGMENT_CLOCK);
		clock.add(new QESetting("ICLK", "120.0"));
		memento.add(clock);
		QESegment configuration = new QESegment("Config_SCI0");
		// The component attribute "r_sci_rx" is what lets the query for module "r_sci" in the
		// assertion below find Config_SCI0.
		configuration.addAttribute(new QEAttribute(QEMemento.ATT_CONFIGURATION_COMPONENT, "r_sci_rx"));
		configuration.add(new QESetting("baud", "9600"));
		QESegment pin = new QESegment("pin");
		pin.add(new QESetting("tx", "P20"));
		configuration.addSegment(pin);
		QESegment component = new QESegment(QEMemento.SEGMENT_COMPONENT);
		component.addSegment(configuration);
		memento.add(component);
		QEMemento.save(project, memento);

		ProjectConfiguration config = new ProjectConfiguration(project);

		// The clock setting text "120.0" comes back as the number 120.0, keyed by its setting id.
		assertEquals(Map.of("ICLK", 120.0), config.getClockInfo());
		// Settings of a nested segment are flattened with a slash: setting tx of segment pin
		// becomes key "pin/tx", beside the configuration's own "baud".
		assertEquals(Map.of("Config_SCI0", Map.of("baud", "9600", "pin/tx", "P20")),
				config.getModuleConfiguration("r_sci"));
	}

	@Test
	void removedComponentIsNoLongerReturned() throws Exception {
		IProject project = project();
		Files.createDirectories(projectDir.resolve(".settings"));
		QEMemento memento = new QEMemento();
		QESegment configuration = new QESegment("Config_SCI0");
		configuration.addAttribute(new QEAttribute(QEMemento.ATT_CONFIGURATION_COMPONENT, "r_sci_rx"));
		QESegment component = new QESegment(QEMemento.SEGMENT_COMPONENT);
		component.addSegment(configuration);
		memento.add(component);
		QEMemento.save(project, memento);
		ProjectConfiguration config = new ProjectConfiguration(project);
		assertEquals(Set.of("Config_SCI0"), config.getModuleConfiguration("r_sci").keySet());

		// A second, empty component segment is added and the memento is saved again; the same
		// config object is then expected to report no Config_SCI0.
		memento.add(new QESegment(QEMemento.SEGMENT_COMPONENT));
		QEMemento.save(project, memento);

		assertEquals(Map.of(), config.getModuleConfiguration("r_sci"));
	}

	/**
	 * Builds the same proxy project as the first test, bound to this test's temp folder.
	 */
	private IProject project() {
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(),
				new Class<?>[] { IProject.class }, (self, method, args) -> {
					switch (method.getName()) {
					case "getProject":
						return self;
					case "getLocation":
						return new org.eclipse.core.runtime.Path(projectDir.toString());
					case "hashCode":
						return System.identityHashCode(self);
					case "equals":
						return self == args[0];
					default:
						return null;
					}
				});
	}
}
