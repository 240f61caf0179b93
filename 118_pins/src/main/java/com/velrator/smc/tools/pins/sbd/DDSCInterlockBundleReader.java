package com.velrator.smc.tools.pins.sbd;

import com.velrator.smc.tools.pins.util.DocumentUtils;

import java.io.IOException;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Reader for a DDSC Interlock Bundle file.
 */
public class DDSCInterlockBundleReader implements AutoCloseable {

    /** The name of the configuration folder in a bundle. */
    private static final IPath CFG_PATH = new Path("cfg"); //$NON-NLS-1$

    /** The InterlockBundleReader instance. */
    private final InterlockBundleReader fReader;

    /**
     * Constructs a DDSCInterlockBundleReader with a specified path.
     * @param path  The path to a bundle file.
     * @throws IOException  If an I/O error was encountered.
     */
    public DDSCInterlockBundleReader(IPath path) throws IOException {
        // The zip stays open until close(), so use this reader in try-with-resources.
        fReader = new InterlockBundleReader(path);
    }

    /**
     * Retrieves the contents of secure.xml.
     * @return  The parsed secure.xml document.
     * @throws SAXException If a parsing error was encountered. 
     * @throws IOException  If an I/O error was encountered.
     */
    public Document getSecureDoc() throws SAXException, IOException {
        // The entry name is "cfg/secure.xml". A missing entry raises IOException, not a null
        // document.
        IPath path = CFG_PATH.append("secure.xml"); //$NON-NLS-1$
        // The entry stream is not closed here. Closing the bundle closes the underlying ZipFile,
        // which also closes any streams it opened.
        return DocumentUtils.parseDocument(fReader.getEntryStream(path));
    }

    /**
     * Retrieves the contents of secure.azone.
     * @return  The parsed secure.azone document.
     * @throws SAXException If a parsing error was encountered. 
     * @throws IOException  If an I/O error was encountered.
     */
    public Document getSecureAzone() throws SAXException, IOException {
        IPath path = CFG_PATH.append("secure.azone"); //$NON-NLS-1$
        return DocumentUtils.parseDocument(fReader.getEntryStream(path));
    }

    @Override
    public void close() throws IOException {
        fReader.close();
    }

}
