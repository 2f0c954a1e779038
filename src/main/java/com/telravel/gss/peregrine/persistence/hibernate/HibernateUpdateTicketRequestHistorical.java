/*
 * Static Hibernate data access for the historical ticket-request entity. A static initializer
 * chooses a logger and builds every HQL string once from the class name. Every method except
 * createNewObject begins a transaction on HibernateUtil's current session, runs one query or
 * write, commits, and on a RuntimeException rolls back if the transaction is still active and
 * rethrows. insertOrUpdate first calls selectByRequestID, which commits its own transaction, and
 * then starts a second one for the write. The date finders match on IsProcessed and on RequestTime
 * bounds that include the given dates.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractUpdateTicketRequestHistorical;
import com.telravel.gss.peregrine.persistence.IUpdateTicketRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateUpdateTicketRequestHistorical extends AbstractUpdateTicketRequestHistorical
{
	private static final long serialVersionUID = 1210003482007L;
	/**
	 * Set once in the static initializer, before any query string is logged or any method logs.
	 */
	private static Logger _log = null;
	
	    	
    /**
     * Fully qualified class name, used as the entity name in every HQL string, so each string
     * below must be built after it is assigned.
     */
    public static final String HibernateClassName;
    /**
     * Passed to session.get for primary-key lookups and to newInstance in createNewObject.
     */
    public static final Class  HibernateClass;
    
    //
    // Fixed Hibernate SQL Select Statements
    protected static String  QuerySelectAll = null;
    /**
     * Count queries return a Long, which callers narrow to int.
     */
    protected static String  QuerySelectAllCount = null;
    
    // Updated SQL Select queries
    protected static String  QuerySelectByRequestID = null;
    /**
     * The three finder strings share named parameters :IsProcessed plus either :RequestTime or
     * :StartTime and :EndTime, and the finder methods must bind exactly those names.
     */
    protected static String  QueryFindAllBeforeDate = null;
    protected static String  QueryFindAllAfterDate = null;
    protected static String  QueryFindAllBetweenDates = null;
  
    
 
    /**
     * Order matters here: the logger is chosen first because the last step logs, and the class
     * name is set before the queries that append it.
     */
    static 
    {
    	// If the WebLogic helper classes are absent, the result is a NoClassDefFoundError, an
    	// Error rather than an Exception, so it needs its own catch clause; both fallbacks use a
    	// plain Log4j logger for this class.
    	try
    	{
    		_log = Log4jLoggingHelper.getLog4jServerLogger();

    	}
        catch (NoClassDefFoundError ncdfe)
        {
    		_log = Logger.getLogger(HibernateUpdateTicketRequestHistorical.class); 
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
    				                HibernateUpdateTicketRequestHistorical.class, ncdfe.getMessage()));
        }
        catch (Exception e)
        {
           	_log = Logger.getLogger(HibernateUpdateTicketRequestHistorical.class); 
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
    				                HibernateUpdateTicketRequestHistorical.class, e.getMessage()));
        	
        }
       
        HibernateClassName = HibernateUpdateTicketRequestHistorical.class.getName();
    	HibernateClass = HibernateUpdateTicketRequestHistorical.class; 	

    	QuerySelectAll = null;
    	QuerySelectAllCount = null;
    	QuerySelectByRequestID = null;
    	QueryFindAllBeforeDate = null;
    	QueryFindAllAfterDate = null;
    	QueryFindAllBetweenDates = null;

    	//
    	// These are the actual queries 
    	//
    	QuerySelectAll = String.format("FROM %s",HibernateClassName);
    	
    	StringBuilder query = new StringBuilder();
    	query.append("SELECT count (*) FROM ");
    	query.append(HibernateClassName);
        QuerySelectAllCount = query.toString();

        query = new StringBuilder();
    	query.append("FROM ");
    	query.append(HibernateClassName);
    	// Matches on the RequestID property rather than the primary key, so more than one row can
    	// come back; selectByRequestID deals with that case.
    	query.append(" c WHERE c.RequestID=:RequestID");
        QuerySelectByRequestID = query.toString();

        query = new StringBuilder();
    	query.append("FROM ");
    	query.append(HibernateClassName);
    	// Both comparisons include the boundary, so a row whose RequestTime equals the given date
    	// matches the before query and the after query alike.
    	query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime");
        QueryFindAllBeforeDate = query.toString();

        query = new StringBuilder();
    	query.append("FROM ");
    	query.append(HibernateClassName);
    	query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime");
        QueryFindAllAfterDate = query.toString();

        query = new StringBuilder();
    	query.append("FROM ");
    	query.append(HibernateClassName);
    	// Both ends are inclusive; if StartTime is later than EndTime, no row can match.
    	query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
        QueryFindAllBetweenDates = query.toString();
        
        
      
        _log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
    }
  
    public static final List<IUpdateTicketRequest> selectAll()
    {
        List<IUpdateTicketRequest> list = null;
        Query query = null;
       
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {

            query = session.createQuery(QuerySelectAll);
            // The cast is unchecked; the list holds instances of this entity class.
            list = (List<IUpdateTicketRequest>)query.list();
        
            tx.commit();
        }
        catch (RuntimeException re)
        {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }

        return list;
    }
    
    public static final int selectCountAll()
    {
        int num_records = 0;
        
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {
        
            // count(*) comes back as a Long; intValue keeps only the low 32 bits, so counts above
            // Integer.MAX_VALUE would not be reported correctly.
            num_records = ((Long)session.createQuery(QuerySelectAllCount).uniqueResult()).intValue();

            tx.commit();
        }
        catch (RuntimeException re)
        {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }

        return num_records;
    }    

    /**
     * Looks up by primary key with session.get, which returns null when no row has that key, so
     * callers must handle a null result.
     */
    public static final IUpdateTicketRequest select(String row_id)
    {
        if (_log.isInfoEnabled())
        {
            _log.info(String.format("%s::select ( RowID=%s )", 
                                     HibernateClassName, row_id));
        }

        IUpdateTicketRequest object = null;

        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {

            // session.get returns Object, so it is cast to this entity class before being stored
            // as the interface type.
            object = (HibernateUpdateTicketRequestHistorical)session.get(HibernateClass, row_id);

            tx.commit();
        }
        catch (RuntimeException re)
        {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }

        return object;
    }            
    
    /**
     * Returns true when an existing row was found and overwritten, and false when a new row was
     * inserted. A null RequestID skips the lookup and always inserts, and a null object fails with
     * a NullPointerException.
     */
    public static final boolean insertOrUpdate(IUpdateTicketRequest object)
    {
        IUpdateTicketRequest data = null;
        boolean was_update = false;

        Session session = null;
        Transaction tx = null;
        
        // Check if a row exists 
        //
        if (null != object.getRequestID())
        {
            // The lookup goes by RequestID rather than by primary key, and it runs and commits in
            // its own transaction before the write begins.
            data = selectByRequestID(object.getRequestID());
        }

        // If it does, set the values so a db save (SQL UPDATE) is issued
        // 
        if (null != data)
        {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try
            {
    
                // Copies the incoming values onto the already-loaded instance, so the update keeps
                // that row's identity instead of persisting the caller's object.
                data.setValue(object);
                session.update(data);
            
                tx.commit();
            }
            catch (RuntimeException re)
            {
                if (tx.isActive())
                    tx.rollback();
                throw re;
            }
    
            was_update = true;
        }
        
        // Otherwise - If it does not, insert the row (SQL INSERT)    
        //
        else
        {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try
            {
    
                // Persists the caller's own object, which therefore becomes the persistent
                // instance in this session.
                session.save(object);
                tx.commit();
            }
            catch (RuntimeException re)
            {
                if (tx.isActive())
                    tx.rollback();
                throw re;
            }
    
            was_update = false;
        }

        return was_update;
    }            
    
    //
    // Dynamic method used to instantiate the Hibernate object class
    //
    public static final IUpdateTicketRequest createNewObject()
    {
        // Builds an instance through reflection with no session or transaction. It logs and
        // returns null if construction fails, so callers must check for null.
        Object object = null;
        try
        {
            object = (Object)HibernateClass.newInstance();
            return (IUpdateTicketRequest)object;
        }
        catch (InstantiationException ie)
        {
            String message = "Could not instantiate class: " + HibernateClassName; 
            _log.error(message, ie);
        }
        catch (IllegalAccessException iae)
        {
            String message = "Illegal Access Exception encountered when trying to instantiate: " + HibernateClassName;
            _log.error(message, iae);
        }
        
        return (IUpdateTicketRequest)null;
    }
       
    /**
     * Returns null when no row has this RequestID, and the first row when one or more match;
     * duplicates also produce a warning in the log.
     */
    public static final IUpdateTicketRequest selectByRequestID(String request_id)
    {
        IUpdateTicketRequest data = null;
        
        List list = null;
        Query query = null;
       
        Session session = HibernateUtil.getCurrentSession();    
        Transaction tx = session.beginTransaction();
        try
        {
           
            // Create and execute SQL query to find by request id
            //
            query = session.createQuery(QuerySelectByRequestID);
           
            query.setParameter("RequestID", request_id);
          
            // The result list is read before commit so that the rows are loaded while the
            // transaction is open.
            list = query.list();
           
            tx.commit();    
        }
        catch (RuntimeException re)
        {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }
        
        // list is never null here, because the only path that skips the assignment rethrows. For
        // example, three matching rows log a warning and return element 0; since the query has no
        // ORDER BY, which row that is depends on the database.
        if (list.size() == 1)
        {
            data = (IUpdateTicketRequest)list.get(0);
        }
        else if (list.size() > 1)
        {
            _log.warn("HibernateUpdateTicketRequestHistorical::selectByRequestID() - Multiple rows found for RequestID=" + request_id + ", returning first result");
            data = (IUpdateTicketRequest)list.get(0);
        }

        return data;
    }
       
     /**
     * Finds all records with a date value BEFORE the date specified
     *
     * @param date The date to search for
     * @param is_processed The processed flag to match
     * @return A list of all records with dates before the given date
     */
     public static final List<IUpdateTicketRequest> findAllHistoricalBeforeDate(Calendar date, boolean is_processed)
     {
         List list = null;
         Query query = null;
        
         Session session = HibernateUtil.getCurrentSession();    
         Transaction tx = session.beginTransaction();
         try
         {

             // Create and execute SQL query to find by date
             //
             query = session.createQuery(
                         HibernateUpdateTicketRequestHistorical.QueryFindAllBeforeDate);
        
             // These parameter names must match :IsProcessed and :RequestTime in
             // QueryFindAllBeforeDate, or Hibernate rejects the binding.
             query.setParameter("IsProcessed", is_processed);
             query.setParameter("RequestTime", date);
       
             list = query.list();
        
             tx.commit();
         }
         catch (RuntimeException re)
         {
             if (tx.isActive())
                 tx.rollback();
             throw re;
         }

         return list;
     }    
     
     /**
      * Finds all records with a date value AFTER the date specified
      *
      * @param date The date to search for
      * @param is_processed The processed flag to match
      * @return A list of all records with dates after the given date
      */
      public static final List<IUpdateTicketRequest> findAllHistoricalAfterDate(Calendar date, boolean is_processed)
      {
          List list = null;
          Query query = null;
         
          Session session = HibernateUtil.getCurrentSession();    
          Transaction tx = session.beginTransaction();
          try
          {

              // Create and execute SQL query to find by date
              //
              query = session.createQuery(
                          HibernateUpdateTicketRequestHistorical.QueryFindAllAfterDate);

              // The same parameters as the before-date finder, but bound into the >= form of the
              // query.
              query.setParameter("IsProcessed", is_processed);
              query.setParameter("RequestTime", date);
          
              list = query.list();
         
              tx.commit();
          }
          catch (RuntimeException re)
          {
              if (tx.isActive())
                  tx.rollback();
              throw re;
          }

          return list;
      }    
    
      /**
      * Finds all records with a date value that fall in the actual date range
      *
      * @param start_date The start of the date range
      * @param end_date The end of the date range
      * @param is_processed The processed flag to match
      * @return A list of all records with dates within the given range
      */
      public static final List<IUpdateTicketRequest> findAllHistoricalBetweenDates(Calendar start_date, Calendar end_date, boolean is_processed)
      {
          List list = null;
          Query query = null;
         
          Session session = HibernateUtil.getCurrentSession();    
          Transaction tx = session.beginTransaction();
          try
          {

              // Create and execute SQL query to find by date
              //
              query = session.createQuery(
                          HibernateUpdateTicketRequestHistorical.QueryFindAllBetweenDates);

              query.setParameter("IsProcessed", is_processed);
              // Rows at exactly start_date or end_date are included, because both bounds use
              // inclusive comparisons.
              query.setParameter("StartTime", start_date);
              query.setParameter("EndTime", end_date);
         
              list = query.list();
         
              tx.commit();
          }
          catch (RuntimeException re)
          {
              if (tx.isActive())
                  tx.rollback();
              throw re;
          }

          return list;
      }    
    
}
