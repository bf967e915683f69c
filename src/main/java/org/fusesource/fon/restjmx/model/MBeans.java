/*
 * Turns a map of ObjectInstances into a JAXB-marshalled list of MBean entries, passing the same
 * uriPath and namespace to each. Those two fields are only read while building and are left out of
 * the XML.
 */
package org.fusesource.fon.restjmx.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.management.ObjectInstance;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * The MBeans Data Model
 *
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class MBeans {

	@XmlElementRef
	private List<MBean> mBeans = new ArrayList<MBean>();
	
	@XmlTransient
	private String uriPath;
	
	@XmlTransient
	private String namespace;

	public MBeans() {
	}

	public MBeans(final String uriPath, final String namespace, final Map<String, ObjectInstance> map) throws Exception {
		this();
		this.uriPath = uriPath;
		// Both fields are assigned before load because each MBean constructor call reads them.
		this.namespace = namespace;
		load(map);
	}

	@Override
	public String toString() {
		return "MBeans" + mBeans;
	}

	public List<MBean> getMBeans() {
		return mBeans;
	}

	private void load(final Map<String, ObjectInstance> beans) throws Exception {
		for (Map.Entry<String, ObjectInstance> entry : beans.entrySet()) {
			// Entries follow the map's iteration order.
			mBeans.add(new MBean(uriPath, namespace, entry.getValue()));
		}
	}
}
