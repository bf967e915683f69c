/**
 * Places every JAXB-mapped model type in one XML namespace and qualifies local elements.
 */
@XmlSchema(namespace = "http://fon.fusesource.org/schema/restjmx-core", elementFormDefault = XmlNsForm.QUALIFIED)
package org.fusesource.fon.restjmx.model;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
