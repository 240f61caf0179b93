/*
 * Tells the download mechanism where to store, and from which addresses to fetch, a component
 * configuration that is not found locally. getDownloadUrls parses a remote versions XML document,
 * selects the url elements under the item whose name and version match the configuration, and
 * turns each text into a URL. getDownloadLocation points at the RL78 repository folder, and
 * refreshConfigurations adds a downloaded component XML file to the repository.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78;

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

public class NotFoundConfigurationDownloadInfo implements INotFoundConfigurationDownloadInfo {

    private static final String XPATH_EXPRESSION_URL_FINDER = "/items/item[@name='%s'][@version='%s']/urls/url";
    private static final String VERSIONS_XML_URL = "https://modules.example/versions.xml";

    @Override
    public Path getDownloadLocation() {
        return Paths.get(ModuleRegistry.getRL78RepoLocation());
    }

    @Override
    public List<URL> getDownloadUrls(IFitConfiguration configuration) {
        List<URL> downloadUrls = new ArrayList<>();
        try {
            DocumentBuilder builder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
            // The document is fetched and parsed again on every call; nothing is cached.
            Document document = builder.parse(VERSIONS_XML_URL);

            XPathFactory xpathfactory = XPathFactory.newInstance();
            XPath xpath = xpathfactory.newXPath();
            XPathExpression expr = xpath.compile(String.format(XPATH_EXPRESSION_URL_FINDER, configuration.getComponentName(),
                    configuration.getComponentVersion()));

            Object result = expr.evaluate(document, XPathConstants.NODESET);
            NodeList nodes = (NodeList) result;
            // No matching item gives an empty node set and so an empty list.
            for (int i = 0; i < nodes.getLength(); i++) {
                downloadUrls.add(new URL(nodes.item(i).getTextContent()));
            }
        } catch (ParserConfigurationException | SAXException | IOException | XPathExpressionException e) {
            BundleUtils.logException(e, "Error parsing downloaded file");
        }
        return downloadUrls;
    }

    @Override
    public void refreshConfigurations(String componentXmlFile) {
        SourceInitialier.addSISComponentToRepository(componentXmlFile);
    }

}
