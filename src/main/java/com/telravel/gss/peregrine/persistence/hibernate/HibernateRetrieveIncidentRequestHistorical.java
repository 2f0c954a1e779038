/*
 * Static Hibernate helpers list, count, load and save rows of this entity, and find a row by its
 * RequestID property. Each operation takes the current session from HibernateUtil and runs in its
 * own transaction, committed on success or rolled back, if still active, before a RuntimeException
 * is rethrown. Unlike select, which looks up by identifier, insertOrUpdate matches an existing row
 * through selectByRequestID and then writes in a second transaction. The query block logs through
 * _log, so the logger block must stay above it.
 */
package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractRetrieveIncidentRequestHistorical;
import com.telravel.gss.peregrine.persistence.IRetrieveIncidentRequest;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

import weblogic.logging.log4j.Log4jLoggingHelper;

public class HibernateRetrieveIncidentRequestHistorical extends AbstractRetrieveIncidentRequestHistorical {
	private static final long serialVersionUID = 1000050007L;

	private static Logger _log = null;

	static {
		// The WebLogic server logger is tried first. NoClassDefFoundError and any Exception both
		// fall back to a Log4j logger named for this class.
		try {
			_log = Log4jLoggingHelper.getLog4jServerLogger();
		} catch (NoClassDefFoundError e) {
			_log = Logger.getLogger(HibernateRetrieveIncidentRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					HibernateRetrieveIncidentRequestHistorical.class, e.getMessage()));
		} catch (Exception e) {
			_log = Logger.getLogger(HibernateRetrieveIncidentRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j",
					HibernateRetrieveIncidentRequestHistorical.class, e.getMessage()));
		}
	}

	public static final String HibernateClassName = HibernateRetrieveIncidentRequestHistorical.class.getName();
	public static final Class HibernateClass = HibernateRetrieveIncidentRequestHistorical.class;

	protected static String QuerySelectAll = null;
	protected static String QuerySelectAllCount = null;
	protected static String QuerySelectByRequestID = null;

	static {
		// Each query names the entity by its fully qualified class name. The third query filters
		// on the RequestID property through a named parameter that selectByRequestID binds.
		QuerySelectAll = String.format("FROM %s", HibernateClassName);

		StringBuilder query = new StringBuilder();

		query.append("SELECT count (*) FROM ");
		query.append(HibernateClassName);

		QuerySelectAllCount = query.toString();
		query = new StringBuilder();

		query.append("FROM ");
		query.append(HibernateClassName);
		query.append(" c WHERE c.RequestID=:RequestID");

		QuerySelectByRequestID = query.toString();

		_log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
	}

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

			// The Long count is narrowed to int, so a count past Integer.MAX_VALUE would wrap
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

	/**
	 * This looks up by identifier with session.get and returns null when nothing matches; it does
	 * not search the RequestID property.
	 */
	public static final IRetrieveIncidentRequest select(String row_id) {
		if (_log.isInfoEnabled()) {
			_log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, row_id));
		}

		IRetrieveIncidentRequest object = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {

			object = (HibernateRetrieveIncidentRequestHistorical) session.get(HibernateClass, row_id);

			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		return (IRetrieveIncidentRequest) object;
	}

	public static final boolean insertOrUpdate(IRetrieveIncidentRequest object) {
		IRetrieveIncidentRequest data = null;

		boolean was_update = false;
		Session session = null;
		Transaction tx = null;

		// With a null RequestID this always saves a new row; otherwise selectByRequestID looks it
		// up in its own transaction.
		if (null != object.getRequestID()) {
			data = selectByRequestID(object.getRequestID());
		}

		if (null != data) {
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try {

				// The loaded record is updated after setValue(object), not the argument itself.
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

				// The argument is saved as a new row when no stored row matched its RequestID.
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

	public static final IRetrieveIncidentRequest createNewObject() {
		Object object = null;

		try {
			// A missing or inaccessible no-argument constructor is logged and yields null.
			object = HibernateClass.newInstance();

			return (IRetrieveIncidentRequest) object;
		} catch (InstantiationException e) {
			_log.error("Could not instantiate class: " + HibernateClassName, e);
		} catch (IllegalAccessException e) {
			_log.error("Illegal Access Exception encountered when trying to instantiate: " + HibernateClassName, e);
		}

		return null;
	}

	/**
	 * Returns the single match, or null when none matches. With three matches it logs a warning
	 * and returns list.get(0). The query has no ORDER BY, so which row comes first is up to the
	 * database.
	 */
	public static final IRetrieveIncidentRequest selectByRequestID(String request_id) {
		List list = null;

		Query query = null;

		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try {

			query = session.createQuery(QuerySelectByRequestID);

			// The value is bound to :RequestID, so it is never spliced into the HQL text.
			query.setParameter("RequestID", request_id);
			list = query.list();

			tx.commit();
		} catch (RuntimeException re) {
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		if (list.size() == 1) {
			return (IRetrieveIncidentRequest) list.get(0);
		} else if (list.size() > 1) {
			_log.warn(
					"HibernateCreateIncidentRequestHistorical::selectByRequestID() - Multiple rows found for RequestID="
							+ request_id + ", returning first result");
			return (IRetrieveIncidentRequest) list.get(0);
		} else {
			return null;
		}
	}
}
