/*
 * Keeps a JAXB-marshalled list of Attribute entries built from a map of attribute-info and value
 * pairs. The list becomes child elements, while uriPath stays out of the XML and is handed to each
 * Attribute during loading.
 */
package org.fusesource.fon.restjmx.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.management.MBeanAttributeInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * The Attributes Data Model
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class Attributes {

	@XmlElementRef
	private List<Attribute> attributes = new ArrayList<Attribute>();

	@XmlTransient
	private String uriPath;

	public Attributes() {
	}

	public Attributes(final String uriPath, final Map<String, Object[]> attrs) {
		this();
		// uriPath must be set before load runs, because every Attribute is constructed with it.
		this.uriPath = uriPath;
		load(attrs);
	}

	@Override
	public String toString() {
		return "Attributes" + attributes;
	}

	public List<Attribute> getAttributes() {
		return attributes;
	}

	public void setAttributes(final List<Attribute> attributes) {
		this.attributes = attributes;
	}

	private void load(final Map<String, Object[]> attrs) {
		for (Map.Entry<String, Object[]> entry : attrs.entrySet()) {
			Object[] value = entry.getValue();
			// Each map value must hold at least two slots: index 0 an MBeanAttributeInfo and index
			// 1 the value. Shorter arrays or other types throw. Map keys are not used.
			attributes.add(new Attribute(uriPath, (MBeanAttributeInfo) value[0], value[1]));
		}
	}
}
