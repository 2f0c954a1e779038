/*
 * Static data-access helpers for the historical create-ticket request entity, which is mapped
 * under this class's own fully qualified name. The static initializer picks a logger and builds
 * the HQL strings once. Each public method then takes the current session from HibernateUtil, runs
 * one query or write in its own transaction and, on a RuntimeException, rolls back and rethrows.
 * insertOrUpdate matches records by their RequestID column through selectByRequestID rather than
 * by identifier. The date finders filter by processed flag and inclusive RequestTime bounds.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractCreateTicketRequestHistorical;
import com.telravel.gss.peregrine.persistence.ICreateTicketRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateCreateTicketRequestHistorical extends AbstractCreateTicketRequestHistorical 
{
	private static final long serialVersionUID = 1210003482115L;
	/**
	 * Assigned in the static initializer to the WebLogic server logger, or to a log4j logger for
	 * this class when that cannot be obtained.
	 */
	private static Logger _log = null;

    /** queries built once in the static initializer **/
	protected static String QuerySelectAll = null;    
	protected static String QuerySelectAllCount = null;    
	protected static String QuerySelectByRequestID= null;
	protected static String QueryFindAllBeforeDate = null;
	protected static String QueryFindAllAfterDate= null;
	protected static String QueryFindAllBetweenDates = null;

    /** entity name used in the HQL queries **/
    public final static String HibernateClassName;

    /** entity class used for lookups and instantiation **/
	public final static Class HibernateClass;
	 
	
    static {
    	 // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch for when
    	 // the WebLogic classes are absent; both branches fall back to log4j and warn with the
    	 // cause.
    	 try {
 			_log = Log4jLoggingHelper.getLog4jServerLogger();
 		} catch (NoClassDefFoundError e) {
 			_log = Logger.getLogger(HibernateCreateTicketRequestHistorical.class);
 			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",HibernateCreateTicketRequestHistorical.class, e.getMessage()));
 		} catch (Exception e) {
 			_log =  Logger.getLogger(HibernateCreateTicketRequestHistorical.class);
 			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",HibernateCreateTicketRequestHistorical.class, e.getMessage()));
 		}
    	 
         
        // Names the entity by this class's fully qualified name; session.get and createNewObject
        // use the same Class.
        HibernateClass = HibernateCreateTicketRequestHistorical.class;
        HibernateClassName = HibernateClass.getName();
        
		QuerySelectAll = String.format("FROM %s", HibernateClassName);
		
		StringBuilder query = null;
		
		query = new StringBuilder();
		query.append("SELECT count (*) FROM ");
		query.append(HibernateClassName);
	    QuerySelectAllCount = query.toString();
		
		// Matches on the RequestID column rather than the identifier, so several rows can share a
		// value; selectByRequestID handles that case.
		query = new StringBuilder();
	    query.append("FROM ");
	    query.append(HibernateClassName);
	    query.append(" c WHERE c.RequestID=:RequestID");
	    QuerySelectByRequestID = query.toString();
	    
	      // The date bounds are inclusive, so a row stamped exactly at the given time appears in
	      // both the before and the after results.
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
	    
	      query = new StringBuilder();
	      query.append("FROM ");
	      query.append(HibernateClassName);
	      query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
	      QueryFindAllBetweenDates = query.toString();
	      
	      _log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
    }
    

	public final static List<ICreateTicketRequest> selectAll() {
		List<ICreateTicketRequest> list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		
		try {
		// get list of objects
		query = session.createQuery(QuerySelectAll);
		// Returns every historical row; the list is read inside the transaction, before commit.
		list = query.list();

		tx.commit();
		} catch (RuntimeException e) {
			tx.rollback();
			throw e;
		}
		return list;				
	}
	
	/* counts all records in the table */
	public final static int selectCountAll() {
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		
		int num_records;
		try {
		// count(*) yields exactly one Long row; intValue keeps only its low 32 bits.
		num_records = ((Long)session.createQuery(QuerySelectAllCount).uniqueResult()).intValue();
		
		tx.commit();
		
		} catch (RuntimeException e) {
			tx.rollback();
			throw e;
		}
		return num_records;
	}
	
	
    /**
     * Selects the object with the given row id
     * @param row_id
     */
    public static final ICreateTicketRequest select(String row_id) {
        
    	if(_log.isInfoEnabled()){
    		_log.info(String.format("%s::select ( RowID=%s )",HibernateClassName, row_id));    		
    	}
    	
    	
    	ICreateTicketRequest object = null;
    	
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		
		try {
		// Looks the row up by identifier and returns null when no row has that id.
		object = (ICreateTicketRequest)session.get(HibernateClass, row_id);
		
		tx.commit();
		} catch (RuntimeException e) {
			tx.rollback();
			throw e;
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
        // Returns true when a row with the same RequestID was found and updated, and false when
        // the argument was saved as a new row. object must not be null. The lookup runs and
        // commits in its own transaction before the write transaction opens.
        boolean was_update = false;
        Session session = null;
        Transaction tx = null;
        
        // Check for existing object
        
        if (null != object.getRequestID()) 
        	data = selectByRequestID(object.getRequestID());
                
        // object exists - use an update instead
        if (null != data) {
            session = HibernateUtil.getCurrentSession();
            tx = session.beginTransaction();
    		
            try {
            // Values are copied onto the loaded row, which is the one updated; when several rows
            // share the RequestID, only the first one returned is changed.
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
            // No row had this RequestID, or the id was null, so the argument itself is saved.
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
     * Instantiates this class reflectively through its no-argument constructor; if that fails, it
     * logs the error and returns null.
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
 * Returns the row with the given RequestID, or null when none matches. For example, with three
 * matching rows it logs a warning and returns element 0. The query has no ORDER BY, so which row
 * that is depends on the database.
 */
public static final ICreateTicketRequest selectByRequestID(String request_id) 
{
	List list = null;
	Query query = null;
	
	Session session = HibernateUtil.getCurrentSession();
	Transaction tx = session.beginTransaction();
	
	// get list of objects
	try {
	query = session.createQuery(QuerySelectByRequestID);
	query.setParameter("RequestID", request_id);
	
	list = query.list();

	tx.commit();
	} catch (RuntimeException e) {
		tx.rollback();
		throw e;
	}
	if (1 == list.size())
		return (ICreateTicketRequest)list.get(0);
	else if (list.size() > 1) {
		_log.warn("HibernateCreateTicketRequestHistorical::selectByRequestID() - Multiple rows found for RequestID=" + request_id + ", returning first result");
		return (ICreateTicketRequest)list.get(0);
	}
	
	return null;		
}




/**
 * Historical rows with the given processed flag and a RequestTime at or before date.
 */
public static final List<ICreateTicketRequest> findAllHistoricalBeforeDate(Calendar date, boolean is_processed) 
{		
	List list = null;
	Query query = null;
	
	Session session = HibernateUtil.getCurrentSession();
	Transaction tx = session.beginTransaction();
	
	// get list of objects
	try {
	query = session.createQuery(QueryFindAllBeforeDate);
	query.setParameter("IsProcessed", is_processed);
	query.setParameter("RequestTime", date);
	
	list = query.list();

	tx.commit();
	} catch (RuntimeException e) {
		tx.rollback();
		throw e;
	}
	return list;		
}


/**
 * Same as findAllHistoricalBeforeDate, but for a RequestTime at or after date.
 */
public static final List<ICreateTicketRequest> findAllHistoricalAfterDate(Calendar date, boolean is_processed) 
{	
	
	List list = null;
	Query query = null;
	
	Session session = HibernateUtil.getCurrentSession();
	Transaction tx = session.beginTransaction();
	
	// get list of objects
	try {
	query = session.createQuery(QueryFindAllAfterDate);
	query.setParameter("IsProcessed", is_processed);
	query.setParameter("RequestTime", date);
	
	list = query.list();

	tx.commit();
	} catch (RuntimeException e) {
		tx.rollback();
		throw e;
	}
	return list;		
}


/**
 * Rows with the given flag in the closed range from start_date to end_date; if start_date is after
 * end_date, the result is empty.
 */
public static final List<ICreateTicketRequest> findAllHistoricalBetweenDates(Calendar start_date, Calendar end_date, boolean is_processed) 
{	
	
	List list = null;
	Query query = null;
	
	Session session = HibernateUtil.getCurrentSession();
	Transaction tx = session.beginTransaction();
	
	// get list of objects
	try {
	query = session.createQuery(QueryFindAllBetweenDates);
	query.setParameter("IsProcessed", is_processed);
	query.setParameter("StartTime", start_date);
	query.setParameter("EndTime", end_date);
	
	list = query.list();

	tx.commit();
	} catch (RuntimeException e) {
		tx.rollback();
		throw e;
	}
	return list;		
}
}
