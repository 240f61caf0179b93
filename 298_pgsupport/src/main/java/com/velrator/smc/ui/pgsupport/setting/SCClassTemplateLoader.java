/*
 * Serves FreeMarker templates from resources found through a given class, under a fixed path
 * prefix. findTemplateSource only checks that the resource exists and hands back its full path,
 * which getReader then opens; getReader converts line endings to the host OS style (CRLF on win32,
 * LF elsewhere) before FreeMarker reads the text.
 */
package com.velrator.smc.ui.pgsupport.setting;

import freemarker.cache.TemplateLoader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

import org.apache.commons.io.input.UnixLineEndingInputStream;
import org.apache.commons.io.input.WindowsLineEndingInputStream;
import org.eclipse.core.runtime.Platform;

public class SCClassTemplateLoader implements TemplateLoader {

    /**
     * Resolution follows Class.getResource: a prefix starting with "/" is looked up from the
     * classpath root, otherwise relative to this class's package.
     */
    private Class resourceLoader;
    private String path;

    public SCClassTemplateLoader(Class resourceLoader, String path) {
        if (resourceLoader == null) {
            throw new IllegalArgumentException("resourceLoader == null");
        }
        if (path == null) {
            throw new IllegalArgumentException("path == null");
        }
        this.resourceLoader = resourceLoader;
        this.path = canonicalizePrefix(path);
    }

    public Object findTemplateSource(String name) throws IOException {
        String location = this.path + name;
        URL url = getEntry(resourceLoader, location);
        // The location string itself becomes the template source; null tells FreeMarker the
        // template does not exist.
        return url == null ? null : location;
    }

    public long getLastModified(Object templateSource) {
        // -1 tells FreeMarker the modification time is unknown.
        return -1;
    }

    public Reader getReader(Object templateSource, String encoding) throws IOException {
        InputStream inputStream = getInputStream(resourceLoader, (String) templateSource);
        return new InputStreamReader(inputStream, encoding);
    }

    public void closeTemplateSource(Object templateSource) throws IOException {
        // Do nothing.
    }

    private static String canonicalizePrefix(String prefix) {
        // Backslash to slash:
        prefix = prefix.replace('\\', '/');
        // Add trailing slash if it's missing:
        if (prefix.length() > 0 && !prefix.endsWith("/")) {
            prefix += "/";
        }
        return prefix;
    }

    private static URL getEntry(Class resourceLoader, String path) {
        return resourceLoader.getResource(path);
    }

    private static InputStream getInputStream(Class resourceLoader, String path) throws IOException {
        InputStream inputStream = getEntry(resourceLoader, path).openStream();

        // The second argument false means no line break is forced at end of file.
        inputStream = "win32".equals(Platform.getOS()) ? new WindowsLineEndingInputStream(inputStream, false) : new UnixLineEndingInputStream(inputStream, false);
        return new BufferedInputStream(inputStream);
    }
}
