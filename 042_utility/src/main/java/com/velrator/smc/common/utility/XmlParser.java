package com.velrator.smc.common.utility;

import com.sun.xml.bind.v2.ContextFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

/**
 * 
 * Xml parser
 */
public class XmlParser {
	/**
	 * Contexts are cached per class name and never evicted, so each class pays the creation cost
	 * once.
	 */
	private static Map<String, JAXBContext> contextMap = new HashMap<String, JAXBContext>();

	/**
	 * Constructor
	 */
	private XmlParser() {
	}

	private static JAXBContext getJaxbInstance(Class<?> oneClass)
			throws JAXBException {
		String className = oneClass.getName();
		if (contextMap.containsKey(className) == true) {
			return contextMap.get(className);
		}

		JAXBContext context = ContextFactory.createContext(new Class[] {
				oneClass }, null);
		contextMap.put(className, context);
		return context;
	}

	/**
	 * @param xmlFile
	 *            the xml file
	 * @param outputClass
	 *            the output class type
	 * @param <T>
	 *            template class type
	 * @return the output object
	 */
	public static <T> T parseXml(File xmlFile, Class<T> outputClass) {
		try {
			// Any JAXB failure is logged and yields null.
			T obj = xmlStrToObject(xmlFile, outputClass);
			return obj;
		} catch (JAXBException e) {
			Activator.logException(e);
			return null;
		}
	}

	/**
	 * @param xmlFile
	 *            the xml file
	 * @param schemaFile
	 *            the schema file
	 * @param outputClass
	 *            the output class type
	 * @param <T>
	 *            template class type
	 * @return the output object
	 */
	public static <T> T parseXml(File xmlFile, File schemaFile,
			Class<T> outputClass) {
		T obj = null;
		try {
			// Validation reports through its return value and the log, never by throwing.
			// Unmarshalling therefore runs whether or not the document is valid.
			xmlSchemaValidation(xmlFile, schemaFile);
			obj = xmlStrToObject(xmlFile, outputClass);
		} catch (Exception e) {
			Activator.logException(e);
		}
		return obj;
	}

	/**
	 * @param obj
	 *            input object
	 * @param oneClass
	 *            the template class
	 * @return xml data string corresponding to the incoming object
	 * @throws JAXBException
	 *             if any error
	 */
	public static String objectToXmlStr(Object obj, Class<?> oneClass)
			throws JAXBException {
		JAXBContext context = getJaxbInstance(oneClass);
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		// write to the system out
		marshaller.marshal(obj, System.out);

		// write to string
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		marshaller.marshal(obj, baos);
		// The marshaller writes UTF-8 bytes, and they are decoded here as UTF-8.
		String xmlObj = new String(baos.toByteArray(), StandardCharsets.UTF_8);
		// Removes the standalone attribute from the XML declaration.
		return xmlObj.replace(" standalone=\"yes\"", "");
	}

	/**
	 * @param file
	 *            the xml file
	 * @param oneClass
	 *            the template class
	 * @return object corresponding to the incoming xml data
	 * @throws JAXBException
	 *             if any error
	 */
	private static <T> T xmlStrToObject(File file, Class<T> oneClass)
			throws JAXBException {
		JAXBContext context = getJaxbInstance(oneClass);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		// Unchecked cast: a root of another type shows up as ClassCastException where the result
		// is used.
		return (T) unmarshaller.unmarshal(file);
	}

	/**
	 * Check XML against schema.
	 * 
	 * @param xmlFile
	 *            the XML file
	 * @param schemaFile
	 *            the schema file
	 * @return true if the XML is valid, false if the XML is invalid.
	 */
	private static boolean xmlSchemaValidation(File xmlFile, File schemaFile) {
		// Never throws. Any failure, including an unreadable schema, yields false.
		try {
			SchemaFactory schemaFactory = SchemaFactory
					.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			Source schemaSource = new StreamSource(schemaFile);
			Schema schema = schemaFactory.newSchema(schemaSource);

			Validator validator = schema.newValidator();
			// Do not resolve external DTDs of the validated document
			validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			// Schema loaded, attempt to validate our xml against it.
			Source source = new StreamSource(xmlFile);
			try {
				validator.validate(source);
			} catch (Exception ex) {
				// Print out exceptions for debugging
				if (xmlFile == null) {
					Activator.logException(ex);
					return false;
				} else {
					// Validation messages for a named file are logged only when the system
					// property com.velrator.smc.showInvalidXML is "true". Otherwise the file is
					// rejected without a message.
					if ("true".equals(System
							.getProperty("com.velrator.smc.showInvalidXML"))) {
						Activator.log(xmlFile.getName() + ": " + ex.getMessage());
					}
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			Activator.logException(e);
			return false;
		}
	}
}
