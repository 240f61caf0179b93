/*
 * Resolves help-page links for the summary page from remote XML metadata. getGithubPage first
 * downloads a metadata file whose root children map a page type to a relative data file, then
 * downloads that file and returns the html attribute of the first page for the given family;
 * getFaqLink reads the FAQ section of a fixed overview file and picks an entry by topic and
 * platform language. Both fetch through getXmlContent, which turns HTTP failures into
 * CoreException, and parse through convertStringToXMLDocument; fetch failures are sent to the
 * message service and logged, parse failures only logged, and both give null.
 */
package com.velrator.smc.tools.summary.utility;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.tools.summary.BundleUtils;
import com.velrator.smc.tools.summary.Messages;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.HttpClientBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class GithubUtil {
	
	private final String HTTP_CODE = "Http code ";
	public static final String VIDEO = "video";
	public static final String WHATSNEW = "whats-new";
	public static final String OVERVIEW = "overview";
	public static final String SCPAGE = "scpage";
	public static final String RELEASENOTES = "releasenotes";
	public static final String APIMANUAL = "apimanual";
	public static final String USERGUIDEE2S = "userguidee2s";
	public static final String USERGUIDECS = "userguidecs";
	public static final String USERGUIDEIAR = "userguideiar";
	public static final String FAQ = "faq";
	public static final String MAIN_FAQ_TOPIC = "main";
	public static final String SC_FAQ_TOPIC = "sc";
	
	private final String VelratorGithubHomeUrl = "https://config-data.example/master/metadata.xml";
	/**
	 * One client is built per instance and reused for every request this object makes.
	 */
	private HttpClient fHttpClient;
	private IMessageService messageService;

	public GithubUtil(IMessageService messageService) {
		this.messageService = messageService;
		fHttpClient = HttpClientBuilder.create().build();
	}

	/**
	 * Only these two identifiers have their own metadata entry; the overview-group identifiers are
	 * handled separately in getGithubPage.
	 */
	private List<String> getGithubPageTypes() {
		List<String> Result = new ArrayList<>();
		Result.add(VIDEO);
		Result.add(WHATSNEW);
		return Result;
	}
	public String getGithubPage(String uri, String family) {
		String Result = null;

		// These six identifiers have no metadata entry of their own and share the entry whose type
		// is overview.
		boolean uriBelongsToOverview = uri.equals(APIMANUAL) || uri.equals(USERGUIDECS) || uri.equals(USERGUIDEE2S) || uri.equals(USERGUIDEIAR) || uri.equals(RELEASENOTES) || uri.equals(SCPAGE);

		// Any other value is returned unchanged without a network request, e.g. a full address
		// passed as uri comes straight back.
		if (!getGithubPageTypes().contains(uri) && !uriBelongsToOverview)
			return uri;

		try {
			String metadataXmlContent = getXmlContent(VelratorGithubHomeUrl);
			Document metadataXml = convertStringToXMLDocument(metadataXmlContent);
			String typeRelPath = null;

			if(metadataXml != null) {
				// Only the root's direct children are scanned; whitespace text nodes between them
				// are skipped by the element check below.
				for (int i =0; i < metadataXml.getFirstChild().getChildNodes().getLength(); i++) {
					Node contentElement = metadataXml.getFirstChild().getChildNodes().item(i);

					if (contentElement.getNodeType() == Node.ELEMENT_NODE) {
						// The loop does not stop on a match, so when several entries qualify the
						// last one's data attribute is used; every element child of the root must
						// carry a type attribute.
						if(contentElement.getAttributes().getNamedItem("type").getNodeValue().equals(uri) || (uriBelongsToOverview && contentElement.getAttributes().getNamedItem("type").getNodeValue().equals(OVERVIEW)))
							typeRelPath = contentElement.getAttributes().getNamedItem("data").getNodeValue();
					}
				}
			}

			if(typeRelPath == null)
				return null;

			// The relative path replaces the metadata file name in the base address, so the type
			// file is fetched from the same location; e.g. data General/overview.xml yields the
			// same file getFaqLink reads.
			String typeXmlContent = getXmlContent(VelratorGithubHomeUrl.replace("metadata.xml", typeRelPath));
			Document typeXml = convertStringToXMLDocument(typeXmlContent);
			
			if(typeXml != null) {
				
				// Flat files list the pages directly under the root; otherwise they sit under the element named after uri.
				Node parentNode;
				// With indented XML the root's first child is whitespace text, so this test lands
				// on the first element and checks whether it has children.
				if (!typeXml.getFirstChild().getFirstChild().getNextSibling().hasChildNodes())
					parentNode = typeXml.getFirstChild();
				else
					parentNode = typeXml.getElementsByTagName(uri).item(0);

					for (int i =0; i < parentNode.getChildNodes().getLength(); i++) {
						Node pageElement = parentNode.getChildNodes().item(i);
						if (pageElement.getNodeType() == Node.ELEMENT_NODE) {
							// The first page whose family attribute equals family wins; with no
							// match Result stays null.
							if(pageElement.getAttributes().getNamedItem("family").getNodeValue().equals(family)) {
								Result = pageElement.getAttributes().getNamedItem("html").getNodeValue();
								break;
							}
						}
					}	
				}
			else
				return null;
		}
		catch (CoreException ex) 
		{
			messageService.sendMessage(Messages.SummaryPage_HttpError + ex.getMessage());
			BundleUtils.logException(ex);
			return null;
		}

		return Result;
	}

	public String getFaqLink(String topic) {
		String Result = null;
		try {

			// The FAQ links sit in a fixed overview file beside the metadata file, so no metadata
			// lookup is done here.
			String typeXmlContent = getXmlContent(VelratorGithubHomeUrl.replace("metadata.xml", "General/overview.xml"));
			Document typeXml = convertStringToXMLDocument(typeXmlContent);

			if(typeXml != null) {

				// Only the first faq element in the document is read.
				Node parentNode = typeXml.getElementsByTagName(FAQ).item(0);
				Node pageElement = null;
				String defaultLanguage = "en_US";
				String osLanguage = Platform.getNL();
				// An en_US entry for the topic is kept as a fallback when the platform language
				// differs, and an exact language match replaces it and ends the loop. With
				// platform language ja_JP and entries en_US then ja_JP, the ja_JP link is
				// returned; with only en_US, the en_US link; when the platform language is en_US,
				// only an en_US entry matches.
				for (int i =0; i < parentNode.getChildNodes().getLength(); i++) {
					pageElement = parentNode.getChildNodes().item(i);
					if (pageElement.getNodeType() == Node.ELEMENT_NODE) {
						if(pageElement.getAttributes().getNamedItem("topic").getNodeValue().equals(topic)) {
							String language = pageElement.getAttributes().getNamedItem("language").getNodeValue();
							if(!osLanguage.equals(defaultLanguage) && language.equals(defaultLanguage))
								Result = pageElement.getAttributes().getNamedItem("html").getNodeValue();
							if(language.equals(osLanguage)) {
								Result = pageElement.getAttributes().getNamedItem("html").getNodeValue();
								break;
							}
						}
					}
				}
			}
			else
				return null;
		}
		catch (CoreException ex)
		{
			messageService.sendMessage(Messages.SummaryPage_HttpError + ex.getMessage());
			BundleUtils.logException(ex);
			return null;
		}
		return Result;
	}
	
	private String getXmlContent(String uri) throws CoreException {
		
		HttpGet httpGet = new HttpGet(uri);
		int status;
		HttpResponse response;
		try {
			response = fHttpClient.execute(httpGet);
			status = response.getStatusLine().getStatusCode();
			// Any status other than 200 resets the request before throwing, and the CoreException
			// text carries the numeric code.
			if (HttpStatus.SC_OK != status) {
				httpGet.reset();
				throw new CoreException(new Status(IStatus.ERROR, "com.velrator.smc.tools.summary", HTTP_CODE + status));
			}
			try {
				StringWriter writer = new StringWriter();

				// The body is decoded as UTF-8 and the stream closed by try-with-resources; the
				// finally block resets the request whether reading succeeds or fails.
				try (InputStream in = response.getEntity().getContent();) {

					IOUtils.copy(in, writer, "UTF-8");

				}
				return writer.toString();
				
			} finally {
				 httpGet.reset();
			}
		} catch (IOException e) {
			// I/O failures from execute or from reading the body become CoreException so callers
			// handle one type; the non-200 CoreException above is not an IOException and passes
			// through unchanged.
			throw new CoreException(new Status(IStatus.ERROR, "com.velrator.smc.tools.summary", ""));
		}
	}
	
	private static Document convertStringToXMLDocument(String xmlString)
	{
		Document document = null;
		try {

			DocumentBuilder builder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
			// Parse the content to Document object
			document = builder.parse(new InputSource(new StringReader(xmlString)));

		} catch (ParserConfigurationException | SAXException | IOException e) {
			// Parse or configuration errors are logged and leave document null, which both callers
			// check before walking the tree.
			BundleUtils.logException(e);
		}
		return document;
	}	
}
