/*
 * Static Hibernate helpers load, count, delete and save rows of this entity and pick the next one
 * to process. Each operation takes the current session from HibernateUtil and runs in its own
 * transaction. That transaction is committed on success, or rolled back if still active before a
 * RuntimeException is rethrown. The query strings are built in a static block that logs through
 * _log, so the logger block must stay above it, since static blocks run in textual order.
 * insertOrUpdate calls select first and then opens a second transaction for the write.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractRequestBufferRecord;
import com.telravel.gss.peregrine.persistence.IRequestBufferRecord;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateRequestBufferRecord extends AbstractRequestBufferRecord {
	private static final long serialVersionUID = 1910003482560L;

	private static Logger _log = null;

	static {
		// NoClassDefFoundError is an Error, not an Exception, so it needs its own catch when
		// WebLogic classes are absent. Both failure paths fall back to a Log4j logger named for
		// this class.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError e) {
			_log = Logger.getLogger(HibernateRequestBufferRecord.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateRequestBufferRecord.class, e.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(HibernateRequestBufferRecord.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateRequestBufferRecord.class, e.getMessage()));
		}
	}

	/**
	 * Every query below names the entity by this fully qualified class name.
	 */
	public static final String HibernateClassName = HibernateRequestBufferRecord.class.getName();
	public static final Class HibernateClass = HibernateRequestBufferRecord.class;

	protected static String QuerySelectAll = null;
	protected static String QuerySelectAllCount = null;


	protected static String QuerySelectNextAvailableRecord = null;
	static {
		QuerySelectAll = String.format("FROM %s", HibernateClassName);
		
		StringBuilder query = new StringBuilder();
		
		query.append("SELECT count (*) FROM ");
		query.append(HibernateClassName);
		
		QuerySelectAllCount = query.toString();
		query = new StringBuilder();
	
		query.append("FROM ");
		query.append(HibernateClassName);
		// ProcessingStart and RequestTime are mapped property names, so the oldest record whose
		// processing has not started sorts first.
		query.append(" c WHERE c.ProcessingStart IS NULL ORDER BY c.RequestTime ASC");
		
		QuerySelectNextAvailableRecord = query.toString();
		
		_log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
	}

	/**
	 * Returns every stored row, or an empty list for an empty table; the raw list from Hibernate
	 * is assigned unchecked to the typed list.
	 */
	public static final List<IRequestBufferRecord> selectAll() {
		List<IRequestBufferRecord> list = null;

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
	
	public static final int selectCountAll() {
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try {

			// The Long count is narrowed to int, so a count above Integer.MAX_VALUE would wrap,
			// for example 2147483648 to -2147483648.
			num_records = (int) (long) ((Long) session.createQuery(QuerySelectAllCount).uniqueResult());
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}
		
		return num_records;
	}
	
	public static final IRequestBufferRecord select(String row_id) {
		if (_log.isInfoEnabled()) {
			_log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, row_id));
		}

		IRequestBufferRecord object = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {

			// session.get looks up by identifier and yields null when no row has it, so select
			// returns null for an unknown ID rather than throwing.
			object = (HibernateRequestBufferRecord) session.get(HibernateClass, row_id);

			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return (IRequestBufferRecord) object;
	}
	public static final IRequestBufferRecord selectNextAvailableRecord() {
		if (_log.isInfoEnabled()) {
			_log.info(String.format("%s:;selectNextAvailableRecord()", HibernateClassName));
		}
		
		// Locking on the shared static query string makes callers in this JVM run the lookup one
		// at a time. Nothing here sets ProcessingStart, so the same record keeps being returned
		// until a caller saves it with that field set.
		synchronized(QuerySelectNextAvailableRecord) {
			Query query = null;
			
			Session session = HibernateUtil.getCurrentSession();
			Transaction tx = session.beginTransaction();
			List list = null;
			try {

				query = session.createQuery(QuerySelectNextAvailableRecord);
			
				list = query.list();
				tx.commit();
			} catch (RuntimeException re) {
				if (tx.isActive())
					tx.rollback();
				throw re;
			}
			
			// All unstarted rows are loaded but only the first is returned, and an empty result
			// gives null.
			if (list.size() > 0) {
				return (AbstractRequestBufferRecord) list.get(0);
			}
			else {
				return null;
			}
		}
	}
	
	public static final boolean delete(String row_id) {
		if (_log.isInfoEnabled()) {
			_log.info(String.format("%s::delete( RowID=%s )", HibernateClassName, row_id));
		}

		IRequestBufferRecord object = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {

			object = (HibernateRequestBufferRecord) session.get(HibernateClass, row_id);

			// Commits the read-only transaction before returning false so it is not left open on
			// the session.
			if (null == object) {
				tx.commit();
				return false;
			}
		
			session.delete(object);
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return true;
	}

	/**
	 * Returns true when an existing row was updated and false when the argument was saved as new.
	 * A null row ID skips the lookup and always saves.
	 */
	public static final boolean insertOrUpdate(IRequestBufferRecord object) {
		IRequestBufferRecord data = null;
		boolean was_update = false;
		Session session = null;
		Transaction tx = null;

		if (null != object.getRowID()) {
			data = select(object.getRowID());
		}

		if (null != data) {
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try {
			
				// The loaded record, after setValue(object), is what gets updated, not the
				// argument itself.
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
	
	public static final IRequestBufferRecord createNewObject() {
		Object object = null;

		try {
			// This needs an accessible no-argument constructor. Either reflective failure is
			// logged and null returned, so callers must check for null.
			object = HibernateClass.newInstance();
			
			return (IRequestBufferRecord) object;
		} catch (InstantiationException e) {
			_log.error("Could not instantiate class: " + HibernateClassName, e);
		} catch (IllegalAccessException e) {
			_log.error("Illegal Access Exception encountered when trying to instantiate: " + HibernateClassName, e);
		}
		
		return null;
	}
}
