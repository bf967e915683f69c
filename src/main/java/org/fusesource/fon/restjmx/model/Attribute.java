package org.fusesource.fon.restjmx.model;

import javax.management.MBeanAttributeInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The Attribute Data Model
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class Attribute {

	private String name;

	private String type;

	private String value;

	private String uri;

	public Attribute() {
	}

	public Attribute(final String uriPath, final MBeanAttributeInfo info, final Object value) {
		this();
		this.name = info.getName();
		this.type = info.getType();
		// Null stays null, so JAXB writes no value rather than the word "null".
		this.value = value == null ? null : String.valueOf(value);
		this.uri = uriPath + "/" + name;
	}

	@Override
	public String toString() {
		return "Attribute[" + name + "=" + value + "]";
	}
}
