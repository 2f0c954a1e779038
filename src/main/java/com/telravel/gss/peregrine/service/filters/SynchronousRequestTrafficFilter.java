/*
 * Servlet filter that logs each HTTP request with its values masked, records the request through a
 * finder, and looks up a filter rule set for the caller's remote address. The finder is created on
 * first use and shared by every instance of this filter. When a rule set exists, the requests from
 * that address in the last minute are counted and compared against the set's four threshold
 * levels. The request is then passed down the chain.
 */
package com.telravel.gss.peregrine.service.filters;

import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.IFilterRuleSet;
import com.telravel.gss.peregrine.persistence.hibernate.HibernateFinder;

import java.io.IOException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class SynchronousRequestTrafficFilter implements Filter
{
    // log4j logger
	private static final Logger _log = Logger
			.getLogger(SynchronousRequestTrafficFilter.class);
	
	/**
	 * Static and volatile, so every filter instance shares one finder, and a thread that reads a
	 * non-null value sees it fully built.
	 */
	private static volatile AbstractFinder finder = null;
    private ServletContext context = null;
    
    /**
     * Double-checked locking: the unlocked null test keeps the common path lock-free, and the
     * second test inside the class lock stops two threads that both saw null from each building a
     * finder.
     */
    public AbstractFinder getFinder() {
    	if(null == finder) {
			synchronized (SynchronousRequestTrafficFilter.class) {
				if (null == finder) {
					finder = new HibernateFinder();
					if(_log.isInfoEnabled()) {
						StringBuilder message = new StringBuilder();
						message.append(SynchronousRequestTrafficFilter.class.getName());
						message.append("::getInstance() - singleton instantiated");
						_log.info(message.toString());
					}
				}
			}
    	}
    	
    	return finder;
    }
    
    public SynchronousRequestTrafficFilter()
    {
    }

    public void init(FilterConfig filterConfig)
            throws ServletException
    {
        context = filterConfig.getServletContext();
        filterConfig.getInitParameter("configUrl");
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException
    {
        // A request that is not HTTP, or whose response is already committed, returns here without
        // calling the chain, so nothing after this point runs for it.
        if(response.isCommitted() || !(request instanceof HttpServletRequest))
            return;
        HttpServletRequest hreq = (HttpServletRequest)request;
        
        /*
         *   Debug output - show the contents of the HttpServletRequest
         */
        
		if (_log.isInfoEnabled()) {
			// Built only when info logging is on. The query string, parameter values and cookie
			// values go through maskValue, while attribute values are appended as their toString
			// text.
			Enumeration params = hreq.getParameterNames();
			Enumeration attribs = hreq.getAttributeNames();
			Cookie cookies[] = hreq.getCookies();
			StringBuilder message = new StringBuilder();

			message.append("Received Request: ");
			message.append(hreq.getRequestURL());
			message.append("\n    Server:       ");
			message.append(hreq.getServerName());
			message.append("\n    Port:         ");
			message.append(hreq.getServerPort());
			message.append("\n    Query String: ");
			message.append(maskValue(hreq.getQueryString()));
			message.append("\n    Parameters:\n");

			while (params.hasMoreElements()) {
				String param_name = params.nextElement().toString();
				message.append("        ");
				message.append(param_name);
				message.append("=");
				message.append(maskValue(hreq.getParameter(param_name)));
				message.append("\n");
			}

			message.append("    Attributes:\n");

			while (attribs.hasMoreElements()) {
				String attrib_name = attribs.nextElement().toString();
				message.append("        ");
				message.append(attrib_name);
				message.append("=");
				message.append(hreq.getAttribute(attrib_name));
				message.append("\n");
			}

			message.append("    Cookies:\n");
			
			// getCookies returns null, not an empty array, when the request carries no cookies.
			if (cookies != null) {
				for (int counter = 0; counter < cookies.length; counter++) {
					Cookie cookie = cookies[counter];
					
					message.append("        ");
					message.append(cookie.getName());
					message.append("=");
					message.append(maskValue(cookie.getValue()));
					message.append("\n");
				}
			}

			_log.info(message.toString());
		}
        
        /*
         *   Record the request and look up the filter rule set for the remote address
         */
		
		AbstractFinder finder = getFinder();
		finder.recordHttpRequest(hreq);
		
		String searchAddress = hreq.getRemoteAddr();
		// The window runs from one minute before now up to now; a request handled at 10:05:30
		// counts records from 10:04:30 to 10:05:30.
		Calendar searchStart = Calendar.getInstance();
		Calendar searchEnd = Calendar.getInstance();

		searchStart.add(Calendar.MINUTE, -1); // Subtract one minute from now
		
		IFilterRuleSet filterRuleSet = finder.findFilterRuleSetForApplication(searchAddress);
		
        if (null != filterRuleSet)
        {
        	List list = finder.selectHttpRequestsBetweenTimeForRemoteAddress(searchAddress, searchStart, searchEnd);
        	int num_records = list.size();
        	
        	// Threshold levels are checked, but no action is taken on them
        	if( num_records < filterRuleSet.getThresholdLevel01()
        			|| num_records < filterRuleSet.getThresholdLevel02()
        			|| num_records < filterRuleSet.getThresholdLevel03()
        			|| num_records < filterRuleSet.getThresholdLevel04() ) {
        	}
        }

        chain.doFilter(request, response);
        return;
    }

    public void destroy()
    {
        this.context = null;
    }

    /**
     * Hides every non-null value behind a fixed "****" whatever its length, so "secret" and "a"
     * log the same; null stays null, and StringBuilder then appends the text null.
     */
    private static String maskValue(String value)
    {
        return (null == value) ? null : "****";
    }
}
