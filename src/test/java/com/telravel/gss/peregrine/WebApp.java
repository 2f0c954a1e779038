package com.telravel.gss.peregrine;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The web application of src/main/webapp, with its own web.xml and struts-config.xml, in an
 * embedded Jetty 9.4 shared by the tests of one JVM, and a small HTTP client for it.
 */
public final class WebApp
{
	private static Server server;
	private static String base;

	private WebApp() {}

	/** Starts the web application once and answers its base URL, e.g. http://localhost:1234/peregrine */
	public static synchronized String start() throws Exception
	{
		if (server == null)
		{
			server = new Server(0);
			WebAppContext context = new WebAppContext("src/main/webapp", "/peregrine");
			context.setParentLoaderPriority(true);
			context.setAttribute("org.eclipse.jetty.containerInitializers",
					Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
			context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
			context.addBean(new org.eclipse.jetty.annotations.ServletContainerInitializersStarter(context), true);
			server.setHandler(context);
			server.start();
			base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/peregrine";
		}
		return base;
	}

	/** POSTs the name/value pairs form-encoded to the path, with a User-Agent header unless null, and answers the page (any status). */
	public static String post(String path, String userAgent, String... nameValues) throws Exception
	{
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < nameValues.length; i += 2)
		{
			if (body.length() > 0)
				body.append('&');
			body.append(URLEncoder.encode(nameValues[i], "UTF-8")).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
		}
		return send(path, "application/x-www-form-urlencoded", userAgent, body.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** Sends the body with the content type to the path and answers the page (any status). */
	public static String send(String path, String contentType, String userAgent, byte[] body) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(start() + path).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", contentType);
		if (userAgent != null)
			connection.setRequestProperty("User-Agent", userAgent);
		try (OutputStream out = connection.getOutputStream())
		{
			out.write(body);
		}
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
		ByteArrayOutputStream page = new ByteArrayOutputStream();
		if (in != null)
			in.transferTo(page);
		return connection.getContentType() + "\n" + page.toString("UTF-8");
	}
}
