/*
 * Base for mediators that turn ticket requests into responses. A static initializer picks a logger
 * and fetches one shared persistence finder, which subclasses reach through getFinder. A helper
 * fills a TicketResponse with failure details. The constants hold return codes 0 and 1000 for
 * direct calls and 5000 and 6000 for queued ones.
 */
package com.telravel.gss.peregrine.service.mediator;

import com.telravel.gss.peregrine.exception.ExceptionHandler;
import com.telravel.gss.peregrine.persistence.AbstractFinder;
import com.telravel.gss.peregrine.persistence.Configuration;
import com.telravel.gss.peregrine.rule.EventSet;
import com.telravel.gxml.ticket.TicketResponse;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class AbstractMediator {
	public static final BigDecimal RETURN_CODE_ASYNCH_SUCCESS = new BigDecimal(5000);
	public static final BigDecimal RETURN_CODE_ASYNCH_FAILURE = new BigDecimal(6000);
	public static final String RETURN_STATUS_ASYNCH_SUCCESS = "SUCCESS";
	public static final String RETURN_STATUS_ASYNCH_FAILURE = "FAILURE";
	
	public static final BigDecimal RETURN_CODE_SUCCESS = new BigDecimal(0);
	public static final BigDecimal RETURN_CODE_FAILURE = new BigDecimal(1000);
	
	private static Logger _log = null;
	
	private static AbstractFinder _orm = null; 
	
	static {
		// Uses WebLogic's server logger when it can be loaded; if the class is absent or the call
		// throws, it falls back to a Log4j logger named for this class.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError classError) {
			_log = Logger.getLogger(AbstractMediator.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					EventSet.class, classError.getMessage()));
		} catch (Exception ex) {
			_log = Logger.getLogger(AbstractMediator.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					EventSet.class, ex.getMessage()));
		}	
		// This runs after the logger is set, so a failure can be logged; _orm then stays null and
		// getFinder returns null.
		try {
			_orm = Configuration.getSingleton().getFinder();
		} catch (Exception ex) {
		    _log.fatal("Could not obtain finder for ORM layer", ex);
		}
	}
	
	protected AbstractFinder getFinder() {
		return _orm;
	}

    /**
     * Renders the exception through ExceptionHandler, logs that text at error level and returns
     * the same text.
     */
    protected String getErrorStackTraceString(Exception err)
    {
        ExceptionHandler errHandler = new ExceptionHandler(err);
        String errMsg = errHandler.toString();

        _log.error(errMsg);

        return errMsg;
    }
	/**
	 * Marks the response as failed, with the rendered error as its messages, status "Failure" and
	 * RETURN_CODE_FAILURE (1000).
	 */
	protected void addErrorInfoToResponse(TicketResponse _response, Exception err) {
	    _response.setMessages(getErrorStackTraceString(err));
	    _response.setStatus("Failure");
	    _response.setReturncode(RETURN_CODE_FAILURE);
	}
}
