/*
 * Static Hibernate helpers list, count, load, save and delete rows of this entity. Each operation
 * takes the current session from HibernateUtil and runs in its own transaction, committed on
 * success or rolled back, if still active, before a RuntimeException is rethrown. insertOrUpdate
 * and delete first call select with the object's RequestID, which runs its own transaction, and
 * then open a second one for the write. The query block logs through _log, so the logger block
 * must stay above it.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractRetrieveIncidentRequest;
import com.telravel.gss.peregrine.persistence.IRetrieveIncidentRequest;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateRetrieveIncidentRequest extends AbstractRetrieveIncidentRequest {
	private static final long serialVersionUID = 1000050008L;

	private static Logger _log = null;

	static {
		// The WebLogic server logger is tried first. A missing WebLogic class or any Exception
		// falls back to a Log4j logger named for this class.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError e) {
			_log = Logger.getLogger(HibernateRetrieveIncidentRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					HibernateRetrieveIncidentRequest.class, e.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(HibernateRetrieveIncidentRequest.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					HibernateRetrieveIncidentRequest.class, e.getMessage()));
		}
	}

	public static final String HibernateClassName = HibernateRetrieveIncidentRequest.class.getName();
	public static final Class HibernateClass = HibernateRetrieveIncidentRequest.class;

	protected static String QuerySelectAll = null;
	protected static String QuerySelectAllCount = null;

	static {
		// Both queries name the entity by its fully qualified class name.
		QuerySelectAll = String.format("FROM %s", HibernateClassName);

		StringBuilder query = new StringBuilder();

		query.append("SELECT count (*) FROM ");
		query.append(HibernateClassName);

		QuerySelectAllCount = query.toString();

		_log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
	}

	/**
	 * An empty table gives an empty list; the raw Hibernate list is assigned unchecked.
	 */
	public static final List<IRetrieveIncidentRequest> selectAll() {
		List<IRetrieveIncidentRequest> list = null;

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

			// The Long count is narrowed to int and would wrap past Integer.MAX_VALUE.
			num_records = (int) (long) ((Long) session.createQuery(QuerySelectAllCount).uniqueResult());
			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return num_records;
	}

	public static final IRetrieveIncidentRequest select(String row_id) {
		if (_log.isInfoEnabled()) {
			_log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, row_id));
		}

		IRetrieveIncidentRequest object = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {

			// session.get returns null when no row has this identifier, and select passes that
			// null through.
			object = (HibernateRetrieveIncidentRequest) session.get(HibernateClass, row_id);

			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return (IRetrieveIncidentRequest) object;
	}

	/**
	 * Returns true when the stored row was updated and false when the argument was saved. The
	 * RequestID is passed to select, so it serves as the row identifier here, and a null RequestID
	 * always leads to a save.
	 */
	public static final boolean insertOrUpdate(IRetrieveIncidentRequest object) {
		IRetrieveIncidentRequest data = null;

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

				// setValue(object) is applied to the loaded record, which is the instance handed
				// to update.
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
	 * The record reloaded by RequestID, not the argument, is deleted, so the argument only needs
	 * to carry the RequestID. Returns true after the delete commits.
	 */
	public static boolean delete(IRetrieveIncidentRequest object) {
		IRetrieveIncidentRequest data = null;
		Session session = null;
		Transaction tx = null;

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
			// The same message is logged whether the argument, its RequestID or the stored row is
			// missing.
			StringBuilder message = new StringBuilder();

			message.append(HibernateRetrieveIncidentRequest.class.getName());
			message.append("::delete() - attempted to delete null object");

			_log.error(message.toString());

			return false;
		}
	}

	public static final IRetrieveIncidentRequest createNewObject() {
		Object object = null;

		try {
			// A missing or inaccessible no-argument constructor is logged and yields null, so
			// callers must check the result.
			object = HibernateClass.newInstance();

			return (IRetrieveIncidentRequest) object;
		} catch (InstantiationException e) {
			_log.error("Could not instantiate class: " + HibernateClassName, e);
		} catch (IllegalAccessException e) {
			_log.error("Illegal Access Exception encountered when trying to instantiate: " + HibernateClassName, e);
		}

		return null;
	}
}
