package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractCloseIncidentRequest;
import com.telravel.gss.peregrine.persistence.ICloseIncidentRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

/**
 * Hibernate-mapped close incident request, with static finders around it. Each finder begins and
 * commits its own transaction on HibernateUtil's current session. The finders roll back their
 * transaction if a query throws.
 */
public class HibernateCloseIncidentRequest extends
		AbstractCloseIncidentRequest {

	private static final long serialVersionUID = 1210003482003L;

	private static Logger _log = null;
	/**
	 * Static initializers run in textual order, so this block must stay above the query block,
	 * which logs through _log. NoClassDefFoundError is an Error, not an Exception, so it needs its
	 * own catch when the WebLogic classes are absent.
	 */
	static
	{
		try
		{
			_log = Log4jLoggingHelper.getLog4jServerLogger();	
		}
		catch (java.lang.NoClassDefFoundError ncdfe)
		{
			_log = org.apache.log4j.Logger.getLogger(HibernateCloseIncidentRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateCloseIncidentRequest.class, ncdfe.getMessage()));
		}
		catch (Exception e )
		{
			_log = org.apache.log4j.Logger.getLogger(HibernateCloseIncidentRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateCloseIncidentRequest.class, e.getMessage()));			
		}
	}
			
	/** Caches the hibernate name */
	public final static String HibernateClassName = HibernateCloseIncidentRequest.class.getName();

	/** Caches the hibernate class */
	public final static Class HibernateClass = HibernateCloseIncidentRequest.class;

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
	 * queries the database for everything where processing did not start or
	 * did not finish - excellent for re-processing
	 */
	protected static String QueryFindAllFailed = null;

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

	
	/**
	 * 
	 * queries the database and returns the count where request time is before the calendar object passed in
	 * 
	 */
	protected static String QueryCountBeforeDate = null;
	
	/**
	 * 
	 * queries the database and returns the count where request time is after the calendar object passed in
	 * 
	 */
	protected static String QueryCountAfterDate = null;
		
	/**
	 * 
	 * queries the database and returns the count where request time is between the calendar objects passed in
	 * 
	 */
	protected static String QueryCountBetweenDates = null;	
	
	// initialise query strings
	static {
		// HQL names the entity by its fully qualified class name. Renaming or moving the class
		// changes every query built below.
		QuerySelectAll = "FROM "+ HibernateClassName;
		
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT count (*)");
		builder.append(" FROM "); builder.append(HibernateClassName);
		QuerySelectAllCount = builder.toString();
		
		
		
		builder = new StringBuilder();
		builder.append("FROM ");
		builder.append(HibernateClassName);
		// A row counts as failed when either timestamp is unset. This covers rows never started
		// and rows started but never finished.
		builder.append(" c WHERE c.ProcessingStart IS NULL OR c.ProcessingFinish IS NULL");
		QueryFindAllFailed = builder.toString();

		builder = new StringBuilder();
		builder.append("FROM ");
		builder.append(HibernateClassName);
		// The bound is inclusive, so a row stamped exactly at the given time is returned by both
		// the before and the after finders.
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
		

			// These count queries share their WHERE clauses with the finders above, so a change to
			// one filter should be mirrored in its count.
			builder = new StringBuilder();
			builder.append("SELECT count(*)");
			builder.append(" FROM ");
			builder.append(HibernateClassName);
			builder.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime <= :RequestTime");
			QueryCountBeforeDate = builder.toString();
				
			builder = new StringBuilder();
			builder.append("SELECT count(*)");
			builder.append(" FROM ");
			builder.append(HibernateClassName);
			builder.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :RequestTime");
			QueryCountAfterDate = builder.toString();
			
			builder = new StringBuilder();
			builder.append("SELECT count(*)");
			builder.append(" FROM ");
			builder.append(HibernateClassName);
			builder.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
			QueryCountBetweenDates = builder.toString();			
			
		// Runs only after every query string is assigned.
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
			// count(*) always yields one Long row. Narrowing it to int keeps only the low 32 bits, so
			// totals above Integer.MAX_VALUE do not come back intact.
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
		// The guard skips String.format when info logging is off.
		if (_log.isInfoEnabled())
			_log.info(String.format("%s::select ( RowID=%s )", HibernateClassName,
					row_id));

		ICloseIncidentRequest object = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			// get returns null when no row has this key, and null passes through the cast.
			object = (HibernateCloseIncidentRequest) session.get(HibernateClass, row_id);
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

		// A null request ID skips the lookup, so such objects are always saved as new.
		if (null != object.getRequestID())
			data = HibernateCloseIncidentRequest
					.select(object.getRequestID());

		// The lookup has already committed its own transaction before this one begins. The fields
		// are copied onto the loaded instance, and that instance is updated, not the argument.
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
	 * deletes the stored object, returning false if it was not found
	 */
	public static boolean delete(ICloseIncidentRequest object) {
		ICloseIncidentRequest data = null;
		Session session = null;
		Transaction tx = null;

		// A null argument and an ID with no stored row both end in the else branch. Both log the
		// same message and return false.
		if (null != object && null != object.getRequestID())
			data = HibernateCloseIncidentRequest
					.select(object.getRequestID());

		if (null != data) {
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try {
				// Deletes the instance loaded by select, not the caller's object.
				session.delete(data);
				tx.commit();
			} catch (RuntimeException re) {
				if (tx.isActive())
					tx.rollback();
				throw re;
			}

			return true;
		} else {
			StringBuilder message = new StringBuilder();
			message.append(HibernateCloseIncidentRequest.class.getName());
			message
					.append("::delete() - attempted to delete null object");
			_log.error(message.toString());
			return false;
		}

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
			// Needs an accessible no-argument constructor. If instantiation fails, the error is
			// logged and null is returned.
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

	/*
	 * >> finder functions
	 */
	/**
	 * finds all objects that failed processing either did not start or did not
	 * end
	 */
	public static final List<ICloseIncidentRequest> findAllFailed() {

		// The raw List from query.list() is returned unchecked as the typed list.
		List list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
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
	 * finds all objects before a certain date with a given processed value
	 */
	public static final List<ICloseIncidentRequest> findAllBeforeDate(
			Calendar date, boolean is_processed) {
		List list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			query = session.createQuery(QueryFindAllBeforeDate);
			// Parameter names must match the :IsProcessed and :RequestTime placeholders in the query
			// string exactly.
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
	public static final List<ICloseIncidentRequest> findAllAfterDate(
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
	public static final List<ICloseIncidentRequest> findAllBetweenDates(
			Calendar start_date, Calendar end_date, boolean is_processed) {
		List list = null;
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {
			query = session.createQuery(QueryFindAllBetweenDates);
			query.setParameter("IsProcessed", is_processed);
			// StartTime and EndTime bind the lower and upper inclusive bounds. Swapping the arguments
			// yields an empty result.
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

	/**
	 * counts all objects on/before a certain date with a given processed value
	 */
	public static final int countBeforeDate(
			Calendar date, boolean is_processed) {
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try {
			query = session.createQuery(QueryCountBeforeDate);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);
			// Same int narrowing as selectCountAll.
			num_records = (int) ((Long) query.uniqueResult()).longValue();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return num_records;
	}
	
	/**
	 * counts all objects on/after a certain date with a given processed value
	 */
	public static final int countAfterDate(
			Calendar date, boolean is_processed) {
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try {
			query = session.createQuery(QueryCountAfterDate);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);
			num_records = (int) ((Long) query.uniqueResult()).longValue();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return num_records;
	}	

	/**
	 * counts all objects between dates with a given processed value
	 */
	public static final int countBetweenDates(
			Calendar start_date, Calendar end_date, boolean is_processed) {
		Query query = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try {
			query = session.createQuery(QueryCountBetweenDates);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("StartTime", start_date);
			query.setParameter("EndTime", end_date);
			num_records = (int) ((Long) query.uniqueResult()).longValue();
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return num_records;
	}


}
