/*
 * Rewrites an XML file in place with uniform indentation. It reads the file as UTF-8, runs an
 * identity transform with indentation on, and writes the result back to the same path. All I/O and
 * transform errors are logged, not thrown.
 */
package com.velrator.smc.tools.pins.utility;

import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * 
 * Standardization of the format for XML files.
 * 
 *
 */
public class FormatXmlUtil {

	/**
	 * Private constructor, so only the static method is used.
	 */
	private FormatXmlUtil() {
		super();
	}

	/**
	 * Format a XML file with the given path.
	 * @param filePath The given path of the XML file.
	 */
	public static void format(String filePath) {
		TransformerFactory tFactory = null;
		Transformer transformer = null;
		Source xmlInput = null;
		StringWriter stringWriter = null;
		StreamResult xmlOutput = null;
		OutputStreamWriter writer = null;
		
		try {
			try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), StandardCharsets.UTF_8))) {
				// Joining with "\n" turns every line ending into LF and drops the final newline
				// before the transform sees the text.
				String xmlString = br.lines().collect(Collectors.joining("\n"));//$NON-NLS-1$
				xmlInput = new StreamSource(new StringReader(xmlString));
				stringWriter = new StringWriter();
				xmlOutput = new StreamResult(stringWriter);
				
				// Four spaces per nesting level. The transformer has no stylesheet, so it copies
				// the document unchanged apart from output formatting.
				tFactory = XmlProcessorFactory.createTransformerFactoryWithErrorOnDOCTYPE(); 
				tFactory.setAttribute("indent-number", 4); //$NON-NLS-1$
				
				transformer = tFactory.newTransformer();
				transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, "yes"); //$NON-NLS-1$
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");	 //$NON-NLS-1$
				transformer.transform(xmlInput, xmlOutput);
				
				// The file is opened for writing only after the transform succeeds, so a parse
				// error leaves the original file intact.
				writer = new OutputStreamWriter(
						new FileOutputStream(filePath), StandardCharsets.UTF_8);
				writer.write(xmlOutput.getWriter().toString());
			}
		
		} catch(IOException | TransformerException e) {			
			PAPlugin.logException(e);
		}
		finally{
			// The writer is opened outside the try-with-resources, so it is closed here so the
			// output is flushed even when an error occurs after it was opened.
			if(writer != null){
				try {
					writer.close();
				} catch (IOException e) {
					PAPlugin.logException(e);
				}
			}
		}
		
	}
}
