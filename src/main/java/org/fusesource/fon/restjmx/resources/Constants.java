/*
 * Shared media-type strings for content negotiation, plus the model package name used for JAXB.
 */
package org.fusesource.fon.restjmx.resources;

public final class Constants {

	/**
	 * The qs=5 parameter gives HTML a higher source-quality weight when negotiating.
	 */
	public static final String HTML_MIME_TYPES = "text/html;qs=5";
	public static final String DATA_MIME_TYPES = "text/xml,application/xml,application/json";
	public static final String DOT_MIMETYPE = "text/vnd.graphviz";
	public static final String JAXB_PACKAGES = "org.fusesource.fon.restjmx.model";
	
	private Constants() {
	}
}
