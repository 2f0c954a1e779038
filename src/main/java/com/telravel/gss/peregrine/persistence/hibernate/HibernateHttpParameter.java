package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractHttpParameter;
import com.telravel.gss.peregrine.persistence.IHttpParameter;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * The HibernateHttpParameter class is a POJO used for storing a HTTP parameter object 
 * persisted via Hibernate.
 * 
 */
public class HibernateHttpParameter extends AbstractHttpParameter {
    
	/**
	 * Changing this value makes instances serialized under the old value unreadable by this class.
	 */
	private static final long serialVersionUID = 1210003482003L;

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
			_log = Logger.getLogger(HibernateHttpParameter.class);
			_log.warn(
				String.format(
					"Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					HibernateHttpParameter.class,
					e.getMessage()));
		} catch (Exception e) {
			// Any other failure from the helper falls back to the same class-named Log4j logger,
			// so _log is assigned on every path.
			_log = Logger.getLogger(HibernateHttpParameter.class);
			_log.warn(
				String.format(
					"Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					HibernateHttpParameter.class,
					e.getMessage()));
		}
    }
    
    /**
     * The Hibernate implementation class name
     */
    public final static String 	HibernateClassName = HibernateHttpParameter.class.getName();
    
    /**
     * The Hibernate implementation Class object
     */
    public final static Class	HibernateClass = HibernateHttpParameter.class;

    /**
	 * A Query for selecting all persisted objects
	 */
	protected static String QuerySelectAll = null;
    
	/**
	 * A Query for selecting the count of all persisted objects
	 */
    protected static String QuerySelectAllCount = null;
    
    /**
     * A Query for selecting all related Http Parameters for a Request
     */
    protected static  String QuerySelectAllForRequest = null;
    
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
        
        // Query to find all http parameters for a Request
        QuerySelectAllForRequest = 
        	String.format("FROM %s c WHERE c.RequestID=:RequestID", 
        		HibernateClassName);
        		
        // Static initializers run in textual order, so _log and HibernateClassName are already set
        // here. Moving this block above them would fail class initialization on a null logger.
        _log.info("Initializing Finder queries for HibernateClass=" + 
            HibernateClassName);
    }
        

    /**
     * Finds and returns all persisted objects
     *
     * @return list of all HibernateHttpParameter objects
     */
    public final static List<IHttpParameter> selectAll () {

        List<IHttpParameter> list = null;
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
     * Selects and returns persisted http parameter objects for a Request
     *
     * @param request_id A valid Request ID
     * @return list of all HibernateHttpParameter objects which match the supplied 
     * Request ID
     */
    public final static List<IHttpParameter> selectHttpParametersForRequest (String request_id) {

        List<IHttpParameter> list = null;
        Query query = null;

        // Get the Hibernate Session
        Session session = HibernateUtil.getCurrentSession();

        // Get a Transaction and Query
        Transaction tx = session.beginTransaction();
        try {
            // The name given to setParameter must match :RequestID in the query text. No matches gives
            // an empty list, not null.
            query = session.createQuery(QuerySelectAllForRequest);

            // Set the parameters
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
    public final static IHttpParameter select (String row_id) {

        // The guard skips building the message when INFO is off. select also runs inside every
        // insertOrUpdate call that has a RowID.
        if (_log.isInfoEnabled()) 
        	_log.info(
        	    String.format(
        	        "%s::select ( RowID=%s )",
        	        HibernateClassName,
        	        row_id));
        
        // Variables
        IHttpParameter object = null;

        // Get the Hibernate Session
        Session session = HibernateUtil.getCurrentSession();

        // Get a Transaction and Query
        Transaction tx = session.beginTransaction();
        try {
            // session.get returns null when no row has this id. insertOrUpdate relies on that null to
            // choose an insert.
            object = (IHttpParameter) session.get(HibernateClass, row_id);

            // Commit the transaction
            tx.commit();
        } catch (RuntimeException re) {
            if (tx.isActive())
                tx.rollback();
            throw re;
        }

        return object;
    }

    /**
     * Inserts or updates an instance of this class into the DataStore; upon
     * insert, sets RowID for the passed object.
     *
     * @param object An object of the Hibernate class type
     * @return true if an existing object was updated, false if it was inserted
     */
    public final static boolean insertOrUpdate (IHttpParameter object) {

        // Variables
        IHttpParameter data = null;
        // A null RowID, or a RowID with no matching row, leads to an insert. A null object throws
        // NullPointerException on getRowID. The lookup commits its own transaction before the
        // write transaction begins.
        boolean was_update = false;
        Session session = null;
        Transaction tx = null;

        // If the object exists, we will do an update
        if (null != object.getRowID()) data = select(object.getRowID());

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
}
