package com.telravel.gss.peregrine.persistence.hibernate;

import com.telravel.gss.peregrine.persistence.AbstractRetrieveInteractionRequestHistorical;
import com.telravel.gss.peregrine.persistence.IRetrieveInteractionRequest;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class HibernateRetrieveInteractionRequestHistorical extends AbstractRetrieveInteractionRequestHistorical
{
	private static final long serialVersionUID = 1000050005L;
	
	private static Logger _log = null;
 
	//
	// Static variables, to provide access to queries etc
	//
	public static final String HibernateClassName = HibernateRetrieveInteractionRequestHistorical.class.getName();
	public static final Class HibernateClass = HibernateRetrieveInteractionRequestHistorical.class;

	// Finder queries
	protected static String QuerySelectAll = null;
	protected static String QuerySelectAllCount = null;
	protected static String QuerySelectByRequestID = null;

	/**
	 * Runs once at class load. The logger is set up first because the query setup below logs
	 * through it.
	 */
	static
	{
		try
		{
			// Outside a WebLogic server this helper class is absent, which shows up as
			// NoClassDefFoundError. That is an Error, not an Exception, so it needs its own
			// branch; both branches fall back to a plain Log4j logger.
			_log = weblogic.logging.log4j.Log4jLoggingHelper.getLog4jServerLogger();
		}
		catch (NoClassDefFoundError ncdfe)
		{
			_log = Logger.getLogger(HibernateRetrieveInteractionRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateRetrieveInteractionRequestHistorical.class,
					ncdfe.getMessage()));
		}
		catch (Exception e)
		{
			_log = Logger.getLogger(HibernateRetrieveInteractionRequestHistorical.class);
			_log.warn(String.format("Could not instantiate Weblogic log for %s: %s, Defaulting to Apache Log4j", HibernateRetrieveInteractionRequestHistorical.class,
					e.getMessage()));
		}

		// HQL names the entity by its fully qualified class name, so moving or renaming this class
		// changes every query built here.
		QuerySelectAll = String.format("FROM %s", HibernateClassName);
		{
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT count (*) FROM ");
			sb.append(HibernateClassName);
			QuerySelectAllCount = sb.toString();
		}
		{
			StringBuilder sb = new StringBuilder();
			sb.append("FROM ");
			sb.append(HibernateClassName);
			// The named parameter :RequestID must match the name bound in selectByRequestID.
			sb.append(" c WHERE c.RequestID=:RequestID");
			QuerySelectByRequestID = sb.toString();
		}

		_log.info("Initializing Finder queries for HibernateClass=" + HibernateClassName);
	}

	/**
	 * Returns a List of all data items.
	 * 
	 * @return List of Data Items
	 */	
	@SuppressWarnings("unchecked")
	public final static List<IRetrieveInteractionRequest> selectAll()
	{
		List<IRetrieveInteractionRequest> list = null;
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

	/**
	 * Returns the total number of rows available in this table.
	 * 
	 * @return number of data items available
	 */
	public final static int selectCountAll()
	{
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		int num_records = 0;
		try
		{

			// An HQL count(*) yields a Long, which is narrowed to int here.
			num_records = (int)((Long)session.createQuery(QuerySelectAllCount).uniqueResult()).longValue();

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
	 * Static finder to return a data item based on its specified RowID.
	 * 
	 * @param row_id - the RowID of the data item you want to retrieve
	 * 	 
	 * @return the populated data item
	 */
	public final static IRetrieveInteractionRequest select(String row_id)
	{
		if (_log.isInfoEnabled())
			_log.info(String.format("%s::select ( RowID=%s )", HibernateClassName, row_id));

		IRetrieveInteractionRequest object = null;
		Session session = HibernateUtil.getCurrentSession();
		Transaction tx = session.beginTransaction();
		try
		{
			// Looks up by identifier and gives null when no row has it.
			object = (HibernateRetrieveInteractionRequestHistorical)session.get(HibernateClass, row_id);
			tx.commit();
		}
		catch (RuntimeException re)
		{
			if (tx.isActive())
				tx.rollback();
			throw re;
		}

		// Return the object
		return object;
	}
	
	/**
	 * Static inserter-updater to store new items or update existing items in the data base
	 * 
	 * @param object - the data item you want to persist to the database
	 * @return true if this was an update, false if it was an insert
	 */
	public final static boolean insertOrUpdate(IRetrieveInteractionRequest object)
	{
		IRetrieveInteractionRequest data = null;
		boolean was_update = false;

		// Declare the connection
		Session session;
		Transaction tx;

		// The object must not be null. A null RequestID skips the lookup, so the object is always
		// inserted. Otherwise the RequestID property is matched through selectByRequestID, which
		// commits its own transaction before the write below begins.
		if (null != object.getRequestID())
			data = selectByRequestID(object.getRequestID());
		if (null != data)
		{
			// Lets do an update
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try
			{
				// Values are copied onto the instance loaded by select, and that instance is the one
				// updated. The passed object is not attached to the session.
				data.setValue(object);
				session.update(data);
				tx.commit();
			}
			catch (RuntimeException re)
			{
				if (tx.isActive())
					tx.rollback();
				throw re;
			}
			was_update = true;
		}
		else
		{
			// Lets do an insert
			session = HibernateUtil.getCurrentSession();
			tx = session.beginTransaction();
			try
			{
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
	 * Simple method to get a new instance of the IRetrieveInteractionRequest object.
	 */
	public final static IRetrieveInteractionRequest createNewObject()
	{
		Object object = null;
		try
		{
			// Needs an accessible no-argument constructor. If construction fails, the error is
			// logged and null is returned.
			object = HibernateClass.newInstance();
			return (IRetrieveInteractionRequest)object;
		}
		catch (InstantiationException e)
		{
			_log.error("Could not instantiate class: " + HibernateClassName, e);
		}
		catch (IllegalAccessException e)
		{
			_log.error("Illegal Access Exception encountered when trying to instantiate: " + HibernateClassName, e);
		}

		return null;
	}
	
	/**
	 * Static finder to return the data item with the given RequestID.
	 * If several rows match, the first one is returned.
	 * 
	 * @param request_id - the RequestID to match
	 * 	 
	 * @return the matching data item, or null if none was found
	 **/
	@SuppressWarnings("unchecked")
	public final static IRetrieveInteractionRequest selectByRequestID(String request_id)
	{
		List list = null;
		Query query = null;
		// Bind the parameters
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

		// Unlike select, this matches the RequestID property through a query, so several rows can
		// come back. The first one is returned, and an empty result gives null.
		if (list.size() == 1)
			return (IRetrieveInteractionRequest)list.get(0);
		else if (list.size() > 1)
		{
			_log.warn("HibernateCreateIncidentRequestHistorical::selectByRequestID() - Multiple rows found for RequestID=" + request_id + ", returning first result");
			return (IRetrieveInteractionRequest)list.get(0);
		}
		else
			return null;

	}
}
