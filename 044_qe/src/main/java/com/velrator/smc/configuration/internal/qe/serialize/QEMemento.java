package com.velrator.smc.configuration.internal.qe.serialize;

import com.velrator.smc.configuration.internal.Activator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The memento for the property.
 */
public class QEMemento {
	/// <summary>Constants</summary> 
    private static final String ELE_QE = "QE";
    private static final String ELE_SEGMENT = "Segment";
    private static final String ELE_SETTING = "Setting";
    
    private static final String ATT_ID = "id";
    private static final String ATT_VALUE = "value";
    
    private static final String FILE_NAME = "com.velrator.smc.e2studio.qe.xml";
    
	/// <summary>QEMemento</summary> 
    public static final String SEGMENT_DEVICE = "Device";
    public static final String SEGMENT_CLOCK = "Clock";
    public static final String SEGMENT_PIN = "Pin";
    public static final String SEGMENT_COMPONENT = "Component";
    public static final String SEGMENT_PROJECT = "Project";
    
    public static final String ATT_CONFIGURATION_SOURCE = "source";
    public static final String ATT_CONFIGURATION_COMPONENT = "component";
    public static final String ATT_CONFIGURATION_VALUE = "value";
	public static final String ELE_CONFIGURATION_MEMENTO_CATEGORY="Category";
    public static final String ELE_CONFIGURATION_MEMENTO_SETTING="Setting";
        
    /**
     * Top-level segments keyed by segment id, so adding one whose id already exists replaces it.
     * HashMap order is unspecified, so segments are saved in no fixed order.
     */
    private Map<String, QESegment> segments;
    
    /**
     * Constructor.
     */
    public QEMemento()
    {
        this.segments = new HashMap<String, QESegment>();
    }
    
    public boolean contains(String id)
    {
        return this.segments.containsKey(id);
    }
    
    public QESegment get(String id)
    {
        return this.segments.get(id);
    }

    public Collection<QESegment> getAll()
    {
        // Read-only view backed by the map: later add, remove or clear calls show through it.
        return Collections.unmodifiableCollection(this.segments.values());
    }
    
    public void add(QESegment segment)
    {
        // Keyed by the id the segment has now; changing a segment's id later does not re-key it
        // here.
        this.segments.put(segment.getId(), segment);
    }
    
    public void remove(String id)
    {
        this.segments.remove(id);
    }
    
    public void clear()
    {
        this.segments.clear();
    }
    
    // Save and Load static methods
    
    
    /**
     * Save the memento to the property file.
     * @param project The project.
     * @param memento The memento to save.
     */
    public static void save(IProject project, QEMemento memento)
    {
    	// IO failures are logged, not thrown, so a caller cannot tell that saving failed.
    	try {
	    	ProjectScope scope = new ProjectScope(project);
			IPath scopePath = scope.getLocation();
			IPath qeFile = scopePath.append(FILE_NAME);
			
			//ensure the file exists, in the project's settings folder, which a project gets with its first settings
			File file = qeFile.toFile();
			file.getParentFile().mkdirs();
			if (!file.exists())
				file.createNewFile();
			
			//write all content out to file
			try (Writer writer = new OutputStreamWriter(new FileOutputStream(qeFile.toOSString()), "UTF-8")) { //$NON-NLS-1$
				// FileOutputStream truncates the file when it opens, so if writing fails partway
				// the file is left empty or partial.
				save(writer, memento);
			}
    	} catch (IOException e) {
            Activator.logException(e);
    	}
    }
    
    /**
     * Save the memento to the specific writer.
     * @param writer The writer used to write.
     * @param memento The memento to save.
     */
    private static void save(Writer writer, QEMemento memento)
    {
        // A null memento writes nothing; when called from the public save the file has already
        // been truncated, so it ends up empty.
        if (memento == null)
            return;
        
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.newDocument();
            
            Element rootSegment = document.createElement(ELE_QE);
            document.appendChild(rootSegment);
            
            // Each top-level segment becomes a Segment child of the QE root.
            for (QESegment segment : memento.getAll())
                saveSegment(document, rootSegment, segment);
            
            DOMSource domSource = new DOMSource(document);
            StreamResult result = new StreamResult(writer);
            
            TransformerFactory tFactory = TransformerFactory.newInstance();
            Transformer transformer = tFactory.newTransformer();
            
            // Must agree with the UTF-8 writer the caller passes in, because this value is written
            // into the XML declaration that load relies on.
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
            transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$

            transformer.transform(domSource, result);
        } catch (ParserConfigurationException e) {
            Activator.logException(e);
        } catch (TransformerException e) {
            Activator.logException(e);
        }
    }

    /**
     * Save a specific segment.
     * @param document The main document.
     * @param parentSegment The parent segment.
     * @param segment The segment to save.
     */
    private static void saveSegment(Document document, Element parentSegment, QESegment segment)
    {
        // Layout per segment: a Segment element with id, then its extra attributes, Setting
        // children and nested Segment children, in that order.
        Element eSegment = document.createElement(ELE_SEGMENT);
        eSegment.setAttribute(ATT_ID, segment.getId());
        parentSegment.appendChild(eSegment);
        
        for (QEAttribute attribute : segment.getAllAttributes())
            saveAttribute(eSegment, attribute);

        for (QESetting setting : segment.getAll())
            saveSetting(document, eSegment, setting);
        
        for (QESegment subSegment : segment.getAllSegments())
            saveSegment(document, eSegment, subSegment);
    }

    /**
     * Save the attribute to the segment.
     * @param eSegment The segment to include.
     * @param attribute The attribute to save.
     */
    private static void saveAttribute(Element eSegment, QEAttribute attribute)
    {
        // Set after the id attribute, so a QEAttribute named "id" would overwrite the segment id
        // in the file. load never reads it back as an attribute.
        eSegment.setAttribute(attribute.getId(), attribute.getValue());
    }

    /**
     * Save the setting to the segment.
     * @param document The main document.
     * @param eSegment The segment to include.
     * @param setting The setting to save.
     */
    private static void saveSetting(Document document, Element eSegment, QESetting setting)
    {
        Element eSetting = document.createElement(ELE_SETTING);
        eSegment.appendChild(eSetting);
        
        eSetting.setAttribute(ATT_ID, setting.getStringId());
        eSetting.setAttribute(ATT_VALUE, setting.getStringValue());
    }

    /**
     * Loads memento from a property file.
     * @param project The project.
     * @return The memento.
     */
    public static QEMemento load(IProject project)
    {
    	// A missing file or an IO error gives an empty memento.
    	try {
	    	ProjectScope scope = new ProjectScope(project);
			IPath scopePath = scope.getLocation();
			IPath qeFile = scopePath.append(FILE_NAME);
			
			File file = qeFile.toFile();
			if (!file.exists())
				return new QEMemento();
			
			//get all file content
			try (Reader reader = new InputStreamReader(new FileInputStream(qeFile.toOSString()), "UTF-8")) { //$NON-NLS-1$
				// Gives an empty memento when the file is not well-formed XML or contains a DOCTYPE,
				// because the reader overload logs those errors and returns an empty memento.
				return load(reader);
			}
		} catch (IOException e) {
            Activator.logException(e);
		}
		
		return new QEMemento();
    }
    
	/**
     * Loads the memento from a specific reader.
     * @param reader The source reader.
     * @return The read memento.
     */
    private static QEMemento load(Reader reader)
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        
        try {
            // no DOCTYPE or external entities are needed in the settings file
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
            factory.setXIncludeAware(false);
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputSource inputSource = new InputSource(reader);
            Document doc = builder.parse(inputSource);
            // The root element's name is not checked, so any root is accepted.
            Element rootElement = doc.getDocumentElement();
            
            QEMemento memento = new QEMemento();
            
            NodeList children = rootElement.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node node = children.item(i);
                // Skips the whitespace text that indented output adds, as well as comments.
                if (node.getNodeType() != Node.ELEMENT_NODE)
                    continue;
                
                QESegment segment = loadSegment((Element)node);
                // Duplicate segment ids at the same level keep only the last one read.
                memento.add(segment);
            }
            
            return memento;
        } catch (ParserConfigurationException e) {
            Activator.logException(e);
        } catch (SAXException e) {
            Activator.logException(e);
        } catch (IOException e) {
            Activator.logException(e);
        }
        
        return new QEMemento();
    }

    /**
     * Loads a segment.
     * @param eSegment The segment element.
     * @return The new segment.
     */
    private static QESegment loadSegment(Element eSegment)
    {
        // DOM returns an empty string when the attribute is absent, so a segment without an id
        // gets id "".
        String id = eSegment.getAttribute(ATT_ID);
        QESegment segment = new QESegment(id);
        
        NamedNodeMap map = eSegment.getAttributes();
        for (int i = 0; i < map.getLength(); i++) {
            Attr attr = (Attr)map.item(i);
            // The id is already the segment's own id, so it is excluded here to keep save and load
            // symmetric.
            if (!attr.getName().equals(ATT_ID))
                segment.addAttribute(loadAttribute(attr));
        }
        
        NodeList children = eSegment.getChildNodes();
        
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node.getNodeType() != Node.ELEMENT_NODE)
                continue;
            
            Element element = (Element)node;
            // Child elements with any other tag name are silently ignored.
            if (element.getTagName().equals(ELE_SETTING))
                segment.add(loadSetting(element));
            else if (element.getTagName().equals(ELE_SEGMENT))
                segment.addSegment(loadSegment(element));
        }
        
        return segment;
    }

    /**
     * Loads an attribute.
     * @param attr The attribute element.
     * @return The new attribute.
     */
    private static QEAttribute loadAttribute(Attr attr)
    {
        QEAttribute attribute = new QEAttribute();
        attribute.setId(attr.getName());
        attribute.setValue(attr.getValue());
        
        return attribute;
    }
    
    /**
     * Loads a setting.
     * @param eSetting The setting element.
     * @return The new setting.
     */
    private static QESetting loadSetting(Element eSetting)
    {
        // Missing id or value attributes become empty strings, not null.
        String id = eSetting.getAttribute(ATT_ID);
        String value = eSetting.getAttribute(ATT_VALUE);
        
        QESetting setting = new QESetting();
        setting.setStringId(id);
        setting.setStringValue(value);

        return setting;
    }
}
