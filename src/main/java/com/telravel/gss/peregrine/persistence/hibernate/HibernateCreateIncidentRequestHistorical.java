/*
 * Static data-access helpers for records of the historical incident-request entity, which
 * Hibernate maps as this class. As in the non-historical helper, one static block picks a WebLogic
 * or plain Log4j logger, and a second builds the HQL strings. Every method runs in its own
 * transaction on the current session, rolling back on RuntimeException and rethrowing. Rows are
 * found either by primary key (select) or by a RequestID query (selectByRequestID) that tolerates
 * duplicates. insertOrUpdate relies on the RequestID query, then updates or saves in a second
 * transaction without any row lock.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractCreateIncidentRequestHistorical;
import com.telravel.gss.peregrine.persistence.ICreateIncidentRequest;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateCreateIncidentRequestHistorical extends AbstractCreateIncidentRequestHistorical {

	/** Serial version UID */
	private static final long	serialVersionUID	= 1210003482005L;

	/** Apache logging interface */
	private static Logger		_log				= null;

	static {
    	try {
        	_log = Log4jLoggingHelper.getLog4jServerLogger();
    	}
    	catch ( java.lang.NoClassDefFoundError e ) {
        	_log = Logger.getLogger(HibernateCreateIncidentRequestHistorical.class);
	      	_log.warn( String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
		             	HibernateCreateIncidentRequestHistorical.class,
	    	         	e.getMessage()) );
    	}
    	catch(Exception e) {
        	_log = Logger.getLogger(HibernateCreateIncidentRequestHistorical.class);
	      	_log.warn( String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
		             	HibernateCreateIncidentRequestHistorical.class,
	    	         	e.getMessage()) );
    	}
	}

	/** Hibernate class mapping */
	public static final String	HibernateClassName			= HibernateCreateIncidentRequestHistorical.class.getName();

	/** Hibernate class mapping */
	public static final Class	HibernateClass				= HibernateCreateIncidentRequestHistorical.class;

	/**
	 * Built once by the static block below from HibernateClassName, which must therefore be
	 * declared above that block, because static initializers run in textual order.
	 */
	protected static String		QuerySelectAll				= null;
	protected static String		QuerySelectAllCount			= null;

	/**
	 * Matches on the RequestID property rather than the primary key, so it can return more than
	 * one row.
	 */
	protected static String		QuerySelectByRequestID		= null;

	protected static String		QueryFindAllBeforeDate	= null;
	protected static String		QueryFindAllAfterDate	= null;
	protected static String		QueryFindAllBetweenDates	= null;

	static {

		QuerySelectAll    		= String.format("FROM %s", HibernateClassName);
		QuerySelectAllCount = "SELECT count (*) FROM " + HibernateClassName;

		StringBuilder query = new StringBuilder();
		query.append("FROM ");
		query.append(HibernateClassName);
		query.append(" c WHERE c.RequestID=:RequestID");
		QuerySelectByRequestID = query.toString();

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
		// Inclusive at both ends, like the before and after queries. A row at exactly the given
		// time therefore matches both of those.
		query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
		QueryFindAllBetweenDates = query.toString();

		_log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
	}

	/**
	 * Returns all records
	 */
	public static final java.util.List<ICreateIncidentRequest> selectAll() {

		java.util.List<ICreateIncidentRequest> list = null;
		Query query = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx 	= session.beginTransaction();
		try {
	    	query					= session.createQuery(QuerySelectAll);
			list					= query.list();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;
	}

	/**
	 * Returns all records Count
	 */
	public static final int selectCountAll() {

		Session session	= HibernateUtil.getCurrentSession();
		Transaction tx 	= session.beginTransaction();
		int num_records = 0;
		try {
			// The Long count is narrowed to int, so a count above Integer.MAX_VALUE would wrap to
			// a negative number.
			num_records = (int)((Long) session.createQuery(QuerySelectAllCount).uniqueResult()).longValue();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return num_records;
	}

	/**
	 * Requests a row with the specific value for the primary key from the database.
	 * 
	 * @param	String	RowID
	 */
	public static final ICreateIncidentRequest select(String row_id) {

		if ( _log.isInfoEnabled() ) {
			_log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, row_id));
		}

		ICreateIncidentRequest object = null;
		Session session							= HibernateUtil.getCurrentSession();
    	Transaction tx							= session.beginTransaction();
    	try {
	    	// A primary-key lookup. insertOrUpdate does not use it; it uses selectByRequestID,
	    	// whose query copes with several rows sharing one RequestID.
	    	object									= (ICreateIncidentRequest)session.get(HibernateClass, row_id );
	    	tx.commit();
    	} catch (RuntimeException re) {
    		if (tx.isActive())
    			tx.rollback();
    		throw re;
    	}
    	return object;
	}

	/**
	 * Updates an existing record in the database, or inserts a new one.
	 * 
	 * @param	ICreateIncidentRequest	object
	 * @return	boolean
	 */
	public static final boolean insertOrUpdate(ICreateIncidentRequest object) {

		ICreateIncidentRequest data = null;
		boolean was_update					= false;
		Session session							= null;
		Transaction tx							= null;

    	// A null RequestID skips the lookup and goes straight to save.
    	if ( null != object.getRequestID() ) {
    		data = selectByRequestID(object.getRequestID());
    	}

    	if ( null != data ) {
			session = HibernateUtil.getCurrentSession();
	    	tx = session.beginTransaction();
	    	try {
				// The instance came from selectByRequestID's already-committed transaction. The
				// caller's values are applied to it through setValue, and it is passed to
				// session.update. Unlike the non-historical update, no lock or staleness check is
				// involved.
				data.setValue(object);
		    	session.update(data);
				tx.commit();
	    	} catch (RuntimeException re) {
	    		if (tx.isActive())
	    			tx.rollback();
	    		throw re;
	    	}
			was_update = true;
		} else {
			session = HibernateUtil.getCurrentSession();
	    	tx = session.beginTransaction();
	    	try {
		    	// The insert path, which returns false. It is also taken when selectByRequestID
		    	// found no row.
		    	session.save(object);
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
	 * Creates a new instance of the Hibernate class, or returns null if that fails.
	 */
	public static final Object createNewObject() {
		Object object = null;
		try {
			object = HibernateCreateIncidentRequestHistorical.HibernateClass.newInstance();
		} catch (InstantiationException e) {
			_log.error("Could not instantiate class: "+HibernateCreateIncidentRequestHistorical.HibernateClassName, e);
		} catch (IllegalAccessException e) {
			_log.error("Illegal Access Exception encountered when trying to instantiate: "+HibernateCreateIncidentRequestHistorical.HibernateClassName, e);
		}
		return object;
	}

    /**
     * Returns the record with the given RequestID; if several match, the first one.
     *
     * @param	String	RequestID
     */
    public static final ICreateIncidentRequest selectByRequestID(String request_id) {

		java.util.List list = null;
		Query query = null;

    	// execute query

		Session session = HibernateUtil.getCurrentSession();
    	Transaction tx 	= session.beginTransaction();
    	try {
	    	query						= session.createQuery(QuerySelectByRequestID);
			query.setParameter("RequestID", request_id);
			// list() loads every matching row before the commit, so the size checks below work
			// after the transaction has ended.
			list						= query.list();

			tx.commit();
    	} catch (RuntimeException re) {
    		if (tx.isActive())
    			tx.rollback();
    		throw re;
    	}

		// 0 rows returns null and 1 row returns that row. For example, 3 rows log a warning and
		// return the first in whatever order the query produced, since the query has no ORDER BY.
		if ( 1 == list.size() ) {

			ICreateIncidentRequest results = (ICreateIncidentRequest)list.get(0);
			return results;

		} else if ( 1 < list.size() ) {

			_log.warn("HibernateCreateIncidentRequestHistorical::selectByRequestID() - Multiple rows found for RequestID="+request_id+", returning first result");

			ICreateIncidentRequest results = (ICreateIncidentRequest)list.get(0);
			return results;
		}

        return null;
    }

	/**
	 * @return List<ICreateIncidentRequest>
	 */
	public static final java.util.List<ICreateIncidentRequest> findAllHistoricalBeforeDate(java.util.Calendar date, boolean is_processed) {

		java.util.List list = null;
		Query query = null;

		Session session	= HibernateUtil.getCurrentSession();
		Transaction tx 	= session.beginTransaction();
		try {
			query						= session.createQuery(QueryFindAllBeforeDate);
			// Binds the same parameter names as the non-historical finders. The raw list is
			// returned as List<ICreateIncidentRequest> through an unchecked conversion.
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);
			list						= query.list();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;
	}

	/**
	 * @return List<ICreateIncidentRequest>
	 */
	public static final java.util.List<ICreateIncidentRequest> findAllHistoricalAfterDate(java.util.Calendar date, boolean is_processed) {

		java.util.List list = null;
		Query query = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx 	= session.beginTransaction();
		try {
			query						= session.createQuery(QueryFindAllAfterDate);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);
			list						= query.list();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;
	}

	/**
	 * @return List<ICreateIncidentRequest>
	 */
	public static final java.util.List<ICreateIncidentRequest> findAllHistoricalBetweenDates(java.util.Calendar start_date, java.util.Calendar end_date, boolean is_processed) {

		java.util.List list = null;
		Query query = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx 	= session.beginTransaction();
		try {
			query						= session.createQuery(QueryFindAllBetweenDates);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("StartTime", start_date);
			query.setParameter("EndTime", end_date);
			list						= query.list();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return list;
	}

}
