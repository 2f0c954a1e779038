package com.telravel.gss.peregrine.service.struts.forms;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Form with no fields; validation always passes and reset keeps nothing.
 */
public class BlankForm extends ActionForm {
   
   private static final long serialVersionUID = 1210003482100L;

   private static Logger _log = null;
   
   // Instantiate the logger class
   static { 
      // Catching Throwable sends any failure of the WebLogic lookup, including
      // NoClassDefFoundError, to the Log4j fallback, and the stack trace is logged.
      try { 
         // If we are running this from inside the service, this will work...
         _log = Log4jLoggingHelper.getLog4jServerLogger();
      } 
      catch ( Throwable throwable ) {
         // But if we are running this as a utility outside of the service..this will definitely work...
         _log = Logger.getLogger( BlankForm.class );
         _log.warn( String.format( "Could not instantiate Weblogic log for %s: %s", BlankForm.class, 
               throwable.getMessage() ), throwable );
      } 
   } 
   
   /* (non-Javadoc)
    * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
    */
   public ActionErrors validate( ActionMapping mapping, HttpServletRequest request ) {
      // An empty ActionErrors tells Struts that validation passed.
      ActionErrors errors = new ActionErrors();
      
      return errors;
   }
   
   /* (non-Javadoc)
    * @see org.apache.struts.action.ActionForm#reset(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
    */
   public void reset( ActionMapping mapping, HttpServletRequest request ) {
      // Only logs, at warn level; there is no state to clear.
      _log.warn( String.format( "Called %s::reset()", this.getClass().getName() ) );
   }
}
