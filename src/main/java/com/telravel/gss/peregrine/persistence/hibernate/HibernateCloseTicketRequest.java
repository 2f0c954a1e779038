/*
 * Static data-access helpers for close-ticket request rows that Hibernate maps to this class. When
 * the class loads, it first picks a logger and then builds every HQL string once from the class
 * name, so each query targets this entity. Each query or write method gets the current session
 * from HibernateUtil, begins a transaction, runs one HQL query or session call, and commits. Any
 * RuntimeException rolls back a still-active transaction and is rethrown to the caller.
 * insertOrUpdate and delete call select first, so the lookup and the write run as two separate
 * transactions on the session.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractCloseTicketRequest;
import com.telravel.gss.peregrine.persistence.ICloseTicketRequest;

import java.util.Calendar;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateCloseTicketRequest 
	extends AbstractCloseTicketRequest {

	private static final long serialVersionUID = 1210003482113L;
	/**
	 * Set once by the first static block. The query-building block below logs through it, so that
	 * block must stay textually after this one.
	 */
	private static Logger _log = null;
	
	static {
		// Prefers the WebLogic server logger. Outside WebLogic its classes are absent, which shows
		// up as NoClassDefFoundError, an Error rather than an Exception, hence the separate catch;
		// both catches fall back to a per-class Log4j logger and warn.
		try {
			 _log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError e1) {
			_log = Logger.getLogger(HibernateCloseTicketRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					HibernateCloseTicketRequest.class, e1.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(HibernateCloseTicketRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", 
					HibernateCloseTicketRequest.class, e.getMessage()));
		} 
	}
	
	/**
	 * Declared between the two static blocks on purpose: static initializers run in text order, so
	 * this name is set before the query block embeds it.
	 */
	public final static String HibernateClassName = HibernateCloseTicketRequest.class.getName();
	public final static Class HibernateClass = HibernateCloseTicketRequest.class;
	
	// Establish finder query strings
	protected static String QuerySelectAll = null;
	protected static String QuerySelectAllCount = null;
	protected static String QueryFindAllFailed = null;
	protected static String QueryFindAllBeforeDate = null;
	protected static String QueryFindAllAfterDate = null;
	protected static String QueryFindAllBetweenDates = null;
	protected static String QueryCountBeforeDate = null;
	protected static String QueryCountAfterDate = null;
	protected static String QueryCountBetweenDates = null;
	protected static String QueryCountBeforeDateByGroup = null;
	protected static String QueryCountAfterDateByGroup = null;
	protected static String QueryCountBetweenDatesByGroup = null;
	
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
		// A row matches when either processing timestamp is unset; no IsProcessed or RequestTime
		// filter applies here.
		query.append(" c WHERE c.ProcessingStart IS NULL OR c.ProcessingFinish IS NULL");
		QueryFindAllFailed = query.toString();

		query = new StringBuilder();
		query.append("FROM ");
		query.append(HibernateClassName);
		// Both single-date bounds are inclusive, so a row whose RequestTime equals the parameter
		// is returned by both the before and the after finder.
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
		// Inclusive range: with StartTime 08:00 and EndTime 17:00 on the same day, rows at exactly
		// 08:00 or 17:00 match, while one at 17:01 does not.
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
		query.append("SELECT c.PrimaryAssignmentGroup, count(*) FROM ");
		query.append(HibernateClassName);
		// The grouped counts do not filter on IsProcessed, so processed and unprocessed rows are
		// counted together within each group.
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
		
		// Safe to log here only because the earlier static block has already assigned _log.
		_log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
	}
	
	
	/**
	 * Loads every row of this entity in one committed transaction; Hibernate returns an empty
	 * list, not null, when there are no rows.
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
			// HQL count(*) yields a Long, which is narrowed to int for the return value.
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
		
		ICloseTicketRequest object = null;
		
		// session.get looks up by the mapped identifier and returns null when no row has it, so
		// callers must test the result for null to detect absence.
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			// Look up the record by its identifier
			object = (HibernateCloseTicketRequest) session.get(HibernateClass, row_id);
		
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
		// object must be non-null, because its RequestID is read without a check. A null RequestID
		// skips the lookup and always takes the save branch.
		ICloseTicketRequest data = null;
		boolean was_update = false;
		
		Session session = null;
		Transaction tx = null;
		
		if (null != object.getRequestID())
		{
			// select opens and commits its own transaction before the write transaction below
			// begins.
			data = select(object.getRequestID());
		}
		
		if (null != data)
		{
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try
			{
			
				// found an existing object in the DB, update it
				data.setValue(object);
				// The loaded instance is passed the incoming object through setValue, and update
				// then writes that loaded instance rather than the caller's object.
				session.update(data);
				tx.commit();
			}
			catch (RuntimeException re)
			{
				if (tx.isActive())
					tx.rollback();
				throw re;
			}
			// Reached only after a successful commit; a failure rethrows, so no boolean is
			// returned in that case.
			was_update = true;
		}
		else
		{
			session = HibernateUtil.getCurrentSession();
			// Reached for a null RequestID or when select finds no row; the caller's own object is
			// handed to save.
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
	 * Deletes the row that select finds for the object's RequestID, in a second transaction. A
	 * null object, a null RequestID or no matching row logs an error and returns false instead of
	 * throwing.
	 */
	public static boolean delete(ICloseTicketRequest object) 
	{
		ICloseTicketRequest data = null;
		
		Session session = null;
		Transaction tx = null;
		
		if (null != object && null != object.getRequestID())
			data = select(object.getRequestID());
		
		if (null != data)
		{
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try
			{
			
				// found a data Object in the DB, delete it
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
		else
		{
			StringBuilder message = new StringBuilder();
			message.append(HibernateCloseTicketRequest.class.getName());
			message.append("::delete() - attempted to delete null object");
			_log.error(message.toString());
			
			return false;
		}
	}
	
	/**
	 * Builds an empty instance through the no-argument constructor by reflection. It logs and
	 * returns null when instantiation or access fails, so callers must check the result.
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
	 * Returns rows matching QueryFindAllFailed inside one committed transaction.
	 */
	public static final List<ICloseTicketRequest> findAllFailed()
	{
		List list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryFindAllFailed);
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
	 * Returns rows with the given IsProcessed value whose RequestTime is at or before date.
	 */
	public static final List<ICloseTicketRequest> findAllBeforeDate(Calendar date, boolean is_processed)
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
	 * Returns rows with the given IsProcessed value whose RequestTime is at or after date.
	 */
	public static final List<ICloseTicketRequest> findAllAfterDate(Calendar date, boolean is_processed)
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
	 * If start_date is later than end_date, no row can meet both bounds, so the list comes back
	 * empty.
	 */
	public static final List<ICloseTicketRequest> findAllBetweenDates(Calendar start_date, Calendar end_date, boolean is_processed)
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
	
	/**
	 * Applies the same filter as findAllBeforeDate, but the database counts the rows instead of
	 * loading them.
	 */
	public static final int countBeforeDate(Calendar date, boolean is_processed)
	{
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try
		{
		
			query = session.createQuery(QueryCountBeforeDate);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);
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
	
	public static final int countAfterDate(Calendar date, boolean is_processed)
	{
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try
		{
		
			query = session.createQuery(QueryCountAfterDate);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("RequestTime", date);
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

	/**
	 * Counts over the inclusive start_date to end_date range; a reversed range counts zero.
	 */
	public static final int countBetweenDates(Calendar start_date, Calendar end_date, boolean is_processed)
	{
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try
		{
		
			query = session.createQuery(QueryCountBetweenDates);
			query.setParameter("IsProcessed", is_processed);
			query.setParameter("StartTime", start_date);
			query.setParameter("EndTime", end_date);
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
	
	/**
	 * Each list element is an Object array: index 0 holds PrimaryAssignmentGroup and index 1 holds
	 * the Long count for that group. Groups with no rows at or before date do not appear.
	 */
	public static final List countBeforeDateByGroup(Calendar date)
	{
		List list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryCountBeforeDateByGroup);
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
	 * Same result shape as countBeforeDateByGroup, counting rows at or after date.
	 */
	public static final List countAfterDateByGroup(Calendar date)
	{
		List list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryCountAfterDateByGroup);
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
	 * Counts per group over the inclusive start_date to end_date range, with no IsProcessed
	 * filter.
	 */
	public static final List countBetweenDatesByGroup(Calendar start_date, Calendar end_date)
	{
		List list = null;
		Query query = null;
		
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
		
			query = session.createQuery(QueryCountBetweenDatesByGroup);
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
