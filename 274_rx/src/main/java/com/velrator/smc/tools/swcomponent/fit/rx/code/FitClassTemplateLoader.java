/*
 * FreeMarker class-path template loader that normalizes line endings while reading. The template
 * source's string form is opened as a URL, and the stream is converted to CRLF on Windows or to LF
 * elsewhere before it is decoded with the requested encoding. A null source gives a null reader.
 */
package com.velrator.smc.tools.swcomponent.fit.rx.code;

import freemarker.cache.ClassTemplateLoader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

import org.apache.commons.io.input.UnixLineEndingInputStream;
import org.apache.commons.io.input.WindowsLineEndingInputStream;
import org.eclipse.core.runtime.Platform;

public class FitClassTemplateLoader extends ClassTemplateLoader{

	public FitClassTemplateLoader(Class<?> clazz, String path) {
		super(clazz, path);
	}
	
	@Override
	public Reader getReader(Object templateSource, String encoding) throws IOException {
		if(templateSource!=null) {
			String temp = templateSource.toString();
			URL url = new URL(temp);
			return new InputStreamReader(wrapInLineEndingInputStream(url.openStream()), encoding);
		}
		return null;
	}

	private InputStream wrapInLineEndingInputStream(InputStream toWrap) {
    	if(Platform.OS_WIN32.equals(Platform.getOS())) {
    		// false means no line break is appended at the end of the stream.
    		return new WindowsLineEndingInputStream(toWrap, false);
    	} else {
    		return new UnixLineEndingInputStream(toWrap, false);
    	}
    }
	
}
