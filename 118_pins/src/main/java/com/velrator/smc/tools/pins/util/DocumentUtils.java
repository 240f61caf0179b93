package com.velrator.smc.tools.pins.util;

import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Helpers for reading XML documents.
 */
public final class DocumentUtils {

    private DocumentUtils() {
    }

    /**
     * Parses a whole XML document from a stream; a DOCTYPE declaration is ignored.
     * @param stream  The stream to read.
     * @return  The parsed document.
     * @throws SAXException If a parsing error was encountered.
     * @throws IOException  If an I/O error was encountered, or no parser could be made.
     */
    public static Document parseDocument(InputStream stream) throws SAXException, IOException {
        try {
            return XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE().parse(stream);
        } catch (ParserConfigurationException e) {
            throw new IOException(e);
        }
    }
}
