/*
 * Builds the JAXB model of one registered MBean from an ObjectInstance: its canonical object name,
 * its class name, a namespace given by the caller, and a URI made by adding the encoded name to a
 * base path. JAXB reads the four private fields directly, and the empty constructor lets it create
 * instances.
 */
package org.fusesource.fon.restjmx.model;

import java.net.URLEncoder;

import javax.management.ObjectInstance;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The MBean Data Model
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class MBean {

	private String objectName;

	private String className;

	private String namespace;

	private String uri;

	public MBean() {
	}

	public MBean(final String uriPath, final String namespace, final ObjectInstance instance) throws Exception {
		this();
		// The canonical name keeps a fixed key order, so one MBean always gives one name and URI;
		// for example, "z:type=Last" becomes the segment "z%3Atype%3DLast".
		this.objectName = instance.getObjectName().getCanonicalName();
		this.className = instance.getClassName();
		this.namespace = namespace;
		// One path segment: a space must be %20 there, not the form encoding's +.
		this.uri = uriPath + "/" + URLEncoder.encode(objectName, "UTF-8").replace("+", "%20");
	}

	@Override
	public String toString() {
		return "MBean[" + objectName + "]";
	}
}
