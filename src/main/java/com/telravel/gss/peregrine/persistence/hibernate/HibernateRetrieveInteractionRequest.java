/*
 * Static Hibernate helpers list, count, load, save and delete rows of this entity. Each operation
 * takes the current session from HibernateUtil and runs in its own transaction, committed on
 * success or rolled back, if still active, before a RuntimeException is rethrown. insertOrUpdate
 * and delete first call select with the object's RequestID, in a transaction of its own, and then
 * open a second transaction for the write. The query block logs through _log, so the logger block
 * must stay above it.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractRetrieveInteractionRequest;
import com.telravel.gss.peregrine.persistence.IRetrieveInteractionRequest;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateRetrieveInteractionRequest extends AbstractRetrieveInteractionRequest {
	private static final long serialVersionUID = 1000050006L;

	private static Logger _log = null;

	static {
		// Prefers the WebLogic server logger. A missing WebLogic class or any Exception falls back
		// to a Log4j logger for this class.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError e) {
			_log = Logger.getLogger(HibernateRetrieveInteractionRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					HibernateRetrieveInteractionRequest.class, e.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(HibernateRetrieveInteractionRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					HibernateRetrieveInteractionRequest.class, e.getMessage()));
		}
	}

	public static final String HibernateClassName = HibernateRetrieveInteractionRequest.class.getName();
	public static final Class HibernateClass = HibernateRetrieveInteractionRequest.class;

	protected static String QuerySelectAll = null;
	protected static String QuerySelectAllCount = null;

	static {
		// Both queries use the fully qualified class name as the HQL entity name.
		QuerySelectAll = String.format("FROM %s", HibernateClassName);

		StringBuilder query = new StringBuilder();

		query.append("SELECT count (*) FROM ");
		query.append(HibernateClassName);

		QuerySelectAllCount = query.toString();

		_log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
	}

	/**
	 * An empty table yields an empty list; the raw result is assigned unchecked to the typed list.
	 */
	public static final List<IRetrieveInteractionRequest> selectAll() {
		List<IRetrieveInteractionRequest> list = null;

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

			// The Long count is narrowed to int, so counts past Integer.MAX_VALUE would wrap
			// negative.
			num_records = (int) (long) ((Long) session.createQuery(QuerySelectAllCount).uniqueResult());
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return num_records;
	}

	public static final IRetrieveInteractionRequest select(String row_id) {
		if (_log.isInfoEnabled()) {
			_log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, row_id));
		}

		IRetrieveInteractionRequest object = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {

			// session.get returns null for an identifier with no row, so select returns null
			// instead of throwing.
			object = (HibernateRetrieveInteractionRequest) session.get(HibernateClass, row_id);

			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return (IRetrieveInteractionRequest) object;
	}

	/**
	 * Returns true when a stored row was updated and false when the argument was saved. Because
	 * select looks up by identifier, the RequestID acts as the row key, and a null RequestID
	 * always saves.
	 */
	public static final boolean insertOrUpdate(IRetrieveInteractionRequest object) {
		IRetrieveInteractionRequest data = null;

		boolean was_update = false;
		Session session = null;
		Transaction tx = null;

		if (null != object.getRequestID()) {
			data = select(object.getRequestID());
		}

		if (null != data) {
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try {

				// The loaded record receives setValue(object) and is the instance passed to
				// update.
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
	 * Reloads the row by RequestID and deletes that loaded instance, returning true once the
	 * delete commits.
	 */
	public static boolean delete(IRetrieveInteractionRequest object) {
		IRetrieveInteractionRequest data = null;
		Session session = null;
		Transaction tx = null;

		// Null argument, null RequestID or no stored row: the same error is logged and false returned.
		if (null != object && null != object.getRequestID()) {
			data = select(object.getRequestID());
		}

		if (null != data) {
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try {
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

			message.append(HibernateRetrieveInteractionRequest.class.getName());
			message.append("::delete() - attempted to delete null object");

			_log.error(message.toString());

			return false;
		}
	}

	public static final IRetrieveInteractionRequest createNewObject() {
		Object object = null;

		try {
			// Requires an accessible no-argument constructor. Reflective failures are logged and
			// return null, which callers must check.
			object = HibernateClass.newInstance();

			return (IRetrieveInteractionRequest) object;
		} catch (InstantiationException e) {
			_log.error("Could not instantiate class: " + HibernateClassName, e);
		} catch (IllegalAccessException e) {
			_log.error("Illegal Access Exception encountered when trying to instantiate: " + HibernateClassName, e);
		}

		return null;
	}
}
