/*
 * Builds a project file's text from an XML template: the template at the URL is parsed into a DOM,
 * a subclass edits that DOM in generate, and the result is written back to a UTF-8 string without
 * indentation. The constructor takes the file name and output paths from the project. It turns
 * generation on only when the active toolchain's name equals compilerName.
 */
package com.velrator.smc.service.toolchain;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.content.AbstractFile;
import com.velrator.smc.content.Globals;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * An XML project file generated from an XML template.
 * 
 *
 */
public abstract class AbstractXMLProjectFile extends AbstractFile {
	private URL xmlTemplateURL;

	private ISMCProject smcProject;

	/**
	 * Subclasses change doc in place; the same object is then serialized, so nothing is returned.
	 */
	protected abstract void generate(Document doc, Globals globals);

	@Override
	protected String generateContent(Globals globles) {

		// readXmlDoc logs and returns null when the template cannot be opened or parsed; generate
		// is then skipped and the exception leaves the file on disk untouched.
		Document xmlDoc = readXmlDoc();
		if (xmlDoc == null) {
			throw new IllegalStateException("Cannot read XML template " + xmlTemplateURL); //$NON-NLS-1$
		}
		generate(xmlDoc, globles);
		return convertXmlDocToString(xmlDoc);
	}

	private Document readXmlDoc() {
		// The reader decodes the template as UTF-8 before the parser sees it, whatever encoding
		// the template declares.
		try(InputStreamReader in = new InputStreamReader(this.xmlTemplateURL.openStream(),"UTF-8")){
		    DocumentBuilder builder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
		    InputSource is = new InputSource(in);
		    Document doc = builder.parse(is);    
		    return doc;
		} catch (Exception e) {
			// Any failure, whether I/O or parse, ends here and becomes null for the caller.
			SMCPlugin.logException(e);
			return null;
		}
	}

	private String convertXmlDocToString(Document xmlDoc) {
		try {
		    DOMSource domSource = new DOMSource(xmlDoc);
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			TransformerFactory tFactory = XmlProcessorFactory.createTransformerFactoryWithErrorOnDOCTYPE();

			Transformer transformer = tFactory.newTransformer();
			
			// This must stay in step with the UTF-8 decoding in toString and with setEncode in the
			// constructor, or non-ASCII text will be garbled.
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "no");
		    transformer.transform(domSource, new StreamResult(result));
		    
		    return result.toString("UTF-8");
		} catch (Exception e) {
			// Unlike a failed read, a failed transform does not throw; it yields an empty string
			// as the content.
			e.printStackTrace();
		}
		return "";
	}

	public AbstractXMLProjectFile(ISMCProject smcProject, URL rscTemplate, String fileExtend,String compilerName) {
		this.xmlTemplateURL = rscTemplate;
		this.smcProject = smcProject;
		setFileName(smcProject.getName());
		setFileExtend(fileExtend);
		// Checked once, at construction, by exact case-sensitive name equality: "GNU" does not
		// match "gnu".
		setGenerate(ToolchianUtility.checkCompilerInuse(smcProject,compilerName));
		setGeneratePath(smcProject.getPath());
		setPreGeneratePath(smcProject.getPath());
		setEncode("UTF-8");
	}

	protected ISMCProject getProject() {
		return this.smcProject;
	}
}
