/*
 * Tells the download flow where to get a component configuration that is missing locally. The
 * download folder is the module registry's FIT module repository location. Candidate URLs are read
 * from a remote versions XML, and a downloaded component XML is added back to the repository
 * through refreshConfigurations.
 */
package com.velrator.smc.tools.swcomponent.fit.rx;

import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.component.SourceInitialier;
import com.velrator.smc.tools.swcomponent.fit.serialize.INotFoundConfigurationDownloadInfo;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class NotFoundConfigurationDownloadInfo implements INotFoundConfigurationDownloadInfo{

	private static final String VERSIONS_XML_URL = "https://downloads.example/driver-package/versions.xml";
	/**
	 * Name and version fill the two %s slots. For example, name "r_bsp" with version "5.00"
	 * selects every url under urls that follows a version element "5.00" whose parent module has
	 * the name "r_bsp".
	 */
	private static final String XPATH_EXPRESSION_URL_FINDER = "/modules/module/name[text()=\"%s\"]/parent::*/version[text()=\"%s\"]/following-sibling::urls/url";
	
	@Override
	public Path getDownloadLocation() {
		return Paths.get(ModuleRegistry.getRepositoryLocation(ModuleRegistry.PackageType.FITMODULE.toString(), ""));
	}

	@Override
	public List<URL> getDownloadUrls(IFitConfiguration configuration) {
		List<URL> downloadUrls =new ArrayList<>();
		
		DocumentBuilder builder;
		try {
			builder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();

			// The XML is parsed straight from the URL, so each call to getDownloadUrls makes a
			// fresh network read, and nothing is cached.
			Document document = builder.parse(VERSIONS_XML_URL);

			XPathFactory xpathfactory = XPathFactory.newInstance();
			XPath xpath = xpathfactory.newXPath();
			
			XPathExpression expr = xpath.compile(String.format(XPATH_EXPRESSION_URL_FINDER,
					configuration.getComponentName(),configuration.getComponentVersion()));
			
			Object result = expr.evaluate(document, XPathConstants.NODESET);
			NodeList nodes = (NodeList) result;
			for(int i=0;i<nodes.getLength();i++) {
				// Each matched node's text becomes one URL. Text that is not a valid URL throws
				// MalformedURLException, an IOException, which ends the loop but keeps the URLs
				// already added.
				downloadUrls.add(new URL(nodes.item(i).getTextContent()));
			}
			
		} catch (ParserConfigurationException | SAXException | IOException | XPathExpressionException e) {
			// Any parse, network or XPath error is logged rather than thrown, so callers receive
			// an empty or partial list.
			BundleUtils.logException(e,"Error parsing downloaded file");
		}
		
		return downloadUrls;
	}

	@Override
	public void refreshConfigurations(String componentXmlFile) {
		SourceInitialier.addComponentToRepository(componentXmlFile);
	}

}
