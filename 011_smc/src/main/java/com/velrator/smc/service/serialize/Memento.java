package com.velrator.smc.service.serialize;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Memento is one XML element of a project file: its type is the element name, its id is the "id"
 * attribute, and it holds string attributes and child mementos, both in the order they were put.
 * 
 * 
 */
public class Memento {

	private final String type;

	private final Map<String, String> attributes = new LinkedHashMap<String, String>();

	private final List<Memento> children = new ArrayList<Memento>();

	/**
	 * Create a memento without id.
	 * 
	 * @param type The element name
	 */
	public Memento(String type) {
		this.type = type;
	}

	/**
	 * Create a memento with id.
	 * 
	 * @param type The element name
	 * @param id The value of the "id" attribute
	 */
	public Memento(String type, String id) {
		this(type);
		putString(SMCConstants.MEMENTO_ATT_ID, id);
	}

	public String getType() {
		return type;
	}

	public String getId() {
		return getString(SMCConstants.MEMENTO_ATT_ID);
	}

	public String getString(String key) {
		return attributes.get(key);
	}

	/**
	 * @return the attribute's value, or defaultValue when it is missing
	 */
	public String getString(String key, String defaultValue) {
		String value = getString(key);
		return value == null ? defaultValue : value;
	}

	public void putString(String key, String value) {
		attributes.put(key, value);
	}

	public Boolean getBoolean(String key) {
		String value = getString(key);
		return value == null ? null : Boolean.valueOf(value);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		Boolean value = getBoolean(key);
		return value == null ? defaultValue : value;
	}

	public void putBoolean(String key, boolean value) {
		putString(key, String.valueOf(value));
	}

	public Integer getInteger(String key) {
		String value = getString(key);
		return value == null ? null : Integer.valueOf(value);
	}

	public void putInteger(String key, int value) {
		putString(key, String.valueOf(value));
	}

	public Long getLong(String key) {
		String value = getString(key);
		return value == null ? null : Long.valueOf(value);
	}

	public void putLong(String key, long value) {
		putString(key, String.valueOf(value));
	}

	public Float getFloat(String key) {
		String value = getString(key);
		return value == null ? null : Float.valueOf(value);
	}

	public void putFloat(String key, float value) {
		putString(key, String.valueOf(value));
	}

	public Double getDouble(String key) {
		String value = getString(key);
		return value == null ? null : Double.valueOf(value);
	}

	public void putDouble(String key, double value) {
		putString(key, String.valueOf(value));
	}

	public boolean contains(String key) {
		return getString(key) != null;
	}

	public Set<String> getAttributeKeys() {
		return attributes.keySet();
	}

	/**
	 * @return the first child of the given type, or null
	 */
	public Memento getChild(String type) {
		for (Memento child : children) {
			if (child.type.equals(type)) {
				return child;
			}
		}
		return null;
	}

	/**
	 * @return the first child of the given type and id, or null
	 */
	public Memento getChild(String type, String id) {
		for (Memento child : children) {
			if (child.type.equals(type) && id != null && id.equals(child.getId())) {
				return child;
			}
		}
		return null;
	}

	/**
	 * @return a new list of all children, in order
	 */
	public List<Memento> getChildren() {
		return new ArrayList<Memento>(children);
	}

	/**
	 * @return a new list of the children of the given type, in order
	 */
	public List<Memento> getChildren(String type) {
		List<Memento> result = new ArrayList<Memento>();
		for (Memento child : children) {
			if (child.type.equals(type)) {
				result.add(child);
			}
		}
		return result;
	}

	/**
	 * Append a child. A memento that is already a child of this one stays where it is, so a tool
	 * that refills its existing child and puts it again does not duplicate it.
	 */
	public void putChild(Memento child) {
		if (!children.contains(child)) {
			children.add(child);
		}
	}

	/**
	 * Append the children, in the order given.
	 */
	public void putChildren(Collection<Memento> newChildren) {
		children.addAll(newChildren);
	}

	/**
	 * Remove the first child of the given type.
	 */
	public void removeChild(String type) {
		Memento child = getChild(type);
		if (child != null) {
			children.remove(child);
		}
	}

	/**
	 * Remove the first child of the given type and id.
	 */
	public void removeChild(String type, String id) {
		Memento child = getChild(type, id);
		if (child != null) {
			children.remove(child);
		}
	}

	/**
	 * Remove all children.
	 */
	public void cleanChildren() {
		children.clear();
	}

	/**
	 * Remove all children of the given type.
	 */
	public void cleanChildren(String type) {
		children.removeAll(getChildren(type));
	}

	// ////////////////////////////////////
	// XML

	/**
	 * Read a memento tree from XML. The root element becomes the returned memento.
	 * 
	 * @param reader The XML source
	 * @return The root memento
	 * @throws IOException If reading fails or the XML is not well-formed
	 */
	public static Memento load(Reader reader) throws IOException {
		try {
			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			XMLStreamReader xml = factory.createXMLStreamReader(reader);
			try {
				List<Memento> path = new ArrayList<Memento>();
				Memento root = null;
				while (xml.hasNext()) {
					int event = xml.next();
					if (event == XMLStreamConstants.START_ELEMENT) {
						Memento memento = new Memento(xml.getLocalName());
						for (int i = 0; i < xml.getAttributeCount(); i++) {
							memento.putString(xml.getAttributeLocalName(i), xml.getAttributeValue(i));
						}
						if (path.isEmpty()) {
							root = memento;
						} else {
							path.get(path.size() - 1).putChild(memento);
						}
						path.add(memento);
					} else if (event == XMLStreamConstants.END_ELEMENT) {
						path.remove(path.size() - 1);
					}
				}
				if (root == null) {
					throw new IOException("no root element");
				}
				return root;
			} finally {
				xml.close();
			}
		} catch (XMLStreamException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Write a memento tree as UTF-8 XML, one element per line, indented by depth.
	 * 
	 * @param writer The target, which is not closed
	 * @param memento The root memento
	 * @throws IOException If writing fails
	 */
	public static void save(Writer writer, Memento memento) throws IOException {
		writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		memento.write(writer, "");
	}

	private void write(Writer writer, String indent) throws IOException {
		writer.write(indent);
		writer.write('<');
		writer.write(type);
		for (Map.Entry<String, String> attribute : attributes.entrySet()) {
			if (attribute.getValue() == null) {
				continue;
			}
			writer.write(' ');
			writer.write(attribute.getKey());
			writer.write("=\"");
			writer.write(escape(attribute.getValue()));
			writer.write('"');
		}
		if (children.isEmpty()) {
			writer.write("/>\n");
			return;
		}
		writer.write(">\n");
		for (Memento child : children) {
			child.write(writer, indent + "\t");
		}
		writer.write(indent);
		writer.write("</");
		writer.write(type);
		writer.write(">\n");
	}

	private static String escape(String value) {
		StringBuilder builder = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
			case '&':
				builder.append("&amp;");
				break;
			case '<':
				builder.append("&lt;");
				break;
			case '>':
				builder.append("&gt;");
				break;
			case '"':
				builder.append("&quot;");
				break;
			case '\n':
				builder.append("&#10;");
				break;
			case '\r':
				builder.append("&#13;");
				break;
			case '\t':
				builder.append("&#9;");
				break;
			default:
				builder.append(c);
			}
		}
		return builder.toString();
	}
}
