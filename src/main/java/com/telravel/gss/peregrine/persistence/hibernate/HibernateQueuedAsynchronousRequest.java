package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractQueuedAsynchronousRequest;
import com.telravel.gss.peregrine.persistence.IQueuedAsynchronousRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * The HibernateQueuedAsynchronousRequest class is a POJO used for storing a 
 * Queued Asynchronous Request object persisted via Hibernate.
 * 
 */
public class HibernateQueuedAsynchronousRequest extends AbstractQueuedAsynchronousRequest {
    
    /**
     * Changing this value makes instances serialized under the old value unreadable by this class.
     */
    private static final long serialVersionUID = 1215423482005L;

	// A Logger
    private static Logger _log = null;
    
    static {
    	_log = null;
		
		// The WebLogic helper is tried first. Outside WebLogic its class is absent, which surfaces
		// as NoClassDefFoundError, an Error rather than an Exception, so it needs its own catch.
		try {
			// Weblogic logging (if on weblogic)
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (java.lang.NoClassDefFoundError e) {
	        _log = Logger.getLogger(HibernateQueuedAsynchronousRequest.class);
	        _log.warn(
	            String.format(
	                "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
	                HibernateQueuedAsynchronousRequest.class,
	                e.getMessage()));
	    } catch (Exception e) {
	        // Any other failure from the helper falls back to the same class-named Log4j logger,
	        // so _log is assigned on every path.
	        _log = Logger.getLogger(HibernateQueuedAsynchronousRequest.class);
	        _log.warn(
	            String.format(
	                "Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
	                HibernateQueuedAsynchronousRequest.class,
	                e.getMessage()));
	    }
    }
    
    /**
     * The Hibernate implementation class name
     */
    public final static String 	HibernateClassName = HibernateQueuedAsynchronousRequest.class.getName();
    
    /**
     * The Hibernate implementation Class object
     */
    public final static Class	HibernateClass = HibernateQueuedAsynchronousRequest.class;

	/**
	 * A Query for selecting all persisted objects
	 */
	protected static String QuerySelectAll = null;
    
	/**
	 * A Query for selecting the count of all persisted objects
	 */
    protected static String QuerySelectAllCount = null;
            
	/**
	 * A Query for selecting a Request by Request Type and Request ID
	 */
	protected static String QueryFindRequest = null;
    
	/**
	 * A Query for selecting all Requests before a specific date
	 */
    protected static String QueryFindAllBeforeDate = null;
    
	/**
	 * A Query for selecting all Requests after a specific date
	 */
    protected static String QueryFindAllAfterDate = null;
	
	/**
	 * A Query for selecting all Requests between two dates
	 */
    protected static String QueryFindAllBetweenDates = null;
    
	/**
	 * A Query for selecting the number of all Requests before a specific date
	 */
    protected static String QueryCountBeforeDate = null;
    
	/**
	 * A Query for selecting the number of all Requests after a specific date
	 */
    protected static String QueryCountAfterDate = null;
	
	/**
	 * A Query for selecting the number of all Requests between two dates
	 */
    protected static String QueryCountBetweenDates = null;
    
    
	/**
	 * Static initializer for configuring query strings
	 */
    static {
    	
        // Set the find all query
        QuerySelectAll = String.format("FROM %s", HibernateClassName);
        
        // Set the find all count query
        StringBuilder sb = new StringBuilder();
        // The fully qualified class name is used as the HQL entity name, so moving or renaming the
        // class changes every query built here.
        sb.append("SELECT count (*) FROM ");
        sb.append(HibernateClassName);
        QuerySelectAllCount = sb.toString();
        
        // Query to find a Request by type and Request ID
        sb = new StringBuilder();
        sb.append("FROM ");
        sb.append(HibernateClassName);
        // Both RequestType and RequestID must match. Nothing in this query limits the result to
        // one row, which is why findRequest handles several matches.
        sb.append(" c WHERE c.RequestType=:RequestType AND c.RequestID=:RequestID");
        QueryFindRequest = sb.toString();
        
        // Query to find requests before a specific date
        sb = new StringBuilder();
        sb.append("FROM ");
        sb.append(HibernateClassName);
        // "Before" includes the given instant, since the comparison is <=.
        sb.append(" c WHERE c.Timestamp <= :RequestTime");
        QueryFindAllBeforeDate = sb.toString();
        
        // Query to find requests after a specific date
        sb = new StringBuilder();
        sb.append("FROM ");
        sb.append(HibernateClassName);
        // "After" also includes the given instant. A request stamped exactly at the date is
        // returned by both the before and the after queries.
        sb.append(" c WHERE c.Timestamp >= :RequestTime");
        QueryFindAllAfterDate = sb.toString();
        
        // Query to find requests between two dates
        sb = new StringBuilder();
        sb.append("FROM ");
        sb.append(HibernateClassName);
        // Both ends are inclusive. A start after the end matches nothing.
        sb.append(" c WHERE c.Timestamp >= :StartTime AND c.Timestamp <= :EndTime");
        QueryFindAllBetweenDates = sb.toString();
        
        // Query to find the count of requests before a specific date
        sb = new StringBuilder();
        // The count queries repeat the WHERE clauses of the find queries above. For the same
        // arguments, each count equals the size of the matching list, so any change to a condition
        // must be made in both.
        sb.append("SELECT count (*) FROM ");
        sb.append(HibernateClassName);
        sb.append(" c WHERE c.Timestamp <= :RequestTime");
        QueryCountBeforeDate = sb.toString();
        
        // Query to find the count of requests after a specific date
        sb = new StringBuilder();
        sb.append("SELECT count (*) FROM ");
        sb.append(HibernateClassName);
        sb.append(" c WHERE c.Timestamp >= :RequestTime");
        QueryCountAfterDate = sb.toString();
        
        // Query to find the count of requests between two dates
        sb = new StringBuilder();
        sb.append("SELECT count (*) FROM ");
        sb.append(HibernateClassName);
        sb.append(" c WHERE c.Timestamp >= :StartTime AND c.Timestamp <= :EndTime");
        QueryCountBetweenDates = sb.toString();
        
        // Static initializers run in textual order, so _log and HibernateClassName are already set
        // here. Moving this block above them would fail class initialization on a null logger.
        _log.info("Initializing Finder queries for HibernateClass=" + 
            HibernateClassName);
    }
    

    /**
     * Finds and returns all persisted objects
     *
     * @return list of all HibernateQueuedAsynchronousRequest objects
     */
    public final static List<IQueuedAsynchronousRequest> selectAll () {

        List<IQueuedAsynchronousRequest> list = null;
        Query query = null;

        // Get the Hibernate Session
        Session session = HibernateUtil.getCurrentSession();

        // Get a Transaction and Query
        Transaction tx = session.beginTransaction();
        try {
            // Each finder begins and commits its own transaction on the session from HibernateUtil.
            // The results are read before the commit.
            query = session.createQuery(QuerySelectAll);

            // Get results and return list
            list = query.list();

            // Commit the transaction
            tx.commit();
        } catch (RuntimeException re) {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }

        return list;
    }

    /**
     * Finds and returns the count of all persisted objects
     *
     * @return the number of persisted objects
     */
    public final static int selectCountAll () {

        // Get the Hibernate Session
        Session session = HibernateUtil.getCurrentSession();

        // Get a Transaction and Query
        Transaction tx = session.beginTransaction();
        int num_records = 0;
        try {
            // Hibernate returns count(*) as a Long. The int cast keeps only the low 32 bits, so a
            // count above 2,147,483,647 would not come back intact.
            num_records = 
            	(int) (((Long)session.createQuery(QuerySelectAllCount)
                    .uniqueResult()).longValue());

            // Commit the transaction
            tx.commit();
        } catch (RuntimeException re) {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }

        return num_records;
    }

    //==========================================================================
    
    /**
     * Selects and returns the persisted object with the provided row_id
     *
     * @param row_id a valid Row ID
     * @return a Persisted object (of the Hibernate class type)
     */
    public final static IQueuedAsynchronousRequest select (String row_id) {

        // The guard skips building the message when INFO is off. select also runs inside every
        // insertOrUpdate and delete call.
        if (_log.isInfoEnabled()) 
        	_log.info(
        	    String.format(
        	        "%s::select ( RowID=%s )",
        	        HibernateClassName,
        	        row_id));
        
        // Variables
        IQueuedAsynchronousRequest object = null;

        // Get the Hibernate Session
        Session session = HibernateUtil.getCurrentSession();

        // Get a Transaction and Query
        Transaction tx = session.beginTransaction();
        // session.get returns null when no row has this id. insertOrUpdate and delete both rely on
        // that null.
        try {
            object = (IQueuedAsynchronousRequest) session.get(HibernateClass, row_id);

            // Commit the transaction
            tx.commit();
        }
        catch (RuntimeException e) {
            tx.rollback();
            throw e;
        }

        return object;
    }
    
    /**
     * Inserts or updates an instance of this class into the DataStore; upon
     * insert, sets RowID for the passed object.
     *
     * @param object An object of the Hibernate interface type
     * @return true if an existing object was updated, false if it was inserted
     */
    public final static boolean insertOrUpdate (IQueuedAsynchronousRequest object) {

        // Variables
        IQueuedAsynchronousRequest data = null;
        // A null RowID, or a RowID with no matching row, leads to an insert. A null object throws
        // NullPointerException on getRowID. The lookup commits its own transaction before the
        // write transaction begins.
        boolean was_update = false;
        Session session = null;
        Transaction tx = null;
        String row_id = null;
        
        // If the object exists, we will do an update
        row_id = object.getRowID();
        if (null != row_id) data = select(row_id);

        // Object is from DataStore, so update
        if (null != data) {

            // Get the Hibernate Session
            session = HibernateUtil.getCurrentSession();

            // Get a Transaction and Update
            tx = session.beginTransaction();
            try {
                // Hibernate rejects a second instance with the same id in one session, so the instance
                // loaded by select is the one updated.
                data.setValue(object);  // copy values from the passed object to the DataStore object
                session.update(data);

                // Commit the transaction
                tx.commit();
            } catch (RuntimeException re) {
                if (tx.isActive())
                    tx.rollback();
                throw re;
            }

            was_update = true;
        } // Non-existent object, so add to DataStore
        else {

            // Get the Hibernate Session
            session = HibernateUtil.getCurrentSession();

            // Get a Transaction and Save
            tx = session.beginTransaction();
            try {
                // save assigns the generated RowID to the passed object, which is how the caller
                // learns the new id.
                session.save(object);

                // Commit the transaction
                tx.commit();
            } catch (RuntimeException re) {
                if (tx.isActive())
                    tx.rollback();
                throw re;
            }

            was_update = false;
        }

        return was_update;
    }
    
    /**
	 * Deletes existing Queued Asynchronous Request object
	 *
	 * @param object The object that should be deleted
	 * @return true if the object is deleted, false if the object cannot be found
	 */
    public static boolean delete(IQueuedAsynchronousRequest object) {
        
        // Variables
        IQueuedAsynchronousRequest data = null;
        // Only the RowID of the argument is used. The instance loaded by select is the one
        // deleted, so the argument need not be attached to the session.
        Session session = null;
        Transaction tx = null;

        // If the object exists, delete it
        if (null != object && null != object.getRowID()) data = select(object.getRowID());

        // Object is from DataStore, so delete
        if (null != data) {

            // Get the Hibernate Session
            session = HibernateUtil.getCurrentSession();

            // Get a Transaction and delete
            tx = session.beginTransaction();
            try {
                // The lookup and the delete run in two separate transactions.
                session.delete(data);

                // Commit the transaction
                tx.commit();
            } catch (RuntimeException re) {
                if (tx.isActive())
                    tx.rollback();
                throw re;
            }
        }
        else {
        
        	// This branch covers a null argument, a null RowID and a RowID with no persisted row. The
        	// same message is logged and false is returned in all cases.
        	StringBuilder sb = new StringBuilder();
        	sb.append(HibernateQueuedAsynchronousRequest.class.getName());
        	sb.append("::delete() - attempted to delete null object");
            _log.error(sb.toString());
            return false;
        }
        
        return true;
    }

	/**
	 * Creates a new object of the Hibernate class type
	 * 
	 * @return an object of the Hibernate class type
	 */
	public final static Object createNewObject() {
		
		// Variable
		Object object = null;
		
		// Create the new instance
		try {
			// This needs an accessible no-argument constructor. On failure the error is logged and
			// null is returned, so callers must check for null.
			object = (Object) HibernateClass.newInstance();
			
			return object;
		}
		catch (InstantiationException e) {
			_log.error(
				"Could not instantiate class: " + HibernateClassName, 
				e);
		} 
		catch (IllegalAccessException e) {
			_log.error(
				"Illegal Access Exception encountered when trying to instantiate: " +
					HibernateClassName, 
				e);
		}
		
		return null;
	}

    /**
     * Finds and returns the Request with the given Request Type and Request ID
     *
     * @param request_type The type of request
     *
     * @param request_id The Request ID of the request
     *
     * @return The single object matching the criteria (the first one if several
     * match), or null if none match
     */
    public static final IQueuedAsynchronousRequest findRequest 
    	(String request_type, 
    	String request_id) {

        // The raw List comes from query.list(). Elements are cast to IQueuedAsynchronousRequest
        // only when one is returned.
        List list = null;
        Query query = null;

        // Get the Hibernate Session
        Session session = HibernateUtil.getCurrentSession();

        // Get a Transaction and Query
        Transaction tx = session.beginTransaction();
        try {
            query = session.createQuery(QueryFindRequest);
            query.setParameter("RequestType", request_type);
            query.setParameter("RequestID", request_id);

            // Get results and return list
            list = query.list();

            // Commit the transaction
            tx.commit();
        } catch (RuntimeException re) {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }
        
        // The outcome depends on the match count: one match is returned as is, several log a
        // warning and return the first, and none returns null.
        if (list.size() == 1) {
        	
        return (IQueuedAsynchronousRequest)list.get(0);
    	}
    	else if (list.size() > 1) {
        	
        	// The query has no ORDER BY, so which of several matches comes first is left to the
        	// database.
        	StringBuilder sb = new StringBuilder();
        	sb.append(HibernateQueuedAsynchronousRequest.class.getName());
        	sb.append("::findRequest ( RequestType=");
        	sb.append(request_type);
        	sb.append(", RequestID=");
        	sb.append(request_id);
        	sb.append(" ) - returned multiple results: ");
        	sb.append(list.size());
        	sb.append(".  Returning first result");
        	_log.warn(sb.toString());
        	
        	return (IQueuedAsynchronousRequest)list.get(0);
    	}
    	else {
    	
    		return null;
    	}
    }
    
    /**
     * Finds all Requests with a Timestamp on or before the given date
     *
     * @param date The latest Timestamp to include
     * @return list of matching Requests
     */
    @SuppressWarnings("unchecked")
	public final static List<IQueuedAsynchronousRequest> findAllBeforeDate (Calendar date) {
	
	    List list = null;
        Query query = null;

        // Get the Hibernate Session
        Session session = HibernateUtil.getCurrentSession();

        // Get a Transaction and Query
        Transaction tx = session.beginTransaction();
        try {
            // The date is bound to :RequestTime, which must match the name in the query text.
            query = session.createQuery(QueryFindAllBeforeDate);

            // Set the parameters
            query.setParameter("RequestTime", date);

            // Get results and return list
            list = query.list();

            // Commit the transaction
            tx.commit();
        } catch (RuntimeException re) {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }

        // The unchecked cast holds only because the query selects whole entities of this class.
        return (List<IQueuedAsynchronousRequest>)list;
    }
    
    /**
     * Finds all Requests with a Timestamp on or after the given date
     *
     * @param date The earliest Timestamp to include
     * @return list of matching Requests
     */
    @SuppressWarnings("unchecked")
	public final static List<IQueuedAsynchronousRequest> findAllAfterDate (Calendar date) {
	
	    List list = null;
        Query query = null;

        // Get the Hibernate Session
        Session session = HibernateUtil.getCurrentSession();

        // Get a Transaction and Query
        Transaction tx = session.beginTransaction();
        try {
            query = session.createQuery(QueryFindAllAfterDate);

            // Set the parameters
            query.setParameter("RequestTime", date);

            // Get results and return list
            list = query.list();

            // Commit the transaction
            tx.commit();
        } catch (RuntimeException re) {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }

        return (List<IQueuedAsynchronousRequest>)list;
    }
    
    /**
     * Finds all Requests with a Timestamp between the two dates, inclusive
     *
     * @param start_date The earliest Timestamp to include
     * @param end_date The latest Timestamp to include
     * @return list of matching Requests
     */
    @SuppressWarnings("unchecked")
	public final static List<IQueuedAsynchronousRequest> findAllBetweenDates 
    	(
    	Calendar start_date, 
    	Calendar end_date) 
    {
	
	    List list = null;
        Query query = null;

        // Get the Hibernate Session
        Session session = HibernateUtil.getCurrentSession();

        // Get a Transaction and Query
        Transaction tx = session.beginTransaction();
        try {
            query = session.createQuery(QueryFindAllBetweenDates);

            // Set the parameters
            query.setParameter("StartTime", start_date);
            // Both dates are inclusive bounds. Passing the same Calendar for both returns only
            // requests stamped at exactly that instant.
            query.setParameter("EndTime", end_date);

            // Get results and return list
            list = query.list();

            // Commit the transaction
            tx.commit();
        } catch (RuntimeException re) {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }

        return (List<IQueuedAsynchronousRequest>)list;
    }

    /**
     * Counts the Requests with a Timestamp on or before the given date
     *
     * @param date The latest Timestamp to include
     * @return the number of matching Requests
     */
    public final static int countBeforeDate (Calendar date) {

        // Object declarations
        Query query = null;

        // Get the Hibernate Session
        Session session = HibernateUtil.getCurrentSession();

        // Get a Transaction and Query
        Transaction tx = session.beginTransaction();
        int num_records = 0;
        try {
            // This binds the same parameter name as findAllBeforeDate, so both methods count and list
            // the same rows for one date.
            query = session.createQuery(QueryCountBeforeDate);
            query.setParameter("RequestTime", date);
            // The int cast keeps only the low 32 bits of the Long count. A count above 2,147,483,647
            // would not come back intact.
            num_records = 
            	(int) (((Long)query.uniqueResult()).longValue());

            // Commit the transaction
            tx.commit();
        } catch (RuntimeException re) {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }

        return num_records;
    }
    
    /**
     * Counts the Requests with a Timestamp on or after the given date
     *
     * @param date The earliest Timestamp to include
     * @return the number of matching Requests
     */
    public final static int countAfterDate (Calendar date) {

        // Object declarations
        Query query = null;

        // Get the Hibernate Session
        Session session = HibernateUtil.getCurrentSession();

        // Get a Transaction and Query
        Transaction tx = session.beginTransaction();
        int num_records = 0;
        try {
            query = session.createQuery(QueryCountAfterDate);
            query.setParameter("RequestTime", date);
            num_records = 
            	(int) (((Long)query.uniqueResult()).longValue());

            // Commit the transaction
            tx.commit();
        } catch (RuntimeException re) {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }

        return num_records;
    }
    
    /**
     * Counts the Requests with a Timestamp between the two dates, inclusive
     *
     * @param start_date The earliest Timestamp to include
     * @param end_date The latest Timestamp to include
     * @return the number of matching Requests
     */
    public final static int countBetweenDates (Calendar start_date, Calendar end_date) {

        // Object declarations
        Query query = null;

        // Get the Hibernate Session
        Session session = HibernateUtil.getCurrentSession();

        // Get a Transaction and Query
        Transaction tx = session.beginTransaction();
        int num_records = 0;
        try {
            // The bounds are the same as in findAllBetweenDates, so for the same arguments this count
            // equals that list's size.
            query = session.createQuery(QueryCountBetweenDates);
            query.setParameter("StartTime", start_date);
            query.setParameter("EndTime", end_date);
            num_records = 
            	(int) (((Long)query.uniqueResult()).longValue());

            // Commit the transaction
            tx.commit();
        } catch (RuntimeException re) {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }

        return num_records;
    }
}
