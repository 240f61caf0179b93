// Replacement for the maker's XML utility library, which no registry serves: hands out the JDK's XML processors, set up so that a DOCTYPE cannot make them read outside files.
package com.velrator.utils.xml.oss;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;

/**
 * Makers of the JDK's DOM parsers and transformers.
 */
public final class XmlProcessorFactory {

	private XmlProcessorFactory() {
	}

	/**
	 * @return a DOM parser factory whose parsers skip the DTD a DOCTYPE names, and any external
	 *         entity, instead of reading it
	 */
	public static DocumentBuilderFactory createDocumentBuilderFactoryIgnoringDOCTYPE() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
		factory.setXIncludeAware(false);
		return factory;
	}

	/**
	 * @return a DOM parser made by {@link #createDocumentBuilderFactoryIgnoringDOCTYPE()}
	 * @throws ParserConfigurationException if the JDK cannot make the parser
	 */
	public static DocumentBuilder createDocumentBuilderIgnoringDOCTYPE() throws ParserConfigurationException {
		return createDocumentBuilderFactoryIgnoringDOCTYPE().newDocumentBuilder();
	}

	/**
	 * @return a transformer factory whose transformers fail with a TransformerException when a
	 *         DOCTYPE of the input names a DTD, and which read no outside stylesheet
	 * @throws TransformerConfigurationException if the JDK's factory rejects the settings
	 */
	public static TransformerFactory createTransformerFactoryWithErrorOnDOCTYPE() throws TransformerConfigurationException {
		TransformerFactory factory = TransformerFactory.newInstance();
		factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, ""); //$NON-NLS-1$
		factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, ""); //$NON-NLS-1$
		return factory;
	}
}
