/*
 * Reads a UTF-8 XML settings file into a DOM, ignoring any DOCTYPE, then scans the root's direct
 * child elements. A "remove" element becomes a RemoveNode and an "apps" element becomes an
 * ApplicationNode. Callers use load() and then the two getters. Either getter returns null when
 * its element was not present in the file.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SettingNode {

	private RemoveNode removeNode;
	private ApplicationNode appNode;

	public static SettingNode load(File settingFile) {
		try (Reader reader = new InputStreamReader(new FileInputStream(settingFile), StandardCharsets.UTF_8)) {
			// loads the settings document
			DocumentBuilder builder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
			InputSource inputSource = new InputSource(reader);
			Document document = builder.parse(inputSource);

			Element root = document.getDocumentElement();
			return new SettingNode(root);
		} catch (Exception e) {
			RTOSConfiguratorPlugin.logException(e);
			return null;
		}
	}

	public SettingNode(Element node) {
		NodeList modelList = node.getChildNodes();

		for (int i = 0; i < modelList.getLength(); i++) {
			Node tmp = modelList.item(i);

			// Only element children count; whitespace text and comments between tags are skipped.
			// If a tag repeats, the later element replaces the earlier one, and tags other than
			// remove and apps are ignored.
			if (tmp.getNodeType() == Node.ELEMENT_NODE) {
				Element elm = (Element) tmp;
				String tagName = elm.getTagName();
				switch (tagName) {
					case "remove":
						setRemoveNode(new RemoveNode(elm));
						break;
					case "apps":
						setAppNode(new ApplicationNode(elm));
						break;
				}
			}
		}
	}

	public RemoveNode getRemoveNode() {
		return removeNode;
	}

	private void setRemoveNode(RemoveNode removeNode) {
		this.removeNode = removeNode;
	}

	public ApplicationNode getAppNode() {
		return appNode;
	}

	private void setAppNode(ApplicationNode appNode) {
		this.appNode = appNode;
	}

}
