/*
 * Checks the XML that the MBeans and Attributes models produce through the contexts from
 * JAXBContextResolver. It also checks which classes that resolver answers for. Finally it starts
 * Example on a free port and fetches the listing as both XML and JSON over HTTP. The model tests
 * build their maps by hand, so they need no MBean server.
 */
package org.fusesource.fon.restjmx;

import static org.junit.Assert.*;

import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import javax.management.MBeanAttributeInfo;
import javax.management.ObjectInstance;

import org.fusesource.fon.restjmx.model.Attribute;
import org.fusesource.fon.restjmx.model.Attributes;
import org.fusesource.fon.restjmx.model.MBeans;
import org.fusesource.fon.restjmx.util.JAXBContextResolver;
import org.junit.Test;

public class RestJmxTest {

	/**
	 * Uses the same resolver that Jersey uses, so these strings match what the server writes.
	 */
	private static String marshal(final Object model) throws Exception {
		StringWriter out = new StringWriter();
		new JAXBContextResolver().getContext(model.getClass()).createMarshaller().marshal(model, out);
		return out.toString();
	}

	@Test
	public void listsMBeansInMapOrder() throws Exception {
		// The insertion order puts "z" before "a", so the order check shows that MBeans keeps the
		// map's iteration order instead of sorting by key.
		Map<String, ObjectInstance> map = new LinkedHashMap<String, ObjectInstance>();
		map.put("z", new ObjectInstance("z:type=Last", "Z"));
		map.put("a", new ObjectInstance("a:type=First", "A"));
		String xml = marshal(new MBeans("/mbeans", "some-namespace", map));
		assertTrue(xml, xml.contains("<mBeans xmlns=\"http://fon.fusesource.org/schema/restjmx-core\">"));
		assertTrue(xml, xml.indexOf("z:type=Last") < xml.indexOf("a:type=First"));
		// Here ':' is encoded as %3A and '=' as %3D, and the segment is appended to "/mbeans"
		// after a slash.
		assertTrue(xml, xml.contains("<uri>/mbeans/z%3Atype%3DLast</uri>"));
	}

	@Test
	public void showsAttributesAndNoNullValue() throws Exception {
		Map<String, Object[]> map = new LinkedHashMap<String, Object[]>();
		// Because of String.valueOf, the integer 7 becomes the text "7".
		map.put("a", new Object[] { new MBeanAttributeInfo("Count", "int", "", true, false, false), 7 });
		map.put("b", new Object[] { new MBeanAttributeInfo("Gone", "java.lang.String", "", true, false, false), null });
		String xml = marshal(new Attributes("/mbeans/x", map));
		assertTrue(xml, xml.contains("<attribute><name>Count</name><type>int</type><value>7</value><uri>/mbeans/x/Count</uri></attribute>"));
		// The attribute with a null value must have no value element at all, not an empty element
		// and not the word "null".
		assertTrue(xml, xml.contains("<attribute><name>Gone</name><type>java.lang.String</type><uri>/mbeans/x/Gone</uri></attribute>"));
	}

	@Test
	public void resolvesOnlyModelClasses() throws Exception {
		JAXBContextResolver resolver = new JAXBContextResolver();
		// The context from the no-argument call must be the same instance that a model class gets.
		assertSame(resolver.getContext(), resolver.getContext(Attribute.class));
		// A class outside the model must get null from the resolver.
		assertNull(resolver.getContext(String.class));
	}

	@Test
	public void servesXmlAndJsonThroughJersey() throws Exception {
		int port;
		// Binding to port 0 picks a free port, and closing the socket frees it again for Example.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Example.main(new String[] { String.valueOf(port) });
		for (String type : new String[] { "application/xml", "application/json" }) {
			HttpURLConnection get = (HttpURLConnection) new URL("http://localhost:" + port + "/mbeans").openConnection();
			get.setRequestProperty("Accept", type);
			// The "\A" delimiter makes the Scanner read the whole stream as one token.
			String body = new Scanner(get.getInputStream(), "UTF-8").useDelimiter("\\A").next();
			// The Accept header picks the format. The Runtime MBean is always registered on the
			// platform server, so each body must name it.
			assertTrue(body, get.getContentType().startsWith(type) && body.contains("java.lang:type=Runtime"));
		}
	}
}
