/*
 * Supplies one JAXBContext, built once from the model package, to JAX-RS for model types. For any
 * other type it returns null, so other resolvers or the defaults apply.
 */
package org.fusesource.fon.restjmx.util;

import javax.ws.rs.ext.ContextResolver;
import javax.ws.rs.ext.Provider;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

@Provider
public final class JAXBContextResolver implements ContextResolver<JAXBContext> {

	private final String packages = "org.fusesource.fon.restjmx.model";

	private final JAXBContext context;

	public JAXBContextResolver() throws JAXBException {
		this.context = JAXBContext.newInstance(packages);
	}

	@Override
	public JAXBContext getContext(Class<?> objectType) {
		Package aPackage = objectType.getPackage();
		if (null != aPackage) {
			String name = aPackage.getName();
			// contains is a substring test, so any package name found inside the constant, such as
			// org.fusesource, also matches. The empty default-package name is excluded.
			if (name.length() > 0 && packages.contains(name)) {
				return context;
			}
		}
		return null;
	}

	public String getPackages() {
		return packages;
	}

	public JAXBContext getContext() {
		return context;
	}
}
