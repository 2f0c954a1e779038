package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractUpdateTicketRequest;
import com.telravel.gss.peregrine.persistence.IUpdateTicketRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Static finder API over the entity mapped to this class. Every method begins a transaction on
 * HibernateUtil's current session and commits it before returning. The query strings are built
 * once, in the static initializer.
 */
public class HibernateUpdateTicketRequest extends AbstractUpdateTicketRequest
{
	private static final long serialVersionUID = 1210003482007L;
	/**
	 * Assigned at the top of the static initializer, before anything logs, so it is non-null in
	 * every static method.
	 */
	private static Logger _log = null;
	
	    	
    /**
     * Fully qualified class name, used as the entity name in every HQL string, e.g. "FROM
     * com.telravel.gss.peregrine.persistence.hibernate.HibernateUpdateTicketRequest".
     */
    public static final String HibernateClassName;
    public static final Class  HibernateClass;

    //
    // Fixed Hibernate SQL Select Statements
    protected static String  QuerySelectAll = null;
    protected static String  QuerySelectAllCount = null;
    
    // Updated SQL Select queries
	protected static String  QueryFindAllFailed = null;
    protected static String  QueryFindAllBeforeDate = null;
    protected static String  QueryFindAllAfterDate = null;
    protected static String  QueryFindAllBetweenDates = null;
    
    protected static String  QueryCountBeforeDate = null;
    protected static String  QueryCountAfterDate = null;
    protected static String  QueryCountBetweenDates = null;
    
    protected static String  QueryCountBeforeDateByGroup = null;
    protected static String  QueryCountAfterDateByGroup = null;
    protected static String  QueryCountBetweenDatesByGroup = null;
    
  
    
 
    /**
     * Order matters here. The logger is resolved first because the last step logs through it.
     * HibernateClassName must be set before any query string is concatenated.
     */
    static 
    {
    	try
    	{
    		_log = Log4jLoggingHelper.getLog4jServerLogger();

    	}
        catch (NoClassDefFoundError ncdfe)
        {
    		// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch. It is
    		// thrown when the WebLogic logging classes are not on the classpath; the plain Log4j
    		// logger for this class is used instead.
    		_log = Logger.getLogger(HibernateUpdateTicketRequest.class); 
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
    				                HibernateUpdateTicketRequest.class, ncdfe.getMessage()));
        }
        catch (Exception e)
        {
           	// Any other exception from the WebLogic helper falls back the same way, so it does not
           	// abort class initialization.
           	_log = Logger.getLogger(HibernateUpdateTicketRequest.class); 
    		_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
    				                HibernateUpdateTicketRequest.class, e.getMessage()));
        	
        }
       
        HibernateClassName = HibernateUpdateTicketRequest.class.getName();
    	HibernateClass = HibernateUpdateTicketRequest.class; 	

    	QuerySelectAll = null;
    	QuerySelectAllCount = null;
    	QueryFindAllFailed = null;
    	QueryFindAllBeforeDate = null;
    	QueryFindAllAfterDate = null;
    	QueryFindAllBetweenDates = null;
    	QueryCountBeforeDate = null;
    	QueryCountAfterDate = null;
    	QueryCountBetweenDates = null;
    	QueryCountBeforeDateByGroup = null;
    	QueryCountAfterDateByGroup = null;
    	QueryCountBetweenDatesByGroup = null;

    	//
    	// These are the actual queries 
    	//
    	QuerySelectAll = String.format("FROM %s",HibernateClassName);
    	
    	StringBuilder query = new StringBuilder();
    	// Produces a Long, which selectCountAll casts and narrows to int.
    	query.append("SELECT count (*) FROM ");
    	query.append(HibernateClassName);
        QuerySelectAllCount = query.toString();

        query = new StringBuilder();
    	query.append("FROM ");
    	query.append(HibernateClassName);
    	// A row counts as failed when either timestamp is missing, so one that started but never
    	// finished is included.
    	query.append(" c WHERE c.ProcessingStart IS NULL OR c.ProcessingFinish IS NULL");
        QueryFindAllFailed = query.toString();
    	
        query = new StringBuilder();
    	query.append("FROM ");
    	query.append(HibernateClassName);
    	// The named parameters IsProcessed and RequestTime must match the setParameter names in
    	// the finders. The bound is inclusive: a record whose RequestTime equals the given date is
    	// returned by both the before and the after queries.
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
    	// Inclusive on both ends. If StartTime is later than EndTime, nothing matches.
    	query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
        QueryFindAllBetweenDates = query.toString();
        
        query = new StringBuilder();
        query.append("SELECT count(*) FROM ");
    	query.append(HibernateClassName);
    	query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime");
        QueryCountBeforeDate = query.toString();
      
        query = new StringBuilder();
        query.append("SELECT count(*) FROM ");
    	query.append(HibernateClassName);
    	query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime");
        QueryCountAfterDate = query.toString();
        
        query = new StringBuilder();
        query.append("SELECT count(*) FROM ");
    	query.append(HibernateClassName);
    	query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
        QueryCountBetweenDates = query.toString();
        
        query = new StringBuilder();
        // The grouped queries do not filter on IsProcessed. They select two values, so each result
        // row is an Object[] of {PrimaryAssignmentGroup, Long count}.
        query.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
    	query.append(HibernateClassName);
    	query.append(" c WHERE c.RequestTime <= :RequestTime GROUP BY c.PrimaryAssignmentGroup");
        QueryCountBeforeDateByGroup = query.toString();
        
        query = new StringBuilder();
        query.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
    	query.append(HibernateClassName);
    	query.append(" c WHERE c.RequestTime >= :RequestTime GROUP BY c.PrimaryAssignmentGroup");
        QueryCountAfterDateByGroup = query.toString();
        
        query = new StringBuilder();
        query.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
    	query.append(HibernateClassName);
    	query.append(" c WHERE c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime GROUP BY c.PrimaryAssignmentGroup");
        QueryCountBetweenDatesByGroup = query.toString();
        
      
        _log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
    }

   
    /**
     * Returns every row mapped to this class; an empty table gives an empty list.
     */
    public static final List<IUpdateTicketRequest> selectAll()
    {
        List<IUpdateTicketRequest> list = null;
        Query query = null;
       
        Session session = HibernateUtil.getCurrentSession();
        Transaction tx = session.beginTransaction();
        try
        {

            query = session.createQuery(HibernateUpdateTicketRequest.QuerySelectAll);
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
        
            // A count query always yields one row. intValue narrows the Long, so counts above
            // Integer.MAX_VALUE wrap.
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

            // session.get returns null rather than throwing when no row has that identifier.
            object = (HibernateUpdateTicketRequest)session.get(HibernateClass, row_id);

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
     * Returns true when an existing row with the same RequestID was updated, and false when object
     * was saved as a new row. object must not be null, because its RequestID is read first. A null
     * RequestID skips the lookup and always inserts.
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
            data = HibernateUpdateTicketRequest.select(object.getRequestID());
        }

        // If it does, set the values so a db save (SQL UPDATE) is issued
        // 
        if (null != data)
        {
            // The lookup and the write run in separate transactions, so a row stored elsewhere
            // between them is not seen here.
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
    
            // The values are copied onto the loaded instance, and that instance is updated, so the
            // stored identity is kept and the passed object itself is not attached.
            try
            {
                data.setValue(object);
                session.update(data);
                
                tx.commit();
            }
            catch (RuntimeException re)
            {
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
                session.save(object);
                tx.commit();
            }
            catch (RuntimeException re)
            {
                tx.rollback();
                throw re;
            }
    
            was_update = false;
        }

        return was_update;
    }            
    
    /**
     * Deletes the stored row whose RequestID matches object's and returns true. Returns false when
     * object is null or no such row exists.
     */
    public static boolean delete(IUpdateTicketRequest object)
    {
        IUpdateTicketRequest data = null;
       
        Session session = null;
        Transaction tx = null;

        if (null != object && null != object.getRequestID())
        {
            data = HibernateUpdateTicketRequest.select(object.getRequestID());
        }
        
        if (null != data)
        {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try
            {
    
                session.delete(data);
                tx.commit();
            }
            catch (RuntimeException re)
            {
                if (tx.isActive())
                    tx.rollback();
                throw re;
            }
            
            return true;
        }
        
        // Reached both for a null argument and for an ID with no stored row; the same message is
        // logged in either case.
        StringBuilder message = new StringBuilder();
        message.append(HibernateUpdateTicketRequest.class.getName());
        message.append("::delete() - attempted to delete null object");
        _log.error(message.toString());
        
        return false;
    } 
    
    //
    // Dynamic method used to instantiate the Hibernate object class
    //
    public static final IUpdateTicketRequest createNewObject()
    {
        // Needs an accessible no-argument constructor. On InstantiationException or
        // IllegalAccessException the error is logged and null is returned, so callers must check
        // for null.
        Object object = null;
        try
        {
            object = (Object)HibernateUpdateTicketRequest.HibernateClass.newInstance();
            return (IUpdateTicketRequest)object;
        }
        catch (InstantiationException ie)
        {
            String message = "Could not instantiate class: " + HibernateUpdateTicketRequest.HibernateClassName; 
            _log.error(message, ie);
        }
        catch (IllegalAccessException iae)
        {
            String message = "Illegal Access Exception encountered when trying to instantiate: " + HibernateUpdateTicketRequest.HibernateClassName;
            _log.error(message, iae);
        }
        
        return (IUpdateTicketRequest)null;
    }
    
    

    /***
     * Returns a list of all records where the processing start or finish is missing from the DB
     *
     */
    public static final List<IUpdateTicketRequest> findAllFailed()
    {
        // Takes no parameters; returns an empty list when every row has both timestamps.
        List list = null;
        Query query = null;
       
        Session session = HibernateUtil.getCurrentSession();    
        Transaction tx = session.beginTransaction();
        try
        {

            query = session.createQuery(
                        HibernateUpdateTicketRequest.QueryFindAllFailed);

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
      * Finds all records with a date value BEFORE the date specified
      *
      * @param date The date to search for
      * @param is_processed The processed flag to match
      * @return A list of all records with dates before the given date
      */
     public static final List<IUpdateTicketRequest> findAllBeforeDate(Calendar date, boolean is_processed)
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
                         HibernateUpdateTicketRequest.QueryFindAllBeforeDate);
        
             // Filters on the processed flag as well as the date. Passing false returns only
             // unprocessed rows up to and including date.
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
      public static final List<IUpdateTicketRequest> findAllAfterDate(Calendar date, boolean is_processed)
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
                          HibernateUpdateTicketRequest.QueryFindAllAfterDate);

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
      public static final List<IUpdateTicketRequest> findAllBetweenDates(Calendar start_date, Calendar end_date, boolean is_processed)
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
                          HibernateUpdateTicketRequest.QueryFindAllBetweenDates);

              query.setParameter("IsProcessed", is_processed);
              // Both bounds are inclusive; swapped bounds give an empty list.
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
      
      /**
       * Counts all records with a date value BEFORE the date specified
       *
       * @param date The date to search for
       * @param is_processed The processed flag to match
       * @return The number of records with dates before the given date
       */
       public static final int countBeforeDate(Calendar date, boolean is_processed)
       {
           // Same inclusive bound as findAllBeforeDate; the Long count is narrowed to int.
           int num_records = 0;
           Query query = null;
          
           Session session = HibernateUtil.getCurrentSession();    
           Transaction tx = session.beginTransaction();
           try
           {

               // Create and execute SQL query to count by date
               //
               query = session.createQuery(
                           HibernateUpdateTicketRequest.QueryCountBeforeDate);
          
               query.setParameter("IsProcessed", is_processed);
               query.setParameter("RequestTime", date);
   
               num_records = ((Long)query.uniqueResult()).intValue();           
           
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
        * Counts all records with a date value AFTER the date specified
        *
        * @param date The date to search for
        * @param is_processed The processed flag to match
        * @return The number of records with dates after the given date
        */
        public static final int countAfterDate(Calendar date, boolean is_processed)
        {
            int num_records = 0;
            Query query = null;
           
            Session session = HibernateUtil.getCurrentSession();    
            Transaction tx = session.beginTransaction();
            try
            {

                // Create and execute SQL query to count by date
                //
                query = session.createQuery(
                            HibernateUpdateTicketRequest.QueryCountAfterDate);

                query.setParameter("IsProcessed", is_processed);
                query.setParameter("RequestTime", date);
   
                num_records = ((Long)query.uniqueResult()).intValue();           
          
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
       * Counts all records with a date value that fall in the actual date range
       *
       * @param start_date The start of the date range
       * @param end_date The end of the date range
       * @param is_processed The processed flag to match
       * @return The number of records with dates within the given range
       */
       public static final int countBetweenDates(Calendar start_date, Calendar end_date, boolean is_processed)
       {
           int num_records = 0;
           Query query = null;
          
           Session session = HibernateUtil.getCurrentSession();    
           Transaction tx = session.beginTransaction();
           try
           {

               // Create and execute SQL query to count by date
               //
               query = session.createQuery(
                           HibernateUpdateTicketRequest.QueryCountBetweenDates);

               query.setParameter("IsProcessed", is_processed);
               query.setParameter("StartTime", start_date);
               query.setParameter("EndTime", end_date);
          
               num_records = ((Long)query.uniqueResult()).intValue();           
     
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
        * Returns a list of rows holding the PrimaryAssignmentGroup and the number of records
        * associated with it that are BEFORE the input date
        */
        public static final List countBeforeDateByGroup(Calendar date)
        {
        	
            // Each element is an Object[] of {PrimaryAssignmentGroup, Long count}. The processed
            // flag is not filtered, and groups with no rows up to date do not appear.
            List list = null;
            Query query = null;
           
            Session session = HibernateUtil.getCurrentSession();    
            Transaction tx = session.beginTransaction();
            try
            {

                // Create and execute SQL query to count by date
                //
                query = session.createQuery(
                                    HibernateUpdateTicketRequest.QueryCountBeforeDateByGroup);
            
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
         * Returns a list of rows holding the PrimaryAssignmentGroup and the number of records
         * associated with it that are AFTER the input date
         */
         public static final List countAfterDateByGroup(Calendar date)
         {
             List list = null;
             Query query = null;
            
             Session session = HibernateUtil.getCurrentSession();    
             Transaction tx = session.beginTransaction();
             try
             {

                 // Create and execute SQL query to count by date
                 //
                 query = session.createQuery(
                                     HibernateUpdateTicketRequest.QueryCountAfterDateByGroup);
             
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
          * Returns a list of rows holding the PrimaryAssignmentGroup and the number of records
          * associated with it that are BETWEEN the input dates
          */
          public static final List countBetweenDatesByGroup(Calendar start_date, Calendar end_date)
          {
              List list = null;
              Query query = null;
             
              Session session = HibernateUtil.getCurrentSession();    
              Transaction tx = session.beginTransaction();
              try
              {

                  // Create and execute SQL query to count by date
                  //
                  query = session.createQuery(
                                      HibernateUpdateTicketRequest.QueryCountBetweenDatesByGroup);
              
                  query.setParameter("StartTime", start_date);
                  query.setParameter("EndTime", end_date);
             
                  // Groups with no rows in the range are absent; an empty range gives an empty list.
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
