/*
 * Static Hibernate data-access helpers for historical close-ticket request rows mapped to this
 * class. When the class loads, it picks a logger and then builds each HQL string from the class
 * name. Every method wraps one query or session call in a transaction on the session from
 * HibernateUtil, and on a RuntimeException it rolls back and rethrows. select goes by the mapped
 * identifier, whereas insertOrUpdate finds its existing row through selectByRequestID, which
 * matches the RequestID property, so the two lookups can disagree.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractCloseTicketRequestHistorical;
import com.telravel.gss.peregrine.persistence.ICloseTicketRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateCloseTicketRequestHistorical 
	extends AbstractCloseTicketRequestHistorical {

	private static final long serialVersionUID = 1210003482113L;
	/**
	 * Assigned by the first static block; the query-building block below logs through it, so the
	 * order of the two blocks matters.
	 */
	private static Logger _log = null;
	
	static {
		// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch when the
		// WebLogic classes are absent; both paths fall back to a per-class Log4j logger.
		try {
			 _log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError e1) {
			_log = Logger.getLogger(HibernateCloseTicketRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					HibernateCloseTicketRequestHistorical.class, e1.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(HibernateCloseTicketRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					HibernateCloseTicketRequestHistorical.class, e.getMessage()));
		} 
	}
	
	/**
	 * Static initializers run in text order, so this name is set before the query block below
	 * embeds it.
	 */
	public final static String HibernateClassName = HibernateCloseTicketRequestHistorical.class.getName();
	public final static Class HibernateClass = HibernateCloseTicketRequestHistorical.class;
	
	// Establish finder query strings
	protected static String QuerySelectAll = null;
	protected static String QuerySelectAllCount = null;
	protected static String QuerySelectByRequestID = null;
	protected static String QueryFindAllBeforeDate = null;
	protected static String QueryFindAllAfterDate = null;
	protected static String QueryFindAllBetweenDates = null;
	
	// Define and set all finder queries during class load
	static
	{
		QuerySelectAll = String.format("FROM %s", HibernateClassName);

		StringBuilder query = new StringBuilder();
		query.append("SELECT count (*) FROM ");
		query.append(HibernateClassName);
		QuerySelectAllCount = query.toString();
		
		query = new StringBuilder();
		query.append("FROM ");
		query.append(HibernateClassName);
		// Filters on the RequestID property rather than the identifier, so the query can return
		// several rows; selectByRequestID decides which one to use.
		query.append(" c WHERE c.RequestID=:RequestID");
		QuerySelectByRequestID = query.toString();

		query = new StringBuilder();
		query.append("FROM ");
		query.append(HibernateClassName);
		// Inclusive bound: a row whose RequestTime equals the parameter matches both this and the
		// after-date query.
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
		// Inclusive range: with StartTime 08:00 and EndTime 17:00, rows at exactly either time
		// match, while one at 17:01 does not.
		query.append(" c WHERE c.IsProcessed=:IsProcessed AND c.RequestTime >= :StartTime AND c.RequestTime <= :EndTime");
		QueryFindAllBetweenDates = query.toString();	

	
		_log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
	}
	
	
	/**
	 * Loads every historical row in one committed transaction; the result is an empty list when
	 * there are none.
	 */
	public static final List<ICloseTicketRequest> selectAll()
	{
		List<ICloseTicketRequest> list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QuerySelectAll);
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

	public static final int selectCountAll()
	{
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try
		{
		
			Query query = session.createQuery(QuerySelectAllCount);
			// HQL count(*) returns a Long, which is narrowed to int here.
			num_records = ((Long) query.uniqueResult()).intValue();
		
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

	// Use select(RequestID) for selecting one record
	public static final ICloseTicketRequest select(String row_id) 
	{
		if (_log.isInfoEnabled())
			_log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, row_id));
		
		// session.get matches the mapped identifier and yields null when no row has it.
		ICloseTicketRequest object = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			// Look up the record by its identifier
			object = (HibernateCloseTicketRequestHistorical) session.get(HibernateClass, row_id);
		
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
	
	// returns true on Update, false on Insert
	public static final boolean insertOrUpdate(ICloseTicketRequest object)
	{
		ICloseTicketRequest data = null;
		boolean was_update = false;
		
		Session session = null;
		Transaction tx = null;
		
		// A null RequestID always leads to an insert. The lookup matches the RequestID property
		// through selectByRequestID.
		if (null != object.getRequestID())
		{
			data = selectByRequestID(object.getRequestID());
		}
		
		if (null != data)
		{
			// selectByRequestID has already committed its own transaction, so this update runs in
			// a second one.
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try
			{
			
				// found an existing object in the DB, update it
				data.setValue(object);
				// setValue is called on the loaded instance with the incoming object, and update
				// then writes that loaded instance, not the caller's object.
				session.update(data);
				tx.commit();
			}
			catch (RuntimeException re)
			{
				if (tx.isActive())
					tx.rollback();
				throw re;
			}
			// Set only after commit succeeds; a failed commit rethrows before this point.
			was_update = true;
		}
		else
		{
			// Taken for a null RequestID or when no row matches; the caller's own object is passed
			// to save.
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try
			{
			
				// Could not find an item in the database.  Create it.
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
	
	/**
	 * Reflectively creates an empty instance; it logs and returns null when instantiation or
	 * access fails.
	 */
	public static final Object createNewObject()
	{
		Object object = null;
		
		try
		{
			object = HibernateClass.newInstance();
		}
		catch (InstantiationException x)
		{
			_log.error("Could not instantiate class: " + HibernateClassName, x);
		}
		catch (IllegalAccessException y)
		{
			_log.error("Illegal Access Exception encountered when trying to instantiate: " + HibernateClassName, y);
		}
		
		return object;
	}
	
	/**
	 * Returns null for no match, or the single match. For several matches it logs a warning and
	 * returns the first, and because the query has no ORDER BY, which row comes first is not
	 * fixed.
	 */
	public static final ICloseTicketRequest selectByRequestID(String request_id)
	{
		List list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QuerySelectByRequestID);
			query.setParameter("RequestID", request_id);
			list = query.list();
			tx.commit(); 
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		// list is non-null here, because a failed query rethrows before reaching this check.
		if (list.size() == 1)
			return (ICloseTicketRequest) list.get(0);
		else if (list.size() > 1)
		{
			_log.warn("HibernateCloseTicketRequestHistorical::selectByRequestID() - Multiple rows found for RequestID=" + request_id + ", returning first result");
			return (ICloseTicketRequest) list.get(0);
		}
		else
			return null; 
	}
	
	/**
	 * Returns historical rows with the given IsProcessed value whose RequestTime is at or before
	 * date.
	 */
	public static final List<ICloseTicketRequest> findAllHistoricalBeforeDate(Calendar date, boolean is_processed)
	{
		List list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryFindAllBeforeDate);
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
	 * Returns historical rows with the given IsProcessed value whose RequestTime is at or after
	 * date.
	 */
	public static final List<ICloseTicketRequest> findAllHistoricalAfterDate(Calendar date, boolean is_processed)
	{
		List list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryFindAllAfterDate);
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
	 * Both ends are inclusive; if start_date is later than end_date, nothing can match and the
	 * list is empty.
	 */
	public static final List<ICloseTicketRequest> findAllHistoricalBetweenDates(Calendar start_date, Calendar end_date, boolean is_processed)
	{
		List list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryFindAllBetweenDates);
			query.setParameter("IsProcessed", is_processed);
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
