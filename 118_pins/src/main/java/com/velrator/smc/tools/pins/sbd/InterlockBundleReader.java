/*
 * Opens a zip archive once and serves its entries by path. Callers must close it, which closes the
 * zip and any entry streams handed out.
 */
package com.velrator.smc.tools.pins.sbd;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.runtime.IPath;

public class InterlockBundleReader implements AutoCloseable {

    private final ZipFile fZipFile;

    public InterlockBundleReader(IPath file) throws IOException {
        fZipFile = new ZipFile(file.toFile());
    }

    public InputStream getEntryStream(IPath path) throws IOException {
        ZipEntry entry = fZipFile.getEntry(path.toString());
        // A missing entry raises IOException instead of returning null, so callers never receive a
        // null stream.
        if (entry == null)
            throw new IOException("Entry not found: " + path.toString()); //$NON-NLS-1$
        return fZipFile.getInputStream(entry);
    }
    
    public List<String> getEntryNames(){
        // Lists every entry name in the zip, directory entries included.
        return Collections.list(fZipFile.entries())
                          .stream()
                          .map(ZipEntry::getName)
                          .collect(Collectors.toList());
    }
    
    @Override
    public void close() throws IOException {
        fZipFile.close();
    }

}
