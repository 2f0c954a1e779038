package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractCloseIncidentRequestHistorical;
import com.telravel.gss.peregrine.persistence.ICloseIncidentRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Historical counterpart of HibernateCloseIncidentRequest. It uses the same per-method transaction
 * pattern, adds a lookup by RequestID, and has no delete or date counts.
 */
public class HibernateCloseIncidentRequestHistorical extends
		AbstractCloseIncidentRequestHistorical {

	private static final long serialVersionUID = 1000050009L;

	private static Logger _log = null;
	/**
	 * Must precede the query block below, which logs through _log. NoClassDefFoundError is caught
	 * apart from Exception because it is an Error.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();	
		}
		catch (java.lang.NoClassDefFoundError ncdfe)
		{
			_log = org.apache.log4j.Logger.getLogger(HibernateCloseIncidentRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateCloseIncidentRequestHistorical.class, ncdfe.getMessage()));
		}
		catch (Exception e )
		{
			_log = org.apache.log4j.Logger.getLogger(HibernateCloseIncidentRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateCloseIncidentRequestHistorical.class, e.getMessage()));			
		}
	}
	
	/** Caches the hibernate name */
	public final static String HibernateClassName = HibernateCloseIncidentRequestHistorical.class.getName();

	/** Caches the hibernate class */
	public final static Class HibernateClass = HibernateCloseIncidentRequestHistorical.class;

	/*
	 * >>local finder strings
	 */
	/**
	 * queries the table for everything
	 */
	protected static String QuerySelectAll = null;

	/**
	 * counts all rows in the table
	 */
	protected static String QuerySelectAllCount = null;	
	
	/**
	 * queries the table for rows with the given request id
	 */
	protected static String QuerySelectByRequestID = null;	
	
	/**
	 * queries the database for all rows before date where processed matches
	 * that given
	 */
	protected static String QueryFindAllBeforeDate = null;

	/**
	 * queries the database for all rows after date where processed matches that
	 * given
	 */
	protected static String QueryFindAllAfterDate = null;

	/**
	 * queries the database for all rows between date where processed matches
	 * that given
	 */
	protected static String QueryFindAllBetweenDates = null;

	
	
	// initialise query strings
	static {
		// The entity is named by the fully qualified class name, so moving the class changes these
		// queries.
		QuerySelectAll = "FROM "+ HibernateClassName;
		
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT count (*)");
		builder.append(" FROM "); builder.append(HibernateClassName);
		QuerySelectAllCount = builder.toString();		
		
		builder = new StringBuilder();
		builder.append("FROM ");
		builder.append(HibernateClassName);
		// Filters on the RequestID property rather than the mapped key, so more than one row can
		// match.
		builder.append(" c WHERE c.RequestID=:RequestID");
		QuerySelectByRequestID = builder.toString();		
		
		builder = new StringBuilder();
		builder.append("FROM ");
		builder.append(HibernateClassName);
		// Both date bounds in these finders are inclusive.
		builder.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime");
		QueryFindAllBeforeDate = builder.toString();

		builder = new StringBuilder();
		builder.append("FROM ");
		builder.append(HibernateClassName);
		builder.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime");
		QueryFindAllAfterDate = builder.toString();

		builder = new StringBuilder();
		builder.append("FROM ");
		builder.append(HibernateClassName);
		builder
				.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
		QueryFindAllBetweenDates = builder.toString();
		
		
		_log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
	    
	}

	/*
	 * >>local finder functions
	 */

	/**
	 * finds the complete data set managed by this persistence layer
	 * implementation
	 */
	public static final List<ICloseIncidentRequest> selectAll() {

		List<ICloseIncidentRequest> list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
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
	
	/**
	 * counts all stored rows
	 */
	public static final int selectCountAll()
	{
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try {
			// The count arrives as a Long. The int cast keeps only the low 32 bits.
			num_records = (int) ((Long) session.createQuery(QuerySelectAllCount).uniqueResult()).longValue();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return num_records;		
	}

	/**
	 * finds/loads the objects with the given row_id, returning the object
	 */
	public static final ICloseIncidentRequest select(String row_id) {
		if (_log.isInfoEnabled())
			_log.info(String.format("%s::select ( RowID=%s )", HibernateClassName,
					row_id));

		ICloseIncidentRequest object = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			// Returns null when no row has this key.
			object = (HibernateCloseIncidentRequestHistorical) session.get(HibernateClass, row_id);
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		return object;
	}

	/**
	 * creates or updates the stored object depending upon the settings stored
	 * against the objects ID
	 */
	public static final boolean insertOrUpdate(ICloseIncidentRequest object) {
		ICloseIncidentRequest data = null;
		boolean was_update = false;
		Session session = null;
		Transaction tx = null;

		// The request ID is looked up through selectByRequestID. A null ID skips the lookup and always
		// saves a new row.
		if (null != object.getRequestID())
			data = HibernateCloseIncidentRequestHistorical
					.selectByRequestID(object.getRequestID());

		// The lookup has committed before this transaction starts. Fields are copied onto the
		// loaded instance, which is what gets updated.
		if (null != data) {
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try {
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
	 * creates a new instance of this implementation class
	 * 
	 * @return an instance of this class that implements
	 *         ICloseIncidentRequest
	 */
	public static final Object createNewObject() {
		Object object = null;

		try {
			// Needs an accessible no-argument constructor. On failure the error is logged and null
			// is returned.
			object = HibernateClass.newInstance();
			return object;

		} catch (InstantiationException ie) {
			_log.error("Could not instantiate class: " + HibernateClassName, ie);
		} catch (IllegalAccessException iae) {
			_log
					.error("Illegal Access Exception encountered when trying to instantiate: "
							+ HibernateClassName, iae);
		}

		return null;
	}
	
	/**
	 * finds the object with the given request id, returning the first match
	 * if several exist
	 */
	public static final ICloseIncidentRequest selectByRequestID(String request_id)
	{
	    List list = null;
	    Query query = null;
	    Session session = HibernateUtil.getCurrentSession();
	    Transaction tx = session.beginTransaction();
	    try {
		    query = session.createQuery(QuerySelectByRequestID);
		    query.setParameter("RequestID",request_id);
		    list = query.list();
		    tx.commit();
	    } catch (RuntimeException re) {
	    	if (tx.isActive())
	    		tx.rollback();
	    	throw re;
	    }
	    
        // No match returns null. With several matches the first is returned, and since the query
        // has no ORDER BY, which row comes first is not fixed.
        if (list.size() == 1)
        {
            return (ICloseIncidentRequest) list.get(0);
        }
        else if (list.size() > 1)
        {
            _log.warn("HibernateCloseIncidentRequestHistorical::selectByRequestID() - Multiple rows found for RequestID="+request_id+", returning first result");
            return (ICloseIncidentRequest) list.get(0);
        }
        else return null;
	}

	/*
	 * >> finder functions
	 */
	/**
	 * finds all objects before a certain date with a given processed value
	 */
	public static final List<ICloseIncidentRequest> findAllHistoricalBeforeDate(
			Calendar date, boolean is_processed) {
		// Same query as findAllBeforeDate in the non-historical class, run against this entity.
		List list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			query = session.createQuery(QueryFindAllBeforeDate);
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
	 * finds all objects on/after a certain date with a given processed value
	 */
	public static final List<ICloseIncidentRequest> findAllHistoricalAfterDate(
			Calendar date, boolean is_processed) {
		List list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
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
	 * finds all objects between dates with a given processed value
	 */
	public static final List<ICloseIncidentRequest> findAllHistoricalBetweenDates(
			Calendar start_date, Calendar end_date, boolean is_processed) {
		List list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			query = session.createQuery(QueryFindAllBetweenDates);
			query.setParameter("IsProcessed", is_processed);
			// A start later than the end matches nothing.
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
