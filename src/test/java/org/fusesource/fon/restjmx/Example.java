/*
 * Serves the platform MBeans as JAX-RS resources on the JDK's HTTP server through Jersey. A GET on
 * the root lists every MBean. A GET on one name lists that MBean's attributes with their current
 * values. Both handlers sort their entries by name in a TreeMap. They pass the request's absolute
 * path as the base for the URIs they build, and they hand the entries to the MBeans and Attributes
 * models to be written out. The main method registers this class together with JAXBContextResolver
 * and starts the server.
 */
package org.fusesource.fon.restjmx;

import java.lang.management.ManagementFactory;
import java.util.Map;
import java.util.TreeMap;

import javax.management.MBeanAttributeInfo;
import javax.management.MBeanServer;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.UriInfo;

import org.fusesource.fon.restjmx.model.Attributes;
import org.fusesource.fon.restjmx.model.MBeans;
import org.fusesource.fon.restjmx.resources.Constants;
import org.fusesource.fon.restjmx.util.JAXBContextResolver;

import com.sun.jersey.api.container.httpserver.HttpServerFactory;
import com.sun.jersey.api.core.DefaultResourceConfig;

/**
 * An example, not a test: serves the platform MBeans through the Jersey host
 * on the JDK's HTTP server, at http://localhost:PORT/mbeans (PORT the first argument, 8080 when none).
 */
@Path("mbeans")
@Produces(Constants.DATA_MIME_TYPES)
public class Example {

	/**
	 * This is the JVM-wide MBean server, so the listing shows whatever the running JVM has
	 * registered.
	 */
	private final MBeanServer server = ManagementFactory.getPlatformMBeanServer();

	@Context
	private UriInfo uriInfo;

	@GET
	public MBeans list() throws Exception {
		// Keys are canonical names, so the listing is sorted alphabetically and stays the same
		// between requests.
		Map<String, ObjectInstance> map = new TreeMap<String, ObjectInstance>();
		// With both the name pattern and the query null, every registered MBean matches.
		for (ObjectInstance instance : server.queryMBeans(null, null)) {
			map.put(instance.getObjectName().getCanonicalName(), instance);
		}
		return new MBeans(uriInfo.getAbsolutePath().toString(), server.getDefaultDomain(), map);
	}

	@GET
	@Path("{name}")
	public Attributes attributes(@PathParam("name") final String name) throws Exception {
		// The path segment has already been URL-decoded, so "java.lang%3Atype%3DRuntime" arrives
		// as "java.lang:type=Runtime"; a malformed name throws here.
		ObjectName objectName = new ObjectName(name);
		Map<String, Object[]> map = new TreeMap<String, Object[]>();
		for (MBeanAttributeInfo info : server.getMBeanInfo(objectName).getAttributes()) {
			Object value;
			// A getter that fails gives a null value, so one unreadable attribute does not fail
			// the whole response; Attribute then writes no value for it.
			try {
				value = server.getAttribute(objectName, info.getName());
			} catch (Exception e) {
				value = null;
			}
			// Each entry pairs the attribute's info with its value, in that order.
			map.put(info.getName(), new Object[] { info, value });
		}
		return new Attributes(uriInfo.getAbsolutePath().toString(), map);
	}

	public static void main(final String[] args) throws Exception {
		// With no argument the server listens on 8080.
		String port = args.length > 0 ? args[0] : "8080";
		// The call returns once the server is started, and the server keeps handling requests
		// after main ends.
		HttpServerFactory.create("http://localhost:" + port + "/",
				new DefaultResourceConfig(Example.class, JAXBContextResolver.class)).start();
	}
}
