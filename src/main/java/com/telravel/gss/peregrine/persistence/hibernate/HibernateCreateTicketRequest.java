/*
 * Static data-access helpers for the create-ticket request entity, which is mapped under this
 * class's own fully qualified name. A static initializer picks a logger and builds every HQL
 * string once. Each public method then takes the current session from HibernateUtil, begins a
 * transaction, runs one query or write and commits; on a RuntimeException it rolls back and
 * rethrows. The finders and counters filter on the processed flag and on inclusive RequestTime
 * bounds, and the group variants return per-AssignmentGroup counts. insertOrUpdate and delete
 * first look the record up through select, so each of them runs two transactions in sequence.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractCreateTicketRequest;
import com.telravel.gss.peregrine.persistence.ICreateTicketRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateCreateTicketRequest extends AbstractCreateTicketRequest 
{
	private static final long serialVersionUID = 1210003482115L;
	/**
	 * Assigned in the static initializer, either to the WebLogic server logger or, when that
	 * cannot be obtained, to a plain log4j logger for this class.
	 */
	private static Logger _log = null;

    /** queries built once in the static initializer **/
	protected static String QuerySelectAll = null;    
	protected static String QuerySelectAllCount = null;    
	protected static String QueryFindAllFailed = null;
	protected static String QueryFindAllBeforeDate = null;
	protected static String QueryFindAllAfterDate = null;
	protected static String QueryFindAllBetweenDates = null;
	protected static String QueryCountBeforeDate = null;
	protected static String QueryCountAfterDate = null;
	protected static String QueryCountBetweenDates = null;
	protected static String QueryCountBeforeDateByGroup= null;
	protected static String QueryCountAfterDateByGroup = null;
	protected static String QueryCountBetweenDatesByGroup= null;

    /** entity name used in the HQL queries **/
    public final static String HibernateClassName;

    /** entity class used for lookups and instantiation **/
	public final static Class HibernateClass;
	 
	
    static {
    	 // Without the WebLogic helper class this call fails with NoClassDefFoundError. That is an
    	 // Error, not an Exception, so it needs its own catch; both catches fall back to log4j and
    	 // warn with the cause.
    	 try {
 			_log = Log4jLoggingHelper.getLog4jServerLogger();
 		} catch (NoClassDefFoundError e) {
 			_log = Logger.getLogger(HibernateCreateTicketRequest.class);
 			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",HibernateCreateTicketRequest.class, e.getMessage()));
 		} catch (Exception e) {
 			_log =  Logger.getLogger(HibernateCreateTicketRequest.class);
 			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",HibernateCreateTicketRequest.class, e.getMessage()));
 		}
    	 
         
        // The entity is this class itself, so HQL names it by its fully qualified class name and
        // session.get and createNewObject use the same Class.
        HibernateClass = HibernateCreateTicketRequest.class;
        HibernateClassName = HibernateClass.getName();
		// Counts every row with no filter; Hibernate returns the count as a Long, which
		// selectCountAll narrows to int.
		QuerySelectAllCount =  "SELECT count (*) FROM " + HibernateClassName;
				
		QuerySelectAll = String.format("FROM %s", HibernateClassName);
			
	    // Matches rows whose processing never started or never finished: a row with a start time
	    // but no finish time qualifies, and so does a row with neither.
	    QueryFindAllFailed = "FROM " + 
	  							HibernateClassName + 
	  							" c WHERE c.ProcessingStart IS NULL OR c.ProcessingFinish IS NULL";
	    
	    StringBuilder query = new StringBuilder();
	    
	      // The date queries below use inclusive bounds (<= and >=), so a row whose RequestTime
	      // equals the given date is returned by both the before and the after variant.
	      query = new StringBuilder();
	      query.append("FROM ");
	      query.append(HibernateClassName);
	      query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime");
	      QueryFindAllBeforeDate = query.toString();
	    
	      query = new StringBuilder();
	      query.append("FROM ");
	      query.append(HibernateClassName);
	      query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime");
	      QueryFindAllAfterDate = query.toString();
	    
	      // StartTime and EndTime must both be bound; if the start is after the end, no row can
	      // satisfy both bounds and the result is empty.
	      query = new StringBuilder();
	      query.append("FROM ");
	      query.append(HibernateClassName);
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
	      
	      // The before and after group queries do not filter on IsProcessed, so their callers bind
	      // only RequestTime; each result row pairs an AssignmentGroup value with its count.
	      query = new StringBuilder();
	      query.append("SELECT c.AssignmentGroup, count(*) FROM ");
	      query.append(HibernateClassName);
	      query.append(" c WHERE c.RequestTime <= :RequestTime GROUP BY c.AssignmentGroup");
	      QueryCountBeforeDateByGroup = query.toString();
	      
	      query = new StringBuilder();
	      query.append("SELECT c.AssignmentGroup, count(*) FROM ");
	      query.append(HibernateClassName);
	      query.append(" c WHERE c.RequestTime >= :RequestTime GROUP BY c.AssignmentGroup");
	      QueryCountAfterDateByGroup = query.toString();
	      
	      // This grouped query does filter on IsProcessed, so countBetweenDatesByGroup binds three
	      // parameters.
	      query = new StringBuilder();
	      query.append("SELECT c.AssignmentGroup, count(*) FROM ");
	      query.append(HibernateClassName);
	      query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime GROUP BY c.AssignmentGroup");
	      QueryCountBetweenDatesByGroup = query.toString();
	      
	      
	      _log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
    }
    

	/**
	 * Returns every stored row; the list is read inside the transaction and handed back after
	 * commit.
	 */
	public final static List<ICreateTicketRequest> selectAll() {
		List<ICreateTicketRequest> list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		// Every method here follows the same pattern. Rollback is attempted only while the
		// transaction is still active, and the original RuntimeException is rethrown either way,
		// so callers see the real failure.
		Transaction tx = session.beginTransaction();
		try {
		
			// get list of objects
			query = session.createQuery(QuerySelectAll);
			list = query.list();

			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;				
	}

	
	/* counts all records in the table */
	public final static int selectCountAll() {
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try {
		
			// count(*) always yields exactly one row, so uniqueResult returns a Long here;
			// intValue keeps only its low 32 bits.
			num_records = ((Long)session.createQuery(QuerySelectAllCount).uniqueResult()).intValue();
		
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return num_records;
	}
	
	
    /**
     * Selects the object with the given row id
     * @param row_id
     */
    public static final ICreateTicketRequest select(String row_id) {
        
    	// The isInfoEnabled guard skips building the format string when info logging is off.
    	if(_log.isInfoEnabled()){
    		_log.info(String.format("%s::select ( RowID=%s )",HibernateClassName, row_id));    		
    	}
    	
    	
    	ICreateTicketRequest object = null;
    	
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
		
			// session.get looks the row up by its identifier and returns null when no row has that
			// id, so callers treat null as not found.
			object = (ICreateTicketRequest)session.get(HibernateClass, row_id);
		
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return object;		
    }
    
    
    /**
     * Inserts the object, or updates the stored one with the same request id
     * @param object
     */
    public static final boolean insertOrUpdate(ICreateTicketRequest object) {
        
        // Check if object exists
        ICreateTicketRequest data = null;
        // Returns true when an existing row was updated and false when a new one was saved. object
        // must not be null, because its request id is read unconditionally. For example, an object
        // whose request id equals a stored identifier has its values copied onto that row and the
        // method returns true. A null request id skips the lookup and saves a new row.
        boolean was_update = false;
        Session session = null;
        Transaction tx = null;
        
        // Check for existing object
        
        if (null != object.getRequestID()) 
        	data = select(object.getRequestID());
                
        // object exists - use an update instead
        if (null != data) {
            // The lookup through select has already run and committed in its own transaction, so
            // this update is a second, separate transaction.
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
    		
            try {
            // Values are copied onto the instance that select loaded, and that instance, not the
            // argument, is the one passed to update.
            data.setValue(object);
            
            session.update(data);
            
            tx.commit();
            } catch (RuntimeException e) {
                tx.rollback();
                throw e;
            }
            
            was_update = true;
        // object does not exist, use save()
        } else {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
    		
            try {
            // No stored row matched, or the request id was null, so the argument itself is saved.
            session.save(object);
    		
            tx.commit();            
            } catch (RuntimeException e) {
                tx.rollback();
                throw e;
            }
            
            was_update = false;
        }
        
        return was_update;
    }
    
    
    /**
     * Returns false, after logging an error, when the argument or its request id is null or when
     * select finds no stored row for that id. Otherwise it deletes the loaded instance and returns
     * true. The lookup and the delete run as two transactions.
     */
    public static boolean delete(ICreateTicketRequest object) {
        
        // Check if object exists
        ICreateTicketRequest data = null;
        Session session = null;
        Transaction tx = null;
        
        // Check for existing object
        
        if (null != object && null != object.getRequestID()) 
        	data = select(object.getRequestID());
                
        // object exists - delete it
        if (null != data) {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
            try {
    		
	            // Deletes the instance that select loaded, not the argument.
	            session.delete(data);
            
	            tx.commit();
            } catch (RuntimeException re) {
            	if (tx.isActive())
            		tx.rollback();
            	throw re;
            }
            
        // nothing to delete
        } else {
           
        	// This branch covers a null argument, a null request id and an id with no stored row
        	// alike, and logs the same message for all three.
        	StringBuilder message = new StringBuilder();
        	message.append(HibernateCreateTicketRequest.class.getName());
        	message.append("::delete() - attempted to delete null object");
        	
        	_log.error(message.toString());
        	
        	return false;
        }
        
        return true;
    }
    
    
    /**
     * Creates an instance of this class reflectively through its no-argument constructor. On
     * InstantiationException or IllegalAccessException it logs and returns null, so callers must
     * handle null.
     */
    public static final Object createNewObject(){
    	Object object = null;
    	
    	try {
			object = HibernateClass.newInstance();
			
			return object;
			
		} catch (InstantiationException e1) {
			_log.error("Could not instantiate class: " + HibernateClassName, e1);
			
		} catch (IllegalAccessException e1) {
			_log.error("Illegal Access Exception encountered when trying to " +
					"instantiate: " + HibernateClassName , e1);
		}
    	return null;
    }
    
    
	/**
	 * Returns the rows matched by QueryFindAllFailed; there are no parameters to bind.
	 */
	public static final List<ICreateTicketRequest> findAllFailed() 
	{		
		List list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
		
			// get list of objects
			query = session.createQuery(QueryFindAllFailed);
		
			list = query.list();
	
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;		
	}
    
	
	/**
	 * Returns rows with the given processed flag and a RequestTime at or before date; a row
	 * stamped exactly at date is included.
	 */
	public static final List<ICreateTicketRequest> findAllBeforeDate(Calendar date, boolean is_processed) 
	{		
		List list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
		
			// get list of objects
			query = session.createQuery(QueryFindAllBeforeDate);
			// These names must match the placeholders in QueryFindAllBeforeDate exactly.
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);
		
			list = query.list();
	
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;		
	}
    

	/**
	 * Same as findAllBeforeDate, but for a RequestTime at or after date.
	 */
	public static final List<ICreateTicketRequest> findAllAfterDate(Calendar date, boolean is_processed) 
	{	
		
		List list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
		
			// get list of objects
			query = session.createQuery(QueryFindAllAfterDate);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);
		
			list = query.list();
	
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;		
	}
    
	
	/**
	 * Returns rows with the given flag whose RequestTime lies in the closed range from start_date
	 * to end_date; when start equals end, only rows stamped exactly at that time match.
	 */
	public static final List<ICreateTicketRequest> findAllBetweenDates(Calendar start_date, Calendar end_date, boolean is_processed) 
	{	
		
		List list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
		
			// get list of objects
			query = session.createQuery(QueryFindAllBetweenDates);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("StartTime", start_date);
			query.setParameter("EndTime", end_date);
		
			list = query.list();
	
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;		
	}
	
	/* Counts records in this table with a date before/equal 'date' */
	public final static int countBeforeDate(Calendar date, boolean is_processed) 
	{
		// Counts rows with the given flag at or before date. For example, seven matching rows come
		// back as a Long of 7 and are returned as the int 7.
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try {
		
			query = session.createQuery(QueryCountBeforeDate);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);
		
			num_records = ((Long)query.uniqueResult()).intValue();
		
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return num_records;
	}
	
	/* Counts records in this table with a date after/equal 'date' */
	public final static int countAfterDate(Calendar date, boolean is_processed) 
	{
		// Counts rows with the given flag at or after date; a row stamped exactly at date is
		// counted here as well as in countBeforeDate.
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try {
		
			query = session.createQuery(QueryCountAfterDate);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);
		
			num_records = ((Long)query.uniqueResult()).intValue();
		
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return num_records;
	}
	
	/* Counts records in this table with a date between 'start_date' and 'end_date' inclusive */
	public final static int countBetweenDates(Calendar start_date, Calendar end_date, boolean is_processed) 
	{
		// Counts rows with the given flag in the closed range from start_date to end_date.
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try {
		
			query = session.createQuery(QueryCountBetweenDates);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("StartTime", start_date);
			query.setParameter("EndTime", end_date);
		
			num_records = ((Long)query.uniqueResult()).intValue();
		
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return num_records;
	}
	
	
	/**
	 * Returns one Object[] per AssignmentGroup, holding the group value and its Long count of rows
	 * at or before date. Processed and unprocessed rows are counted together, and groups with no
	 * such rows do not appear.
	 */
	public final static List countBeforeDateByGroup(Calendar date) 
	{
		List list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
		
			query = session.createQuery(QueryCountBeforeDateByGroup);
			query.setParameter("RequestTime", date);
		
			list = query.list();
		
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return list;
	}
		
	
	/**
	 * Same as countBeforeDateByGroup, but for rows at or after date.
	 */
	public final static List countAfterDateByGroup(Calendar date) 
	{
		List list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
		
			query = session.createQuery(QueryCountAfterDateByGroup);
			query.setParameter("RequestTime", date);
		
			list = query.list();
		
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return list;
	}
	
	
	/**
	 * Per-group counts restricted to the processed flag and the closed range from start_date to
	 * end_date; each element is an Object[] of the group value and its Long count.
	 */
	public final static List countBetweenDatesByGroup(Calendar start_date, Calendar end_date, boolean is_processed) 
	{
		List list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
		
			query = session.createQuery(QueryCountBetweenDatesByGroup);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("StartTime", start_date);
			query.setParameter("EndTime", end_date);
		
			list = query.list();
		
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return list;
	}
}
