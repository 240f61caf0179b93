/*
 * Checks that one package element and one application element are read into their models. The
 * first test builds a package with every build-setting tag and checks each getter; the second
 * builds an application and checks its configs and dependency components in document order.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Dependency;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Reads the package part of an RTOS description into the model that project setup and code
 * generation consume.
 */
class SourcePackageTest {

	/**
	 * Parses an XML string as UTF-8 with a default DOM builder and returns its root element, the
	 * input the model constructors take.
	 */
	private static Element parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
	}

	@Test
	void readsBuildSettingsAndTheirBoards() throws Exception {
		// Each tag appears once, so each getter below reads the first entry; board tags sit in
		// incdir, sections and a nested scfgtemplate.
		SourcePackage pkg = new SourcePackage(new Path("/rtos"), parse("<package>"
				+ "<name>FreeRTOSKernel</name>"
				+ "<incdir keepSetting='true'><path>src/include</path><path>src/portable</path><board>RSK</board></incdir>"
				+ "<preinc><file>cfg.h</file></preinc>"
				+ "<sections><section><name>B_HEAP</name><name>R_HEAP</name><address>0x1000</address></section>"
				+ "<mappedramrom>D=R</mappedramrom><board>EK</board></sections>"
				+ "<removesections><section><name>OLD</name></section></removesections>"
				+ "<standardlibrary><lib>stdio</lib></standardlibrary>"
				+ "<linkerscript><file>a.ld</file><toolchain>GCC</toolchain></linkerscript>"
				+ "<openfile isPackageRoot='true'><path>main.c</path></openfile>"
				+ "<boardsupport><scfgtemplate><path>t.scfg</path><board>EK</board></scfgtemplate></boardsupport>"
				+ "</package>"));

		assertEquals("FreeRTOS", pkg.getName());
		IncludeDir incdir = pkg.getIncdirs().iterator().next();
		assertEquals(List.of("src/include", "src/portable"), incdir.getPaths());
		// keepSetting='true' on the incdir element is what makes this true.
		assertTrue(incdir.isKeep());
		assertEquals(List.of("cfg.h"), pkg.getPreInclude().iterator().next().getFiles());
		LinkerSection sections = pkg.getLinkerSections().iterator().next();
		Section section = sections.getSections().iterator().next();
		// Both names of one section tag stay on one Section rather than becoming two sections.
		assertEquals(List.of("B_HEAP", "R_HEAP"), section.getNames());
		assertEquals("0x1000", section.getAddress());
		assertEquals(List.of("D=R"), sections.getMappedRamRoms());
		// removesections is parsed with the same section rules but lands in its own collection.
		assertEquals(List.of("OLD"), pkg.getRemoveLinkerSections().iterator().next().getSections().iterator().next().getNames());
		assertEquals(List.of("stdio"), pkg.getStandardLibraries().iterator().next().getLibs());
		LinkerScript script = pkg.getLinkerScripts().iterator().next();
		assertEquals(List.of("a.ld"), script.getLinkerScriptFiles());
		assertEquals(List.of("GCC"), script.getToolchains());
		// The isPackageRoot attribute of openfile is read as a boolean.
		assertTrue(pkg.getOpenFiles().iterator().next().isPackageRoot());
		assertEquals("t.scfg", pkg.getScfgTemplate().iterator().next().getTemplatePath());
		// Boards of every element, once each, in the order the package collects them.
		assertEquals(List.of("RSK", "EK"), pkg.getSupportedBoards());
	}

	@Test
	void readsApplicationConfigsAndDependencies() throws Exception {
		// Two configs and two components check that document order is kept; the second component
		// has no ignore attribute.
		Application app = new Application(parse("<app id='application' value='demo'>"
				+ "<configs><file>src/cfg.h</file><config id='USE_X' value='1'/><config id='USE_Y' value='0'/></configs>"
				+ "<dependency><component id='r_bsp' name='BSP' ignore='remove'/><component id='r_cmt' name='CMT'/></dependency>"
				+ "</app>"));

		// Joins each config as id=value, so order and pairing are checked in one assert.
		List<String> macros = app.getConfigNode().iterator().next().getConfigs().stream()
				.map(c -> c.getId() + "=" + c.getValue()).collect(Collectors.toList());
		assertEquals(List.of("USE_X=1", "USE_Y=0"), macros);
		Dependency dependency = app.getDependency().iterator().next();
		// A missing ignore attribute reads as an empty string, so r_cmt has nothing after the
		// colon.
		assertEquals(List.of("r_bsp:remove", "r_cmt:"), dependency.getComponents().stream()
				.map(c -> c.getId() + ":" + c.getIgnore()).collect(Collectors.toList()));
	}
}
